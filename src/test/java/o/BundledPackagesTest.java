package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import io.invertase.firebase.fiam.ReactNativeFirebaseFiamModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsFullScreenAdModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import protection.HostApplication;

/** The ads and in-app-messaging packages, registered in the application's React host, and the Crashlytics helpers. */
@RunWith(RobolectricTestRunner.class)
public class BundledPackagesTest {
    private ReactContext context;
    private final Object[] settled = new Object[1];
    private final PromiseImpl promise = new PromiseImpl(args -> settled[0] = args[0], args -> settled[0] = args[0]);

    @Before
    public void startHost() {
        ReactInstanceManager manager = ((HostApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground();
        context = manager.getCurrentReactContext();
    }

    @Test
    public void interstitialAdLoadsNoneAndShowsNone() {
        ReactNativeGoogleMobileAdsFullScreenAdModule ads =
                (ReactNativeGoogleMobileAdsFullScreenAdModule) context.getNativeModule("RNGoogleMobileAdsInterstitialModule");
        ads.load(7, "unit-1", null);
        Map.Entry<String, Object> event = context.getEmittedEvents().get(0);
        assertEquals("google_mobile_ads_interstitial_event", event.getKey());
        assertEquals("no-fill", ((ReadableMap) event.getValue()).getString("code"));
        ads.show(7, "unit-1", null, promise);
        assertEquals("not-ready", ((ReadableMap) settled[0]).getString("code"));
    }

    @Test
    public void inAppMessagingModuleSuppressesTheDisplay() {
        ((ReactNativeFirebaseFiamModule) context.getNativeModule("RNFBFiamModule")).setMessagesDisplaySuppressed(true, promise);
        assertTrue(FirebaseInAppMessaging.getInstance().areMessagesSuppressed());
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false);
    }

    @Test
    public void crashlyticsHelpersReachCrashlytics() {
        IllegalStateException failure = new IllegalStateException("boom");
        setColorCallback.recordException2(failure);
        setColorCallback.logMessage("step 2");
        setColorCallback.setKey("screen", "home");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        assertTrue(crashlytics.recordedExceptions.contains(failure));
        assertTrue(crashlytics.logs.contains("step 2"));
        assertEquals("home", crashlytics.customKeys.get("screen"));
    }
}
