// Stand-in for the Android support library's CursorLoader, on android.content.ContentResolver.
package android.support.v4.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class CursorLoader {
    final Context context;
    final Uri uri;
    final String[] projection, selectionArgs;
    final String selection, sortOrder;

    public CursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.context = context;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    /**
     * A plain query with no cancellation signal and no content observer, unlike the library's
     * loader.
     */
    public Cursor loadInBackground() {
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
