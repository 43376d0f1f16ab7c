// Stand-in for the Android support library's DefaultItemAnimator under its minified name (android.support.v7.widget.fa).
package android.support.v7.widget;

public class fa extends DefaultItemAnimator {
}
