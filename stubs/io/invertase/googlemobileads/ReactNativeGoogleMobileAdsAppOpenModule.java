// Stand-in for react-native-google-mobile-ads' AppOpen module: loads no ad (see the full-screen base).
package io.invertase.googlemobileads;

import com.facebook.react.bridge.ReactApplicationContext;

public class ReactNativeGoogleMobileAdsAppOpenModule extends ReactNativeGoogleMobileAdsFullScreenAdModule {
    public ReactNativeGoogleMobileAdsAppOpenModule(ReactApplicationContext reactContext) {
        super(reactContext, "RNGoogleMobileAdsAppOpenModule", "google_mobile_ads_app_open_event");
    }
}
