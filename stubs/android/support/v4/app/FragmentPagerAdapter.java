// Stand-in for the Android support library's FragmentPagerAdapter: hands a ViewPager its page
// fragments, which live in the given fragment manager inside the pager's container.
package android.support.v4.app;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

public abstract class FragmentPagerAdapter {
    final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) { this.manager = manager; }

    public abstract int getCount();
    public CharSequence getPageTitle(int position) { return null; }
    public abstract Fragment getItem(int position);

    /** Adds the pages not added yet to the container, shows page current and hides the others; detaches the pages
     *  farther than limit from current and attaches the others. */
    public void showPage(int containerId, int current, int limit) {
        FragmentTransaction t = manager.beginTransaction();
        for (int i = 0; i < getCount(); i++) {
            String tag = "android:switcher:" + containerId + ":" + i;
            android.app.Fragment page = manager.findFragmentByTag(tag);
            if (page == null) t.add(containerId, page = getItem(i), tag);
            if (Math.abs(i - current) > limit) t.detach(page); else t.attach(page);
            // The support pager lays pages side by side rather than hiding them.
            if (i == current) t.show(page); else t.hide(page);
        }
        t.commitNowAllowingStateLoss();
    }
}
