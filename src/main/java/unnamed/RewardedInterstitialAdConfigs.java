package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedInterstitialAdApi;

/**
 * Static helpers that forward to the ad object's load and show config builders.
 */
public final class RewardedInterstitialAdConfigs {

   public static Ad.LoadConfigBuilder loadConfig(RewardedInterstitialAdApi adApi) {
      return adApi.buildLoadAdConfig();
   }

   public static FullScreenAd.ShowConfigBuilder showConfig(RewardedInterstitialAdApi adApi) {
      return adApi.buildShowAdConfig();
   }
}
