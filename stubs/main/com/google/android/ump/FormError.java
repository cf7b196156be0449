// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform, not served by the
// registries this build uses): only what the app calls. No network: a consent update succeeds with no form
// required, and canRequestAds() is true after it.
package com.google.android.ump;

/**
 * A consent error: code and message.
 */
public final class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
