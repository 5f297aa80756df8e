package com.pelteno.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.firebase.messaging.RemoteMessage;
import com.pelteno.insider.Insider;
import com.pelteno.insider.JsonUtils;
import com.pelteno.insider.PushProvider;
import com.pelteno.insider.UserDataSender;

import java.util.HashMap;
import java.util.Map;

/** The Insider SDK's React Native module: hands the JS side's pushes, push tokens and events to the SDK. */
public class RNInsiderModule extends ReactContextBaseJavaModule {
    public RNInsiderModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNInsider";
    }

    /** Shows the push as the SDK's notification when it is an Insider push; resolves whether it was. */
    @ReactMethod
    public void handleNotification(ReadableMap data, Promise promise) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : data.toHashMap().entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        promise.resolve(JsonUtils.handleMessage(getReactApplicationContext(), new RemoteMessage(values), false));
    }

    /** Keeps the push token on the user and sends it; resolves whether the server took it. */
    @ReactMethod
    public void setPushToken(String token, Promise promise) {
        JsonUtils.updatePushToken(Insider.Instance.getCurrentUser(), token, PushProvider.GOOGLE);
        promise.resolve(new UserDataSender(getReactApplicationContext()).send(Insider.Instance.getCurrentUser()) != null);
    }

    @ReactMethod
    public void tagEvent(String name, ReadableMap parameters) {
        Insider.Instance.tagEvent(name).addParameters(parameters.toHashMap()).build();
    }
}
