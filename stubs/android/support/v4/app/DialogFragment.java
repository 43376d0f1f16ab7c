// Stand-in for the Android support library's DialogFragment, on android.app.DialogFragment.
package android.support.v4.app;

public class DialogFragment extends Fragment {
    public void show(FragmentManager manager, String tag) { show(manager.fm, tag); }
}
