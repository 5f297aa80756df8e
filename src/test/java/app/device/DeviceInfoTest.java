package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device facts read from the platform; the screen size stops where the service name is decoded. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    @Test
    public void readsModelAndBrandAndStopsAtTheHiddenDecoder() {
        assertEquals(Build.MODEL, DeviceInfo.getModel());
        assertEquals(Build.BRAND, DeviceInfo.getBrand());
        DeviceInfo info = new DeviceInfo(RuntimeEnvironment.getApplication());
        assertThrows(TypeNotPresentException.class, info::getScreenSize);
    }
}
