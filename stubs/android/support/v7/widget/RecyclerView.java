// Stand-in for the Android support library's RecyclerView, on android.widget.ListView: each list row holds
// one item view (or, with a GridLayoutManager, span item views side by side) made and bound by the
// RecyclerView.Adapter; notify calls rebind; item-touch and scroll listeners get the list's touches and scrolls.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class RecyclerView extends ListView {

    public static abstract class ViewHolder {
        public final View itemView;
        int position = -1, type;
        public ViewHolder(View itemView) { this.itemView = itemView; }
        public final int getAdapterPosition() { return position; }
        public final int getLayoutPosition() { return position; }
        public final int getItemViewType() { return type; }
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        final List<BaseAdapter> lists = new ArrayList<>();
        public abstract int getItemCount();
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public int getItemViewType(int position) { return 0; }
        public final void notifyDataSetChanged() { for (BaseAdapter l : lists) l.notifyDataSetChanged(); }
        public final void notifyItemRemoved(int position) { notifyDataSetChanged(); }
    }

    public static abstract class LayoutManager {}
    public static abstract class ItemAnimator {}

    public static abstract class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);
        void onTouchEvent(RecyclerView rv, MotionEvent e);
        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    Adapter adapter;
    int span = 1, lastY;
    final Rows rows = new Rows();
    final List<OnScrollListener> scrollListeners = new ArrayList<>();
    final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    OnItemTouchListener activeTouch;
    final WeakHashMap<View, ViewHolder> holders = new WeakHashMap<>();

    public RecyclerView(Context context) { this(context, null); }
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(0));
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView view, int state) {
                for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrollStateChanged(RecyclerView.this, state);
            }
            @Override public void onScroll(AbsListView view, int first, int visible, int total) {
                View top = getChildAt(0);
                // dy is estimated as the first visible row's index times the top row's height, so
                // rows of unequal height make it jump. The library reports the exact pixels
                // scrolled; dx is always 0 in this stub.
                int y = top == null ? 0 : first * top.getHeight() - top.getTop();
                int dy = y - lastY;
                lastY = y;
                if (dy != 0) for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(RecyclerView.this, 0, dy);
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.lists.remove(rows);
        this.adapter = adapter;
        if (adapter != null) adapter.lists.add(rows);
        super.setAdapter(adapter == null ? null : rows);
    }


    public void setLayoutManager(LayoutManager layout) {
        span = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).spanCount : 1;
        rows.notifyDataSetChanged();
    }

    public void setItemAnimator(ItemAnimator animator) {} // rows rebind without animating
    /**
     * Has no effect in this stub. In the library it tells RecyclerView that adapter changes do not
     * alter its own size.
     */
    public void setHasFixedSize(boolean fixed) {}
    public void addOnScrollListener(OnScrollListener listener) { scrollListeners.add(listener); }
    public void addOnItemTouchListener(OnItemTouchListener listener) { touchListeners.add(listener); }

    /** The item view under the point (in this view's coordinates), or null. */
    public View findChildViewUnder(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup row = (ViewGroup) getChildAt(i);
            if (y < row.getTop() || y >= row.getBottom()) continue;
            for (int k = 0; k < row.getChildCount(); k++) {
                View c = row.getChildAt(k);
                if (c.getVisibility() == VISIBLE && x >= row.getLeft() + c.getLeft() && x < row.getLeft() + c.getRight()) return c;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) { ViewHolder h = holders.get(child); return h == null ? -1 : h.position; }

    // Item views are inflated against this view but live in a LinearLayout row, so they get its params.
    @Override public LayoutParams generateLayoutParams(AttributeSet attrs) { return new Row(getContext(), attrs); }

    static class Row extends AbsListView.LayoutParams {
        final LinearLayout.LayoutParams cell;
        Row(Context c, AttributeSet attrs) { super(c, attrs); cell = new LinearLayout.LayoutParams(c, attrs); }
    }

    boolean itemTouchIntercepts(MotionEvent e) {
        for (OnItemTouchListener l : new ArrayList<>(touchListeners)) {
            if (l.onInterceptTouchEvent(this, e)) { activeTouch = l; return true; }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) activeTouch = null;
        return itemTouchIntercepts(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (activeTouch != null) {
            activeTouch.onTouchEvent(this, e);
            return true;
        }
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN && itemTouchIntercepts(e)) return true;
        return super.onTouchEvent(e);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener l : new ArrayList<>(touchListeners)) l.onRequestDisallowInterceptTouchEvent(disallow);
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    /** The list's adapter: row r holds the items r*span .. r*span+span-1. */
    class Rows extends BaseAdapter {
        @Override public int getCount() { return adapter == null ? 0 : (adapter.getItemCount() + span - 1) / span; }
        @Override public Object getItem(int row) { return null; }
        @Override public long getItemId(int row) { return row; }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int row, View convert, ViewGroup parent) {
            LinearLayout line;
            ViewHolder[] cells;
            if (convert != null && convert.getTag() instanceof ViewHolder[] && ((ViewHolder[]) convert.getTag()).length == span) {
                line = (LinearLayout) convert;
                cells = (ViewHolder[]) convert.getTag();
            } else {
                line = new LinearLayout(getContext());
                line.setWeightSum(span);
                cells = new ViewHolder[span];
                line.setTag(cells);
            }
            int count = adapter.getItemCount();
            for (int k = 0; k < span; k++) {
                int pos = row * span + k;
                if (pos >= count) {
                    if (cells[k] != null) cells[k].itemView.setVisibility(GONE);
                    continue;
                }
                int type = adapter.getItemViewType(pos);
                // A holder stays tied to one row cell and is replaced only when the cell is empty
                // or its view type changes. The library returns holders to a shared pool and may
                // bind any of them to any position.
                if (cells[k] == null || cells[k].type != type) {
                    if (cells[k] != null) line.removeView(cells[k].itemView);
                    ViewHolder h = adapter.onCreateViewHolder(RecyclerView.this, type);
                    h.type = type;
                    ViewGroup.LayoutParams p = h.itemView.getLayoutParams();
                    LinearLayout.LayoutParams lp = p instanceof Row ? ((Row) p).cell
                            : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (span > 1) { lp.width = 0; lp.weight = 1; }
                    line.addView(h.itemView, k, lp);
                    holders.put(h.itemView, h);
                    cells[k] = h;
                }
                cells[k].itemView.setVisibility(VISIBLE);
                cells[k].position = pos;
                adapter.onBindViewHolder(cells[k], pos);
            }
            return line;
        }
    }
}
