// Stand-in for the Android support library's CursorLoader (a.b.e.b.d), on android.content.ContentResolver.
package a.b.e.b;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class d {
    final Context context;
    final Uri uri;
    final String[] projection, selectionArgs;
    final String selection, sortOrder;

    public d(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.context = context;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    public Cursor w() { // loadInBackground
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
