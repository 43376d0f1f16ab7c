/*
 * Back button handler for the folder browser: each click asks FolderFragment, through a static
 * call, to refresh its folder listing.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.view.View;

class BackButtonListener implements View.OnClickListener{

    final FolderFragment browser;

    BackButtonListener(FolderFragment browser)
    {
        this.browser = browser;
    }

    @Override
    public void onClick(View view) {
        FolderFragment.refreshFolder();
    }
}
