// Stand-in for the Android support library's GridLayoutManager: tells the RecyclerView stand-in how many
// items to put side by side in each row.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // No check here; the support class throws below 1.
        this.spanCount = spanCount;
    }
}
