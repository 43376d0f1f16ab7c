/*
 * Plays one audio file handed over by another app's intent in a small player screen. onCreate
 * binds the playback service, resolves the intent URI to a file path and a title, and wires up the
 * buttons and seek bar. onBind registers a receiver for the player's broadcast actions, starts
 * playing the path, sets the seek bar and art, and begins progress updates. The receiver maps each
 * action to one callback, and each callback is relayed to every non-null entry in listeners.
 * receiverRegistered is shared by onBind, onUnbind and onDestroy so the receiver is registered and
 * unregistered at most once per binding.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.Services.PlaybackCallbacks;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;
import musicplayer.mp3player.audioplayer.ringtone.music.player.graphics.PlayPauseDrawable;

public class WaveOpenWithIntent_new extends android.support.v7.app.AppCompatActivity implements PlaybackCallbacks {

    private MusicPlayer.PlaybackBinding serviceBinding;
    private PlaybackReceiver receiver;
    /**
     * Needed because onUnbind and onDestroy can both run, and unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    private boolean receiverRegistered;
    private final Handler uiHandler = new Handler();

    SeekBar seekBar;
    ImageView btnDelete;

    ImageView btnCutter;

    ImageView btnShare;

    TextView titleView;
    LinearLayout playLayout;

    ImageView artView;

    TextView clickText;

    Handler handler;

    private AdView adView;

    /**
     * Theme color from settings, or colorPrimaryDarkTheme when the setting is 0; its contrast
     * color tints the play/pause drawable.
     */
    int color;

    final PlayPauseDrawable playPauseDrawable = new PlayPauseDrawable();
    FloatingActionButton playPauseButton;

    /**
     * filePath is what onBind plays; fileName is the last segment of that path, lower-cased, and
     * is shown as the title.
     */
    String action, fileName, filePath;

    /**
     * Each playback callback below is relayed to every entry here, skipping null entries.
     */
    private final ArrayList<PlaybackCallbacks> listeners = new ArrayList<>();

    /**
     * Creates a new Handler on each call, drops any pending post of updateRunnable on it, and
     * schedules the runnable 100 ms later.
     */
    private void startProgressUpdates() {
        handler = new Handler();
        handler.removeCallbacks(this.updateRunnable);
        this.handler.postDelayed(this.updateRunnable, 100);
    }

    /**
     * A field initializer, so it is set at construction even though it appears below the method
     * that uses it.
     */
    private Runnable updateRunnable = new ProgressUpdater(this);

    /**
     * Relays the repeat-mode change to listeners; the other relay methods in this class follow the
     * same loop.
     */
    @Override
    public void onRepeatModeChanged() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            PlaybackCallbacks callback = (PlaybackCallbacks) it.next();
            if (callback != null) {
                callback.onRepeatModeChanged();
            }
        }
    }

    @Override
    public void onUnbind() {
        if (this.receiverRegistered) {
            unregisterReceiver(this.receiver);
            this.receiverRegistered = false;
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            PlaybackCallbacks callback = (PlaybackCallbacks) it.next();
            if (callback != null) {
                callback.onUnbind();
            }
        }
    }

    @Override
    public void onMetaChanged() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            PlaybackCallbacks callback = (PlaybackCallbacks) it.next();
            if (callback != null) {
                callback.onMetaChanged();
            }
        }
    }

    @Override
    public void onShuffleModeChanged() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            PlaybackCallbacks callback = (PlaybackCallbacks) it.next();
            if (callback != null) {
                callback.onShuffleModeChanged();
            }
        }
    }

    @Override
    public void onBind() {
        if (!this.receiverRegistered) {
            this.receiver = new PlaybackReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.playstatechanged");
            filter.addAction("musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.shufflemodechanged");
            filter.addAction("musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.repeatmodechanged");
            filter.addAction("musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.metachanged");
            filter.addAction("musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.queuechanged");
            filter.addAction("musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.mediastorechanged");
            registerReceiver(this.receiver, filter);
            this.receiverRegistered = true;
        }
        MusicPlayer.playPath(filePath);
        seekBar.setMax(MusicPlayer.getDurationMs());
        seekBar.setProgress(MusicPlayer.getPosition());
        startProgressUpdates();
        // Album art is looked up by the current track's id and loaded synchronously on the calling
        // thread; a null bitmap falls back to the placeholder cover.
        Bitmap bm = ImageLoader.getInstance().loadImageSync(MusicUtils.getAlbumArtUri(MusicPlayer.getCurrentTrack().id).toString());
        if (bm == null) {
            bm = ImageLoader.getInstance().loadImageSync("drawable://" + R.drawable.album_placeholder_cover);
        }
        artView.setImageBitmap(bm);
        // The icon is set again here because the player's state is known once the file has
        // started; onCreate only set an initial state.
        playPauseDrawable.setColorFilter(MusicUtils.getContrastColor(color), PorterDuff.Mode.MULTIPLY);
        if (MusicPlayer.isPlaying()) {
            playPauseDrawable.setPause(true);
        } else {
            playPauseDrawable.setPlay(true);
        }
    }

    @Override
    public void onPlayStateChanged() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            PlaybackCallbacks callback = (PlaybackCallbacks) it.next();
            if (callback != null) {
                callback.onPlayStateChanged();
            }
        }
    }

    @Override
    public void onQueueChanged() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            PlaybackCallbacks callback = (PlaybackCallbacks) it.next();
            if (callback != null) {
                callback.onQueueChanged();
            }
        }
    }

    @Override
    public void onMediaStoreChanged() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            PlaybackCallbacks callback = (PlaybackCallbacks) it.next();
            if (callback != null) {
                callback.onMediaStoreChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (MusicPlayer.isPlaying()) {
            MusicPlayer.pause();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding starts before the views exist, but connection callbacks arrive later on the main
        // thread, so onBind can rely on seekBar and artView being assigned by the time it runs.
        this.serviceBinding = MusicPlayer.bindService(this, new WaveServiceConnection(this));
        super.onCreate(savedInstanceState);
        // ColorDrawable(0) is fully transparent, so the window itself draws no background.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.open_with_intent);
        color = SettingsStore.getInstance(this).getThemeChooser();
        if (color == 0) {
            color = getResources().getColor(R.color.colorPrimaryDarkTheme);
        }

        action = getIntent().getAction();
        Uri uri = getIntent().getData();
        // Throws if the intent carries no data URI. A content URI of the media store names its
        // file in the _data column.
        Cursor cursor = "content".equals(uri.getScheme())
                ? getContentResolver().query(uri, new String[]{MediaStore.Audio.Media.DATA}, null, null, null) : null;
        int column = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
        String path = filePath = column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : uri.getPath();
        // The cursor is only needed for the single lookup, so it is closed straight away.
        if (cursor != null) cursor.close();
        // The whole path is lower-cased before it is split, so /sdcard/Music/Song.MP3 yields the
        // title song.mp3.
        String pathParts[] = path.toLowerCase().split("/");
        fileName = pathParts[pathParts.length - 1];

        seekBar = findViewById(R.id.seek_player);
        btnDelete = findViewById(R.id.img_delet);
        btnCutter = findViewById(R.id.img_cutter);

        btnShare = findViewById(R.id.img_share);

        titleView = findViewById(R.id.txt_title);

        adView = findViewById(R.id.adViewOpenWith);
        artView = findViewById(R.id.img_art);
        clickText = findViewById(R.id.txt_click);

        MusicUtils.loadAdRequest(adView);

        playPauseButton = findViewById(R.id.playpausefloating);

        titleView.setVisibility(View.VISIBLE);
        titleView.setText(fileName);

        playLayout = findViewById(R.id.len_play);
        playLayout.setOnClickListener(new OpenMainActivityListener(this));

        PlayPauseClickListener click = new PlayPauseClickListener(this);
        // The layout may lack the floating button, so its listener and drawable are only attached
        // when the button is found.
        if (playPauseButton != null)
            playPauseButton.setOnClickListener(click);

        btnCutter.setOnClickListener(new CutterClickListener(this));

        btnDelete.setOnClickListener(new DeleteClickListener(this));

        // Share receives the original intent URI, not the resolved file path.
        btnShare.setOnClickListener(new ShareClickListener(this, uri));

        if (playPauseButton != null) {
            playPauseDrawable.setColorFilter(MusicUtils.getContrastColor(color), PorterDuff.Mode.MULTIPLY);
            playPauseButton.setImageDrawable(playPauseDrawable);
            // Initial icon state before binding completes; onBind sets it again.
            if (MusicPlayer.isPlaying()) {
                playPauseDrawable.setPause(false);
            } else {
                playPauseDrawable.setPlay(true);
            }
        }
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicPlayer.unbindService(this.serviceBinding);
        if (this.receiverRegistered) {
            unregisterReceiver(this.receiver);
            this.receiverRegistered = false;
        }
    }

    /**
     * Holds the activity weakly, so a late broadcast does not keep a destroyed activity reachable;
     * once the reference is cleared, onReceive does nothing.
     */
    private static final class PlaybackReceiver extends BroadcastReceiver {
        private final WeakReference<WaveOpenWithIntent_new> activityRef;

        public PlaybackReceiver(WaveOpenWithIntent_new activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Works in two steps: the action string maps to a code from 0 to 5, then the code
            // picks the callback. For example, the playstatechanged action gives 2, which calls
            // onPlayStateChanged. An unknown action keeps -1 and matches no case.
            int eventcode = -1;
            String action = intent.getAction();
            WaveOpenWithIntent_new activity = this.activityRef.get();
            if (activity != null) {
                switch (action) {
                    case "musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.mediastorechanged":
                        eventcode = 5;
                        break;
                    case "musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.repeatmodechanged":
                        eventcode = 3;
                        break;
                    case "musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.queuechanged":
                        eventcode = 1;
                        break;
                    case "musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.metachanged":
                        eventcode = 0;
                        break;
                    case "musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.shufflemodechanged":
                        eventcode = 4;
                        break;
                    case "musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.playstatechanged":
                        eventcode = 2;
                        break;
                    default:
                        break;
                }

                switch (eventcode) {
                    case 0:
                        activity.onMetaChanged();
                        break;
                    case 1:
                        activity.onQueueChanged();
                        break;
                    case 2:
                        activity.onPlayStateChanged();
                        break;
                    case 3:
                        activity.onRepeatModeChanged();
                        break;
                    case 4:
                        activity.onShuffleModeChanged();
                        break;
                    case 5:
                        activity.onMediaStoreChanged();
                        break;
                }
            }
        }
    }
}
