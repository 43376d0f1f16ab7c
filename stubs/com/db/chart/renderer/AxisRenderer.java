// Stand-in for williamchart's AxisRenderer; only its LabelPosition enum is used.
package com.db.chart.renderer;

public class AxisRenderer {
    public enum LabelPosition {
        /**
         * Only NONE exists here; williamchart also has OUTSIDE and INSIDE.
         */
        NONE
    }
}
