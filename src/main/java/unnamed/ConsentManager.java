/*
 * Wraps the User Messaging Platform consent information, fetched once for the given context in the
 * constructor and kept in a final field.
 */
package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {
    public interface ConsentCallback {
    }

    public final ConsentInformation consentInformation;
    public static ConsentManager instance;

    public ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }
}
