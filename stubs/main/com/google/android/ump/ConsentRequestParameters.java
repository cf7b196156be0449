// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform, not served by the
// registries this build uses): only what the app calls. No network: a consent update succeeds with no form
// required, and canRequestAds() is true after it.
package com.google.android.ump;

/**
 * Parameters of a consent update.
 */
public final class ConsentRequestParameters {

    private final ConsentDebugSettings consentDebugSettings;

    private ConsentRequestParameters(ConsentDebugSettings consentDebugSettings) {
        this.consentDebugSettings = consentDebugSettings;
    }

    /**
     * Builds ConsentRequestParameters.
     */
    public static final class Builder {

        private ConsentDebugSettings consentDebugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            this.consentDebugSettings = settings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(consentDebugSettings);
        }
    }
}
