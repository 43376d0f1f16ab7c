/*
 * Service connection that passes connect and disconnect events to the activity's onBind and
 * onUnbind, ignoring the binder.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class WaveServiceConnection implements ServiceConnection {
    final WaveOpenWithIntent_new activity;
    WaveServiceConnection(WaveOpenWithIntent_new mActivity)
    {
        activity=mActivity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.onBind();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Android calls this only when the service connection is lost, not on a normal
        // unbindService.
        activity.onUnbind();
    }
}
