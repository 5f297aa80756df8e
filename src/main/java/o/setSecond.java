package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.startup.Initializer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Start-up initialisation: runs each {@link Initializer} that the manifest names in the meta-data of the
 * start-up provider {@link createFromCalendar} (value "androidx.startup"), its dependencies first, each once.
 */
public final class setSecond {
    private static final String STARTUP = "androidx.startup";
    private static volatile setSecond instance;

    private final Context context;
    private final Map<Class<?>, Object> initialized = new HashMap<>();

    private setSecond(Context context) {
        this.context = context.getApplicationContext();
    }

    public static setSecond getInstance(Context context) {
        if (instance == null) {
            synchronized (setSecond.class) {
                if (instance == null) {
                    instance = new setSecond(context);
                }
            }
        }
        return instance;
    }

    public void initialize() {
        try {
            Bundle metadata = context.getPackageManager().getProviderInfo(
                    new ComponentName(context, createFromCalendar.class), PackageManager.GET_META_DATA).metaData;
            if (metadata == null) {
                return;
            }
            for (String key : metadata.keySet()) {
                if (STARTUP.equals(metadata.getString(key, null))) {
                    Class<?> component = Class.forName(key);
                    if (Initializer.class.isAssignableFrom(component)) {
                        initializeComponent(component);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new convertToUTCTime(e);
        }
    }

    private synchronized void initializeComponent(Class<?> component) {
        if (initialized.containsKey(component)) {
            return;
        }
        try {
            Initializer<?> initializer = (Initializer<?>) component.getDeclaredConstructor().newInstance();
            List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
            for (Class<? extends Initializer<?>> dependency : dependencies) {
                initializeComponent(dependency);
            }
            createFromISO8601.info("Initializing " + component.getName());
            initialized.put(component, initializer.create(context));
        } catch (ReflectiveOperationException e) {
            throw new convertToUTCTime(e);
        }
    }
}
