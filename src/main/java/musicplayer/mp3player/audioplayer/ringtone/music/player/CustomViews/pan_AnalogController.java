/*
 * Draws a knob and turns it by touch. setProgress clamps a value to 1..19 and redraws. onDraw maps
 * that value to an arc sweep and a marker angle, and onTouchEvent passes each down and move point
 * to turnTo, which maps the angle around the centre back to a step. Drawing and touch share the
 * helpers centerX, centerY and radius, so both agree on where the knob sits, with room kept at the
 * bottom for the label. Only changes made by touch reach the listener; setProgress notifies no
 * one.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.CustomViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round knob with steps 1 to 19 over a 270 degree sweep that starts at the lower left. The outer
 * arc (arcPaint) shows the whole range and the thicker arc (progressPaint) the part turned; inside
 * are the knob's rim (circlePaint) and a dot (markerPaint) pointing at the value, with the label
 * underneath. Dragging around the centre turns it and reports each new step.
 */
public class pan_AnalogController extends View {

    /**
     * Receives the new step, 1 to 19, each time a drag moves the knob onto a different step.
     */
    public interface ValueListener {
        void onValueChanged(int val);
    }

    private static final int MIN = 1;
    private static final int MAX = 19;
    /**
     * Angles follow Canvas, measured clockwise from the positive x axis with y pointing down, so
     * 135 is the lower left and the sweep ends at 45, the lower right; the 90 degree gap is
     * centred straight down.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP = 270f;

    /**
     * These paints are public, so other code may change their colours or widths after
     * construction; onDraw reads them on every draw.
     */
    public Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private String label = "";
    /**
     * Stays within MIN..MAX, because setProgress clamps and turnTo only produces steps in that
     * range.
     */
    private int progress = MIN;
    private ValueListener listener;

    public pan_AnalogController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths are given in dp and scaled by density, while the text size is given in sp.
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2 * density);
        arcPaint.setColor(Color.GRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(6 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3 * density);
        circlePaint.setColor(Color.WHITE);
        markerPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 0 becomes 1 and 25 becomes 19; the listener is not
        // called.
        this.progress = Math.max(MIN, Math.min(MAX, progress));
        invalidate();
    }

    public void setOnProgressChangedListener(ValueListener listener) {
        this.listener = listener;
    }

    private float textSpace() {
        // Height kept free below the knob for the label, one and a half times the text size.
        return textPaint.getTextSize() * 1.5f;
    }

    private float centerX() {
        return getWidth() / 2f;
    }

    private float centerY() {
        // Centre of the area above the label band, not of the whole view.
        return (getHeight() - textSpace()) / 2f;
    }

    private float radius() {
        // Half the smaller side of that area, minus the progress stroke width, so the thick arc,
        // which is drawn centred on the radius, is not clipped.
        return Math.min(getWidth(), getHeight() - textSpace()) / 2f - progressPaint.getStrokeWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        // A view too small for the label and stroke gives a zero or negative radius, and then
        // nothing is drawn.
        if (r <= 0) {
            return;
        }
        float cx = centerX();
        float cy = centerY();
        // The sweep is linear in the step: progress 1 gives 0 degrees, 10 gives 135 and 19 gives
        // 270.
        float sweep = SWEEP * (progress - MIN) / (MAX - MIN);
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP, false, arcPaint);
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, progressPaint);
        canvas.drawCircle(cx, cy, r * 0.7f, circlePaint);
        // The marker sits at 45 percent of the radius, inside the rim at 70 percent, at the angle
        // where the progress arc ends.
        double angle = Math.toRadians(START_ANGLE + sweep);
        canvas.drawCircle(cx + (float) (r * 0.45f * Math.cos(angle)),
                cy + (float) (r * 0.45f * Math.sin(angle)), r * 0.1f, markerPaint);
        // The baseline sits a little above the bottom edge, inside the band that textSpace
        // reserves.
        canvas.drawText(label, cx, getHeight() - textPaint.getTextSize() * 0.4f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture once a drag starts on the
                // knob.
                getParent().requestDisallowInterceptTouchEvent(true);
                turnTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                turnTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel are consumed but change nothing; the value stays where the last
                // move left it.
                return true;
        }
        return false;
    }

    /** Sets the step the touch points at; points in the gap at the bottom go to the nearer end. */
    private void turnTo(float x, float y) {
        // With y pointing down, atan2 gives the angle in Canvas degrees, from -180 to 180, on the
        // same scale as START_ANGLE.
        float degrees = (float) Math.toDegrees(Math.atan2(y - centerY(), x - centerX()));
        // The angle past the start, brought into 0..360; adding 720 keeps the operand positive
        // before the modulo. A touch straight to the right gives (0 - 135 + 720) % 360 = 225.
        float fromStart = (degrees - START_ANGLE + 720f) % 360f;
        if (fromStart > SWEEP) {
            // The gap runs from 270 to 360 past the start. The part up to 315 snaps to the end and
            // the rest to the start. Straight down gives 315, which is not greater than 315, so it
            // snaps to SWEEP, step 19.
            fromStart = fromStart > SWEEP + (360f - SWEEP) / 2 ? 0f : SWEEP;
        }
        // Picks the nearest step: fromStart 225 gives 1 + round(225 / 270 * 18) = 1 + 15 = 16.
        int step = MIN + Math.round(fromStart / SWEEP * (MAX - MIN));
        // Only a change of step redraws and notifies, so small moves within one step make no
        // callback.
        if (step != progress) {
            progress = step;
            invalidate();
            if (listener != null) {
                listener.onValueChanged(step);
            }
        }
    }
}
