// Stand-in for Huawei HMS location GeofenceService (not served by a registry; no location device here): it
// keeps the added geofences by id; deleting an empty id list fails with ARGUMENTS_EMPTY as the service does.
package com.huawei.hms.location;

import android.app.PendingIntent;
import com.huawei.hmf.tasks.Task;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofenceService {
    public static final Map<String, Geofence> ACTIVE = new LinkedHashMap<>();

    public Task<Void> createGeofenceList(GeofenceRequest request, PendingIntent intent) {
        for (Geofence geofence : request.geofences) ACTIVE.put(geofence.uniqueId, geofence);
        return new Task<>(null, null);
    }

    public Task<Void> deleteGeofenceList(List<String> ids) {
        if (ids == null || ids.isEmpty()) return new Task<>(null, new IllegalArgumentException("ARGUMENTS_EMPTY"));
        for (String id : ids) ACTIVE.remove(id);
        return new Task<>(null, null);
    }
}
