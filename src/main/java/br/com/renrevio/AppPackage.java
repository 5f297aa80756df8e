package br.com.renrevio;

import android.app.Application;
import android.util.Log;

import com.caldabex.CaldaBexModule;
import com.caldabex.modules.impervarequest.ImpervaRequestManager;
import com.caldabex.modules.inappmessage.InAppMessageManager;
import com.caldabex.modules.recaptcha.RecaptchaEnterpriseManager;
import com.caldabex.modules.unico.UnicoCameraManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import br.com.renrevio.modules.locales.AppConfigModule;
import br.com.renrevio.modules.startup_time.StartupTimeManager;
import protection.HostApplication;

/**
 * Registers the app's own native modules that no other package registers. The in-app message module is
 * also handed to the application's integrations, where MainActivity takes it as Firebase's display.
 */
public class AppPackage implements ReactPackage {
    private final HostApplication application;

    public AppPackage(HostApplication application) {
        this.application = application;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new CaldaBexModule(reactContext));
        InAppMessageManager inAppMessageManager = new InAppMessageManager(reactContext);
        application.integrations.inAppMessageManager = inAppMessageManager;
        application.registerActivityLifecycleCallbacks(inAppMessageManager);
        modules.add(inAppMessageManager);
        modules.add(new ImpervaRequestManager(reactContext));
        modules.add(new RecaptchaEnterpriseManager(reactContext));
        modules.add(new StartupTimeManager(reactContext));
        modules.add(new UnicoCameraManager(reactContext));
        try {
            modules.add(new AppConfigModule(reactContext));
        } catch (LinkageError e) {
            // Its class reads its configuration from a table that this build holds blank, so it cannot load.
            Log.w("AppPackage", "AppConfigModule is not registered: " + e);
        }
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
