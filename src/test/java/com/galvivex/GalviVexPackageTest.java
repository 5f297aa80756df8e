package com.galvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Arguments;
import com.google.android.gms.tapandpay.TapAndPayClient;
import org.robolectric.android.controller.ActivityController;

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
        assertTrue(((String) constants.get("userAgent")).startsWith("Renrevio/1.0 Dalvik/"));
        assertEquals("1.0", constants.get("version"));
        assertEquals("1", constants.get("build"));
    }

    @Test
    public void recaptchaResolvesTheTokenOfAKeyAndRejectsABlankKeyWithItsStatusName() {
        context.setCurrentActivity(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        RecaptchaManager recaptcha = (RecaptchaManager) context.getNativeModule("RecaptchaManager");
        recaptcha.recaptcha("site-key", promise);
        assertEquals("success", ((WritableMap) settled[0]).getString("status"));
        assertEquals(64, ((WritableMap) settled[0]).getString("token").length());
        recaptcha.recaptcha("", promise);
        assertEquals("DEVELOPER_ERROR", ((WritableMap) settled[0]).getString("message"));
    }

    /** A host activity with no JS component: it passes its lifecycle and results on to the React host. */
    public static class HostActivity extends ReactActivity {
    }

    @Test
    public void addCardInWalletEmitsTheWalletsAnswerAndTheAddedCardIsFound() {
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
        GooglePayManager googlePay = (GooglePayManager) context.getNativeModule("GooglePayManager");
        WritableMap address = Arguments.createMap();
        WritableMap card = Arguments.createMap();
        card.putString("lastFourDigits", "4321");
        try {
            googlePay.addCardInWallet(address, card, "opaque");
            shadowOf(Looper.getMainLooper()).idle();
            TapAndPayClient.setAcceptsCards(true);
            googlePay.addCardInWallet(address, card, "opaque");
            shadowOf(Looper.getMainLooper()).idle();
            googlePay.isCardInWallet("4321", args -> settled[0] = args[0]);
        } finally {
            TapAndPayClient.setAcceptsCards(false);
            host.pause().stop().destroy();
        }
        assertEquals("GPAY_ADD_CARD_ERROR", context.getEmittedEvents().get(0).getKey());
        assertEquals("{resultCode=0}", context.getEmittedEvents().get(0).getValue().toString());
        assertEquals("GPAY_ADD_CARD_SUCCESS", context.getEmittedEvents().get(1).getKey());
        assertEquals("{resultCode=200}", settled[0].toString());
    }

    @Test
    public void isCardInWalletAnswers500ForACardTheWalletLacks() {
        NativeModule googlePay = context.getNativeModule("GooglePayManager");
        ((GooglePayManager) googlePay).isCardInWallet("1234", args -> settled[0] = args[0]);
        assertEquals("{resultCode=500}", settled[0].toString());
    }
}
