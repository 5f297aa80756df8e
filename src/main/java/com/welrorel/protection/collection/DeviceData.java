package com.welrorel.protection.collection;

import com.welrorel.protection.functional.Optional;

import java.util.Map;

/**
 * The device half of the collected data.
 */
public final class DeviceData {
    public final int widthPixels;
    public final int heightPixels;
    public final boolean deviceFlag;
    public final boolean environmentFlag;
    public final boolean virtualEnvironment;
    public final Optional<String> networkFingerprint;
    public final String androidId;
    public final Map<String, String> build;
    public final Optional<String> accounts;
    public final String installedPackages;

    public DeviceData(int widthPixels, int heightPixels, boolean deviceFlag, boolean environmentFlag,
            boolean virtualEnvironment, Optional<String> networkFingerprint, String androidId, Map<String, String> build,
            Optional<String> accounts, String installedPackages) {
        this.widthPixels = widthPixels;
        this.heightPixels = heightPixels;
        this.deviceFlag = deviceFlag;
        this.environmentFlag = environmentFlag;
        this.virtualEnvironment = virtualEnvironment;
        this.networkFingerprint = networkFingerprint;
        this.androidId = androidId;
        this.build = build;
        this.accounts = accounts;
        this.installedPackages = installedPackages;
    }
}
