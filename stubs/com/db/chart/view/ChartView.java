// Stand-in for williamchart's ChartView; only its GridType enum is used.
package com.db.chart.view;

public class ChartView {
    public enum GridType {
        /**
         * Only NONE exists here; williamchart also has FULL, VERTICAL and HORIZONTAL.
         */
        NONE
    }
}
