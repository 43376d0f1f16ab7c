/*
 * Ringtone button handler for the after-save dialog that makes the inserted cut the default phone
 * ringtone. Below Android M it sets the ringtone directly. From M on it needs permission to write
 * system settings. When that permission is missing, it opens the system screen that grants it and
 * shows a dialog whose OK button retries the change through RingtoneOkClick.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

class SetRingtoneClick implements View.OnClickListener {

    final SaveRunnable saver;
    final Uri uri;


    SetRingtoneClick(final SaveRunnable saver, final Uri uri) {
        this.saver = saver;
        this.uri = uri;
    }


    @Override
    public void onClick(View v) {

            // The runtime write-settings permission exists only from Android M.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(this.saver.thread.activity)) {

                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + this.saver.thread.activity.getApplicationContext().getPackageName()));
                    // The settings screen opens above this activity, and the dialog built next is
                    // waiting when the user comes back.
                    this.saver.thread.activity.startActivity(intent);


                    this.saver.thread.activity.ringtoneDialog = new Dialog(this.saver.thread.activity);
                    this.saver.thread.activity.ringtoneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    this.saver.thread.activity.ringtoneDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    // Not cancelable, so the dialog closes only through its OK or Cancel button.
                    this.saver.thread.activity.ringtoneDialog.setCancelable(false);
                    this.saver.thread.activity.ringtoneDialog.setContentView(R.layout.ring_ton_set_music);
                    Button bt_ok = (Button) this.saver.thread.activity.ringtoneDialog.findViewById(R.id.bt_ok);
                    Button bt_cancel = (Button) this.saver.thread.activity.ringtoneDialog.findViewById(R.id.bt_cancel);

                    bt_ok.setOnClickListener(new RingtoneOkClick(this));
                    bt_cancel.setOnClickListener(new RingtoneCancelClick(this));
                    this.saver.thread.activity.ringtoneDialog.show();
                    // Returns before the toast below, because nothing has been set yet.
                    return;
                }else{
                    // Reached only when canWrite was true just above.
                    if (Settings.System.canWrite(this.saver.thread.activity)) {
                        RingtoneManager.setActualDefaultRingtoneUri(this.saver.thread.activity, RingtoneManager.TYPE_RINGTONE, this.uri);
                    }
                }

        }
            else{
                RingtoneManager.setActualDefaultRingtoneUri(this.saver.thread.activity, RingtoneManager.TYPE_RINGTONE, this.uri);
            }
            // Shown after both the pre-M path and the granted path.
            Toast.makeText(this.saver.thread.activity, R.string.default_ringtone_success_message, Toast.LENGTH_SHORT).show();
        }
    }
