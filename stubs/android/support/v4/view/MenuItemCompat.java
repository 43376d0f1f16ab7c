// Stand-in for the Android support library's MenuItemCompat, on android.view.MenuItem: its action-expand
// listener type and setOnActionExpandListener.
package android.support.v4.view;

import android.view.MenuItem;

public class MenuItemCompat {
    public interface OnActionExpandListener {
        boolean onMenuItemActionExpand(MenuItem item);
        boolean onMenuItemActionCollapse(MenuItem item);
    }

    public static MenuItem setOnActionExpandListener(MenuItem item, final OnActionExpandListener listener) {
        return item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override public boolean onMenuItemActionExpand(MenuItem i) { return listener.onMenuItemActionExpand(i); }
            @Override public boolean onMenuItemActionCollapse(MenuItem i) { return listener.onMenuItemActionCollapse(i); }
        });
    }
}
