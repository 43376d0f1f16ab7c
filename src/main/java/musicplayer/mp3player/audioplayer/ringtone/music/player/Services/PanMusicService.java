package musicplayer.mp3player.audioplayer.ringtone.music.player.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;
import musicplayer.mp3player.audioplayer.ringtone.music.player.database.PanQueueDatabase;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.Shuffler;

/**
 * Plays the queue on one MediaPlayer, whose audio session id stays the same for the service's
 * life. Every change is sent as one of the temp_sticky_intent_fix broadcasts. The queue, its
 * position and the modes survive a restart.
 */
public class PanMusicService extends Service implements MediaPlayer.OnCompletionListener,
        AudioManager.OnAudioFocusChangeListener {
    private static final String PREFIX = "musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.";
    public static final String PLAY_STATE_CHANGED = PREFIX + "playstatechanged";
    public static final String SHUFFLE_MODE_CHANGED = PREFIX + "shufflemodechanged";
    public static final String REPEAT_MODE_CHANGED = PREFIX + "repeatmodechanged";
    public static final String META_CHANGED = PREFIX + "metachanged";
    public static final String QUEUE_CHANGED = PREFIX + "queuechanged";
    public static final String MEDIA_STORE_CHANGED = PREFIX + "mediastorechanged";
    /** Sent by the sleep timer: stops playback and the service. */
    public static final String ACTION_QUIT = PREFIX + "quitservice";

    public static final int SHUFFLE_MODE_NONE = 0;
    public static final int SHUFFLE_MODE_SHUFFLE = 1;
    public static final int REPEAT_MODE_NONE = 0;
    public static final int REPEAT_MODE_ALL = 1;
    public static final int REPEAT_MODE_THIS = 2;

    private final IBinder binder = new MusicBinder();
    private MediaPlayer player;
    private AudioManager audioManager;
    private SharedPreferences preferences;
    private MediaStoreObserver mediaStoreObserver;

    /** The queue in the order it was given; playingQueue is it or its shuffled copy. */
    private ArrayList<Song> originalPlayingQueue = new ArrayList<>();
    private ArrayList<Song> playingQueue = new ArrayList<>();
    private int position = -1;
    private int shuffleMode;
    private int repeatMode;
    /** True while the player holds the current song, ready to start. */
    private boolean prepared;
    private boolean resumeOnFocusGain;

    public class MusicBinder extends Binder {
        public PanMusicService getService() {
            return PanMusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One player serves the whole service; openCurrent resets and reuses it.
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Changes are delivered on the main thread.
        mediaStoreObserver = new MediaStoreObserver(new Handler(Looper.getMainLooper()));
        getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, mediaStoreObserver);
        restoreState();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_QUIT.equals(intent.getAction())) {
            release();
        }
        // The system does not restart the service after killing it; the state comes back through
        // restoreState on the next creation.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        getContentResolver().unregisterContentObserver(mediaStoreObserver);
        audioManager.abandonAudioFocus(this);
        player.release();
        super.onDestroy();
    }

    private void restoreState() {
        preferences = getSharedPreferences("pan_music_service", Context.MODE_PRIVATE);
        PanQueueDatabase database = PanQueueDatabase.getInstance(this);
        // Both queues come from the database and the position and modes from preferences;
        // notifyChange writes them back.
        originalPlayingQueue = database.getPanQueue();
        playingQueue = database.getPlayingQueue();
        shuffleMode = preferences.getInt("shuffle_mode", SHUFFLE_MODE_NONE);
        repeatMode = preferences.getInt("repeat_mode", REPEAT_MODE_NONE);
        position = preferences.getInt("position", -1);
        openCurrent();
    }

    /**
     * Loads the song at the queue position into the player without starting it. A file the
     * player cannot open leaves nothing loaded.
     */
    private void openCurrent() {
        player.reset();
        prepared = false;
        if (position >= 0 && position < playingQueue.size()) {
            try {
                player.setDataSource(playingQueue.get(position).data);
                player.prepare();
                prepared = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // META_CHANGED is sent whether or not the open worked.
        notifyChange(META_CHANGED);
    }

    private void notifyChange(String what) {
        if (QUEUE_CHANGED.equals(what)) {
            // Only queue changes rewrite the queues in the database; position and modes are saved
            // on every change.
            PanQueueDatabase.getInstance(this).saveQueues(originalPlayingQueue, playingQueue);
        }
        preferences.edit()
                .putInt("position", position)
                .putInt("shuffle_mode", shuffleMode)
                .putInt("repeat_mode", repeatMode)
                .apply();
        sendBroadcast(new Intent(what));
    }

    public void play() {
        if (!prepared) {
            openCurrent();
        }
        start();
    }

    private void start() {
        // Starts only with a loaded song and granted focus. A denied request leaves playback
        // stopped and sends no broadcast.
        if (prepared && !player.isPlaying() && audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // Undoes a duck left over from before.
            player.setVolume(1f, 1f);
            player.start();
            notifyChange(PLAY_STATE_CHANGED);
        }
    }

    /**
     * A pause asked for by the user gives up audio focus; a pause for a transient focus loss
     * keeps the request, so the gain that follows can resume.
     */
    public void pause(boolean abandonFocus) {
        if (abandonFocus) {
            resumeOnFocusGain = false;
            audioManager.abandonAudioFocus(this);
        }
        if (isPlaying()) {
            player.pause();
            notifyChange(PLAY_STATE_CHANGED);
        }
    }

    public void playAt(int position) {
        this.position = position;
        openCurrent();
        start();
    }

    /**
     * Moves to the queue position and plays it only if something was playing.
     */
    public void skipTo(int queuePosition) {
        boolean wasPlaying = isPlaying();
        position = queuePosition;
        openCurrent();
        if (wasPlaying) {
            start();
        }
    }

    /**
     * Takes copies of the list. With shuffle on, the song at startPosition comes first and the
     * rest is shuffled.
     */
    public void playQueue(ArrayList<Song> queue, int startPosition, boolean startPlaying) {
        // Both lists are copies, so later changes to the caller's list do not reach the queue.
        originalPlayingQueue = new ArrayList<>(queue);
        playingQueue = new ArrayList<>(queue);
        if (shuffleMode == SHUFFLE_MODE_SHUFFLE) {
            // The chosen song is moved to 0 and the rest is shuffled around it, so playback starts
            // at 0.
            Shuffler.shuffleWithFirst(playingQueue, startPosition);
            startPosition = 0;
        }
        position = startPosition;
        // The queue is saved before the song is opened.
        notifyChange(QUEUE_CHANGED);
        if (startPlaying) {
            playAt(startPosition);
        } else {
            openCurrent();
        }
    }

    public void addToQueue(int queuePosition, ArrayList<Song> songs) {
        // Inserted at queuePosition in the playing queue, but appended to the original one.
        playingQueue.addAll(queuePosition, songs);
        originalPlayingQueue.addAll(songs);
        // Inserting at or before the playing song shifts it: position 3 with two songs added at 3
        // becomes 5.
        if (queuePosition <= position) {
            position += songs.size();
        }
        notifyChange(QUEUE_CHANGED);
    }

    public void playNext(Song song) {
        ArrayList<Song> songs = new ArrayList<>();
        songs.add(song);
        // With no position, -1 puts the song at 0.
        addToQueue(position + 1, songs);
    }

    /**
     * Removing the playing song moves on to the one that takes its place. Returns the new queue
     * position.
     */
    public int removeFromQueue(int queuePosition) {
        // remove(Object) drops the first equal song from the original queue.
        originalPlayingQueue.remove(playingQueue.remove(queuePosition));
        if (queuePosition < position) {
            position--;
            notifyChange(QUEUE_CHANGED);
        } else if (queuePosition == position) {
            boolean wasPlaying = isPlaying();
            // Removing the last song while it was current moves to the new last song; an empty
            // queue gives -1.
            if (position >= playingQueue.size()) {
                position = playingQueue.size() - 1;
            }
            notifyChange(QUEUE_CHANGED);
            openCurrent();
            if (wasPlaying) {
                start();
            }
        } else {
            notifyChange(QUEUE_CHANGED);
        }
        return position;
    }

    public void clearQueue() {
        stop();
        originalPlayingQueue.clear();
        playingQueue.clear();
        position = -1;
        notifyChange(QUEUE_CHANGED);
        // META_CHANGED follows, so listeners see the empty current track.
        notifyChange(META_CHANGED);
    }

    /**
     * Unloads the song; the position stays, and play loads it again from its start.
     */
    public void stop() {
        boolean wasPlaying = isPlaying();
        // Reset without a new source, so prepared stays false until play calls openCurrent.
        player.reset();
        prepared = false;
        resumeOnFocusGain = false;
        audioManager.abandonAudioFocus(this);
        if (wasPlaying) {
            notifyChange(PLAY_STATE_CHANGED);
        }
    }

    /**
     * Stops playback and the service, as the sleep timer's quit action does.
     */
    public void release() {
        stop();
        stopSelf();
    }

    /**
     * The user's previous: the first song wraps to the last unless repeat is off, where it
     * starts again.
     */
    public void previous() {
        int previous = position - 1;
        if (previous < 0) {
            // On an empty queue this is -1, and playAt then loads nothing.
            previous = repeatMode == REPEAT_MODE_NONE ? 0 : playingQueue.size() - 1;
        }
        playAt(previous);
    }

    /**
     * force is true for the user's next, false when a song ends. Repeat one replays the song only
     * when it ended; past the last song, repeat off stops playback and the others wrap to the first.
     */
    public void next(boolean force) {
        int next = position + 1;
        // A forced next skips even under repeat one.
        if (repeatMode == REPEAT_MODE_THIS && !force) {
            next = position;
        } else if (next >= playingQueue.size()) {
            if (repeatMode == REPEAT_MODE_NONE) {
                // Gives up focus, then rewinds the last song so that play restarts it.
                pause(true);
                if (prepared) {
                    player.seekTo(0);
                }
                notifyChange(PLAY_STATE_CHANGED);
                return;
            }
            next = 0;
        }
        playAt(next);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        next(false);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Restores full volume after a duck.
                player.setVolume(1f, 1f);
                if (resumeOnFocusGain) {
                    resumeOnFocusGain = false;
                    play();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                pause(true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (SettingsStore.getInstance(this).isAudioDucking()) {
                    player.setVolume(0.2f, 0.2f);
                    break;
                }
                // Without ducking, a duckable loss pauses like a transient one.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Keeps an earlier flag, so a second transient loss while paused still resumes on
                // gain.
                resumeOnFocusGain = isPlaying() || resumeOnFocusGain;
                pause(false);
                break;
        }
    }

    public void setShuffleMode(int shuffleMode) {
        // Taken before the change, to find the same song in the restored order.
        Song current = getCurrentTrack();
        this.shuffleMode = shuffleMode;
        if (shuffleMode == SHUFFLE_MODE_SHUFFLE) {
            // The playing song is moved to 0 and the rest shuffled.
            Shuffler.shuffleWithFirst(playingQueue, position);
            position = playingQueue.isEmpty() ? -1 : 0;
        } else {
            playingQueue.clear();
            playingQueue.addAll(originalPlayingQueue);
            // indexOf finds the first equal song, and gives -1 if the current one is not in the
            // original queue.
            position = playingQueue.indexOf(current);
        }
        notifyChange(SHUFFLE_MODE_CHANGED);
        notifyChange(QUEUE_CHANGED);
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        notifyChange(REPEAT_MODE_CHANGED);
    }

    public int getShuffleMode() {
        return shuffleMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    /**
     * The live queue list, so callers can tell it apart from other lists by reference.
     */
    public ArrayList<Song> getQueue() {
        return playingQueue;
    }

    public int getQueuePosition() {
        return position;
    }

    public Song getCurrentTrack() {
        if (position >= 0 && position < playingQueue.size()) {
            return playingQueue.get(position);
        }
        return Song.emptySong;
    }

    /** Milliseconds into the song; 0 while nothing is loaded. */
    public int getPosition() {
        // The player is asked only while prepared; otherwise 0.
        return prepared ? player.getCurrentPosition() : 0;
    }

    public void seekTo(int millis) {
        if (prepared) {
            player.seekTo(millis);
        }
    }

    public int getDurationMs() {
        return prepared ? player.getDuration() : 0;
    }

    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    public boolean isPlaying() {
        // False while nothing is loaded, without asking the player.
        return prepared && player.isPlaying();
    }

    /** Tells the lists that the media store's audio changed. */
    private class MediaStoreObserver extends ContentObserver {
        MediaStoreObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            notifyChange(MEDIA_STORE_CHANGED);
        }
    }
}
