/*
 * Handles swipe-to-refresh on the song cutter list. It resets loadState to 0, shows the spinner
 * and starts a new song load, and the task stops the spinner when it finds loadState still 0.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CutterSongsRefreshListener  implements SwipeRefreshLayout.OnRefreshListener {

    final SongCutterFragment fragment;

    CutterSongsRefreshListener(SongCutterFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        fragment.loadState = 0;
        fragment.swipeRefresh.setRefreshing(true);

         fragment.new LoadCutterSongsTask().execute("");
    }
}
