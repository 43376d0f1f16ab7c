// Stand-in for the Android support library's DialogFragment (a.b.e.a.j), on android.app.DialogFragment.
package a.b.e.a;

import android.app.Dialog;
import android.os.Bundle;

public class j extends m {
    @Override public Dialog onCreateDialog(Bundle b) { return n(b); }
    public Dialog n(Bundle savedInstanceState) { return super.onCreateDialog(savedInstanceState); } // onCreateDialog
    public void a(s manager, String tag) { show(manager.fm, tag); }                                  // show
}
