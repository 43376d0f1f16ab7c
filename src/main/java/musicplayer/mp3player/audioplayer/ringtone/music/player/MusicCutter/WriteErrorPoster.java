/*
 * Runnable that carries an error message and its exception from CutThread to the activity's
 * showError, passing "WriteError" as the first argument; in the no-space case the exception is
 * null.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

class WriteErrorPoster implements Runnable {

    final CutThread owner;
    final CharSequence message;
    final Exception error;


    WriteErrorPoster(final CutThread owner, final CharSequence message, final Exception error) {
        this.owner = owner;
        this.message = message;
        this.error = error;
    }


    @Override
    public void run() {
        owner.activity.showError("WriteError", message, error);
    }
}
