// Stand-in for React Native's ReactContextBaseJavaModule: a native module bound to a ReactApplicationContext.
package com.facebook.react.bridge;

import android.app.Activity;

import java.util.Map;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    protected final Activity getCurrentActivity() {
        return reactApplicationContext.getCurrentActivity();
    }

    /** Constants that JS reads from the module once; none unless the module gives them. */
    public Map<String, Object> getConstants() {
        return null;
    }
}
