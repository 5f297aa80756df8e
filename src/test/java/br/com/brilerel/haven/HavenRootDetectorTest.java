package br.com.brilerel.haven;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HavenRootDetectorTest {
    /** The emulator check runs into app.device's RootDetector, whose static set-up decodes a table the first commit left blank. */
    @Test
    public void emulatorCheckStopsAtRootDetectorTables() {
        HavenInfo info = new HavenInfo(RuntimeEnvironment.getApplication());
        ExceptionInInitializerError stop = assertThrows(ExceptionInInitializerError.class, info::isSmlt);
        assertTrue(Arrays.stream(stop.getCause().getStackTrace()).anyMatch(frame ->
                frame.getClassName().equals("app.device.RootDetector") && frame.getMethodName().equals("<clinit>")));
    }
}
