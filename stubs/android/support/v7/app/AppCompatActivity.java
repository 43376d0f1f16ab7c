// Stand-in for the Android support library's AppCompatActivity, on android.app.Activity: the support action
// bar is the framework's, set from a Toolbar with Activity.setActionBar (the theme has no window action bar).
package android.support.v7.app;

import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends android.support.v4.app.FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) { setActionBar(toolbar); }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // A new wrapper on every call.
        return bar == null ? null : new ActionBar(bar);
    }
}
