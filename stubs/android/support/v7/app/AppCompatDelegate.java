// Stand-in for the Android support library's AppCompatDelegate: the framework inflates vector drawables itself,
// so the compat switch is only recorded.
package android.support.v7.app;

public class AppCompatDelegate {
    static boolean compatVectorFromResources;

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) { compatVectorFromResources = enabled; }
}
