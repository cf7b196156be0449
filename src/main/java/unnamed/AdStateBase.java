package unnamed;

/**
 * Receives the outcome of an ad load. BannerAdFactory and NativeAdLoader call onAdLoaded or
 * onAdFailedToLoad once per load; subclasses override the one they need, the defaults do nothing.
 */
public class AdStateBase {

    /**
     * The int is what the callers pass (0 for the ad listeners); nothing reads it.
     */
    public AdStateBase(int kind) {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad() {
    }
}
