package br.com.brilerel.haven;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.com.brilerel.haven.deviceprofiling.enums.EnvTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK entry and the profiling activities run up to the string tables that the first commit left blank. */
@RunWith(RobolectricTestRunner.class)
public class HavenSDKTest {
    public static class ProfiledActivity extends br.com.brilerel.haven.deviceprofiling.DeviceProfilingActivity {
    }

    public static class OtherProfiledActivity extends br.com.brilerel.haven.depro.DeviceProfilingActivity {
    }

    @Test
    public void entryStopsAtItsBlankStringTable() {
        Throwable stop = assertThrows(ExceptionInInitializerError.class, () -> new HavenSDK(EnvTypes.UAT));
        assertTrue(stop.getCause() instanceof StringIndexOutOfBoundsException);
    }

    @Test
    public void bothActivitiesStopAtTheirBlankStringTables() {
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(ProfiledActivity.class).setup());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(OtherProfiledActivity.class).setup());
    }
}
