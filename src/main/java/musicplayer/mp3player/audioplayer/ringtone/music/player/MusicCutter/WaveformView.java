/*
 * Holds one peak per frame, scales each to the tallest peak and samples them once per pixel
 * column, drawing frames between the markers in the selection colour. startFrame and endFrame are
 * frame indexes, with startFrame never above endFrame; endFrame may equal the frame count, so it
 * is exclusive. setPeaks resets both markers to the whole range, and touches are ignored until it
 * has supplied peaks. Each touch event calls the listener.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the decoder's peaks, one per frame, across the width, with a start and an end marker; a
 * touch drags the nearer marker.
 */
public class WaveformView extends View {

    public interface MarkerListener {
        void onMarkersMoved();
    }

    int[] peaks = new int[0];
    /**
     * Starts at 1, so the scaling in onDraw never divides by zero, even when every peak is 0.
     */
    int maxPeak = 1;
    int startFrame;
    int endFrame;
    boolean draggingStart;
    MarkerListener listener;
    final Paint paint = new Paint();

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3);
    }

    void setPeaks(int[] peaks) {
        this.peaks = peaks;
        for (int peak : peaks) {
            maxPeak = Math.max(maxPeak, peak);
        }
        startFrame = 0;
        endFrame = peaks.length;
        invalidate();
    }

    int frameToX(int frame) {
        return peaks.length == 0 ? 0 : (int) ((long) frame * getWidth() / peaks.length);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int middle = getHeight() / 2;
        for (int x = 0; x < width && peaks.length > 0; x++) {
            // Maps a pixel column to a frame: with 1000 frames across 500 pixels, x 10 shows frame
            // 20.
            int frame = (int) ((long) x * peaks.length / width);
            int half = (int) ((long) peaks[frame] * middle / maxPeak);
            paint.setColor(frame >= startFrame && frame < endFrame ? Color.rgb(80, 160, 255) : Color.GRAY);
            canvas.drawLine(x, middle - half, x, middle + half, paint);
        }
        paint.setColor(Color.GREEN);
        canvas.drawLine(frameToX(startFrame), 0, frameToX(startFrame), getHeight(), paint);
        paint.setColor(Color.RED);
        canvas.drawLine(frameToX(endFrame), 0, frameToX(endFrame), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (peaks.length == 0 || getWidth() == 0) {
            return false;
        }
        // Rounds the touch to the nearest frame boundary and clamps it to 0..frame count, so the
        // end marker can move past the last frame.
        int frame = Math.max(0, Math.min(peaks.length, Math.round(event.getX() * peaks.length / getWidth())));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The marker to drag is chosen once, on touch down, by distance; a tie goes to the end
            // marker.
            draggingStart = Math.abs(frame - startFrame) < Math.abs(frame - endFrame);
        }
        if (draggingStart) {
            startFrame = Math.min(frame, endFrame);
        } else {
            endFrame = Math.max(frame, startFrame);
        }
        invalidate();
        listener.onMarkersMoved();
        return true;
    }
}
