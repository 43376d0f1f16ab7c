/*
 * Expands the main activity's shared sliding panel on every click, whatever its current state. The
 * collapse listener, by contrast, checks the state first.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.SlidingLibrary.SlidingUpPanelLayout;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;

class ExpandPanelListener implements View.OnClickListener {
    final Player player;

    ExpandPanelListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        MainActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
}
