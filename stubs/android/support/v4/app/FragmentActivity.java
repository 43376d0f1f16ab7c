// Stand-in for the Android support library's FragmentActivity, on android.app.Activity.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    /**
     * A new wrapper on each call, where the support activity returns one manager.
     */
    public FragmentManager getSupportFragmentManager() { return new FragmentManager(getFragmentManager()); }

    @Override
    public void onBackPressed() { // pops the fragment back stack first, as the support library's does
        android.app.FragmentManager fm = getFragmentManager();
        if (fm.isStateSaved() || !fm.popBackStackImmediate()) super.onBackPressed();
    }
}
