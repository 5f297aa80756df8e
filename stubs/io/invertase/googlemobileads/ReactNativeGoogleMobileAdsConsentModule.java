// Stand-in for react-native-google-mobile-ads' consent module; there is no consent service here.
package io.invertase.googlemobileads;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ReactNativeGoogleMobileAdsConsentModule extends ReactContextBaseJavaModule {
    public ReactNativeGoogleMobileAdsConsentModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNGoogleMobileAdsConsentModule";
    }
}
