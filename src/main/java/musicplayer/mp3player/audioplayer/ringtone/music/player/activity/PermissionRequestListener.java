/*
 * Dialog button handler that asks for storage-read and audio-record permissions together.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import android.support.v4.app.ActivityCompat;

class PermissionRequestListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    PermissionRequestListener(MainActivity mActivity)
    {
        activity=mActivity;
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button using this listener sends the request.
        // activityContext must be an Activity for this cast to work. The result arrives in the
        // activity's permission-result callback with request code 100.
        ActivityCompat.requestPermissions((Activity) activity.activityContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 100 );

    }
}
