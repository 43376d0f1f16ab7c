/*
 * Prepares a device for the app under test. It copies a folder of audio into an emulated external
 * storage, registers and fills the media provider, grants storage and recording permissions, and
 * builds the playback service so that binding returns this instance. The other helpers keep
 * MediaPlayer's known durations in step with the media store, pass queued service intents on, and
 * let the main looper settle. setUp must run first, since the others use its provider and service.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Services.PanMusicService;

/**
 * The host's part, shared by the start and the tests: the device's storage, the media store,
 * the playback service and the permissions, as Android would give them to the app.
 */
public class Host {
    public static final File EXTERNAL = new File("/storage/emulated/0");
    /**
     * Set by setUp and used by deliverServiceIntents; it stays null until setUp has run.
     */
    public static PanMusicService service;

    /** Copies the folder into the external storage, scans it and starts the service. */
    public static File setUp(File folder) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        EXTERNAL.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(EXTERNAL.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(EXTERNAL.toPath());
        File target = new File(EXTERNAL, folder.getName());
        copy(folder, target);
        // The provider is registered before the scan, which fills it, and before addMediaInfo,
        // which queries it.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        MediaProvider.scan(app, target);
        addMediaInfo(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        service = Robolectric.buildService(PanMusicService.class).create().get();
        // Registering the binder lets the app's bindService calls reach this same service
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PanMusicService.class),
                service.onBind(new Intent(app, PanMusicService.class)));
        return target;
    }

    /** MediaPlayer plays nothing here; it learns each song's duration from its file. */
    public static void addMediaInfo(Application app) {
        Cursor c = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_data"}, null, null, null);
        while (c.moveToNext()) {
            File file = new File(c.getString(1));
            // Each duration is registered under three keys: the path, the file URI and the row's
            // content URI. This way it is found however the app sets its data source.
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo((int) MediaProvider.durationMs(file), 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), info);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)), info);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, c.getLong(0))), info);
        }
        c.close();
    }

    /** Hands the intents that the app sent to the service (startService, alarms) to onStartCommand. */
    public static void deliverServiceIntents() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            service.onStartCommand(intent, 0, 1);
        }
    }

    /** Lets background work and the main looper settle. */
    public static void idle() {
        // Twenty rounds of idling the main looper with 25 ms sleeps between them, about half a
        // second of real time, let work on other threads post back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PCM WAV of silence, 8 kHz mono 16-bit, of the given length. */
    public static File writeWav(File file, int millis) throws IOException {
        // 8000 samples a second at 2 bytes each make 16 bytes per millisecond. So 1000 ms gives
        // 16000 data bytes after a 44-byte header, whose RIFF size is 36 plus the data.
        int data = millis * 16;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), b.array());
        return file;
    }

    static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            for (File f : from.listFiles()) {
                copy(f, new File(to, f.getName()));
            }
        } else {
            // Existing files are overwritten, so a second setUp on the same folder does not fail.
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
