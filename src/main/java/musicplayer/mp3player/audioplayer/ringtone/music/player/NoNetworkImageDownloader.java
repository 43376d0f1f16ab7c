package musicplayer.mp3player.audioplayer.ringtone.music.player;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Passed to the image loader in PanApplication.onCreate. Its getStreamFromNetwork override fails
 * every call with IOException instead of returning a stream.
 */
class NoNetworkImageDownloader extends BaseImageDownloader {
    final PanApplication application;

    NoNetworkImageDownloader(PanApplication panApplication, Context context) {
        super(context);
        this.application = panApplication;
    }

    // Streams from this source are never provided
    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        throw new IOException();
    }
}
