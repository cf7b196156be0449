/*
 * Forwards a consent form's dismissal, with its possibly null FormError, to initializeAds; the
 * callback must be a CallbackAdapter, or the cast throws ClassCastException.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager.ConsentCallback callback;

    public ConsentDismissListener(ConsentManager.ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ((CallbackAdapter) this.callback).initializeAds(formError);
    }
}
