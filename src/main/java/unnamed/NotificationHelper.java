/*
 * Static one-line platform wrappers for notification builders and for checking whether a package
 * is signed with a given certificate.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;
import android.content.pm.PackageManager;

public final class NotificationHelper {
    public static void applySemanticAction(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }

    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    /**
     * With PackageManager.CERT_INPUT_SHA256, certificateDigest must be the SHA-256 digest of the
     * certificate.
     */
    public static boolean hasSigningCertificate(PackageManager packageManager, String packageName, byte[] certificateDigest) {
        // True only when the named package has a signing certificate whose digest equals the given
        // bytes.
        return packageManager.hasSigningCertificate(packageName, certificateDigest, PackageManager.CERT_INPUT_SHA256);
    }
}
