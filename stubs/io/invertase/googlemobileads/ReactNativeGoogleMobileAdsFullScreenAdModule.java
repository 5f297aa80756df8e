// Stand-in for the full-screen ad modules of react-native-google-mobile-ads. Ad services are not rebuilt:
// no ad is ever loaded. A load reports a "no-fill" error event to JS; a show is rejected as not ready.
package io.invertase.googlemobileads;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public abstract class ReactNativeGoogleMobileAdsFullScreenAdModule extends ReactContextBaseJavaModule {
    private final String name;
    private final String eventName;

    ReactNativeGoogleMobileAdsFullScreenAdModule(ReactApplicationContext reactContext, String name, String eventName) {
        super(reactContext);
        this.name = name;
        this.eventName = eventName;
    }

    @Override
    public String getName() {
        return name;
    }

    @ReactMethod
    public void load(int requestId, String adUnitId, ReadableMap adRequestOptions) {
        WritableMap body = Arguments.createMap();
        body.putString("type", "error");
        body.putInt("requestId", requestId);
        body.putString("adUnitId", adUnitId);
        body.putString("code", "no-fill");
        body.putString("message", "No ad to show.");
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, body);
    }

    @ReactMethod
    public void show(int requestId, String adUnitId, ReadableMap showOptions, Promise promise) {
        promise.reject("not-ready", "The requested ad has not loaded.");
    }
}
