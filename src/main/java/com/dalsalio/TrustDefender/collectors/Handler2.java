package com.dalsalio.TrustDefender.collectors;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Base of the handlers that the configuration plugs in: a handler is available when it has a configuration and a
 * locator; its scan method is called by reflection and its answer collected as text.
 */
public abstract class Handler2 {
    protected final Object configuration;
    protected final String locator;

    protected Handler2(Object configuration, String locator) {
        this.configuration = configuration;
        this.locator = locator;
    }

    public boolean isAvailable() {
        return configuration != null && StringUtils.isNotEmpty(locator);
    }

    /** Whether the configured handler is a method that can be called. */
    protected static boolean checkHandler(Object handler) {
        return handler instanceof Method;
    }

    /** Calls the static scan method with the scan settings and adds its answer, if any, to out. */
    protected static void runScan(Method handler, Context context, boolean fastScan, long interval, int timeout, List<String> out) {
        Object answer = InfoCollector.invokeMethod(null, handler, context, fastScan, interval, timeout);
        if (answer != null) {
            out.add(String.valueOf(answer));
        }
    }
}
