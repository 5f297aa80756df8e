// Stand-in for react-native-google-mobile-ads' app module; it offers JS nothing here.
package io.invertase.googlemobileads;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ReactNativeAppModule extends ReactContextBaseJavaModule {
    public ReactNativeAppModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNAppModule";
    }
}
