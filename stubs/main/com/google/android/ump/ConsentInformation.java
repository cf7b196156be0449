// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform, not served by the
// registries this build uses): only what the app calls. No network: a consent update succeeds with no form
// required, and canRequestAds() is true after it.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The consent state. Ads may be requested once a consent update has succeeded.
 */
public final class ConsentInformation {

    private volatile boolean canRequestAds;

    ConsentInformation() {
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    /**
     * Succeeds on the main looper; from then on canRequestAds() is true.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            canRequestAds = true;
            successListener.onConsentInfoUpdateSuccess();
        });
    }

    /**
     * Told when a consent update has succeeded.
     */
    public interface OnConsentInfoUpdateSuccessListener {

        void onConsentInfoUpdateSuccess();
    }

    /**
     * Told when a consent update has failed; the stand-in never fails.
     */
    public interface OnConsentInfoUpdateFailureListener {

        void onConsentInfoUpdateFailure(FormError formError);
    }
}
