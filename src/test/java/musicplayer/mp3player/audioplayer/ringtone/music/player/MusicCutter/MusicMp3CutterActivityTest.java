/*
 * Robolectric tests for the cutter screen and the play screen, each fed a generated WAV through an
 * Intent "url" extra. The cutter test drags the waveform's two handles to pick one second and
 * saves it as a ringtone through the save dialog. It then checks the written file, its MediaStore
 * row, and that deleting from the after-save dialog removes both. The other tests check that the
 * play screen's MediaPlayer is released on destroy, and that a file no decoder can read ends in an
 * alert whose button closes the activity.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;
import musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.codecs.AudioDecoder;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

@RunWith(RobolectricTestRunner.class)
public class MusicMp3CutterActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Builds and sets up the cutter with the given path as its "url" extra, then calls Host.idle()
     * before returning, so the tests see the activity after that pending work.
     */
    private static music_mp3CutterActivity open(String path) {
        music_mp3CutterActivity activity = Robolectric.buildActivity(music_mp3CutterActivity.class,
                new Intent().putExtra("url", path)).setup().get();
        Host.idle();
        return activity;
    }

    /**
     * Sends only a DOWN and a MOVE, with no UP, at fractions of the view's width with y fixed at
     * 1. For example, on a 320 px wide view, from 0.25 reaches x = 80.
     */
    private static void drag(View view, float from, float to) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.getWidth() * from, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, view.getWidth() * to, 1, 0));
    }

    @Test
    public void cutsOneSecondAsARingtoneWithItsMediaRowThenDeletesIt() throws Exception {
        // Writes a 4000 ms WAV into its own temporary folder; the parent folder is what Host.setUp
        // takes.
        File folder = Host.writeWav(new File(temp.newFolder("cutsongs"), "Tone.wav"), 4000).getParentFile();
        music_mp3CutterActivity activity = open(new File(Host.setUp(folder), "Tone.wav").getPath());
        // 4 s in 32 frames on the screen.
        drag(activity.waveformView, 0, 0.25f);
        // The first drag moves the start from the left edge to a quarter of 4 s, which is 1.00.
        // This one moves the end from the right edge to the middle, which is 2.00.
        drag(activity.waveformView, 1, 0.5f);
        assertEquals("1.00-2.00", activity.startText.getText() + "-" + activity.endText.getText());
        activity.findViewById(R.id.bt_save).performClick();
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) save.findViewById(R.id.sp_kind)).setSelection(3);
        // The positive button saves with spinner item 3, which the checks below show ends in the
        // Ringtones folder with is_ringtone set.
        save.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the save finish before the output path and media row are read.
        Host.idle();

        // outputPath is static on the activity class, so it holds the last save made in this
        // process.
        File out = new File(music_mp3CutterActivity.outputPath);
        assertEquals(new File(Host.EXTERNAL, "Ringtones"), out.getParentFile());
        // 8 frames of 1024 samples at 8 kHz.
        assertEquals(1024, AudioDecoder.open(out.getPath(), fraction -> true).getDurationMs());
        // Looks up the saved file's row by its _data path.
        Cursor row = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"is_ringtone", "duration"}, "_data=?", new String[]{out.getPath()}, null);
        assertTrue(row.moveToFirst());
        // The row keeps the selected 1000 ms, while the decoder above reports 1024 ms for the 8
        // whole frames (8 × 1024 / 8000 s).
        assertEquals("1 1000", row.getInt(0) + " " + row.getInt(1));

        // Delete in the after-save dialog, then in the dialog that asks.
        activity.afterSaveDialog.findViewById(R.id.bt_delet).performClick();
        // findViewsWithText matches any view whose text contains "Delete", titles and messages
        // included, so only Buttons are clicked below.
        ArrayList<View> views = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(views, "Delete", View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view instanceof Button) view.performClick();
        }
        // The delete must remove both the file and its media row; requery() returns true when it
        // succeeds, and the row count must then be zero.
        assertFalse(out.exists());
        assertTrue(row.requery() && row.getCount() == 0);
    }

    @Test
    public void thePlayScreenReleasesItsPlayerWhenItCloses() throws Exception {
        // A 2000 ms WAV, opened directly in the play screen.
        File folder = Host.writeWav(new File(temp.newFolder("playcut"), "Cut.wav"), 2000).getParentFile();
        ActivityController<music_play_song> screen = Robolectric.buildActivity(music_play_song.class,
                new Intent().putExtra("url", new File(Host.setUp(folder), "Cut.wav").getPath())).setup();
        MediaPlayer player = screen.get().mediaPlayer;
        // The play screen starts playback during setup.
        assertTrue(player.isPlaying());
        screen.destroy();
        // Robolectric's shadow puts a player in the END state once release() has been called.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aFileTheDecodersCannotReadEndsInTheAlert() throws Exception {
        // A file with an .mp3 name but text content, so the decoders fail to read it.
        File notes = temp.newFile("notes.mp3");
        Files.write(notes.toPath(), "not a sound".getBytes());
        music_mp3CutterActivity activity = open(notes.getPath());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The alert must carry exactly the read_error string.
        assertEquals(activity.getText(R.string.read_error), shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        // Its positive button finishes the cutter activity after the pending work has run.
        assertTrue(activity.isFinishing());
    }
}
