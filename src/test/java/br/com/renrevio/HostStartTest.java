package br.com.renrevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import br.com.renrevio.modules.startup_time.StartupTimeManager;
import protection.Checks;
import protection.HostApplication;

/** The start: the manifest's Application hosts React Native with every package's modules. */
@RunWith(RobolectricTestRunner.class)
public class HostStartTest {
    @Test
    public void applicationRegistersThePackagesModulesAndStartupTimeIsStable() {
        HostApplication app = (HostApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground();
        ReactContext context = manager.getCurrentReactContext();
        List<String> classes = new ArrayList<>();
        for (NativeModule module : context.getNativeModules()) {
            classes.add(module.getClass().getSimpleName());
        }
        assertEquals(List.of("GalviVexModule", "RecaptchaManager", "DeviceInfoManager", "GooglePayManager",
                "CaldaBexModule", "InAppMessageManager", "ImpervaRequestManager", "RecaptchaEnterpriseManager",
                "StartupTimeManager", "UnicoCameraManager",
                "ReactNativeAppModule", "ReactNativeGoogleMobileAdsModule", "ReactNativeGoogleMobileAdsConsentModule",
                "ReactNativeGoogleMobileAdsAppOpenModule", "ReactNativeGoogleMobileAdsInterstitialModule",
                "ReactNativeGoogleMobileAdsRewardedModule", "ReactNativeGoogleMobileAdsRewardedInterstitialModule",
                "ReactNativeFirebaseFiamModule", "RNInsiderModule"), classes);

        List<Object> times = new ArrayList<>();
        StartupTimeManager startupTime = (StartupTimeManager) context.getNativeModule("StartupTimeManager");
        startupTime.getStartupTime(new PromiseImpl(args -> times.add(args[0]), args -> times.add(args[0])));
        startupTime.getStartupTime(new PromiseImpl(args -> times.add(args[0]), args -> times.add(args[0])));
        assertTrue((Double) times.get(0) >= 0);
        assertEquals(times.get(0), times.get(1));
    }

    @Test
    public void mainActivityRunsItsChecksAndEndsAfterReportingTheUnsignedCertificate() {
        Checks.Reporter.REPORTS.clear();
        assertThrows(ArithmeticException.class, () -> Robolectric.buildActivity(MainActivity.class).setup());
        assertEquals(1, Checks.Reporter.REPORTS.size());
        assertTrue(Checks.Reporter.REPORTS.get(0).startsWith("[CERTIFICATE_TAMPERED] debugInfo=0x8"));
    }
}
