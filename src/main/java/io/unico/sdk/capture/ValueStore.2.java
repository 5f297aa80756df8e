package io.unico.sdk.capture;

import java.util.Map;

public interface ValueStore {
    boolean storeValue(String key, Map<Object, ? extends Object> values);
}
