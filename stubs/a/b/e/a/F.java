// Stand-in for the Android support library's FragmentTransaction (a.b.e.a.F), on android.app.FragmentTransaction.
package a.b.e.a;

import android.app.FragmentTransaction;

public class F {
    final FragmentTransaction t;
    F(FragmentTransaction t) { this.t = t; }
    public F a(int id, m f) { t.add(id, f); return this; }        // add
    public F b(int id, m f) { t.replace(id, f); return this; }    // replace
    public F c(m f) { t.hide(f); return this; }                  // hide
    public F a(String name) { t.addToBackStack(name); return this; } // addToBackStack
    // setCustomAnimations: the framework manager takes animators only, so the fade is its own.
    public F a(int enter, int exit, int popEnter, int popExit) { t.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); return this; }
    public int a() { return t.commit(); }                         // commit
    public int b() { return t.commitAllowingStateLoss(); }        // commitAllowingStateLoss
}
