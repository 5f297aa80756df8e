// Stand-in for Huawei HMS location GeofenceRequest (not served by a registry): the geofences to add.
package com.huawei.hms.location;

import java.util.ArrayList;
import java.util.List;

public class GeofenceRequest {
    public final List<Geofence> geofences = new ArrayList<>();

    public static class Builder {
        private final GeofenceRequest request = new GeofenceRequest();

        public Builder setInitConversions(int conversions) { return this; }
        public Builder createGeofenceList(List<Geofence> geofences) { request.geofences.addAll(geofences); return this; }
        public GeofenceRequest build() { return request; }
    }
}
