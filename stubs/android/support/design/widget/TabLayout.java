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

public class TabLayout extends LinearLayout {
    /** OnTabSelectedListener: a reselected, b unselected, c selected. */
    public interface b_2 {
        void a(Tab tab);
        void b(Tab tab);
        void c(Tab tab);
    }

    public static class Tab {
        final int position;
        final TextView view;
        Tab(int position, TextView view) { this.position = position; this.view = view; }
        public int d() { return position; } // getPosition
    }

    final List<Tab> tabs = new ArrayList<>();
    final List<b_2> listeners = new ArrayList<>();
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

    public void a(b_2 listener) { listeners.add(listener); } // addOnTabSelectedListener

    void select(int position) {
        Tab tab = tabs.get(position);
        if (position == selected) {
            for (b_2 l : new ArrayList<>(listeners)) l.a(tab);
            return;
        }
        Tab old = selected >= 0 ? tabs.get(selected) : null;
        selected = position;
        mark();
        pager.setCurrentItem(position);
        for (b_2 l : new ArrayList<>(listeners)) { if (old != null) l.b(old); l.c(tab); }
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
