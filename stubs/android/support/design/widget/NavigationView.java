// Stand-in for the design library's NavigationView: a scrolling column with the header layout (app:headerLayout)
// and one row per item of the menu (app:menu); a tapped row goes to the item-selected listener.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Unlike the library's view, rows are rebuilt from the menu only at construction, after a tap and
 * when the view becomes visible, so later changes to the menu show up only then.
 */
public class NavigationView extends ScrollView {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    final LinearLayout column, header, rows;
    final Menu menu;
    OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) { this(context, null); }
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            TypedValue bg = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.colorBackground, bg, true);
            setBackgroundColor(bg.data);
        }
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        column.addView(header);
        column.addView(rows);
        addView(column);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("headerLayout".equals(attrs.getAttributeName(i))) {
                LayoutInflater.from(context).inflate(attrs.getAttributeResourceValue(i, 0), header, true);
            } else if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        refresh();
    }

    public Menu getMenu() { return menu; }
    public View getHeaderView(int index) { return header.getChildAt(index); }
    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) { this.listener = listener; }

    /** Rebuilds the rows from the menu, marking the checked item. */
    void refresh() {
        rows.removeAllViews();
        addRows(menu);
    }

    void addRows(Menu m) {
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < m.size(); i++) {
            final MenuItem item = m.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight((int) (48 * dp));
            row.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
            rows.addView(row);
            if (item.hasSubMenu()) {
                row.setTextColor(Color.GRAY);
                addRows(item.getSubMenu());
                continue;
            }
            row.setCompoundDrawablePadding((int) (32 * dp));
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setTypeface(null, item.isChecked() ? Typeface.BOLD : Typeface.NORMAL);
            row.setBackgroundColor(item.isChecked() ? 0x22000000 : Color.TRANSPARENT);
            row.setOnClickListener(v -> {
                // The listener's return value is ignored and the tapped item is not checked here;
                // the library checks a checkable item when the listener returns true.
                if (listener != null) listener.onNavigationItemSelected(item);
                refresh();
            });
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && rows != null) refresh();
    }
}
