/*
 * Static pass-throughs to the native ad load-config builder, one building the config and one
 * attaching a bid payload; the annotation marks the build call with 1 ms warn and 5 ms fail
 * thresholds.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.internal.bench.Benchmark;

public final class FacebookAdLoader {

    @Benchmark(
            failAtMillis = 5,
            warnAtMillis = 1
    )
    public static Ad.LoadAdConfig buildLoadConfig(NativeAdBase.NativeAdLoadConfigBuilder builder) {
        return builder.build();
    }

    public static Ad.LoadConfigBuilder withBid(NativeAdBase.NativeAdLoadConfigBuilder builder, String bidPayload) {
        return builder.withBid(bidPayload);
    }
}
