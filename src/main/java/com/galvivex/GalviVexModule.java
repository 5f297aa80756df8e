/*
 * React Native module registered under the name GalviVex that exposes one promise-based method to
 * JavaScript, multiplying two integers on the Java side.
 */
package com.galvivex;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = GalviVexModule.NAME)
public class GalviVexModule extends ReactContextBaseJavaModule {
  public static final String NAME = "GalviVex";

  public GalviVexModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }


  @ReactMethod
  public void multiply(int a, int b, Promise promise) {
    // Resolves with the plain Java int product, so results past int range wrap, e.g. 65536 * 65536
    // resolves to 0.
    promise.resolve(a * b);
  }

  public static native int nativeMultiply(int a, int b);
}
