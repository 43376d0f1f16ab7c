/*
 * Static front end that lets screens control the single playback service without holding a
 * reference to it. bindService starts and binds the service through a wrapper that stores the
 * bound service in a static field before forwarding the callback. unbindService releases one
 * binding and clears that field once no bindings remain. Every control and query method checks the
 * field first. Until a connection arrives, commands do nothing and getters return fallbacks such
 * as -1, 0, an empty list or Song.emptySong.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.playback;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;
import java.util.WeakHashMap;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.Services.PanMusicService;
import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.SongDataLoader;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;

public class MusicPlayer {
    /**
     * Maps each bound wrapper to its connection so unbindService can find what to unbind. The weak
     * keys let an entry go once its wrapper is no longer referenced elsewhere.
     */
    private static final WeakHashMap<Context, ConnectionWrapper> connectionMap = new WeakHashMap<Context, ConnectionWrapper>();

    /**
     * Shared by every caller. It is set on connect and cleared on disconnect or when the last
     * binding is released.
     */
    public static PanMusicService service;

    /**
     * Puts the bound service into the shared field before the caller's own callback runs, so that
     * callback can already use the static methods.
     */
    public static final class ConnectionWrapper implements ServiceConnection {
        private final ServiceConnection delegate;

        public ConnectionWrapper(ServiceConnection delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((PanMusicService.MusicBinder) binder).getService();
            if (this.delegate != null) {
                this.delegate.onServiceConnected(name, binder);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (this.delegate != null) {
                this.delegate.onServiceDisconnected(name);
            }
            // Cleared only after the delegate has been told, so the delegate can still reach the
            // service while it handles the disconnect.
            service = null;
        }
    }

    /**
     * Token returned to the caller, who must pass it to unbindService to release the binding.
     */
    public static final class PlaybackBinding {
        public ContextWrapper context;

        public PlaybackBinding(ContextWrapper context) {
            this.context = context;
        }
    }

    public static PlaybackBinding bindService(Context context, ServiceConnection callback) {
        // The context must be an Activity, or this cast throws. For a child Activity, its parent
        // is used, so the binding follows the outer Activity.
        Activity realActivity = ((Activity) context).getParent();
        if (realActivity == null) {
            realActivity = (Activity) context;
        }
        ContextWrapper contextWrapper = new ContextWrapper(realActivity);
        // The service is started as well as bound, so it keeps running after every binding has
        // been released.
        contextWrapper.startService(new Intent(contextWrapper, PanMusicService.class));
        ConnectionWrapper connectionWrapper = new ConnectionWrapper(callback);
        if (!contextWrapper.bindService(new Intent().setClass(contextWrapper, PanMusicService.class), connectionWrapper, Context.BIND_AUTO_CREATE)) {
            // A failed bind returns null. unbindService accepts null and does nothing with it.
            return null;
        }
        connectionMap.put(contextWrapper, connectionWrapper);
        return new PlaybackBinding(contextWrapper);
    }

    public static void unbindService(PlaybackBinding binding) {
        if (binding == null) {
            return;
        }
        ContextWrapper contextWrapper = binding.context;
        ConnectionWrapper connectionWrapper = connectionMap.remove(contextWrapper);
        if (connectionWrapper == null) {
            return;
        }
        contextWrapper.unbindService(connectionWrapper);
        if (connectionMap.isEmpty()) {
            // Only the last unbind clears the field. Earlier unbinds leave it set for the bindings
            // that remain.
            service = null;
        }
    }

    public static void pause() {
        if (service != null) {
            service.pause(true);
        }
    }

    public static void play() {
        if (service != null) {
            service.play();
        }
    }

    public static void playOrPause() {
        if (service != null) {
            if (service.isPlaying()) {
                service.pause(true);
            } else {
                service.play();
            }
        }
    }

    /**
     * Shuffle 0 is off and 1 is on; turning it on keeps the playing song first.
     */
    public static void cycleShuffle() {
        if (service != null) {
            service.setShuffleMode(service.getShuffleMode() == PanMusicService.SHUFFLE_MODE_SHUFFLE
                    ? PanMusicService.SHUFFLE_MODE_NONE : PanMusicService.SHUFFLE_MODE_SHUFFLE);
        }
    }

    /**
     * Repeat goes off (0) to all (1) to one (2) and back to off.
     */
    public static void cycleRepeat() {
        if (service != null) {
            service.setRepeatMode((service.getRepeatMode() + 1) % 3);
        }
    }

    public static void playAt(int position) {
        if (service != null) {
            service.playAt(position);
        }
    }

    public static void playPath(String location) {
        if (service != null) {
            // Looks up songs whose file path equals location. An unknown path gives an empty list,
            // and nothing is played.
            ArrayList<Song> list = SongDataLoader.getSongs(SongDataLoader.querySongs(service, "_data=?", new String[]{location}));
            if (!list.isEmpty()) {
                playQueue(list, 0, true);
            }
        }
    }

    public static void playQueue(ArrayList<Song> items, int position, boolean as_new) {
        // If items is the live queue itself, only the position changes. Otherwise the service
        // loads items as its queue.
        if (!playWithinCurrentQueue(items, position, as_new)) {
            if (service != null) {
                service.playQueue(items, position, as_new);
            }
        }
    }


    public static boolean addToQueue(ArrayList<Song> songs) {

        if (service != null) {
            String message;

            // An existing queue gets the songs inserted right after the current one. An empty
            // queue starts playing them from the first song.
            if (MusicPlayer.getQueue().size() > 0) {
                service.addToQueue(MusicPlayer.getQueuePosition() + 1, songs);
            } else {
                MusicPlayer.playQueue(songs, 0, false);
            }

            // A single song gets the singular message. Any other count gets the message with the
            // count filled in.
            if (songs.size() == 1) {
                message = service.getResources().getString(R.string.added_title_to_playing_queue);
            } else {
                message = service.getResources().getString(R.string.added_x_titles_to_playing_queue, songs.size());
            }

            Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }


    public static void playShuffled(ArrayList<Song> songs, boolean as_new) {

        int position = 0;

        if (!songs.isEmpty()) {
            Random random = new Random();
            // Picks a random start index from 0 to size-1. An empty list keeps 0.
            position = random.nextInt(songs.size());
        }

        if (!playWithinCurrentQueue(songs, position, as_new)) {
            if (service != null) {
                playQueue(songs, position, as_new);
                // Shuffle is switched on only on this path. When songs is already the live queue,
                // the shuffle mode is left as it is.
                service.setShuffleMode(PanMusicService.SHUFFLE_MODE_SHUFFLE);
            }
        }
    }

    private static boolean playWithinCurrentQueue(ArrayList<Song> items, int position, boolean new_queue) {
        // Compares references, so this is true only when items is the very object getQueue
        // returns; an equal copy does not match. Without a service, getQueue returns a new list,
        // so this never matches.
        if (MusicPlayer.getQueue() == items) {
            if (new_queue) {
                playAt(position);
            } else {
                MusicPlayer.skipTo(position);
            }
            return true;
        }
        return false;
    }

    public static boolean playNext(Song song) {
        if (service != null) {
            service.playNext(song);
            return true;
        }
        return false;
    }


    public static int removeFromQueue(int position) {
        if (service != null) {
            return service.removeFromQueue(position);
        }
        return -1;
    }


    public static boolean stop() {
        if (service != null) {
            service.stop();
            return true;
        }
        return false;
    }


    public static int getPosition() {
        if (service != null) {
            return service.getPosition();
        }
        return -1;
    }

    public static void seekTo(int position) {
        if (service != null) {
            service.seekTo(position);
        }
    }


    public static Song getCurrentTrack() {
        if (service != null) {
            return service.getCurrentTrack();
        }
        return Song.emptySong;
    }

    public static boolean skipTo(int queuePosition) {
        if (service != null) {
            service.skipTo(queuePosition);
            return true;
        }
        return false;
    }

    public static ArrayList<Song> getQueue() {
        if (service != null) {
            return service.getQueue();
        }
        return new ArrayList<>();
    }


    public static int getQueuePosition() {
        if (service != null) {
            return service.getQueuePosition();
        }
        return -1;
    }


    public static int getRepeatMode() {
        if (service != null) {
            return service.getRepeatMode();
        }
        return 0;
    }

    public static int getShuffleMode() {
        if (service != null) {
            return service.getShuffleMode();
        }
        return 0;
    }


    public static int getDurationMs() {
        if (service != null) {
            return service.getDurationMs();
        }
        return -1;
    }


    public static int getAudioSessionId() {
        if (service != null) {
            return service.getAudioSessionId();
        }
        return -1;
    }


    public static boolean isPlaying() {
        // The short-circuit stops isPlaying from being called when no service is bound.
        return service != null && service.isPlaying();
    }

    public static void previous() {
        if (service != null) {
            service.previous();
        }
    }

    public static void next() {
        if (service != null) {
            service.next(true);
        }
    }

    public static void release() {
        if (service != null) {
            service.release();
        }
    }

    public static boolean clearQueue() {
        if (service != null) {
            service.clearQueue();
            return true;
        }
        return false;
    }
}
