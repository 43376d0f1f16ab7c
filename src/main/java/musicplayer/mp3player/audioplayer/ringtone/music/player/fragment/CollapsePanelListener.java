/*
 * Collapses the main activity's shared sliding panel on click, but only when the panel is expanded
 * or anchored.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.SlidingLibrary.SlidingUpPanelLayout;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;

class CollapsePanelListener implements View.OnClickListener {
    final Player player;

    CollapsePanelListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // In any other panel state the click changes nothing, so a collapsed panel is never set
        // again.
        if (MainActivity.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || MainActivity.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
            MainActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }
}
