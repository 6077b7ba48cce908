// Stand-in for androidx's font provider query interface.
package G;

import android.database.Cursor;
import android.net.Uri;

public interface f_2 {
    void close();

    Cursor c(Uri uri, String[] projection, String[] selectionArgs);
}
