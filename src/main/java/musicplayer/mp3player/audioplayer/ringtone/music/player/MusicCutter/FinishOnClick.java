/*
 * Dialog button listener that finishes the activity for any button pressed, because whichButton is
 * not checked.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import android.content.DialogInterface;

class FinishOnClick implements DialogInterface.OnClickListener {

    final music_mp3CutterActivity activity;


    FinishOnClick(final music_mp3CutterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.finish();
    }
}
