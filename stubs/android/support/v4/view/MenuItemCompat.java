// Stand-in for the Android support library's MenuItemCompat: its action-expand listener type.
package android.support.v4.view;

import android.view.MenuItem;

public class MenuItemCompat {
    public interface OnActionExpandListener {
        boolean onMenuItemActionExpand(MenuItem item);
        boolean onMenuItemActionCollapse(MenuItem item);
    }
}
