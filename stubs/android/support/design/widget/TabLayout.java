// Stand-in for the design library's TabLayout: a row of tabs titled from the ViewPager's adapter; a tap
// switches the page and tells the listeners.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs follow only their own taps: unlike the library, a page change made on the ViewPager itself
 * does not move the selection.
 */
public class TabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabReselected(Tab tab);
        void onTabUnselected(Tab tab);
        void onTabSelected(Tab tab);
    }

    public static class Tab {
        final int position;
        final TextView view;
        Tab(int position, TextView view) { this.position = position; this.view = view; }
        public int getPosition() { return position; }
    }

    final List<Tab> tabs = new ArrayList<>();
    final List<OnTabSelectedListener> listeners = new ArrayList<>();
    ViewPager pager;
    int selected = -1;

    public TabLayout(Context context) { this(context, null); }
    public TabLayout(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(HORIZONTAL); }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        removeAllViews();
        tabs.clear();
        if (viewPager == null || viewPager.getAdapter() == null) return;
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(viewPager.getAdapter().getPageTitle(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.WHITE);
            tv.setPadding(0, 24, 0, 24);
            final int position = i;
            tv.setOnClickListener(v -> select(position));
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(new Tab(i, tv));
        }
        selected = viewPager.getCurrentItem();
        mark();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) { listeners.add(listener); }

    void select(int position) {
        Tab tab = tabs.get(position);
        if (position == selected) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        Tab old = selected >= 0 ? tabs.get(selected) : null;
        selected = position;
        mark();
        pager.setCurrentItem(position);
        // Each listener here hears unselected and then selected before the next listener is told;
        // the library tells all listeners unselected before telling any of them selected.
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) { if (old != null) l.onTabUnselected(old); l.onTabSelected(tab); }
    }

    void mark() {
        for (Tab t : tabs) {
            boolean on = t.position == selected;
            t.view.setSelected(on);
            t.view.setAlpha(on ? 1f : 0.6f);
            t.view.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
