package com.reactlibrary;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.List;
import java.util.Map;

/** Turns the sandwich's result maps (nested maps, lists, strings, numbers, booleans) into React Native maps. */
public class EntitiesConverter {

    static WritableMap convertMapToWritableMap(Map<String, ?> map) {
        WritableMap result = Arguments.createMap();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                result.putNull(key);
            } else if (value instanceof Boolean) {
                result.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                result.putInt(key, (Integer) value);
            } else if (value instanceof Number) {
                result.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof String) {
                result.putString(key, (String) value);
            } else if (value instanceof Map) {
                result.putMap(key, convertMapToWritableMap((Map<String, ?>) value));
            } else if (value instanceof List) {
                result.putArray(key, convertListToWritableArray((List<?>) value));
            } else {
                result.putString(key, value.toString());
            }
        }
        return result;
    }

    static WritableArray convertListToWritableArray(List<?> list) {
        WritableArray result = Arguments.createArray();
        for (Object value : list) {
            if (value == null) {
                result.pushNull();
            } else if (value instanceof Boolean) {
                result.pushBoolean((Boolean) value);
            } else if (value instanceof Number) {
                result.pushDouble(((Number) value).doubleValue());
            } else if (value instanceof String) {
                result.pushString((String) value);
            } else if (value instanceof Map) {
                result.pushMap(convertMapToWritableMap((Map<String, ?>) value));
            } else if (value instanceof List) {
                result.pushArray(convertListToWritableArray((List<?>) value));
            } else {
                result.pushString(value.toString());
            }
        }
        return result;
    }
}
