package br.com.renrevio;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.caldabex.modules.inappmessage.InAppMessageManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.Button;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.ImageData;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.MessageType;
import com.google.firebase.inappmessaging.model.Text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import protection.HostApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's example (not a test: surefire runs it only when named). It does the JS side: starts the app,
 * takes the registered modules from the host, calls their @ReactMethods with its own input and prints what
 * the promises, callbacks and events return. MainActivity stops at its certificate check; the example begins
 * behind it, doing only what the React host and MainActivity's later lines would do.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    private ReactContext context;

    /** Calls a module's @ReactMethod as the bridge does; a trailing Promise or Callback prints what it gets. */
    private void call(String moduleName, String methodName, Object... jsArgs) throws Exception {
        NativeModule module = context.getNativeModule(moduleName);
        for (Method method : module.getClass().getDeclaredMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
                List<Object> args = new ArrayList<>(Arrays.asList(jsArgs));
                String call = moduleName + "." + methodName + args;
                Class<?>[] types = method.getParameterTypes();
                if (types.length > args.size() && types[args.size()] == Promise.class) {
                    args.add(new PromiseImpl(values -> System.out.println(call + " resolved: " + values[0]),
                            values -> System.out.println(call + " rejected: " + values[0])));
                } else if (types.length > args.size() && types[args.size()] == Callback.class) {
                    args.add((Callback) values -> System.out.println(call + " called back: " + Arrays.toString(values)));
                } else {
                    System.out.println(call);
                }
                method.setAccessible(true);
                try {
                    method.invoke(module, args.toArray());
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    StackTraceElement at = null;
                    for (StackTraceElement element : cause.getStackTrace()) {
                        if (at == null && !element.getClassName().startsWith("java.")) {
                            at = element;
                        }
                    }
                    System.out.println(call + " stops at " + at + ": " + cause);
                }
                return;
            }
        }
        throw new NoSuchMethodException(moduleName + "." + methodName);
    }

    /** A message of a campaign, as the campaign server would send it. */
    private static InAppMessage message(String campaignId, String title) {
        return new InAppMessage(new CampaignMetadata(campaignId, title + " campaign"), MessageType.MODAL,
                Map.of("origin", campaignId), new Text(title, "#000000"), new Text("Open " + title, "#333333"),
                new ImageData("https://example.com/" + campaignId + ".png"),
                new Action("renrevio://" + campaignId, new Button(new Text("Open", "#FFFFFF"), "#0000FF")), "#EEEEEE");
    }

    @Test
    public void example() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Activity[] mainActivity = new Activity[1];
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                mainActivity[0] = activity;
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            public void onActivityDestroyed(Activity activity) { }
        });
        context = AppStart.start();
        HostApplication host = (HostApplication) application;
        System.out.println("Behind the certificate check (it stays in force), the example does only what the host and"
                + " MainActivity's later lines would do:");
        System.out.println("  onHostResume(" + mainActivity[0].getClass().getName() + "), as React Native's activity"
                + " delegate does on resume: the React context's current activity is MainActivity");
        host.getReactNativeHost().getReactInstanceManager().onHostResume(mainActivity[0]);
        System.out.println("  InAppMessageManager.setMessageDisplayComponent(integrations.inAppMessageManager), as"
                + " MainActivity.onCreate does");
        InAppMessageManager.setMessageDisplayComponent(host.integrations.inAppMessageManager);

        call("GalviVex", "multiply", 6, 7);
        call("CaldaBex", "multiply", 65536, 65536);
        System.out.println("DeviceInfoManager constants: "
                + ((ReactContextBaseJavaModule) context.getNativeModule("DeviceInfoManager")).getConstants());
        call("RecaptchaManager", "recaptcha", "example-site-key");
        call("RecaptchaManager", "recaptcha", "other-site-key");
        call("RecaptchaEnterpriseManager", "executeRecaptcha", "login");
        call("RecaptchaEnterpriseManager", "setKey", "example-site-key");
        call("RecaptchaEnterpriseManager", "executeRecaptcha", "login");
        call("RecaptchaEnterpriseManager", "executeRecaptcha", "transfer");
        // The wallet refuses every card pushed to it (only a test's own call lets it add one); it answers the
        // activity, whose result reaches the module as an event.
        call("GooglePayManager", "addCardInWallet",
                JavaOnlyMap.from(Map.of("userName", "Ana Souza", "country", "BR", "city", "Recife")),
                JavaOnlyMap.from(Map.of("displayName", "Ana's card", "lastFourDigits", "4321")), "opaque-card-4321");
        call("GooglePayManager", "addCardInWallet",
                JavaOnlyMap.from(Map.of("userName", "Rui Lima", "country", "BR", "city", "Natal")),
                JavaOnlyMap.from(Map.of("displayName", "Rui's card", "lastFourDigits", "8765")), "opaque-card-8765");
        shadowOf(Looper.getMainLooper()).idle();
        call("GooglePayManager", "isCardInWallet", "4321");
        call("GooglePayManager", "isCardInWallet", "8765");
        FirebaseInAppMessaging inAppMessaging = FirebaseInAppMessaging.getInstance();
        for (InAppMessage message : List.of(message("campaign-1", "Cashback"), message("campaign-2", "New card"))) {
            System.out.println("Firebase In-App Messaging delivers " + message.getCampaignMetadata().getCampaignId()
                    + ", shown by the display component: " + inAppMessaging.displayMessage(message));
        }
        call("InAppMessageManager", "markAsImpressionDetected", "campaign-1");
        call("InAppMessageManager", "markAsClicked", "campaign-1");
        call("InAppMessageManager", "markAsImpressionDetected", "campaign-2");
        call("InAppMessageManager", "markAsDismissed", "campaign-2");
        call("InAppMessageManager", "markAsClicked", "campaign-3");
        for (String report : inAppMessaging.getDisplayReports()) {
            System.out.println("Display callbacks got " + report);
        }
        call("StartupTimeManager", "getStartupTime");
        call("UnicoCameraManager", "setConfig",
                JavaOnlyMap.from(Map.of("ao", "project-1", "ap", "app-id", "as", "host-info", "ar", "host-key")));
        call("UnicoCameraManager", "openDocument", 8);
        System.out.println("Camera permission granted");
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        call("UnicoCameraManager", "openSelfie");
        call("UnicoCameraManager", "openDocument", 5);
        // The token SDK settles its promise on the AsyncTask pool; no token server listens here, so it is rejected.
        call("ImpervaRequestManager", "initialization", "http://127.0.0.1:9/token");
        call("ImpervaRequestManager", "getToken");
        Thread.sleep(2000);
        for (Map.Entry<String, Object> event : context.getEmittedEvents()) {
            System.out.println("Event " + event.getKey() + ": " + event.getValue());
        }
    }
}
