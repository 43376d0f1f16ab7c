/*
 * Bottom-sheet action that shares the current track by its id through the music utilities, then
 * dismisses the sheet dialog passed in by the sheet's listener.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.app.Dialog;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

class SendSongListener implements View.OnClickListener {
    final BottomSheetListener bottomSheetListener;
    final Dialog dialog;

    SendSongListener(BottomSheetListener bottomSheetListener, Dialog dialog) {
        this.bottomSheetListener = bottomSheetListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Uses the player's getActivity() as context for the share.
        MusicUtils.shareSong(this.bottomSheetListener.player.getActivity(), MusicPlayer.getCurrentTrack().id);
        // The sheet closes right after the share call returns, and the track shared is whichever
        // one is current at click time.
        this.dialog.dismiss();
    }
}
