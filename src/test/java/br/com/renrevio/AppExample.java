package br.com.renrevio;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The README's example (not a test: surefire runs it only when named). It does the JS side: starts the app,
 * takes the registered modules from the host, calls their @ReactMethods with its own input and prints what
 * the promises, callbacks and events return.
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
                method.invoke(module, args.toArray());
                return;
            }
        }
        throw new NoSuchMethodException(moduleName + "." + methodName);
    }

    @Test
    public void example() throws Exception {
        context = AppStart.start();
        call("GalviVex", "multiply", 6, 7);
        call("CaldaBex", "multiply", 65536, 65536);
        System.out.println("DeviceInfoManager constants: "
                + ((ReactContextBaseJavaModule) context.getNativeModule("DeviceInfoManager")).getConstants());
        call("RecaptchaManager", "recaptcha", "example-site-key");
        call("RecaptchaEnterpriseManager", "setKey", "example-site-key");
        call("RecaptchaEnterpriseManager", "executeRecaptcha", "login");
        call("GooglePayManager", "isCardInWallet", "4321");
        call("InAppMessageManager", "markAsClicked", "campaign-1");
        call("StartupTimeManager", "getStartupTime");
        call("UnicoCameraManager", "setConfig",
                JavaOnlyMap.from(Map.of("ao", "project-1", "ap", "app-id", "as", "host-info", "ar", "host-key")));
        call("UnicoCameraManager", "openDocument", 8);
        call("UnicoCameraManager", "openSelfie");
        // The token SDK settles its promise on the AsyncTask pool; no token server listens here, so it is rejected.
        call("ImpervaRequestManager", "initialization", "http://127.0.0.1:9/token");
        call("ImpervaRequestManager", "getToken");
        Thread.sleep(2000);
        for (Map.Entry<String, Object> event : context.getEmittedEvents()) {
            System.out.println("Event " + event.getKey() + ": " + event.getValue());
        }
    }
}
