// Stand-in for react-native-google-mobile-ads' RewardedInterstitial module: loads no ad (see the full-screen base).
package io.invertase.googlemobileads;

import com.facebook.react.bridge.ReactApplicationContext;

public class ReactNativeGoogleMobileAdsRewardedInterstitialModule extends ReactNativeGoogleMobileAdsFullScreenAdModule {
    public ReactNativeGoogleMobileAdsRewardedInterstitialModule(ReactApplicationContext reactContext) {
        super(reactContext, "RNGoogleMobileAdsRewardedInterstitialModule", "google_mobile_ads_rewarded_interstitial_event");
    }
}
