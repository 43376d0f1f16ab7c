/*
 * Binds folder and file entries to rows with a title and an image. Entries with an empty path get
 * a fixed folder icon, while every other entry has its album art loaded from the entry's album id.
 * Like the other adapters, it holds the caller's list rather than a copy.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.FileItem;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

    private ArrayList<FileItem> folders;
    private Activity activity;

    public FolderAdapter(ArrayList<FileItem> folders, Activity activity) {
        this.folders = folders;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (null != this.folders ? this.folders.size() : 0);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int pos) {
        FileItem folder = this.folders.get(pos);
        holder.title.setText(folder.getName());
        // Folder rows have an empty path and take the icon branch.
        if ("".equals(folder.getPath())) {
            // The icon is set as the view's background, not its image source.
            holder.image.setBackgroundResource(R.drawable.ic_folder_white);
        } else {
            // The album id is stored as text and must be a decimal long, or parseLong throws
            // NumberFormatException during binding. A failed image load shows the small default
            // art.
            ImageLoader.getInstance().displayImage(MusicUtils.getAlbumArtUri(Long.parseLong(folder.getAlbumId())).toString(), holder.image, new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnFail(R.drawable.default_album_art_small).resetViewBeforeLoading(true).build());
        }
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_list_row, parent, false);
        FolderViewHolder holder = new FolderViewHolder(v);
        return holder;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image;

        public FolderViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            image = (ImageView) itemView.findViewById(R.id.list_image);
        }
    }
}
