package com.dalsalio.TrustDefender.collectors;

/** The network the device is on, as NetworkInfoCollector reports it; a field it could not read is null. */
public class SensorInfo {
    String bssid;
    String ssid;
    String rssi;
    String type;
    String ipv4;
    String ipv6;
    String mac;
    String wfs;
    String vpn;

    public String getBssid() {
        return bssid;
    }

    public String getSsid() {
        return ssid;
    }

    public String getRssi() {
        return rssi;
    }

    public String getType() {
        return type;
    }

    public String getIpv4() {
        return ipv4;
    }

    public String getIpv6() {
        return ipv6;
    }

    public String getMac() {
        return mac;
    }

    public String getWfs() {
        return wfs;
    }

    public String getVpn() {
        return vpn;
    }
}
