/*
 * Handles taps in the album grid of AlbumsFragment by putting an AlbumDetailFragment for the
 * tapped album into the fragment container. The tapped position indexes the fragment's albums
 * list, so that list must be the one the grid is showing. Long presses do nothing.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Album;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.RecyclerItemClickListener;

/**
 * Opens an AlbumDetailFragment for the tapped album in the fragment container.
 */
class AlbumClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final AlbumsFragment fragment;

    AlbumClickListener(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position must lie inside albums, or get throws IndexOutOfBoundsException.
        Album album = fragment.albums.get(position);
        Long albumId = (long) album.getId();
        String albumName = fragment.albums.get(position).getName();
        FragmentTransaction transaction = ((FragmentActivity) fragment.getActivity()).getSupportFragmentManager().beginTransaction();
        // These are set before hide and add so the fades apply to them; the last two ids are used
        // when the back stack pops this transaction.
        transaction.setCustomAnimations(R.anim.activity_fade_in, R.anim.activity_fade_out,
                R.anim.activity_fade_in, R.anim.activity_fade_out);
        AlbumDetailFragment detailFragment = AlbumDetailFragment
                .newInstance(albumId, false, null, albumName);
        // The fragment now in the container is hidden, not removed, so popping the back stack
        // shows it again with its state intact.
        transaction.hide(((FragmentActivity) fragment.getActivity()).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container));
        transaction.add(R.id.fragment_container, detailFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
