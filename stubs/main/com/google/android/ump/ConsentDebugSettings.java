// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform, not served by the
// registries this build uses): only what the app calls. No network: a consent update succeeds with no form
// required, and canRequestAds() is true after it.
package com.google.android.ump;

import android.content.Context;

/**
 * Debug settings of a consent update; the app sets none.
 */
public final class ConsentDebugSettings {

    private ConsentDebugSettings() {
    }

    /**
     * Builds ConsentDebugSettings.
     */
    public static final class Builder {

        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
