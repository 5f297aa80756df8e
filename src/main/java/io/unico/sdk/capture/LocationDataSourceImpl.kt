package io.unico.sdk.capture

import android.location.Geocoder
import android.location.LocationManager

/** The location source on the system location manager and geocoder. */
class LocationDataSourceImpl(private val locationManager: LocationManager, private val geocoder: Geocoder) : LocationDataSource
