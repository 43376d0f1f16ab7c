// Stand-in for the Android support library's ActionBar: a wrapper over the framework's android.app.ActionBar.
package android.support.v7.app;

public class ActionBar {
    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) { this.bar = bar; }

    public void setHomeAsUpIndicator(int resId) { bar.setHomeAsUpIndicator(resId); }
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) { bar.setDisplayHomeAsUpEnabled(showHomeAsUp); }
}
