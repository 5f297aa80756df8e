/*
 * Stores a map of values under a key and reports success as a boolean.
 */
package io.unico.sdk.capture;

import java.util.Map;

public interface MapEntryStore {
    boolean storeValue(String key, Map<Object, ? extends Object> values);
}
