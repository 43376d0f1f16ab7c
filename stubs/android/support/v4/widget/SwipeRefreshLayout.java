// Stand-in for the Android support library's SwipeRefreshLayout: a FrameLayout around a list; pulling down
// while the list is at its top shows a spinner and calls the refresh listener.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    final ProgressBar spinner;
    final float trigger;
    OnRefreshListener listener;
    float downY;
    boolean pulling;

    public SwipeRefreshLayout(Context context) { this(context, null); }
    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        trigger = 64 * context.getResources().getDisplayMetrics().density;
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) { this.listener = listener; }
    public void setRefreshing(boolean refreshing) { spinner.setVisibility(refreshing ? VISIBLE : GONE); spinner.bringToFront(); }

    boolean listAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != spinner) return !c.canScrollVertically(-1);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: downY = ev.getY(); pulling = false; break;
            case MotionEvent.ACTION_MOVE:
                // A pull starts once the finger is a quarter of the trigger distance down; the
                // library waits only for the touch slop.
                if (spinner.getVisibility() != VISIBLE && ev.getY() - downY > trigger / 4 && listAtTop()) pulling = true;
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (action == MotionEvent.ACTION_MOVE) onInterceptTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP && pulling) {
            pulling = false;
            if (ev.getY() - downY > trigger) {
                setRefreshing(true);
                // The listener is called at once on release, with none of the library's drag or
                // spring animation of the spinner.
                if (listener != null) listener.onRefresh();
            }
        }
        return true;
    }
}
