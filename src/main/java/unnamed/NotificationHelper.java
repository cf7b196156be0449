package unnamed;

import android.app.Notification;
import android.app.Person;
import android.content.pm.PackageManager;

public final class NotificationHelper {
    public static void applySemanticAction(Notification.Action.Builder builder, int i) {
        builder.setSemanticAction(i);
    }

    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    /**
     * The 1 is PackageManager.CERT_INPUT_SHA256, so bArr must be the SHA-256 digest of the
     * certificate.
     */
    public static boolean hasSigningCertificate(PackageManager packageManager, String str, byte[] bArr) {
        return packageManager.hasSigningCertificate(str, bArr, 1);
    }
}
