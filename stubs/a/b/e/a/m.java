// Stand-in for the Android support library's Fragment (a.b.e.a.m), on android.app.Fragment (through
// DialogFragment, so that the dialog fragment a.b.e.a.j can be one; plain fragments never show a dialog).
package a.b.e.a;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m extends DialogFragment {
    // Framework callbacks hand on to the minified overridables.
    @Override public void onAttach(Context context) { super.onAttach(context); a(context); }
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        if (!(this instanceof j)) setShowsDialog(false);
        c(b);
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) { return a(inflater, container, b); }
    @Override public void onViewCreated(View view, Bundle b) { super.onViewCreated(view, b); a(view, b); }
    @Override public void onDestroyView() { super.onDestroyView(); S(); }
    @Override public void onDestroy() { super.onDestroy(); Q(); }
    @Override public void onDetach() { super.onDetach(); T(); }

    public void a(Context context) {}                                      // onAttach
    public void c(Bundle savedInstanceState) {}                            // onCreate
    public View a(LayoutInflater inflater, ViewGroup container, Bundle b) { return null; } // onCreateView
    public void a(View view, Bundle savedInstanceState) {}                 // onViewCreated
    public void S() {}                                                     // onDestroyView
    public void Q() {}                                                     // onDestroy
    public void T() {}                                                     // onDetach

    public final o j() { return (o) getActivity(); }
    public Context q() { return getContext(); }
    public final Bundle o() { return getArguments(); }
    public final Resources B() { return getResources(); }
    public final s p() { return new s(getChildFragmentManager()); }  // getChildFragmentManager
    public final s v() { return new s(getFragmentManager()); }       // getFragmentManager
    public final LayoutInflater w() { return getLayoutInflater(); }
    public void m(Bundle args) { setArguments(args); }
    public void h(boolean hasMenu) { setHasOptionsMenu(hasMenu); }
    public void a(Intent intent) { startActivity(intent); }
}
