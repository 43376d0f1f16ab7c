/*
 * Runs the action picked from a search result's popup menu. Each click reads the item at the
 * position the menu listener captured, casts it to Song and wraps it in a new one-element list.
 * Every branch uses that list, including the delete dialog's confirm listener, and each branch
 * returns false.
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

class SearchResultMenuItemListener implements PopupMenu.OnMenuItemClickListener
{
  final SearchResultMenuClickListener menuClickListener;

  SearchResultMenuItemListener(SearchResultMenuClickListener menuClickListener)
  {
    this.menuClickListener = menuClickListener;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    Object song = this.menuClickListener.adapter.items.get(this.menuClickListener.position);
    ArrayList songList = new ArrayList<>();
    // The cast requires the item at this position to be a Song; an Album or Artist item here
    // throws ClassCastException before any branch runs.
    songList.add((Song)song);

    switch (item.getItemId())
    {
      case R.id.popup_song_addto_playlist: 
      {
        // AddPlaylist receives the song as a one-element long array under the "songsIds" extra
        // key.
        long[] songIds = new long[1];
        songIds[0] = ((Song)songList.get(0)).id;
        Intent intent = new Intent(this.menuClickListener.adapter.activity, AddPlaylist.class);
        Bundle extras = new Bundle();
        extras.putLongArray("songsIds", songIds);
        intent.putExtras(extras);
        this.menuClickListener.adapter.activity.startActivity(intent);
        return false;
      }
      case R.id.popup_song_cutter: 
        MusicPlayer.pause();
        MusicUtils.openRingtoneCutter(this.menuClickListener.adapter.activity, ((Song)songList.get(0)).id);
        return false;
      case R.id.popup_song_delete: 
      {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.menuClickListener.adapter.activity);
        builder.title("Delete song?");
        builder.content("Are you sure you want to delete " + ((Song)songList.get(0)).title + " ?");
        builder.positiveText("Delete");
        builder.negativeText("Cancel");
        // songList is passed on, so confirming deletes exactly the song named in the dialog text.
        builder.onPositive(new SearchResultDeleteConfirmListener(this, songList));
        builder.onNegative(new SearchResultDeleteCancelListener(this));
        builder.show();
        return false;
      }
      case R.id.popup_song_play_next: 
        // The one-song list is passed as is, so only this song is added to the queue.
        MusicPlayer.addToQueue(songList);
        return false;
      case R.id.popup_song_set_ringtone: 
        MusicUtils.setAsRingtone(this.menuClickListener.adapter.activity, ((Song)songList.get(0)).id);
        return false;
      case R.id.popup_song_share: 
        MusicUtils.shareSong(this.menuClickListener.adapter.activity, ((Song)songList.get(0)).id);
        return false;
      default: 
        return false;
    }
  }
}
