// Stand-in for the Android support library's MenuItemCompat under its minified name (android.support.v4.view.m),
// on android.view.MenuItem.
package android.support.v4.view;

import android.view.MenuItem;

public class m {
    public static MenuItem a(MenuItem item, final MenuItemCompat.OnActionExpandListener listener) { // setOnActionExpandListener
        return item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override public boolean onMenuItemActionExpand(MenuItem i) { return listener.onMenuItemActionExpand(i); }
            @Override public boolean onMenuItemActionCollapse(MenuItem i) { return listener.onMenuItemActionCollapse(i); }
        });
    }
}
