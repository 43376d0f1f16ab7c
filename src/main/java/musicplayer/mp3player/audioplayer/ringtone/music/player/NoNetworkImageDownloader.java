package musicplayer.mp3player.audioplayer.ringtone.music.player;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Passed to the image loader in PanApplication.onCreate. Its g override fails every call with
 * IOException instead of returning a stream.
 */
class NoNetworkImageDownloader extends b.d.a.b.d.b_2 {
    final PanApplication application;

    NoNetworkImageDownloader(PanApplication panApplication, Context context) {
        super(context);
        this.application = panApplication;
    }

    // Streams from this source are never provided
    @Override
    protected InputStream g(String str, Object obj) throws IOException {
        throw new IOException();
    }
}
