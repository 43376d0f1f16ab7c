// Stand-in for the Android support library's DefaultItemAnimator: the RecyclerView stand-in rebinds rows
// without animating them.
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
