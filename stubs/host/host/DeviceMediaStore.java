// Stand-in for a device piece the Robolectric host leaves out: the device's MediaStore provider. The host serves
// one (FakeMediaProvider) that keeps the rows but makes no file for a row it inserts (and names it under another
// root, with a random suffix); a device makes the empty file RELATIVE_PATH/DISPLAY_NAME under the public folders'
// root, with its folder, and the app then writes it through that path. Here the host's provider answers every
// call, and an insert also makes that file. Tests register it with
// Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY).
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.fakes.FakeMediaProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** The host's media provider, making the file of each row it inserts as a device does. */
public class DeviceMediaStore extends ContentProvider {
    private final FakeMediaProvider store = new FakeMediaProvider();

    @Override
    public boolean onCreate() {
        store.attachInfo(getContext(), null);
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri row = store.insert(uri, values);
        String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (row != null && folder != null && name != null) {
            // The root of the public folders (Movies, Pictures, ...), where a device's RELATIVE_PATH starts.
            File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getParentFile();
            File file = new File(new File(root, folder), name);
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                throw new IllegalStateException("cannot make " + file, e);
            }
        }
        return row;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return store.query(uri, projection, selection, args, order);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        return store.query(uri, projection, queryArgs, signal);
    }

    @Override
    public String getType(Uri uri) {
        return store.getType(uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return store.delete(uri, selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return store.update(uri, values, selection, args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return store.openFile(uri, mode);
    }
}
