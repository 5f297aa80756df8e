/*
 * Exposes a React Native module named CaldaBex. Its multiply method resolves a promise with the
 * int product of its two arguments, and it also declares a static native method of the same shape.
 */
package com.caldabex;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = CaldaBexModule.NAME)
public class CaldaBexModule extends ReactContextBaseJavaModule {
  public static final String NAME = "CaldaBex";

  public CaldaBexModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public void multiply(int a, int b, Promise promise) {
    // The product is plain int arithmetic, so it wraps on overflow; for example, 65536 * 65536
    // resolves 0.
    promise.resolve(a * b);
  }

  public static native int nativeMultiply(int a, int b);
}
