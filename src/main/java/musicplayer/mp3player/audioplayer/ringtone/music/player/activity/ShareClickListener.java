/*
 * Share button handler that wraps MusicUtils.createShareIntent for the given Uri in a system
 * chooser and starts it from the activity; the null title gives the chooser its default heading.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

class ShareClickListener implements View.OnClickListener {
    final WaveOpenWithIntent_new activity;
    final Uri uri;

    ShareClickListener(WaveOpenWithIntent_new c, Uri uri) {
        this.activity = c;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(Intent.createChooser(MusicUtils.createShareIntent(uri), null));

    }
}
