/*
 * Robolectric tests for the equalizer screen, which write to the static Player.equalizer and
 * MainActivity.equalizerState. Before each test the static equalizer settings on MainActivity are
 * reset, a one-song folder is set up, and MainActivity is started. The tests then move band
 * sliders, change the preset, turn the switch off, and reopen the screen, checking the band
 * levels, the saved state and the chart values.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicEqulizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.Player;

@RunWith(RobolectricTestRunner.class)
public class EqualizerScreenTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    MainActivity main;

    @Before
    public void openMain() throws Exception {
        // the settings live for the process; each test is a fresh process
        MainActivity.equalizerState = null;
        // Five bands, all at 0 mB, with preset index 0.
        MainActivity.bandLevels = new int[5];
        MainActivity.presetIndex = 0;
        File folder = temp.newFolder("eqsongs");
        Host.writeWav(new File(folder, "Alpha.wav"), 1000);
        Host.setUp(folder);
        // MainActivity is started before any equalizer screen opens, and the tests below read
        // Player.equalizer and Player.bassBoost after it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
    }

    music_Equalizer_bar open() {
        music_Equalizer_bar screen = Robolectric.buildActivity(music_Equalizer_bar.class).setup().get();
        Host.idle();
        return screen;
    }

    @Test
    public void movingTheSecondSliderSetsItsBandAndTheSavedState() {
        music_Equalizer_bar screen = open();
        screen.bandSeekBars[1].setProgress(2000); // range -1500..1500 mB, so +500
        // The band level goes to the equalizer and into the saved state.
        assertEquals(500, Player.equalizer.getBandLevel((short) 1));
        assertEquals(500, MainActivity.equalizerState.getBandLevels()[1]);
        // The chart stores the raw slider progress of 2000, not the 500 mB level.
        assertEquals(2000f, screen.chartData.values.get(1), 0f);
    }

    @Test
    public void switchingOffAppliesPresetZeroAndCoversTheControls() {
        music_Equalizer_bar screen = open();
        // Spinner position 2 leads to equalizer preset 1, as the next check shows.
        screen.presetSpinner.setSelection(2);
        Host.idle();
        assertEquals(1, Player.equalizer.getCurrentPreset());
        // Clicking the switch turns the equalizer off. This applies preset 0, disables bass boost
        // and shows the blocker view over the controls.
        screen.equalizerSwitch.performClick();
        assertEquals(0, Player.equalizer.getCurrentPreset());
        assertFalse(Player.bassBoost.getEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.equalizerBlocker).getVisibility());
        assertFalse(MainActivity.equalizerState.isEnabled());
    }

    @Test
    public void reopenedScreenAndRestartedPlayerKeepTheValues() {
        music_Equalizer_bar screen = open();
        // Slider progress 2000 gives +500 mB, and 1000 gives 1000 − 1500 = −500 mB.
        screen.bandSeekBars[1].setProgress(2000);
        screen.bandSeekBars[3].setProgress(1000);
        // Closing and opening a new screen instance must bring back both slider positions.
        screen.finish();
        screen = open();
        assertEquals(2000, screen.bandSeekBars[1].getProgress());
        assertEquals(1000, screen.bandSeekBars[3].getProgress());
        ((Player) main.getSupportFragmentManager().findFragmentById(R.id.playFragmentContainer)).setupAudioEffects();
        // Running setupAudioEffects again must apply band 3 at −500 mB, the level from slider
        // progress 1000.
        assertEquals(-500, Player.equalizer.getBandLevel((short) 3));
    }
}
