/*
 * Binds a list of Album objects to grid cells inflated from item_grid_music, filling each cell
 * with the album name, its subtitle and album art loaded through Universal Image Loader. Each bind
 * builds its own display options and passes a PaletteImageLoadListener that holds the cell's
 * holder. When the art bitmap arrives, a color taken from it is painted onto that cell's
 * paletteContainer.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Album;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

public class AlbumGridAdapter extends RecyclerView.Adapter<AlbumGridAdapter.AlbumViewHolder> {
    /**
     * Held by reference and not copied. It may be null, which getItemCount treats as an empty
     * grid.
     */
    private ArrayList<Album> albums;
    private Activity activity;

    public AlbumGridAdapter(ArrayList<Album> albumsList, Activity activity) {
        this.albums = albumsList;
        this.activity = activity;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the root's layout params are resolved against it.
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_music, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        Album album = this.albums.get(position);
        holder.albumName.setText(album.getName());
        holder.albumCount.setText(album.getSubtitle());
        // The id is boxed and then unboxed at once, so the value passed on is simply album.getId()
        // as a long.
        Long id = new Long(album.getId());
        ImageLoader imageLoader = ImageLoader.getInstance();
        String uri = MusicUtils.getAlbumArtUri(id.longValue()).toString();
        ImageView albumArt = holder.albumArt;
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.cacheInMemory(true);
        options.showImageOnFail(R.drawable.default_album_art_big);
        // Resetting before loading stops a recycled cell from showing the previous album's art
        // while the new one loads. If loading fails, the large default art is shown instead.
        options.resetViewBeforeLoading(true);
        // Fades each image in over 400 ms.
        options.displayer(new FadeInBitmapDisplayer(400));
        // The listener is given this holder, so the palette color is applied to the cell that
        // requested this image.
        imageLoader.displayImage(uri, albumArt, options.build(), new PaletteImageLoadListener(this, holder));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells rather than an exception.
        if (this.albums != null) {
            return this.albums.size();
        }
        return 0;
    }

    /**
     * Looks up the four child views once per inflated cell, so binds do not search the view tree
     * again.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView albumArt;
        public TextView albumCount;
        public TextView albumName;
        public LinearLayout paletteContainer;

        public AlbumViewHolder(final View itemView) {
            super(itemView);
            this.albumName = (TextView) itemView.findViewById(R.id.albumsName);
            this.albumCount = (TextView) itemView.findViewById(R.id.albums);
            this.albumArt = (ImageView) itemView.findViewById(R.id.album_art);
            this.paletteContainer = (LinearLayout) itemView.findViewById(R.id.palette_color_container);
        }
    }

}
