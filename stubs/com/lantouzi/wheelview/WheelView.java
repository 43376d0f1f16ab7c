// Stand-in for lantouzi's WheelView (com.lantouzi.wheelview.WheelView): a horizontal wheel of text items, dragged or tapped to pick one.
package com.lantouzi.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolls a horizontal row of text labels and snaps to the nearest item on release. Unlike
 * lantouzi's wheel, it does not fling and tells no listener of a new selection, so callers must
 * read getSelectedPosition.
 */
public class WheelView extends View {
    private List<String> items = new ArrayList<>();
    private int selected;
    private float offset; // scroll position in pixels; item i is centred at offset i * itemWidth
    private final float itemWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemWidth = 48 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                offset = Math.max(0, Math.min(offset + dx, (items.size() - 1) * itemWidth));
                selected = Math.round(offset / itemWidth);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                select(Math.round((offset + e.getX() - getWidth() / 2f) / itemWidth));
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        this.items = items;
        select(selected);
    }

    public List<String> getItems() {
        return items;
    }

    public int getSelectedPosition() {
        return selected;
    }

    private void select(int position) {
        selected = Math.max(0, Math.min(position, items.size() - 1));
        offset = selected * itemWidth;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = (int) (itemWidth * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            select(selected);
        }
        return handled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centreX = getWidth() / 2f;
        float centreY = getHeight() / 2f;
        paint.setColor(Color.GRAY);
        canvas.drawLine(centreX, getHeight() * 0.1f, centreX, getHeight() * 0.25f, paint);
        for (int i = 0; i < items.size(); i++) {
            float x = centreX + i * itemWidth - offset;
            if (x < -itemWidth || x > getWidth() + itemWidth) {
                continue;
            }
            boolean isSelected = i == selected;
            paint.setColor(isSelected ? 0xFF0288D1 : Color.GRAY);
            paint.setTextSize(itemWidth * (isSelected ? 0.5f : 0.35f));
            canvas.drawText(items.get(i), x, centreY - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
