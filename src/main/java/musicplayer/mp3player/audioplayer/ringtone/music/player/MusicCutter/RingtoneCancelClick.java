/*
 * Cancel button of the write-settings ringtone dialog; it cancels that dialog and leaves the
 * default ringtone as it was.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import android.view.View;

class RingtoneCancelClick implements View.OnClickListener {

    final SetRingtoneClick owner;


    RingtoneCancelClick(final SetRingtoneClick owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        owner.saver.thread.activity.ringtoneDialog.cancel();
    }
}
