/*
 * Delete button handler for WaveOpenWithIntent_new. It pauses playback, then asks for confirmation
 * in a dialog that names the activity's fileName. Delete hands off to DeleteSongListener and
 * Cancel to DialogDismissListener.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

class DeleteClickListener implements View.OnClickListener {
    final WaveOpenWithIntent_new activity;

    DeleteClickListener(WaveOpenWithIntent_new c) {
        this.activity = c;
    }

    @Override
    public void onClick(View v) {
        // Playback is paused before the dialog appears; the Cancel path only dismisses the dialog
        // and does not resume playback.
        MusicPlayer.pause();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.activity);
        builder.title("Delete song?");
        builder.content("Are you sure you want to delete " + this.activity.fileName + " ?");
        builder.positiveText("Delete");
        builder.negativeText("Cancel");
        builder.onPositive(new DeleteSongListener(this));
        builder.onNegative(new DialogDismissListener(this));

        builder.show();
    }
}
