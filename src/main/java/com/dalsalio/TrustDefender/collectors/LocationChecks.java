package com.dalsalio.TrustDefender.collectors;

import android.location.Location;

/** Whether a location came from a mock provider. */
public final class LocationChecks {
    private LocationChecks() {
    }

    public static boolean isMockLocation(Location location) {
        return location.isMock();
    }
}
