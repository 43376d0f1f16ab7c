// Stand-in for the Android support library's ViewPager: a FrameLayout holding the pager adapter's page
// fragments, showing the current one; pages farther than the offscreen limit from it are detached (their views
// go, and come back made anew when the page is near again).
package android.support.v4.view;

import android.support.v4.app.FragmentPagerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    FragmentPagerAdapter adapter;
    int current;
    int limit = 1;

    public ViewPager(Context context) { this(context, null); }
    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(FragmentPagerAdapter adapter) { this.adapter = adapter; setCurrentItem(0); }
    public FragmentPagerAdapter getAdapter() { return adapter; }
    /**
     * Taken as given; the support pager raises values below 1 to 1.
     */
    public void setOffscreenPageLimit(int limit) { this.limit = limit; }
    public int getCurrentItem() { return current; }

    public void setCurrentItem(int item) {
        current = item;
        // Runs once the pager is in its window, when the fragment manager can find the container.
        if (adapter != null) post(() -> adapter.showPage(getId(), current, limit));
    }
}
