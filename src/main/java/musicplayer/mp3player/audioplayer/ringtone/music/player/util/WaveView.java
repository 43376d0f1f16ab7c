/*
 * Each frame draws two filled sine waves, the back one a quarter period ahead of the front one. It
 * then advances a shared phase by 0.15 radians and, while the view is shown, schedules the next
 * frame 50 ms later, so the waves drift.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two filled sine waves that drift sideways, one in the wave colour and one behind it at half
 * opacity. They move while the view is shown.
 */
public class WaveView extends View {

    private static final long FRAME_MS = 50;

    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWaveColor(Color.WHITE);
    }

    public void setWaveColor(int color) {
        frontPaint.setColor(color);
        backPaint.setColor(color);
        // The alpha is set after setColor, which also sets alpha; an opaque colour leaves the back
        // wave at alpha 127.
        backPaint.setAlpha(Color.alpha(color) / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWave(canvas, backPaint, phase + (float) Math.PI / 2);
        drawWave(canvas, frontPaint, phase);
        phase += 0.15f;
        if (isShown()) {
            postInvalidateDelayed(FRAME_MS);
        }
    }

    private void drawWave(Canvas canvas, Paint paint, float shift) {
        int w = getWidth();
        int h = getHeight();
        // The wave centres on half the height with a quarter-height amplitude, so it spans h/4 to
        // 3h/4, covering one full period across the width, sampled every 4 px.
        float amplitude = h / 4f;
        path.rewind();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, h / 2f + amplitude * (float) Math.sin(2 * Math.PI * x / w + shift));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
