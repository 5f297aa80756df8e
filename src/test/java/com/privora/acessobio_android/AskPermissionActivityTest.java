package com.privora.acessobio_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The permission screen, declared in the manifest: its class set-up makes its companion through a constructor
 * of a class that the original build hid, so the screen stops there, before its permission request.
 */
@RunWith(RobolectricTestRunner.class)
public class AskPermissionActivityTest {
    @Test
    public void isDeclaredAndStopsAtTheHiddenCompanionClass() throws Exception {
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(),
                "com.privora.acessobio_android.AskPermissionActivity");
        assertEquals(name.getClassName(), RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(name, PackageManager.GET_META_DATA).name);
        Throwable stop = assertThrows(Throwable.class,
                () -> Robolectric.buildActivity(Class.forName(name.getClassName()).asSubclass(android.app.Activity.class)));
        while (stop.getCause() != null && !(stop instanceof TypeNotPresentException)) {
            stop = stop.getCause();
        }
        assertTrue(stop.toString(), stop instanceof TypeNotPresentException);
    }
}
