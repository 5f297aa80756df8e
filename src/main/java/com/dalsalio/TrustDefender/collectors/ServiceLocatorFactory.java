package com.dalsalio.TrustDefender.collectors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.Inet6Address;

/** Reads the active network into a SensorInfo: Wi-Fi details, transport, addresses and whether a VPN carries it. */
public final class ServiceLocatorFactory {
    private ServiceLocatorFactory() {
    }

    @SuppressLint("MissingPermission")
    public static SensorInfo createServiceLocator(Context context) {
        SensorInfo info = new SensorInfo();
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = connectivity == null ? null : connectivity.getActiveNetwork();
            NetworkCapabilities caps = network == null ? null : connectivity.getNetworkCapabilities(network);
            if (caps != null) {
                info.type = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "wifi"
                        : caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular" : "other";
                info.vpn = String.valueOf(caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
            }
            LinkProperties link = network == null ? null : connectivity.getLinkProperties(network);
            if (link != null) {
                for (LinkAddress address : link.getLinkAddresses()) {
                    if (address.getAddress() instanceof Inet4Address && info.ipv4 == null) {
                        info.ipv4 = address.getAddress().getHostAddress();
                    } else if (address.getAddress() instanceof Inet6Address && info.ipv6 == null) {
                        info.ipv6 = address.getAddress().getHostAddress();
                    }
                }
            }
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                info.wfs = String.valueOf(wifi.getWifiState());
                WifiInfo connected = wifi.getConnectionInfo();
                if (connected != null) {
                    info.bssid = connected.getBSSID();
                    info.ssid = connected.getSSID();
                    info.rssi = String.valueOf(connected.getRssi());
                    info.mac = connected.getMacAddress();
                }
            }
        } catch (SecurityException e) {
            ErrorHandler2.handleError(e);
        }
        return info;
    }
}
