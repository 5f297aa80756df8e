package com.dalsalio.TrustDefender.collectors;

import android.telephony.TelephonyManager;

import annotation.NonNull;

/**
 * Static helpers around android.telephony.TelephonyManager.
 */
public class TelephonyUtils
{
    public static int getSimState(@NonNull TelephonyManager telephonyManager, int subId) throws SecurityException, Exception
    {
        return telephonyManager.getSimState(subId);
    }

    /**
     * Returns the device IMEI, falling back to the MEID when no IMEI is available.
     * A negative subId queries the default slot.
     *
     * @param tm  Telephony Manager
     * @param subId slot index, negative for the default one
     * @return the device id, or null
     */
    public static String getDeviceId(@NonNull TelephonyManager tm, int subId) throws SecurityException, Exception
    {
        String id;
        if (subId < 0)
            id = tm.getImei();
        else
            id = tm.getImei(subId);
    	if (id == null)
    	{
    	    if (subId < 0)
                id = tm.getMeid();
            else
                id = tm.getMeid(subId);
        }
        return id;
    }

    /**
     * This class only has static utility methods so don't instantiate it.
     */
    private TelephonyUtils() {}
}
