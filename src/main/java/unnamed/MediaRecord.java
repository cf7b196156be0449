/*
 * Plain mutable holder for one media entry's name, content Uri and ContentValues; all fields start
 * null.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;

public final class MediaRecord {

    public String name;
    public Uri uri;
    public ContentValues values;
}
