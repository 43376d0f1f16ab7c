// Stand-in for williamchart's LineSet: labelled points with a line colour, thickness and smoothing.
package com.db.chart.model;

import java.util.ArrayList;
import java.util.List;

public class LineSet {
    public final List<String> labels = new ArrayList<>();
    public final List<Float> values = new ArrayList<>();
    public int color;
    public boolean smooth;
    public float thickness = 4f;

    public void addPoint(String label, float value) {
        labels.add(label);
        values.add(value);
    }

    // new values for the existing points, in order
    public void updateValues(float[] newValues) {
        // Extra or missing values are ignored here; williamchart throws on a count mismatch.
        for (int i = 0; i < values.size() && i < newValues.length; i++) {
            values.set(i, newValues[i]);
        }
    }

    public LineSet setColor(int color) {
        this.color = color;
        return this;
    }

    public LineSet setSmooth(boolean smooth) {
        this.smooth = smooth;
        return this;
    }

    // thickness in pixels
    public LineSet setThickness(float thickness) {
        this.thickness = thickness;
        return this;
    }
}
