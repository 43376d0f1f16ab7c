// Stand-in for williamchart's LineSet (b.b.a.c.c_2): labelled points with a line colour, thickness and smoothing.
package b.b.a.c;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<String> labels = new ArrayList<>();
    public final List<Float> values = new ArrayList<>();
    public int color;
    public boolean smooth;
    public float thickness = 4f;

    // addPoint(label, value)
    public void a(String label, float value) {
        labels.add(label);
        values.add(value);
    }

    // updateValues: new values for the existing points, in order
    public void updateValues(float[] newValues) {
        for (int i = 0; i < values.size() && i < newValues.length; i++) {
            values.set(i, newValues[i]);
        }
    }

    // setColor(color)
    public c_2 d(int color) {
        this.color = color;
        return this;
    }

    // setSmooth(flag)
    public c_2 b(boolean smooth) {
        this.smooth = smooth;
        return this;
    }

    // setThickness(pixels)
    public c_2 a(float thickness) {
        this.thickness = thickness;
        return this;
    }
}
