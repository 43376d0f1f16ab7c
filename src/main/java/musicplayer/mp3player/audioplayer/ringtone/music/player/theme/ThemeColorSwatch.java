/*
 * Custom view that draws one palette colour as a filled circle and, when built as the checked one,
 * a white ring and tick on top. The colour, the checked state and the listener are fixed at
 * construction. The view registers itself as its own click listener, so any tap forwards the
 * colour to the listener if one was given.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * One colour of the theme palette: a filled circle, ringed and ticked when it is the current
 * colour. A tap passes its colour to the listener.
 */
public class ThemeColorSwatch extends View implements View.OnClickListener {

    public interface ThemeChangeListener {
        void onThemeChanged(int color);
    }

    private final int color;
    private final boolean checked;
    private final ThemeChangeListener listener;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ThemeColorSwatch(Context context, int color, boolean checked, ThemeChangeListener listener) {
        super(context);
        this.color = color;
        this.checked = checked;
        this.listener = listener;
        fillPaint.setColor(color);
        markPaint.setColor(Color.WHITE);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke is 3 dp in pixels and is shared by the ring and the tick.
        markPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the shorter side, so the circle fits a non-square view: a 96 by 64 px view gives r
        // = 32.
        float r = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, r, fillPaint);
        if (checked) {
            // Inset by one stroke width so the ring sits inside the filled circle.
            canvas.drawCircle(cx, cy, r - markPaint.getStrokeWidth(), markPaint);
            // Tick points scale from a third of the radius, so the tick grows with the swatch.
            float u = r / 3f;
            canvas.drawLine(cx - u, cy, cx - u / 3f, cy + u * 0.7f, markPaint);
            canvas.drawLine(cx - u / 3f, cy + u * 0.7f, cx + u, cy - u * 0.6f, markPaint);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onThemeChanged(color);
        }
    }
}
