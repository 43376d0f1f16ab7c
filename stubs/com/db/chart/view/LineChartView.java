// Stand-in for williamchart's LineChartView: draws its line set's points joined by a line.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.db.chart.model.LineSet;
import com.db.chart.renderer.AxisRenderer;

/**
 * Draws the axes and one LineSet as a path scaled between the border values. Unlike williamchart,
 * which keeps every set passed to addData and draws labels and a grid, this stub keeps only the
 * last set and ignores the label and grid arguments.
 */
public class LineChartView extends View {
    private LineSet set;
    private boolean xAxis = true;
    private boolean yAxis = true;
    private float minValue = 0;
    private float maxValue = 100;
    private boolean shown;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint();

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(0xFF888888);
    }

    public LineChartView setXAxis(boolean draw) {
        xAxis = draw;
        return this;
    }

    public LineChartView setYAxis(boolean draw) {
        yAxis = draw;
        return this;
    }

    // only NONE is used, so no labels are drawn
    public LineChartView setXLabels(AxisRenderer.LabelPosition position) {
        return this;
    }

    // only NONE is used, so no labels are drawn
    public LineChartView setYLabels(AxisRenderer.LabelPosition position) {
        return this;
    }

    // only NONE is used, so no grid is drawn
    public LineChartView setGrid(ChartView.GridType type, int rows, int columns, Paint paint) {
        return this;
    }

    // the values at the bottom and top edges
    public LineChartView setAxisBorderValues(int min, int max) {
        minValue = min;
        maxValue = max;
        return this;
    }

    public void addData(LineSet lineSet) {
        set = lineSet;
    }

    public void show() {
        shown = true;
        invalidate();
    }

    // redraws with the set's current values
    public void notifyDataUpdate() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        if (xAxis) {
            canvas.drawLine(left, top + height, left + width, top + height, axisPaint);
        }
        if (yAxis) {
            canvas.drawLine(left, top, left, top + height, axisPaint);
        }
        if (!shown || set == null || set.values.isEmpty()) {
            return;
        }
        int n = set.values.size();
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            xs[i] = left + width * (i + 0.5f) / n;
            ys[i] = top + height * (maxValue - set.values.get(i)) / (maxValue - minValue);
        }
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < n; i++) {
            if (set.smooth) {
                float midX = (xs[i - 1] + xs[i]) / 2;
                path.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        linePaint.setColor(set.color);
        linePaint.setStrokeWidth(set.thickness);
        canvas.drawPath(path, linePaint);
    }
}
