package com.dalsalio.TrustDefender.collectors;

import android.telephony.TelephonyManager;

/** TelephonyUtils for the SIM collector: a slot that cannot be read (no permission, no slot) gives null and state 0. */
final class SimHelper {
    private SimHelper() {
    }

    static String getImei(TelephonyManager telephonyManager, int slot) {
        try {
            return TelephonyUtils.getDeviceId(telephonyManager, slot);
        } catch (Exception e) {
            return null;
        }
    }

    static int getSimState(TelephonyManager telephonyManager, int slot) {
        try {
            return TelephonyUtils.getSimState(telephonyManager, slot);
        } catch (Exception e) {
            return 0;
        }
    }
}
