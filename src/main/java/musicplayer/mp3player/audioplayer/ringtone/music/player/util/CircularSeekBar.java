/*
 * Draws a circular seek bar and turns drags on it into progress values from 0 to max. onDraw maps
 * progress to a sweep angle clockwise from the top, then draws a track ring, the progress arc and
 * a round pointer at the arc's end, plus a halo while a drag is active. onTouchEvent accepts a
 * press only near the ring; each down and move goes through seekTo, which turns the touch angle
 * back into progress and reports it to the listener, and up or cancel ends the drag. The tracking
 * flag is shared between touch handling and drawing.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round seek bar: a ring with the progress drawn as an arc clockwise from the top and a pointer at
 * its end. Dragging along the ring moves the progress and tells the listener.
 */
public class CircularSeekBar extends View {

    public interface CircularSeekBarListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);

        void onStopTracking(CircularSeekBar circularSeekBar);

        void onStartTracking(CircularSeekBar circularSeekBar);
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Fixed at construction as 4 dp and 8 dp converted to pixels.
     */
    private final float strokeWidth;
    private final float pointerRadius;

    /**
     * Kept at 1 or more by setMax, so the divisions in onDraw and seekTo never divide by zero.
     */
    private int max = 100;
    private int progress;
    /**
     * True from an accepted press until up or cancel; it shows the halo and gates move handling.
     */
    private boolean tracking;
    private CircularSeekBarListener listener;

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = 4 * density;
        pointerRadius = 8 * density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setColor(Color.DKGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        pointerPaint.setColor(Color.WHITE);
        haloPaint.setColor(Color.WHITE);
        haloPaint.setAlpha(100);
    }

    public void setOnSeekBarChangeListener(CircularSeekBarListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        // Zero or negative becomes 1, and the current progress is lowered if it no longer fits.
        this.max = max > 0 ? max : 1;
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..max, so 150 with max 100 gives 100; the listener is not called here, since
        // only seekTo reports changes and always with fromUser true.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setCircleProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setPointerColor(int color) {
        pointerPaint.setColor(color);
        invalidate();
    }

    /** The halo is drawn around the pointer while it is being dragged, at partial opacity. */
    public void setPointerHaloColor(int color) {
        haloPaint.setColor(color);
        // setColor replaces the alpha with the colour's own, so the partial opacity is applied
        // again after it.
        haloPaint.setAlpha(100);
        invalidate();
    }

    private float radius() {
        // Leaves 1.5 pointer radii of room for the halo: a 200 px square view at density 2 gives
        // 100 - 24 = 76.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - pointerRadius * 1.5f;
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        // A view too small for the pointer margin draws nothing.
        if (r <= 0) {
            return;
        }
        float cx = centerX();
        float cy = centerY();
        // Float division: progress 30 of max 120 sweeps 90 degrees.
        float sweep = 360f * progress / max;
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawCircle(cx, cy, r, circlePaint);
        // Canvas angles run clockwise from three o'clock, so -90 starts the arc at the top.
        canvas.drawArc(arcRect, -90, sweep, false, progressPaint);
        // The same angle shifted back by 90 degrees places the pointer at the arc's end.
        double angle = Math.toRadians(sweep - 90);
        float px = cx + (float) (r * Math.cos(angle));
        float py = cy + (float) (r * Math.sin(angle));
        if (tracking) {
            canvas.drawCircle(px, py, pointerRadius * 1.5f, haloPaint);
        }
        canvas.drawCircle(px, py, pointerRadius, pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - centerX();
        float dy = event.getY() - centerY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only touches near the ring start a drag; others fall through to views below.
                float distance = (float) Math.hypot(dx, dy);
                // A press counts only within three pointer radii of the ring line, which is 48 px
                // on either side at density 2.
                if (Math.abs(distance - radius()) > pointerRadius * 3) {
                    return false;
                }
                tracking = true;
                // Stops parent containers from taking the gesture over while the pointer is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTracking(this);
                }
                seekTo(dx, dy);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    seekTo(dx, dy);
                }
                // Moves are consumed only during a drag.
                return tracking;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    invalidate();
                    if (listener != null) {
                        listener.onStopTracking(this);
                    }
                }
                // Up and cancel are consumed whether or not a drag was active.
                return true;
        }
        return false;
    }

    /** Turns the touch angle, measured clockwise from the top, into progress. */
    private void seekTo(float dx, float dy) {
        // atan2 gives degrees from three o'clock, with y growing downward, in the range -180 to
        // 180; adding 90 makes the top 0. A touch straight above gives 0, one to the right gives
        // 90, and one to the left gives 270.
        double degrees = Math.toDegrees(Math.atan2(dy, dx)) + 90;
        if (degrees < 0) {
            degrees += 360;
        }
        // With max 100, 90 degrees gives 25; a touch just left of the top, at about 359.4 degrees,
        // rounds to 100, so progress can reach max.
        progress = (int) Math.round(degrees / 360 * max);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, true);
        }
    }
}
