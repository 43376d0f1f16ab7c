// Stand-in for the Android support library's DrawerLayout: a FrameLayout whose children with a start/end
// layout_gravity are drawers, shown when opened and gone when closed; a touch outside an open drawer closes it.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawers switch between shown and gone at once, so listeners hear opened or closed during the
 * call itself; the library slides them and reports when the animation ends.
 */
public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);
        void onDrawerClosed(View drawerView);
    }

    final List<DrawerListener> listeners = new ArrayList<>();
    boolean closing; // the touch that closed a drawer is eaten

    public DrawerLayout(Context context) { this(context, null); }
    public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) if (side(getChildAt(i)) != 0) getChildAt(i).setVisibility(GONE);
    }

    int side(View child) {
        int g = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        return g == Gravity.LEFT || g == Gravity.RIGHT ? g : 0;
    }

    View drawer(int gravity) {
        int want = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) if (side(getChildAt(i)) == want) return getChildAt(i);
        return null;
    }

    public void addDrawerListener(DrawerListener listener) { listeners.add(listener); }
    public boolean isDrawerOpen(int gravity) { View d = drawer(gravity); return d != null && d.getVisibility() == VISIBLE; }
    public void openDrawer(int gravity) { set(drawer(gravity), true); }
    public void closeDrawer(int gravity) { set(drawer(gravity), false); }
    public void closeDrawers() { for (int i = 0; i < getChildCount(); i++) if (side(getChildAt(i)) != 0) set(getChildAt(i), false); }

    void set(View drawer, boolean open) {
        if (drawer == null) throw new IllegalArgumentException("No drawer view found with that gravity");
        if ((drawer.getVisibility() == VISIBLE) == open) return;
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (open) drawer.bringToFront();
        for (DrawerListener l : new ArrayList<>(listeners)) { if (open) l.onDrawerOpened(drawer); else l.onDrawerClosed(drawer); }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                if (side(c) != 0 && c.getVisibility() == VISIBLE
                        && (ev.getX() < c.getLeft() || ev.getX() >= c.getRight() || ev.getY() < c.getTop() || ev.getY() >= c.getBottom())) {
                    // Closes on the down event itself; the library closes a drawer tapped outside
                    // of when the finger lifts.
                    closeDrawers();
                    return closing = true;
                }
            }
            closing = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) { return closing || super.onTouchEvent(ev); }
}
