// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform, not served by the
// registries this build uses): only what the app calls. No network: a consent update succeeds with no form
// required, and canRequestAds() is true after it.
package com.google.android.ump;

/**
 * A consent form; the stand-in never needs one.
 */
public interface ConsentForm {

    /**
     * Told when a consent form is dismissed; formError is null when nothing went wrong.
     */
    interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(FormError formError);
    }
}
