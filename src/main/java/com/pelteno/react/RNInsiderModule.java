package com.pelteno.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** The Insider SDK's React Native module; nothing in the tree names a method of it. */
public class RNInsiderModule extends ReactContextBaseJavaModule {
    public RNInsiderModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNInsider";
    }
}
