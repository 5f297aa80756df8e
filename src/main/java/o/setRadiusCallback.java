/*
 * React Native package that React asks for native modules and view managers. createNativeModules
 * builds one ReactNativeFirebaseFiamModule bound to the given context, and createViewManagers
 * supplies none.
 */
package o;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import io.invertase.firebase.fiam.ReactNativeFirebaseFiamModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class setRadiusCallback implements ReactPackage {

  @setIsOfferPersonalized
  @Override
  public List<NativeModule> createNativeModules(@setIsOfferPersonalized ReactApplicationContext reactContext) {
    // A new list and module are built on each call, tied to that call's context.
    List<NativeModule> modules = new ArrayList<>();
    modules.add(new ReactNativeFirebaseFiamModule(reactContext));
    return modules;
  }

  @setIsOfferPersonalized
  @Override
  public List<ViewManager> createViewManagers(@setIsOfferPersonalized ReactApplicationContext reactContext) {
    // No custom views are exposed, so an immutable empty list is enough.
    return Collections.emptyList();
  }

}
