package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.view.View;

/**
 * Shows the search bar in place of the main header.
 */
class OpenSearchListener  implements View.OnClickListener{
    final SongCutterFragment fragment;

    OpenSearchListener(SongCutterFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {

        fragment.searchOpen = true;

        fragment.searchContainer.setVisibility(View.VISIBLE);
        fragment.mainHeader.setVisibility(View.GONE);
    }
}
