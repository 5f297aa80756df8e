package com.pelteno.insider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import com.huawei.hms.location.GeofenceService;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HuaweiGeofenceTest {
    @Test
    public void removesTheStoredGeofenceIds() {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Location location = new Location("test");
        location.setLatitude(1.5);
        location.setLongitude(2.5);
        Bundle extras = new Bundle();
        extras.putString("identifier", "shop");
        extras.putInt("radius", 100);
        location.setExtras(extras);

        HuaweiGeofence.buildGeofences(context, activity, new ArrayList<>(Arrays.asList(location)));
        assertEquals(Arrays.asList("shop"), InsiderGeofence.retrieveGeofencesToBeRemoved(context));
        HuaweiGeofence.removeGeofences();

        assertTrue(GeofenceService.ACTIVE.isEmpty());
    }
}
