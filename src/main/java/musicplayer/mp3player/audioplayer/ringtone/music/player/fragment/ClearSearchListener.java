/*
 * Clears the search text in SongCutterFragment and marks search as closed, but unlike
 * CloseSearchListener it leaves the search bar on screen.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
    final SongCutterFragment fragment;

    ClearSearchListener(SongCutterFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {

        fragment.searchOpen = false;

        fragment.searchEdit.setText("");
    }
}
