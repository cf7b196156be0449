/*
 * Plays one of two roles, depending on what the two constructor arguments hold. As a
 * CallbackToFutureAdapter resolver, it bridges a Kotlin Deferred into a future's completer. As a
 * UMP consent-info success listener, it loads the consent form and shows it if required. The
 * fields are typed Object and cast for each role. In the listener role, activity must be an
 * Activity and consentState a ConsentManager.ConsentCallback, which is wrapped in a
 * ConsentDismissListener for the form's dismissal.
 */
package unnamed;

import android.app.Activity;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import kotlinx.coroutines.Deferred;

public final class ConsentFuture implements CallbackToFutureAdapter.Resolver, ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Object activity;
    public final Object consentState;

    @Override
    public void onConsentInfoUpdateSuccess() {
        final Activity activity = (Activity) this.activity;
        final ConsentManager.ConsentCallback state = (ConsentManager.ConsentCallback) this.consentState;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(state));
    }

    /**
     * The first argument lands in activity and the second in consentState, whichever role is
     * meant.
     */
    public ConsentFuture(final Object deferred, final Object completer) {
        this.activity = deferred;
        this.consentState = completer;
    }

    @Override
    public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        // Valid only when activity holds a Deferred. Otherwise the cast throws. The future gets the
        // Deferred's result, failure or cancellation, and consentState is its tag.
        final Deferred deferred = (Deferred) activity;
        deferred.invokeOnCompletion(cause -> {
            if (cause == null) {
                // A null cause means normal completion, so getCompleted returns the value here.
                completer.set(deferred.getCompleted());
            } else if (cause instanceof CancellationException) {
                completer.setCancelled();
            } else {
                completer.setException(cause);
            }
            return Unit.INSTANCE;
        });
        return consentState;
    }
}
