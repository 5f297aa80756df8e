package com.dalsalio.TrustDefender.collectors;

import android.content.Context;
import android.content.pm.PackageManager;

/** The device key when the key store helper is not available but the device declares a hardware-backed key store. */
public final class HardwareKeyHelper {
    private HardwareKeyHelper() {
    }

    public static boolean isAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_HARDWARE_KEYSTORE);
    }

    public static HardwareKeyData buildKeyData(String orgId, AppContextWrapper context, String collected) {
        return new KeyStoreHelper().createKeyData(orgId, collected, context.context);
    }
}
