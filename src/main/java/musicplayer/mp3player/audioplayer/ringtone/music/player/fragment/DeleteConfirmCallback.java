/*
 * Deletes the track that is current when the user confirms the dialog. It wraps that one song in a
 * list and passes it to MusicUtils.deleteSongs with the player fragment's activity.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

class DeleteConfirmCallback implements MaterialDialog.SingleButtonCallback {
  final DeleteClickListener owner;
  
  DeleteConfirmCallback(DeleteClickListener deleteclicklistener) {
    this.owner = deleteclicklistener;
  }
  
  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
	    // The track is read again at confirm time, not taken from the dialog text, so a track
	    // change while the dialog is open changes which song is deleted.
	    Song song = MusicPlayer.getCurrentTrack();
	    ArrayList<Song> songs = new ArrayList<>();
	    songs.add(song);

	    // owner.owner is the Player fragment held by the DeleteClickListener that built the
	    // dialog.
	    MusicUtils.deleteSongs(owner.owner.getActivity(), songs);
  }
}
