/*
 * Registers a React Native package that exposes the Google Mobile Ads native modules and the
 * banner ad view manager to JavaScript. The React Native host calls both factory methods with one
 * application context. Every module built here receives that same context, while the view manager
 * is constructed without it.
 */
package o;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import io.invertase.googlemobileads.ReactNativeAppModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsAppOpenModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsBannerAdViewManager;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsConsentModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsInterstitialModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsRewardedInterstitialModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsRewardedModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdsPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new list and new module instances are built on every call, so no module object is
        // shared between calls.
        List<NativeModule> modules = new ArrayList<>();

        // Seven modules in total, each constructed with the context handed in by the host.
        modules.add(new ReactNativeAppModule(reactContext));
        modules.add(new ReactNativeGoogleMobileAdsModule(reactContext));
        modules.add(new ReactNativeGoogleMobileAdsConsentModule(reactContext));

        modules.add(new ReactNativeGoogleMobileAdsAppOpenModule(reactContext));
        modules.add(new ReactNativeGoogleMobileAdsInterstitialModule(reactContext));
        modules.add(new ReactNativeGoogleMobileAdsRewardedModule(reactContext));
        modules.add(new ReactNativeGoogleMobileAdsRewardedInterstitialModule(reactContext));

        return modules;
    }

    @NonNullMarker
    @Override
    public List<ViewManager> createViewManagers(@NonNullMarker ReactApplicationContext reactContext) {
        // Arrays.asList gives a fixed-size list holding the single banner view manager, so callers
        // cannot add entries to it.
        return Arrays.<ViewManager>asList(new ReactNativeGoogleMobileAdsBannerAdViewManager());
    }

}
