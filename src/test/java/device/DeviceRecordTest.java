package device;

import static org.junit.Assert.assertThrows;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.UnsupportedEncodingException;

/** A device record's JSON stops at its first key: the keys are decoded from tables the first commit left blank. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRecordTest {
    @Test
    public void jsonStopsWhereTheFirstKeyIsDecoded() {
        DeviceRecord record = new DeviceRecord(JSONObject::new, true, 10, 20, 30, 1, 0);
        assertThrows(UnsupportedEncodingException.class, record::toJson);
    }
}
