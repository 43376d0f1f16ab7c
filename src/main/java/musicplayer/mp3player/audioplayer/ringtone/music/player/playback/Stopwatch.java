/*
 * Adds up wall-clock milliseconds across start and pause cycles. Every method synchronizes on the
 * instance, so the three fields are always read and changed together.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.playback;

public class Stopwatch {
    private long startTime;
    private long elapsed;
    private boolean running;

    public final long getElapsed() {
        long result;
        synchronized (this) {
            // Started at 1000 and paused at 1500, it stores 500. Restarted at 2000 and read at
            // 2300, it returns 300 + 500 = 800.
            result = this.running ? System.currentTimeMillis() - this.startTime : 0L;
            result += this.elapsed;
        }
        return result;
    }

    public void pause() {
        synchronized (this) {
            if (this.running) {
                this.elapsed += System.currentTimeMillis() - this.startTime;
            }
            // Pausing when already paused adds nothing, so repeated pauses keep the total.
            this.running = false;
        }
    }

    public void reset() {
        synchronized (this) {
            this.startTime = 0L;
            this.elapsed = 0L;
            this.running = false;
        }
    }

    public void start() {
        synchronized (this) {
            this.startTime = System.currentTimeMillis();
            this.running = true;
        }
    }

    @Override
    public String toString() {
        return String.format("%d millis", getElapsed());
    }
}
