/*
 * Bottom-sheet action that shows the sleep timer dialog fragment through the Player's fragment
 * manager under a fixed tag, then closes the sheet.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.app.Dialog;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.SleepTimerDialogFragment;

class SleepTimerListener implements View.OnClickListener {
    final BottomSheetListener bottomSheetListener;
    final Dialog dialog;

    SleepTimerListener(BottomSheetListener bottomSheetListener, Dialog dialog) {
        this.bottomSheetListener = bottomSheetListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The tag lets the fragment manager find this dialog again by name.
        new SleepTimerDialogFragment().show(this.bottomSheetListener.player.getFragmentManager(), "SET_SLEEP_TIMER");
        this.dialog.dismiss();
    }
}
