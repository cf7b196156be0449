/*
 * A single static helper that turns an interstitial show-config builder into the finished show
 * config by calling its build method.
 */
package unnamed;

import com.facebook.ads.FullScreenAd;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.bench.Benchmark;

public final class AdShowConfigs {
    @Benchmark(warnAtMillis = 1, failAtMillis = 5)
    public static FullScreenAd.ShowAdConfig buildShowConfig(InterstitialAd.InterstitialAdShowConfigBuilder builder) {
        return builder.build();
    }
}
