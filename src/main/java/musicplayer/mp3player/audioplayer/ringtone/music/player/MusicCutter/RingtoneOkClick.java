/*
 * OK button of the dialog that SetRingtoneClick shows when the app may not write system settings.
 * Pressing it checks the permission again. If the permission is now granted, it sets the saved cut
 * as the default ringtone and closes the dialog. Otherwise it reopens the system screen that
 * grants the permission and leaves the dialog up for another try.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

class RingtoneOkClick implements View.OnClickListener {

    final SetRingtoneClick owner;


    RingtoneOkClick(final SetRingtoneClick owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {


        // canWrite needs Android M or later, and this listener is created only on that branch of
        // SetRingtoneClick.
        if (Settings.System.canWrite(this.owner.saver.thread.activity)) {
            RingtoneManager.setActualDefaultRingtoneUri(this.owner.saver.thread.activity, RingtoneManager.TYPE_RINGTONE, this.owner.uri);
            Log.e("url",this.owner.uri.toString());
            Toast.makeText(this.owner.saver.thread.activity, R.string.default_ringtone_success_message, Toast.LENGTH_SHORT).show();
            this.owner.saver.thread.activity.ringtoneDialog.cancel();
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + this.owner.saver.thread.activity.getApplicationContext().getPackageName()));
            this.owner.saver.thread.activity.startActivity(intent);
        }
    }
}
