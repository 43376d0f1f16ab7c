/*
 * Shows mixed search results (albums, artists, songs and objects of any other class) in one list
 * and plays a song when its row is tapped. getItemViewType sorts each item into a numeric type.
 * bindItem uses that type to choose between a plain title row and a full song row, both built from
 * the same layout. Every row gets a SearchResultMenuClickListener holding its bind-time position,
 * and the holder handles row taps, playing only song items.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.app.Activity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Album;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Artist;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

public class SearchResultsAdapter extends RecyclerView.Adapter {
    public static ArrayList<Song> selectedSongs = new ArrayList<>();
    public static List<String> selectedPaths = new ArrayList<>();
    private List emptyItems = Collections.emptyList();
    Activity activity;
    /**
     * Items of any type; the constructor keeps this list as given and logs its contents, so it
     * must not be null.
     */
    List<Object> items;

    public SearchResultsAdapter(Activity activity, List<Object> items) {
        this.items = items;
        this.activity = activity;
        Log.e("date_set", items.toString());
    }

    private void setMenuClickListener(SearchViewHolder holder, int position) {
        holder.menuButton.setOnClickListener(new SearchResultMenuClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(SearchViewHolder holder, int position) {
        setMenuClickListener(holder, position);
        // anything that is not a song is shown as a plain title row
        if (getItemViewType(position) != 3) {
            holder.itemTitle.setVisibility(View.VISIBLE);
            // Song rows never set rowLayout back to VISIBLE. This works because RecyclerView only
            // rebinds a holder to items of the view type it was created for, so a song holder
            // never passes through this branch.
            holder.rowLayout.setVisibility(View.GONE);
            // Album, Artist and unknown items show their toString text; for example, an Artist
            // item (type 2) lands here and shows that text.
            holder.itemTitle.setText(this.items.get(position).toString());
        }else{
            Song song = (Song) this.items.get(position);
            holder.itemTitle.setVisibility(View.GONE);
            holder.title.setText(song.title);
            // The second text line of a song row holds the song's album name.
            holder.artist.setText(song.albumName);
            ImageLoader.getInstance().displayImage(MusicUtils.getAlbumArtUri((long) song.albumId).toString(), holder.albumArt, new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnFail(R.drawable.default_album_art_small).resetViewBeforeLoading(true).build());
        }
    }

    @Override
    public int getItemViewType(int paramInt) {
        // Checks run in the order Album, Artist, Song; an item of none of these classes gets type
        // 0 and is shown as a title row.
        if ((this.items.get(paramInt) instanceof Album)) {
            return 1;
        }
        if ((this.items.get(paramInt) instanceof Artist)) {
            return 2;
        }

        if ((this.items.get(paramInt) instanceof Song)) {
            return 3;
        }

        return 0;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        // Every view type inflates the same layout; bindItem then shows or hides its parts by
        // type.
        View localView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.search_list_row, paramViewGroup, false);
        return new SearchViewHolder(localView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
        bindItem((SearchViewHolder) paramViewHolder, paramInt);
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public TextView artist;
        public TextView duration;
        public ImageView albumArt;
        public ImageView menuButton;
        public TextView itemTitle;
        public LinearLayout rowLayout;

        public SearchViewHolder(View itemView) {
            super(itemView);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            this.title = ((TextView) itemView.findViewById(R.id.albumsName));
            this.artist = ((TextView) itemView.findViewById(R.id.artist));
            this.duration = ((TextView) itemView.findViewById(R.id.duration));
            this.albumArt = ((ImageView) itemView.findViewById(R.id.album_art));
            this.menuButton = ((ImageView) itemView.findViewById(R.id.song_menu));
            this.itemTitle = ((TextView) itemView.findViewById(R.id.item_title));
            this.rowLayout = ((LinearLayout) itemView.findViewById(R.id.row_linearlayout));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time; getItemViewType() here is the holder's bound type,
            // the same number the adapter method returned for this item.
            Object item = SearchResultsAdapter.this.items.get(getAdapterPosition());
            // only song rows start playback
            if (getItemViewType() == 3) {
                ArrayList<Song> queue = new ArrayList<>();
                queue.add((Song) item);
                // The queue given to MusicPlayer holds only the tapped song, so the start index is
                // 0.
                MusicPlayer.playQueue(queue, 0, true);
            }
        }
    }
}
