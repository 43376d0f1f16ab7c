/*
 * Reads and writes app settings in the default SharedPreferences through one shared instance. Each
 * setter writes one key and applies it at once. Each getter supplies its own default when the key
 * has never been written. Callers can register listeners to hear about changes to any key in that
 * file.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingsStore {
    /**
     * Created on the first getInstance call and then handed to every later caller.
     */
    private static SettingsStore instance;
    private final SharedPreferences preferences;

    private SettingsStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SettingsStore getInstance(Context context) {
        if (instance == null) {
            // Stores the application context, so the instance does not keep alive whichever
            // Activity or Service first asked for it.
            instance = new SettingsStore(context.getApplicationContext());
        }
        return instance;
    }
    public void setThemeChooser(int chooser) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("theme_chooser", chooser);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        edit.apply();
    }
    public void setSleepTimerTime(long savedNextSleepTimerElapsedRealTime) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong("next_sleep_timer_elapsed_real_time", savedNextSleepTimerElapsedRealTime);
        edit.apply();
    }
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // The listener fires for any key in the default preferences file, including keys written
        // through the setters here.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }
    public void setRateUs(boolean rate_us) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("rate_us", rate_us);
        edit.apply();
    }
    public final boolean isAudioDucking() {
        return preferences.getBoolean("audio_ducking", true);
    }
    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener spChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(spChangeListener);
    }
    public final boolean isGaplessPlayback() {
        return preferences.getBoolean("gapless_playback", false);
    }
    public boolean getRateUs() {
        return preferences.getBoolean("rate_us", true);
    }
    public long getSleepTimerTime() {
        // Returns -1 when no sleep timer time has been saved.
        return preferences.getLong("next_sleep_timer_elapsed_real_time", -1);
    }
    public final String getSongSortOrder() {
        return preferences.getString("song_sort_order", "title_key");
    }
    public int getThemeChooser() {
        return preferences.getInt("theme_chooser", 0);
    }

}
