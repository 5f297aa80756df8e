package com.dalsalio.TrustDefender.collectors;

import android.location.Location;

/** Receives each location that LocationMonitor gets. */
public interface LocationReceiver {
    void onLocationChanged(Location location);
}
