/*
 * Subclass of matchesName, built from a string map, that implements KeyPathElement's put by
 * storing each key and value in the inherited values map.
 */
package o;

import java.util.Map;

public class getInstance extends matchesName implements KeyPathElement {
    public getInstance(Map<String, String> failureResponse) {
        super(failureResponse);
    }

    @Override
    public void put(String key, String value) {
        values.put(key, value);
    }
}
