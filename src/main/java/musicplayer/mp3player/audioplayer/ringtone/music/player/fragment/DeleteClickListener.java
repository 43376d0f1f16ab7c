package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

/**
 * Opens a confirm dialog before deleting the current song.
 */
class DeleteClickListener implements View.OnClickListener {
  final Player owner;
  
  DeleteClickListener(Player fragmentPlayer) {
    this.owner = fragmentPlayer;
  }
  
  @Override
  public void onClick(View v) {
    Fragment playerFragment = owner;
    b.a.a.l.a_2 builder = new b.a.a.l.a_2(playerFragment.getActivity());
    builder.d("Delete song?");
    // Throws if no song is current, because title is read without a null check.
    builder.a("Are you sure you want to delete " + MusicPlayer.getCurrentTrack().title + " ?");
    builder.c("Delete");
    builder.b("Cancel");
    builder.c(new DeleteConfirmCallback(this));
    builder.a(new DeleteCancelCallback(this));
    // Builds and shows the dialog with the callbacks set above.
    builder.c();
  }
}
