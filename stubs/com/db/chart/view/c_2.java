// Stand-in for williamchart's ChartView (com.db.chart.view.c_2); only its GridType enum (c_2.b_2) is used.
package com.db.chart.view;

public class c_2 {
    // GridType
    public enum b_2 {
        NONE
    }
}
