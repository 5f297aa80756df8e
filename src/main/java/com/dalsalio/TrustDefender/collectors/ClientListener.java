package com.dalsalio.TrustDefender.collectors;

/** Told by LocationMonitor when location updates have started. */
public interface ClientListener {
    void onLocationReady();
}
