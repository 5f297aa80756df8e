// Stand-in for react-native-google-mobile-ads' Interstitial module: loads no ad (see the full-screen base).
package io.invertase.googlemobileads;

import com.facebook.react.bridge.ReactApplicationContext;

public class ReactNativeGoogleMobileAdsInterstitialModule extends ReactNativeGoogleMobileAdsFullScreenAdModule {
    public ReactNativeGoogleMobileAdsInterstitialModule(ReactApplicationContext reactContext) {
        super(reactContext, "RNGoogleMobileAdsInterstitialModule", "google_mobile_ads_interstitial_event");
    }
}
