/*
 * Opens the navigation drawer from the start edge when the attached view is clicked, using the
 * drawer layout that MainActivity holds in a static field.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.view.Gravity;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;

class DrawerToggleListener implements View.OnClickListener {
    final SongCutterFragment fragment;

    DrawerToggleListener(SongCutterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        MainActivity.drawerLayout.openDrawer(Gravity.START);
    }
}
