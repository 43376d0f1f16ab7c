/*
 * Sits between the playback service and the app's screens. After onBind, a broadcast receiver
 * turns the six playback action strings into calls on this activity, and each of those calls is
 * passed in order to every listener added with addCallback. The service is bound in onCreate and
 * unbound in onDestroy. The receiver lives from onBind until onUnbind or onDestroy, whichever
 * comes first. A meta change also brings up the sliding panel when it is hidden and the queue has
 * items.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.SlidingLibrary.SlidingUpPanelLayout;
import musicplayer.mp3player.audioplayer.ringtone.music.player.Services.PlaybackCallbacks;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer.PlaybackBinding;

/**
 * Base activity that binds to the playback service and forwards its callbacks to the registered listeners.
 */
public abstract class BaseMusicActivity extends AppCompatActivity implements PlaybackCallbacks {
    /**
     * Listeners in the order they were added, and the same object added twice is called twice. A
     * callback must not add or remove listeners while a dispatch loop runs, or the for-each
     * iterator throws ConcurrentModificationException.
     */
    private final ArrayList<PlaybackCallbacks> listeners = new ArrayList<>();
    private PlaybackBinding playbackBinding;
    private PlaybackStateReceiver playbackReceiver;
    /**
     * Stops onBind from registering a second receiver. It also stops onUnbind and onDestroy from
     * unregistering one that is already gone, which unregisterReceiver rejects with
     * IllegalArgumentException.
     */
    private boolean receiverRegistered;

    /**
     * Null is ignored, but duplicates are not checked.
     */
    public void addCallback(PlaybackCallbacks callbacks) {
        if (callbacks != null) {
            listeners.add(callbacks);
        }
    }

    @Override
    public void onRepeatModeChanged() {
        for (PlaybackCallbacks listener : listeners) {
            if (listener != null) {
                listener.onRepeatModeChanged();
            }
        }
    }

    /**
     * ArrayList.remove(Object) drops only the first equal entry, so a listener added twice needs
     * two removals.
     */
    public void removeCallback(PlaybackCallbacks callbacks) {
        if (callbacks != null) {
            listeners.remove(callbacks);
        }
    }

    /**
     * Unregisters the receiver before telling listeners, so no playback broadcast reaches them
     * after their onUnbind. Clearing the flag makes a later onDestroy skip a second
     * unregistration.
     */
    @Override
    public void onUnbind() {
        if (receiverRegistered) {
            unregisterReceiver(playbackReceiver);
            receiverRegistered = false;
        }

        for (PlaybackCallbacks listener : listeners) {
            if (listener != null) {
                listener.onUnbind();
            }
        }
    }

    /**
     * Listeners hear the change before the panel check runs, so the panel is revealed after their
     * own updates.
     */
    @Override
    public void onMetaChanged() {
        for (PlaybackCallbacks listener : listeners) {
            if (listener != null) {
                listener.onMetaChanged();
            }
        }
        // Depends on the static MainActivity.slidingPanel being set; an empty queue leaves the
        // panel as it is.
        if(!(MusicPlayer.getQueue().isEmpty()) && MainActivity.slidingPanel.getPanelState()== SlidingUpPanelLayout.PanelState.HIDDEN)
        MainActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @Override
    public void onShuffleModeChanged() {
        for (PlaybackCallbacks listener : listeners) {
            if (listener != null) {
                listener.onShuffleModeChanged();
            }
        }
    }

    /**
     * Registers the receiver before notifying listeners. A second onBind while the receiver is
     * still registered only repeats the listener notification.
     */
    @Override
    public void onBind() {
        if (!receiverRegistered) {
            playbackReceiver = new PlaybackStateReceiver(BaseMusicActivity.this);
            IntentFilter filter = new IntentFilter();
            // The filter must match the receiver's first switch case for case. An action added
            // here without a case there is dropped as event -1.
            filter.addAction("musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.metachanged");
            filter.addAction("musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.shufflemodechanged");
            filter.addAction("musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.repeatmodechanged");
            filter.addAction("musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.queuechanged");
            filter.addAction("musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.mediastorechanged");
            filter.addAction("musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.playstatechanged");
            registerReceiver(playbackReceiver, filter);
            receiverRegistered = true;
        }

        for (PlaybackCallbacks listener : listeners) {
            if (listener != null) {
                listener.onBind();
            }
        }
    }

    @Override
    public void onPlayStateChanged() {
        for (PlaybackCallbacks listener : listeners) {
            if (listener != null) {
                listener.onPlayStateChanged();
            }
        }
    }

    @Override
    public void onQueueChanged() {
        for (PlaybackCallbacks listener : listeners) {
            if (listener != null) {
                listener.onQueueChanged();
            }
        }
    }

    @Override
    public void onMediaStoreChanged() {
        for (PlaybackCallbacks listener : listeners) {
            if (listener != null) {
                listener.onMediaStoreChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Keeps the binding token so onDestroy can hand the same one to unbindService.
        playbackBinding = MusicPlayer.bindService(this, new PlayerServiceConnection(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds first, then removes the receiver if onUnbind has not already done so.
        MusicPlayer.unbindService(this.playbackBinding);
        if (receiverRegistered) {
            unregisterReceiver(playbackReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Static and holding only a weak reference, so a registered receiver does not keep a destroyed
     * activity in memory. Once the activity is collected, broadcasts are ignored.
     */
    private static final class PlaybackStateReceiver extends BroadcastReceiver {
        private final WeakReference<BaseMusicActivity> activityRef;

        public PlaybackStateReceiver(final BaseMusicActivity baseMusicActivity) {
            activityRef = new WeakReference<>(baseMusicActivity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            final BaseMusicActivity activity = activityRef.get();
            // -1 means no action matched, and it falls through the second switch without calling
            // anything.
            int eventType =-1;
            if (activity != null) {
                // Works in two steps. First the action string picks an event number, so the
                // queuechanged action gives 1. Then the number picks the callback: 1 calls
                // onQueueChanged on the activity, which passes it to every listener.
                switch (action){case "musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.metachanged" :
                    eventType=0;
                    break;
                    case "musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.queuechanged" :
                        eventType=1;
                        break;
                    case "musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.playstatechanged" :
                        eventType=2;
                        break;
                    case "musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.repeatmodechanged" :
                        eventType=3;
                        break;
                    case "musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.shufflemodechanged" :
                        eventType=4;
                        break;
                    case "musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.mediastorechanged" :
                        eventType=5;
                        break;
                }
                switch (eventType) {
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
