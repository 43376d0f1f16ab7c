// Stand-in for the Android support library's Fragment, on android.app.Fragment (through DialogFragment, so
// that the support DialogFragment can be one; plain fragments never show a dialog).
package android.support.v4.app;

import android.os.Bundle;

public class Fragment extends android.app.DialogFragment {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        if (!(this instanceof DialogFragment)) setShowsDialog(false);
    }
}
