// Stand-in for the Android support library's FragmentManager, on android.app.FragmentManager.
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager fm;
    FragmentManager(android.app.FragmentManager fm) { this.fm = fm; }
    public FragmentTransaction beginTransaction() { return new FragmentTransaction(fm.beginTransaction()); }
    public Fragment findFragmentById(int id) { return (Fragment) fm.findFragmentById(id); }
}
