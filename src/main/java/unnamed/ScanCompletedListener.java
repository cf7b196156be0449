package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;

/**
 * Logs the end of the media scan of an exported video.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        LogUtils.i("onScanCompleted", path, uri);
    }
}
