// Stand-in for Huawei HMS LocationServices (not served by a registry): hands out the one geofence service.
package com.huawei.hms.location;

import android.content.Context;

public class LocationServices {
    private static final GeofenceService SERVICE = new GeofenceService();

    public static GeofenceService getGeofenceService(Context context) {
        return SERVICE;
    }
}
