// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registries
// this build uses): only what the app calls. No network: every load answers on the main looper as loaded.
package com.google.android.gms.ads;

/**
 * An ad error: code, message and domain.
 */
public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message='" + message + "', domain='" + domain + "'}";
    }
}
