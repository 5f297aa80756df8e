package com.galvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.galvivex.modules.device_info.DeviceInfoManager;
import com.galvivex.modules.google_pay.GooglePayManager;
import com.galvivex.modules.recaptcha.RecaptchaManager;
import com.facebook.react.ReactInstanceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import protection.HostApplication;

/** The modules of GalviVexPackage, called as JS calls them, from the application's React host. */
@RunWith(RobolectricTestRunner.class)
public class GalviVexPackageTest {
    private ReactContext context;
    private final Object[] settled = new Object[1];
    private final PromiseImpl promise = new PromiseImpl(args -> settled[0] = args[0], args -> settled[0] = args[0]);

    @Before
    public void startHost() {
        HostApplication app = (HostApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground();
        context = manager.getCurrentReactContext();
    }

    @Test
    public void multiplyResolvesTheProduct() {
        ((GalviVexModule) context.getNativeModule("GalviVex")).multiply(6, 7, promise);
        assertEquals(42, settled[0]);
    }

    @Test
    public void deviceInfoConstantsDescribeTheApp() {
        Map<String, Object> constants = ((DeviceInfoManager) context.getNativeModule("DeviceInfoManager")).getConstants();
        assertTrue(((String) constants.get("userAgent")).startsWith("Renrevio/"));
        assertTrue(((String) constants.get("userAgent")).contains(" Dalvik/"));
        assertEquals(3, constants.size());
    }

    @Test
    public void recaptchaOfAnUnverifiedClientRejectsWithItsStatusName() {
        context.setCurrentActivity(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        ((RecaptchaManager) context.getNativeModule("RecaptchaManager")).recaptcha("site-key", promise);
        assertEquals("EUNSPECIFIED", ((WritableMap) settled[0]).getString("code"));
        assertEquals("DEVELOPER_ERROR", ((WritableMap) settled[0]).getString("message"));
    }

    @Test
    public void isCardInWalletAnswers500ForACardTheWalletLacks() {
        NativeModule googlePay = context.getNativeModule("GooglePayManager");
        ((GooglePayManager) googlePay).isCardInWallet("1234", args -> settled[0] = args[0]);
        assertEquals("{resultCode=500}", settled[0].toString());
    }
}
