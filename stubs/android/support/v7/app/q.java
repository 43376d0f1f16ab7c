// Stand-in for the Android support library's AppCompatDelegate under its minified name (android.support.v7.app.q).
package android.support.v7.app;

public class q extends AppCompatDelegate {
    public static void a(boolean enabled) { setCompatVectorFromResourcesEnabled(enabled); }
}
