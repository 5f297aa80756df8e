package com.dalsalio.TrustDefender.collectors;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;

/** Location provider state, and the proxy that the platform sets for the app ("host:port"), if any. */
public final class InteractiveStateHelper {
    private InteractiveStateHelper() {
    }

    public static boolean isProviderEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }

    public static String getOsSignal(AppContextWrapper context) {
        ConnectivityManager manager = (ConnectivityManager) context.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ProxyInfo proxy = manager == null ? null : manager.getDefaultProxy();
        return proxy == null || proxy.getHost() == null ? null : proxy.getHost() + ":" + proxy.getPort();
    }
}
