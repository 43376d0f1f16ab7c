/*
 * Opens an artist's detail screen when a row in the artist list is tapped. It reads the tapped
 * artist's id and name from the fragment's artists list, then swaps the shared fragment container
 * to an ArtistDetailFragment in one transaction that Back can undo; long presses do nothing.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.support.v4.app.FragmentTransaction;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.RecyclerItemClickListener;

class ArtistClickListener implements RecyclerItemClickListener.OnItemClickListener{

    final ArtistListFragment fragment;

    ArtistClickListener(ArtistListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {

        Long artistId;
        String title;

        // position indexes the fragment's artists list directly, so that list must already be
        // loaded and match the adapter's rows.
        artistId = (long) fragment.artists.get(position).getId();
        title = fragment.artists.get(position).getName();

        FragmentTransaction transaction = ((AppCompatActivity) fragment.getActivity()).getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.activity_fade_in, R.anim.activity_fade_out, R.anim.activity_fade_in, R.anim.activity_fade_out);
        ArtistDetailFragment detailFragment = ArtistDetailFragment.newInstance(artistId.longValue(), false, null, title);
        // Hiding rather than replacing keeps the list fragment alive, and addToBackStack lets Back
        // pop the detail screen and show the list again.
        transaction.hide(((AppCompatActivity) fragment.getActivity()).getSupportFragmentManager().findFragmentById(R.id.fragment_container));

        transaction.add(R.id.fragment_container, detailFragment);
        transaction.addToBackStack(null);

        transaction.commit();
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
