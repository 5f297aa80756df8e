package com.caldabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.caldabex.modules.inappmessage.InAppMessageManager;
import com.caldabex.modules.recaptcha.RecaptchaEnterpriseManager;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.Button;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.ImageData;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.MessageType;
import com.google.firebase.inappmessaging.model.Text;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import protection.HostApplication;

/** The caldabex modules of the app's own package, called as JS calls them, from the application's React host. */
@RunWith(RobolectricTestRunner.class)
public class CaldaBexModulesTest {
    private HostApplication app;
    private ReactContext context;
    private final Object[] settled = new Object[1];
    private final PromiseImpl promise = new PromiseImpl(args -> settled[0] = args[0], args -> settled[0] = args[0]);

    @Before
    public void startHost() {
        app = (HostApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground();
        context = manager.getCurrentReactContext();
    }

    @Test
    public void multiplyResolvesTheProduct() {
        ((CaldaBexModule) context.getNativeModule("CaldaBex")).multiply(6, 7, promise);
        assertEquals(42, settled[0]);
    }

    @Test
    public void displayedMessageIsEmittedAndItsCallbacksAreMarked() {
        InAppMessageManager manager = (InAppMessageManager) context.getNativeModule("InAppMessageManager");
        assertSame(manager, app.integrations.inAppMessageManager);
        InAppMessageManager.setMessageDisplayComponent(app.integrations.inAppMessageManager);
        Action action = new Action("app://offer", new Button(new Text("Open", "#FFFFFF"), "#0000FF"));
        InAppMessage message = new InAppMessage(new CampaignMetadata("c1", "Offer"), MessageType.MODAL,
                Collections.singletonMap("k", "v"), new Text("Hi", "#000000"), null, null, action, "#EEEEEE");
        assertTrue(FirebaseInAppMessaging.getInstance().displayMessage(message));

        Map.Entry<String, Object> event = context.getEmittedEvents().get(0);
        assertEquals("OnDisplayInAppMessage", event.getKey());
        ReadableMap params = (ReadableMap) event.getValue();
        assertEquals("Modal", params.getString("type"));
        assertEquals("Open", params.getString("buttonText"));
        assertNull(params.toHashMap().get("image"));
        assertEquals("{k=v}", params.toHashMap().get("extraData").toString());

        manager.markAsImpressionDetected("c1", promise);
        manager.markAsClicked("c1", promise);
        manager.markAsDismissed("c1", promise);
        assertEquals("Mensagem marcada rejeitada!", settled[0]);
        assertEquals(List.of("c1: impression", "c1: clicked app://offer", "c1: dismissed UNKNOWN_DISMISS_TYPE"),
                FirebaseInAppMessaging.getInstance().getDisplayReports());
        manager.markAsClicked("unknown", promise);
        assertEquals("Error", ((WritableMap) settled[0]).getString("code"));
    }

    @Test
    public void bannerWithoutAnImageIsEmittedWithANullImage() {
        InAppMessageManager.setMessageDisplayComponent(app.integrations.inAppMessageManager);
        InAppMessage banner = new InAppMessage(new CampaignMetadata("b1", "News"), MessageType.BANNER,
                Collections.emptyMap(), new Text("New", "#000000"), null, null, null, "#FFFFFF");
        assertTrue(FirebaseInAppMessaging.getInstance().displayMessage(banner));

        Map.Entry<String, Object> event = context.getEmittedEvents().get(0);
        assertEquals("OnDisplayInAppMessage", event.getKey());
        ReadableMap params = (ReadableMap) event.getValue();
        assertEquals("BottomBanner", params.getString("type"));
        assertEquals("New", params.getString("title"));
        assertTrue(params.toHashMap().containsKey("image"));
        assertNull(params.toHashMap().get("image"));
    }

    @Test
    public void recaptchaEnterpriseNeedsAnActivityAndAKeyAndThenAnswersEachActionItsOwnToken() {
        RecaptchaEnterpriseManager recaptcha = (RecaptchaEnterpriseManager) context.getNativeModule("RecaptchaEnterpriseManager");
        recaptcha.setKey("site-key", promise);
        assertEquals("ACTIVITY_NOT_AVAILABLE", ((WritableMap) settled[0]).getString("code"));
        context.setCurrentActivity(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        recaptcha.setKey(" ", promise);
        assertEquals("RECAPTCHA_INITIALIZATION_ERROR", ((WritableMap) settled[0]).getString("code"));
        recaptcha.executeRecaptcha("login", promise);
        assertEquals("RECAPTCHA_NOT_INITIALIZED", ((WritableMap) settled[0]).getString("code"));
        recaptcha.setKey("site-key", promise);
        assertEquals("initialized", settled[0]);
        recaptcha.executeRecaptcha("login", promise);
        String login = (String) settled[0];
        recaptcha.executeRecaptcha("signup", promise);
        assertEquals(64, login.length());
        assertNotEquals(login, settled[0]);
    }
}
