/*
 * Runnable that runs the activity's pendingNavRunnable, read at the moment run() executes.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

class MainActivityRunnable implements Runnable {
    final MainActivity activity;
    MainActivityRunnable(MainActivity mainActivity)
    {
        activity=mainActivity;
    }
    @Override
    public void run(){
        activity.pendingNavRunnable.run();
    }
}
