// Stand-in for the Android support library's ContextCompat (a.b.e.b.c_2), on android.content.Context.
package a.b.e.b;

import android.content.Context;

public class c_2 {
    public static int a(Context context, String permission) { // checkSelfPermission
        return context.checkSelfPermission(permission);
    }
}
