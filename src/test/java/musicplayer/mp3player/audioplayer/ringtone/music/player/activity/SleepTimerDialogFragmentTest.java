/*
 * Robolectric tests of the sleep timer dialog, opened through the drawer's timer item. On its
 * first call, open() starts MainActivity with one 60 s song and keeps the shadow AlarmManager.
 * Later calls in the same test reuse that activity, so a reopened dialog sees the timer already
 * set. The tests check that five minutes schedules one alarm whose PendingIntent stops the
 * service, that the reopened dialog counts down, and that cancelling removes the alarm.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lantouzi.wheelview.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.SongDataLoader;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerDialogFragmentTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private MainActivity activity;
    private ShadowAlarmManager alarms;

    /**
     * Only the first call per test builds the activity; every call selects nav_timer again and
     * returns the latest dialog.
     */
    private Dialog open() throws Exception {
        if (activity == null) {
            File folder = temp.newFolder("timer");
            Host.writeWav(new File(folder, "Tune.wav"), 60000);
            Host.setUp(folder);
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Host.idle();
            alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        }
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_timer));
        Host.idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the first view whose text contains the given text. It returns null when none matches
     * or that view is not shown, so a hidden button counts as absent.
     */
    private View button(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() || !found.get(0).isShown() ? null : found.get(0);
    }

    /**
     * Clicks "Set" without checking for null, so it throws if the button is not shown.
     */
    private void set(Dialog dialog) {
        button(dialog, "Set").performClick();
        Host.idle();
    }

    @Test
    public void settingFiveMinutesSchedulesOneAlarmThatStopsPlayback() throws Exception {
        Dialog dialog = open();
        // Playback starts so the alarm's effect on it can be checked.
        Host.service.playQueue(SongDataLoader.loadSongs(activity), 0, true);
        WheelView wheel = dialog.findViewById(R.id.wheelPicker);
        // Four steps of 48 dp right of the wheel's centre, scaled by display density. At density
        // 1.0 this is 192 px. The checks below expect this to give 5 minutes.
        float x = wheel.getWidth() / 2f + 4 * 48 * activity.getResources().getDisplayMetrics().density;
        // A DOWN and an UP 50 ms apart at the same point make a tap at that x rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, 10, 0));
        set(dialog);

        // Exactly one alarm is scheduled.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm uses the elapsed-realtime clock, within 1000 ms of now plus 300000 ms.
        assertEquals(SystemClock.elapsedRealtime() + 5 * 60000, alarm.triggerAtTime, 1000);
        assertEquals("Music stops in 5 minutes", ShadowToast.getTextOfLatestToast());
        // Setting the timer does not stop playback; only the alarm does.
        assertTrue(Host.service.isPlaying());
        // The alarm is fired by hand; deliverServiceIntents then hands the resulting intent to
        // Host.service, which stops playing.
        alarm.operation.send();
        Host.deliverServiceIntents();
        assertFalse(Host.service.isPlaying());
    }

    @Test
    public void reopenedDialogCountsDownAndHidesCancelWhenTimeIsUp() throws Exception {
        set(open());
        // The second open reuses the activity, so this dialog shows the timer already running from
        // the untouched wheel.
        Dialog dialog = open();
        // After 20 s the text reads 0:39. After 41 more, 61 s in all, the cancel button is gone or
        // hidden, so the timer has ended by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("Time left : 0:39", ((TextView) dialog.findViewById(R.id.timer_set_text)).getText().toString());
        assertTrue(button(dialog, "Cancel timer") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals(null, button(dialog, "Cancel timer"));
    }

    @Test
    public void cancelRemovesTheAlarm() throws Exception {
        set(open());
        Dialog dialog = open();
        // One second passes before the cancel is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button(dialog, "Cancel timer").performClick();
        // Cancelling removes the scheduled alarm and shows a toast.
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals("Sleep timer cancelled", ShadowToast.getTextOfLatestToast());
    }
}
