package musicplayer.mp3player.audioplayer.ringtone.music.player.graphics;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Play/pause icon that morphs between a play triangle and two pause bars. The icon is drawn in
 * white, so a colour filter set on the drawable gives it its colour.
 */
public class PlayPauseDrawable extends Drawable {

    // Unit-box corners (x, y) of the left and right shapes, in the order top-left, top-right,
    // bottom-right, bottom-left. The play triangle is split at x = 0.55 into two quads.
    private static final float[] PLAY = {
            0.25f, 0.1f, 0.55f, 0.3f, 0.55f, 0.7f, 0.25f, 0.9f,
            0.55f, 0.3f, 0.85f, 0.5f, 0.85f, 0.5f, 0.55f, 0.7f};
    /**
     * Same corner order as PLAY, so each corner moves to its partner; reordering either array
     * twists the shapes mid-morph.
     */
    private static final float[] PAUSE = {
            0.2f, 0.15f, 0.4f, 0.15f, 0.4f, 0.85f, 0.2f, 0.85f,
            0.6f, 0.15f, 0.8f, 0.15f, 0.8f, 0.85f, 0.6f, 0.85f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * A 24dp intrinsic size, e.g. 48 px at density 2.
     */
    private final int size = (int) (24 * Resources.getSystem().getDisplayMetrics().density);
    /** 0 shows play, 1 shows pause; values between are the morph. */
    private float fraction;
    private ValueAnimator animator;

    public PlayPauseDrawable() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Shows the play icon, morphing to it when animate is true. */
    public void setPlay(boolean animate) {
        moveTo(0f, animate);
    }

    /** Shows the pause icon, morphing to it when animate is true. */
    public void setPause(boolean animate) {
        moveTo(1f, animate);
    }

    private void moveTo(float target, boolean animate) {
        // Cancelled first so an old animation cannot write fraction after the new target is set.
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            fraction = target;
            invalidateSelf();
            return;
        }
        // Starts from the current fraction, so a reversal mid-morph continues from there, always
        // over 200 ms.
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // The icon is fitted into a centred square, e.g. bounds 100x60 give s = 60 and a left
        // offset of 20.
        float s = Math.min(b.width(), b.height());
        float left = b.left + (b.width() - s) / 2f;
        float top = b.top + (b.height() - s) / 2f;
        path.rewind();
        for (int shape = 0; shape < 2; shape++) {
            for (int corner = 0; corner < 4; corner++) {
                int i = shape * 8 + corner * 2;
                // Linear interpolation: at fraction 0.5 the first x is 0.25 + (0.2 - 0.25) * 0.5 =
                // 0.225 of s.
                float x = left + s * (PLAY[i] + (PAUSE[i] - PLAY[i]) * fraction);
                float y = top + s * (PLAY[i + 1] + (PAUSE[i + 1] - PLAY[i + 1]) * fraction);
                if (corner == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because alpha and anti-aliased edges leave partly covered pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
