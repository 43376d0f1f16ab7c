/*
 * Handles a click on the player's delete control by showing a confirmation dialog that names the
 * current track. The dialog's positive button runs a DeleteConfirmCallback, which deletes the
 * song, and its negative button runs a DeleteCancelCallback, which only dismisses. Both callbacks
 * get this listener so they can reach the player fragment.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

class DeleteClickListener implements View.OnClickListener {
  final Player owner;
  
  DeleteClickListener(Player fragmentPlayer) {
    this.owner = fragmentPlayer;
  }
  
  @Override
  public void onClick(View v) {
    // Player is used as a Fragment here, which gives access to the activity that hosts the dialog.
    Fragment playerFragment = owner;
    MaterialDialog.Builder builder = new MaterialDialog.Builder(playerFragment.getActivity());
    builder.title("Delete song?");
    builder.content("Are you sure you want to delete " + MusicPlayer.getCurrentTrack().title + " ?");
    builder.positiveText("Delete");
    builder.negativeText("Cancel");
    builder.onPositive(new DeleteConfirmCallback(this));
    builder.onNegative(new DeleteCancelCallback(this));
    builder.show();
  }
}
