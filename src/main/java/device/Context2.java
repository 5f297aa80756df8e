package device;

import org.json.JSONObject;

/**
 * The context a device record was taken in, written into the record's JSON.
 */
public interface Context2 {
    JSONObject toJson();
}
