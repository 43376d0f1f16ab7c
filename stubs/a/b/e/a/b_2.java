// Stand-in for the Android support library's ActivityCompat (a.b.e.a.b_2), on android.app.Activity.
package a.b.e.a;

import android.app.Activity;

public class b_2 {
    public static boolean a(Activity activity, String permission) {        // shouldShowRequestPermissionRationale
        return activity.shouldShowRequestPermissionRationale(permission);
    }
    public static void a(Activity activity, String[] permissions, int requestCode) { // requestPermissions
        activity.requestPermissions(permissions, requestCode);
    }
}
