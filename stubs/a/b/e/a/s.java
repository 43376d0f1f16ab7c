// Stand-in for the Android support library's FragmentManager (a.b.e.a.s), on android.app.FragmentManager.
package a.b.e.a;

import android.app.FragmentManager;

public class s {
    final FragmentManager fm;
    s(FragmentManager fm) { this.fm = fm; }
    public F a() { return new F(fm.beginTransaction()); }       // beginTransaction
    public m a(int id) { return (m) fm.findFragmentById(id); }  // findFragmentById
}
