// Stand-in for the Android support library's FragmentPagerAdapter (a.b.e.a.C): hands a ViewPager its page
// fragments, which live in the given fragment manager inside the pager's container.
package a.b.e.a;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

public abstract class C {
    final s manager;

    public C(s manager) { this.manager = manager; }

    public abstract int a();                                  // getCount
    public CharSequence a(int position) { return null; }      // getPageTitle
    public abstract m c(int position);                        // getItem

    /** Adds the pages not added yet to the container, shows page current and hides the others; detaches the pages
     *  farther than limit from current and attaches the others. */
    public void showPage(int containerId, int current, int limit) {
        FragmentManager fm = manager.fm;
        FragmentTransaction t = fm.beginTransaction();
        for (int i = 0; i < a(); i++) {
            String tag = "android:switcher:" + containerId + ":" + i;
            Fragment page = fm.findFragmentByTag(tag);
            if (page == null) t.add(containerId, page = c(i), tag);
            if (Math.abs(i - current) > limit) t.detach(page); else t.attach(page);
            if (i == current) t.show(page); else t.hide(page);
        }
        t.commitNowAllowingStateLoss();
    }
}
