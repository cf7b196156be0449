package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a video file through the app's FileProvider, either to one named app or through the
 * system chooser.
 */
public final class ShareUtils {
    public static final String AUTHORITY = "videoeditor.musicvideomaker.mvedit.fileprovider";

    /**
     * Sends the video to the app pkg. Returns false, without starting anything, when that app is
     * not installed or cannot take the video.
     */
    public static boolean shareToApp(Activity activity, String pkg, String videoPath) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Intent intent = createShareIntent(activity, videoPath);
        intent.setPackage(pkg);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Offers the video to every app that takes it, through the chooser.
     */
    public static void shareToOthers(Context context, String videoPath) {
        Intent chooser = Intent.createChooser(createShareIntent(context, videoPath), "Sharing...");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static Intent createShareIntent(Context context, String videoPath) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, new File(videoPath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
