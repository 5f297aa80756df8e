package com.dalsalio.TrustDefender.collectors;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starting the service runs its attachBaseContext up to the string table that the first commit left blank. */
@RunWith(RobolectricTestRunner.class)
public class InternalServiceTest {
    @Test
    public void startStopsAtItsBlankStringTable() {
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Robolectric.buildService(InternalService.class).create());
    }
}
