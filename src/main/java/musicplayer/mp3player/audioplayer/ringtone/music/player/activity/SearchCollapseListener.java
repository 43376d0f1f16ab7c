/*
 * Ties the search action view to the WaveSongSearch screen's lifetime: expanding is allowed, and
 * collapsing finishes the screen.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

class SearchCollapseListener implements MenuItemCompat.OnActionExpandListener {
    final WaveSongSearch songSearch;

    SearchCollapseListener(WaveSongSearch s) {
        this.songSearch = s;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        this.songSearch.finish();
        // Returning false tells MenuItemCompat not to collapse the item, because the screen is
        // already finishing.
        return false;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }
}
