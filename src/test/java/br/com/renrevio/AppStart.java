package br.com.renrevio;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.TreeSet;

import protection.Checks;
import protection.HostApplication;

/**
 * The README's start command (not a test: surefire runs it only when named): starts the app in Robolectric,
 * the Application, then MainActivity, and prints what it shows and the native modules registered.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** Starts the app and returns its React context, printing each step. */
    static ReactContext start() {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            System.out.println("MainActivity shows: " + content.getClass().getName() + " with component "
                    + ((ReactRootView) content).getJSModuleName() + " (no JS engine here, so it stays empty)");
        } catch (Throwable e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            StackTraceElement at = null;
            for (StackTraceElement element : cause.getStackTrace()) {
                if (at == null && element.getClassName().equals(MainActivity.class.getName())) {
                    at = element;
                }
            }
            System.out.println("MainActivity stops at " + at + ": " + cause);
        }
        for (String report : Checks.Reporter.REPORTS) {
            System.out.println("Protection report: " + report);
        }
        ReactInstanceManager manager = ((HostApplication) application).getReactNativeHost().getReactInstanceManager();
        if (manager.getCurrentReactContext() == null) {
            System.out.println("React context made by the host, as MainActivity's root view makes it");
            manager.createReactContextInBackground();
        }
        return manager.getCurrentReactContext();
    }

    @Test
    public void startApp() {
        ReactContext context = start();
        System.out.println("Native modules registered:");
        for (NativeModule module : context.getNativeModules()) {
            TreeSet<String> methods = new TreeSet<>();
            for (Method method : module.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(ReactMethod.class)) {
                    methods.add(method.getName());
                }
            }
            System.out.println("  " + module.getClass().getName() + " " + methods);
        }
        for (Map.Entry<String, Object> event : context.getEmittedEvents()) {
            System.out.println("Event " + event.getKey() + ": " + event.getValue());
        }
    }
}
