package br.com.brilerel.haven.deviceprofiling.featureflag;

import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureFlagValuesTest {
    @Test
    public void configWithoutTheExpectedKeysTurnsEveryFlagOn() {
        FeatureFlagValues values = new FeatureFlagValues(new JSONObject());

        assertTrue(values.isGeo());
        assertTrue(values.isHardware());
    }
}
