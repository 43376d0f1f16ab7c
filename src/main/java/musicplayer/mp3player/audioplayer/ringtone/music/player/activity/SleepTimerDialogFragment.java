/*
 * Dialog for setting or cancelling a sleep timer that sends the quit action to PanMusicService.
 * Set stores the target time in SettingsStore and schedules an alarm with a service PendingIntent.
 * Cancel looks up that same PendingIntent without creating one and cancels it. While a timer is
 * pending, the dialog shows a one-second countdown read from the stored time, and dismissing the
 * dialog stops it.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lantouzi.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.app.DialogFragment;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.Services.PanMusicService;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

public class SleepTimerDialogFragment extends DialogFragment
{
    TextView timerSetText;
    private MaterialDialog dialog;
    List<String> minuteOptions;
    WheelView wheelPicker = null;
    SleepCountDownTimer countDownTimer;

    /**
     * Every call uses request code 0 and the same quit intent, so set, cancel and the show check
     * all refer to one PendingIntent. FLAG_CANCEL_CURRENT replaces it, and FLAG_NO_CREATE only
     * looks it up, returning null when none exists.
     */
    private PendingIntent createPendingIntent(int flag)
    {
        return PendingIntent.getService(getActivity(), 0, buildQuitIntent(), flag);
    }

    private Intent buildQuitIntent()
    {
        return new Intent(getActivity(), PanMusicService.class)
                .setAction("musicplayer.mp3player.audioplayer.ringtone.music.player.temp_sticky_intent_fix.quitservice");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {

        // Built before the dialog shows, so its length is fixed from the stored time at this
        // moment. It only runs if onShow finds a pending timer.
        countDownTimer = new SleepCountDownTimer();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getActivity().getResources()
                .getString(R.string.action_sleep_timer));
        builder.positiveText(R.string.action_set);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (getActivity() == null) {
                    return;
                }

                // The wheel holds the strings 1 to 24, so the selected text is a minute count:
                // position 4 gives "5".
                int minutes = Integer.parseInt(wheelPicker.getItems().get(wheelPicker.getSelectedPosition()));

                PendingIntent pi = createPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT);
                // Uses the elapsed-realtime clock to match ELAPSED_REALTIME_WAKEUP. For example, 5
                // minutes adds 5 * 60 * 1000 = 300000 ms, and the largest choice, 24, adds
                // 1440000, well inside int range.
                long nextUpdate = SystemClock.elapsedRealtime() +
                        minutes * 60 * 1000;
                // Stored so a later dialog can size its countdown from it.
                SettingsStore.getInstance(getActivity()).setSleepTimerTime(nextUpdate);
                ((AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE))
                        .set(AlarmManager.ELAPSED_REALTIME_WAKEUP, nextUpdate, pi);
                Toast.makeText(getActivity(),
                        getActivity().getResources().getString(R.string.sleep_timer_set, minutes),
                        Toast.LENGTH_SHORT).show();

            }
        });
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {

                if (getActivity() == null) {
                    return;
                }

                // FLAG_NO_CREATE returns null when no timer is pending, so Cancel then does
                // nothing and shows no toast.
                PendingIntent pi = createPendingIntent(PendingIntent.FLAG_NO_CREATE);
                if (pi != null) {
                    ((AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE)).cancel(pi);
                    // Cancelling the PendingIntent too makes the next FLAG_NO_CREATE lookup return
                    // null, so a reopened dialog starts no countdown.
                    pi.cancel();
                    Toast.makeText(getActivity(),
                            getActivity().getResources().getString(R.string.sleep_timer_canceled),
                            Toast.LENGTH_SHORT).show();

                }
            }
        });
        builder.showListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // only count down while a sleep timer is pending
                PendingIntent pi = createPendingIntent(PendingIntent.FLAG_NO_CREATE);
                if (pi != null) {
                    countDownTimer.start();
                }
            }
        });
        builder.customView(R.layout.sleep_timer_dialog, false);


        dialog = builder.build();
        // These views exist only after build(), so they are looked up here, and the countdown
        // ticks write into them.
        timerSetText = (TextView)dialog.findViewById(R.id.timer_set_text);
        wheelPicker=(WheelView)dialog.findViewById(R.id.wheelPicker);
        minuteOptions = new ArrayList<>();
        // Fills the strings 1 to 24, which the Set handler parses back to minutes.
        for (int i = 1; i < 25; i++)
            minuteOptions.add(String.valueOf(i * 1));
        wheelPicker.setItems(minuteOptions);
        if (getActivity() == null || dialog.getCustomView() == null) {
            return dialog;
        }

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // Stops the ticks so they stop updating the dialog once it is gone.
        countDownTimer.cancel();
    }

    class SleepCountDownTimer extends CountDownTimer {
        public SleepCountDownTimer()
        {
            // Length is the stored target minus now: a target 300000 ms ahead gives a five-minute
            // countdown that ticks every 1000 ms.
            super(SettingsStore.getInstance(getActivity()).getSleepTimerTime() -
                    SystemClock.elapsedRealtime(), 1000);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            timerSetText.setText("Time left : " +
                    MusicUtils.formatTime(millisUntilFinished));
            // Each tick also sets the cancel label on the neutral button, so the label is there
            // while the countdown runs.
            dialog.setActionButton(DialogAction.NEUTRAL,
                    dialog.getContext().getString(R.string.cancel_current_timer));
        }

        @Override
        public void onFinish()
        {
            // Passes null as the neutral button's label once the countdown ends.
            dialog.setActionButton(DialogAction.NEUTRAL, null);
        }
    }
}
