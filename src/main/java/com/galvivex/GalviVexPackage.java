/*
 * Builds the list of native modules React Native registers for this library: the GalviVex module
 * plus the reCAPTCHA, device-info and wallet modules, each constructed with the same application
 * context.
 */
package com.galvivex;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.galvivex.modules.device_info.DeviceInfoManager;
import com.galvivex.modules.google_pay.GooglePayManager;
import com.galvivex.modules.recaptcha.RecaptchaManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalviVexPackage implements  ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Each call builds a fresh list and new module instances.
    List<NativeModule> modules = new ArrayList<>();

    modules.add(new GalviVexModule(reactContext));

    modules.add(new RecaptchaManager(reactContext));
    modules.add(new DeviceInfoManager(reactContext));

    modules.add(new GooglePayManager(reactContext));
    return modules;
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // Returning an empty list means this package adds no native UI components.
    return Collections.emptyList();
  }
}
