/*
 * Carries out the action picked from an artist-song popup, always on the song at the position
 * captured by ArtistSongMenuClickListener. The actions are cutting, setting the ringtone, deleting
 * after a confirm dialog, adding to a playlist through the AddPlaylist activity, queueing, and
 * sharing. Unknown item ids fall through the switch, and the method always returns false.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.AddPlaylist;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

class ArtistSongMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final ArtistSongMenuClickListener songMenuClick;

    ArtistSongMenuItemListener(ArtistSongMenuClickListener songMenuClick) {
        this.songMenuClick = songMenuClick;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.popup_song_cutter: {
                // Playback is paused before the cutter opens for the song's id.
                MusicPlayer.pause();
                MusicUtils.openRingtoneCutter(songMenuClick.adapter.activity, songMenuClick.adapter.songs.get(songMenuClick.position).id);
                break;
            }

            case R.id.popup_song_set_ringtone:  {
                MusicUtils.setAsRingtone(songMenuClick.adapter.activity, songMenuClick.adapter.songs.get(songMenuClick.position).id);
                break;
            }

            case R.id.popup_song_delete: {
                // The song is wrapped in a one-element list, which is handed to the confirm
                // callback only when the user presses Delete.
                final ArrayList<Song> songs = new ArrayList<>();

                songs.add(songMenuClick.adapter.songs.get(songMenuClick.position));
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(songMenuClick.adapter.activity);
                dialog.title("Delete song?");
                // The dialog text names the song by its title, for example "Are you sure you want
                // to delete Intro ?".
                dialog.content("Are you sure you want to delete " + songMenuClick.adapter.songs.get(songMenuClick.position).title + " ?");
                dialog.positiveText("Delete");
                dialog.negativeText("Cancel");
                dialog.onPositive(new ArtistSongDeleteConfirmListener(this, songs));
                dialog.onNegative(new ArtistSongDeleteCancelListener(this));
                dialog.show();
                break;
            }

            case R.id.popup_song_addto_playlist: {
                long songs[];
                // AddPlaylist receives a one-element long array under the key "songsIds".
                songs = new long[]{songMenuClick.adapter.songs.get(songMenuClick.position).id};
                Intent intent = new Intent(songMenuClick.adapter.activity, AddPlaylist.class);
                Bundle bundle = new Bundle();
                bundle.putLongArray("songsIds", songs);
                intent.putExtras(bundle);
                songMenuClick.adapter.activity.startActivity(intent);
                break;
            }

            case R.id.popup_song_play_next: {
                final ArrayList<Song> songs = new ArrayList<>();
                songs.add(songMenuClick.adapter.songs.get(songMenuClick.position));
                // The song is passed to addToQueue as a single-element list.
                MusicPlayer.addToQueue(songs);
                break;
            }

            case R.id.popup_song_share: {
                MusicUtils.shareSong(songMenuClick.adapter.activity, songMenuClick.adapter.songs.get(songMenuClick.position).id);
                break;
            }

        }
        return false;
    }
}
