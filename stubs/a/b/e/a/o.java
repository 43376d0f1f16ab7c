// Stand-in for the Android support library's FragmentActivity (a.b.e.a.o), on android.app.Activity.
package a.b.e.a;

import android.app.Activity;
import android.app.FragmentManager;

public class o extends Activity {
    public s r() { return new s(getFragmentManager()); } // getSupportFragmentManager

    @Override
    public void onBackPressed() { // pops the fragment back stack first, as the support library's does
        FragmentManager fm = getFragmentManager();
        if (fm.isStateSaved() || !fm.popBackStackImmediate()) super.onBackPressed();
    }
}
