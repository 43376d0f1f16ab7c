/*
 * Theme listener that saves the chosen theme id and restarts the activity with its current intent.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.content.Intent;

import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;
import musicplayer.mp3player.audioplayer.ringtone.music.player.theme.ThemeManager;

class ThemeChangeListener implements ThemeManager.OnThemeChangedListener {
    final MainActivity activity;
    ThemeChangeListener( MainActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onThemeChanged(int resId)
    {
        // Saved to the field and to SettingsStore before the restart, so the setting is written
        // before the new instance starts.
        activity.currentTheme = resId;
        SettingsStore.getInstance(activity).setThemeChooser(activity.currentTheme);
        Intent i = activity.getIntent();
        // Finishes first, then starts a fresh copy with the same intent.
        activity.finish();
        activity.startActivity(i);
    }
}
