// Stand-in for the Android support library's FragmentTransaction, on android.app.FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {
    final android.app.FragmentTransaction t;
    FragmentTransaction(android.app.FragmentTransaction t) { this.t = t; }
    public FragmentTransaction add(int id, Fragment f) { t.add(id, f); return this; }
    public FragmentTransaction replace(int id, Fragment f) { t.replace(id, f); return this; }
    public FragmentTransaction hide(Fragment f) { t.hide(f); return this; }
    public FragmentTransaction addToBackStack(String name) { t.addToBackStack(name); return this; }
    // The framework manager takes animators only, so the fade is its own.
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) { t.setTransition(android.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE); return this; }
    public int commit() { return t.commit(); }
    public int commitAllowingStateLoss() { return t.commitAllowingStateLoss(); }
}
