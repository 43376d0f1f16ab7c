/*
 * Runs on each swipe-to-refresh: it sets refreshFlag to 0 so that SongsLoadTask stops the spinner
 * when done, shows the spinner, and starts a fresh load of all songs.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class SongsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SongsFragment fragment;

    SongsRefreshListener(SongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshFlag = 0;
        fragment.swipeRefresh.setRefreshing(true);
        fragment.new SongsLoadTask().execute("");
    }
}
