/*
 * Leaves search mode in SongCutterFragment. It clears the flag and the text, hides the search bar
 * and shows the main header again, undoing what OpenSearchListener does.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.view.View;

class CloseSearchListener implements View.OnClickListener {
    final SongCutterFragment fragment;

    CloseSearchListener(SongCutterFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {


        fragment.searchOpen = false;

        fragment.searchEdit.setText("");

        fragment.searchContainer.setVisibility(View.GONE);
        fragment.mainHeader.setVisibility(View.VISIBLE);
    }
}
