package app;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.List;

/**
 * Redeclares the default callbacks of Android's LocationListener, including batched updates and
 * flush completion, as abstract, so implementers must supply every one.
 */
public interface LocationUpdateListener extends LocationListener {
    @Override
    void onLocationChanged(List<Location> locations);

    @Override
    void onFlushComplete(int requestCode);

    @Override
    void onStatusChanged(String provider, int status, Bundle extras);

    @Override
    void onProviderEnabled(String provider);

    @Override
    void onProviderDisabled(String provider);
}
