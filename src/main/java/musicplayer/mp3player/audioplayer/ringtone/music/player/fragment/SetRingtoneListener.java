/*
 * Bottom-sheet action that sets the current track as the ringtone by its id, then closes the sheet
 * dialog it was given.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.app.Dialog;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

class SetRingtoneListener implements View.OnClickListener {
    final BottomSheetListener bottomSheetListener;
    final Dialog dialog;

    SetRingtoneListener(BottomSheetListener bottomSheetListener, Dialog dialog) {
        this.bottomSheetListener = bottomSheetListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Uses the player's getActivity() as context for the ringtone change.
        MusicUtils.setAsRingtone(this.bottomSheetListener.player.getActivity(), MusicPlayer.getCurrentTrack().id);
        // Dismissal comes after the call, and the track used is the one current at click time, not
        // when the sheet opened.
        this.dialog.dismiss();
    }
}
