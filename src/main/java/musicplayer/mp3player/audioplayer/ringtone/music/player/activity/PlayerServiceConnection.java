/*
 * Forwards service connect and disconnect events to the host activity's onBind and onUnbind,
 * ignoring the component name and the binder itself.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class PlayerServiceConnection implements ServiceConnection {
    final BaseMusicActivity host;

    PlayerServiceConnection(BaseMusicActivity host) {
        this.host = host;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        host.onBind();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        host.onUnbind();
    }
}
