package com.facebook.react.devsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * DevSettingsActivity, declared in the manifest, opens: its onCreate first decodes the name of a status class
 * from a char table that the first commit holds blank, and stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class DevSettingsActivityTest {
    @Test
    public void opensFromTheManifestAndStopsAtItsBlankClassNameTable() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DevSettingsActivity.class);
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(intent.getComponent(), PackageManager.GET_META_DATA);
        assertEquals(DevSettingsActivity.class.getName(), info.name);
        ArrayIndexOutOfBoundsException stop = assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(DevSettingsActivity.class, intent).setup());
        assertEquals("decodeString", stop.getStackTrace()[0].getMethodName());
    }
}
