/*
 * Bottom-sheet action that deletes the current track: it pauses playback if a track is playing,
 * passes the track id to the deletion helper, then dismisses the sheet dialog.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.app.Dialog;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

class DeleteSongListener implements View.OnClickListener {
    final BottomSheetListener bottomSheetListener;
    final Dialog dialog;

    DeleteSongListener(BottomSheetListener bottomSheetListener, Dialog dialog) {
        this.bottomSheetListener = bottomSheetListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Stop playing the song before it is deleted
        if (MusicPlayer.isPlaying()) {
            MusicPlayer.playOrPause();
        }
        // The id comes from the player's current track at click time, not at the moment the sheet
        // was built.
        MusicUtils.deleteSongs(this.bottomSheetListener.player.getActivity(), MusicPlayer.getCurrentTrack().id);
        this.dialog.dismiss();
    }
}
