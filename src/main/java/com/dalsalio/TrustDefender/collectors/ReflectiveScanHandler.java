/*
 * Wraps a scan callback taken from the "scanHandler" entry of a configuration map. The constructor
 * stores the entry untyped, isAvailable adds a check of it to the parent's test, and isEnabled
 * treats it as a Method, runs the scan and reads the first string the scan put into the output
 * list.
 */
package com.dalsalio.TrustDefender.collectors;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs a scan through a handler method supplied in the configuration map
 *
 * @hide
 * @suppress
 */
@SuppressWarnings("UnusedDeclaration")
public final class ReflectiveScanHandler extends Handler2 {
    private Object/*Method*/ scanHandler;

    public ReflectiveScanHandler(Object firewallExemption, String locator) {
        super(firewallExemption, locator);

        // When the argument is not a Map, scanHandler stays null.
        if (firewallExemption instanceof Map) {
            @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) firewallExemption;
            this.scanHandler = map.get("scanHandler");
        }
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable() &&
                checkHandler(scanHandler);
    }

    public boolean isEnabled(Context context, boolean fastScan, long interval, int timeout) {
        final List<String> out = new ArrayList<String>(1);
        // The cast throws ClassCastException if the map entry is a non-null object other than a
        // Method.
        final Method scanHandler = (Method) this.scanHandler;
        runScan(scanHandler, context, fastScan, interval, timeout, out);
        // Case-insensitive, so "true" or "True" gives true, while an empty list or any other
        // string gives false.
        return !out.isEmpty() && out.get(0).equalsIgnoreCase("TRUE");
    }
}
