package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import io.invertase.firebase.fiam.ReactNativeFirebaseFiamModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import protection.HostApplication;

/** The in-app-messaging package, registered in the application's React host, and the Crashlytics helpers. */
@RunWith(RobolectricTestRunner.class)
public class BundledPackagesTest {
    private ReactContext context;
    private final PromiseImpl promise = new PromiseImpl(args -> { }, args -> { });

    @Before
    public void startHost() {
        ReactInstanceManager manager = ((HostApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground();
        context = manager.getCurrentReactContext();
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
