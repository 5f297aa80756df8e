// Stand-in for react-native-google-mobile-ads' main module. Ad services are not rebuilt: initialising
// starts no mediation adapter, so the promise resolves with an empty adapter list.
package io.invertase.googlemobileads;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ReactNativeGoogleMobileAdsModule extends ReactContextBaseJavaModule {
    public ReactNativeGoogleMobileAdsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNGoogleMobileAdsModule";
    }

    @ReactMethod
    public void initialize(Promise promise) {
        promise.resolve(Arguments.createArray());
    }
}
