// Stand-in for react-native-google-mobile-ads' Rewarded module: loads no ad (see the full-screen base).
package io.invertase.googlemobileads;

import com.facebook.react.bridge.ReactApplicationContext;

public class ReactNativeGoogleMobileAdsRewardedModule extends ReactNativeGoogleMobileAdsFullScreenAdModule {
    public ReactNativeGoogleMobileAdsRewardedModule(ReactApplicationContext reactContext) {
        super(reactContext, "RNGoogleMobileAdsRewardedModule", "google_mobile_ads_rewarded_event");
    }
}
