/*
 * Splits the width into three equal slots, draws a bar of random height in each, and redraws every
 * 150 ms while the view is shown, so the bars appear to jump.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Small "now playing" indicator: three bars that jump to new heights while the view is shown.
 */
public class MusicVisualizerBar extends View {

    private static final int BARS = 3;
    private static final long FRAME_MS = 150;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float[] heights = {0.4f, 0.8f, 0.6f};

    public MusicVisualizerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each bar leaves a fifth of its slot free on both sides: a 60 px view has 20 px slots and
        // 12 px bars, the first from x 4 to 16.
        float slot = getWidth() / (float) BARS;
        float gap = slot / 5f;
        int h = getHeight();
        for (int i = 0; i < BARS; i++) {
            canvas.drawRect(i * slot + gap, h - h * heights[i], (i + 1) * slot - gap, h, paint);
            // The new height, from 0.2 to 1.0 of the view, is chosen after drawing, so it shows on
            // the next frame.
            heights[i] = 0.2f + random.nextFloat() * 0.8f;
        }
        if (isShown()) {
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
