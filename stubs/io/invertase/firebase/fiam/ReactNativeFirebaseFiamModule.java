// Stand-in for React Native Firebase's in-app-messaging module: JS turns the display of messages off and
// on through Firebase In-App Messaging (itself a stand-in here).
package io.invertase.firebase.fiam;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public class ReactNativeFirebaseFiamModule extends ReactContextBaseJavaModule {
    public ReactNativeFirebaseFiamModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNFBFiamModule";
    }

    @ReactMethod
    public void setMessagesDisplaySuppressed(Boolean enabled, Promise promise) {
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(enabled);
        promise.resolve(null);
    }
}
