/*
 * Sets up process-wide state when the application starts: it stores itself and the application
 * context in static fields, builds a list of storage directories, and initialises the shared image
 * loader. The static getters return null until onCreate has run.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.audioplayer.ringtone.music.player.util.StorageUtils;

public class PanApplication extends Application {
    private static Context appContext;
    public static PanApplication instance;
    private static List<File> storageDirectories;

    public static Context getAppContext() {
        return appContext;
    }

    public static List<File> getStorageDirectories() {
        return storageDirectories;
    }

    private void initStorageDirectories() {
        // Order is kept: the standard external storage directory comes first, then primary paths,
        // then secondary ones. Each is added only if an equal File is not already listed, so a
        // primary path equal to the standard directory appears once.
        storageDirectories = new ArrayList();
        File standard = Environment.getExternalStorageDirectory();
        String[] primary = StorageUtils.getPrimaryPaths();
        String[] secondary = StorageUtils.getSecondaryPaths();
        storageDirectories.add(standard);
        for (String path : primary) {
            File f = new File(path);
            if (!storageDirectories.contains(f)) {
                storageDirectories.add(f);
            }
        }
        for (String path2 : secondary) {
            File f2 = new File(path2);
            if (!storageDirectories.contains(f2)) {
                storageDirectories.add(f2);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        initStorageDirectories();
        // The image loader is configured with a downloader whose getStreamFromNetwork call always
        // throws IOException.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this);
        builder.imageDownloader(new NoNetworkImageDownloader(this, this));
        // ImageLoader must be initialised before it loads any image, so this runs at startup.
        ImageLoader.getInstance().init(builder.build());
    }
}
