/*
 * Static one-line wrappers that forward to platform builder and view setters from newer API
 * levels, each call in its own method. Most pass their arguments straight through. Three fix an
 * argument: setExpedited always passes true, requestChecksums fixes the split flag and checksum
 * type, and setOnReceiveContentListener always passes a null listener. No state is kept and
 * nothing here checks the running API level, so callers must do that before calling.
 */
package unnamed;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class BuilderCompat {

    public static void setFlags(@NonNull final ContentInfo.Builder builder, final int flags) {
        builder.setFlags(flags);
    }

    public static void setAuthenticationRequired(@NonNull final Notification.Action.Builder builder, final boolean required) {
        builder.setAuthenticationRequired(required);
    }

    public static void setContentDescription(@NonNull final Notification.BigPictureStyle style, @Nullable final CharSequence description) {
        style.setContentDescription(description);
    }

    public static void showBigPictureWhenCollapsed(@NonNull final Notification.BigPictureStyle style, final boolean show) {
        style.showBigPictureWhenCollapsed(show);
    }

    public static void setForegroundServiceBehavior(@NonNull final Notification.Builder builder, final int behavior) {
        // behavior is expected to be one of Notification's foreground-service behavior constants
        // and is passed on unchanged.
        builder.setForegroundServiceBehavior(behavior);
    }

    public static void setExpedited(@NonNull final JobInfo.Builder builder) {
        // The flag is hard-wired to true, so this wrapper can only mark a job expedited, never
        // clear it.
        builder.setExpedited(true);
    }

    /**
     * Splits are excluded, and only the whole-file SHA-256 checksum is required. An unknown package
     * name surfaces as NameNotFoundException.
     */
    public static void requestChecksums(@NonNull final PackageManager manager, @NonNull final String packageName, @NonNull final ArrayList requiredInstallerCerts,
                                        @NonNull final PackageManager.OnChecksumsReadyListener listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Results arrive later through listener, not as a return value. requiredInstallerCerts
        // goes through as a raw list.
        manager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, requiredInstallerCerts, listener);
    }

    public static void setSource(@NonNull final ContentInfo.Builder builder, final int source) {
        // source is expected to be one of ContentInfo's SOURCE_* constants.
        builder.setSource(source);
    }

    public static void setClip(@NonNull final ContentInfo.Builder builder, @NonNull final ClipData clip) {
        builder.setClip(clip);
    }

    public static void setLinkUri(@NonNull final ContentInfo.Builder builder, @Nullable final Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setExtras(@NonNull final ContentInfo.Builder builder, @Nullable final Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setOnReceiveContentListener(@NonNull final View view, @Nullable final String[] mimeTypes) {
        // Only mimeTypes comes from the caller; the listener passed on is always null.
        view.setOnReceiveContentListener(mimeTypes, null);
    }
}
