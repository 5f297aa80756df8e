package com.welrorel.protection.json;

import org.json.JSONException;

import java.util.Map;

import c.e.d.getToken;

/**
 * Builds a JSON object member by member.
 */
public final class ObjectBuilder {
    private final getToken json = new getToken();

    private ObjectBuilder() {
    }

    public static ObjectBuilder create() {
        return new ObjectBuilder();
    }

    public ObjectBuilder put(String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public ObjectBuilder putString(String name, String value) {
        return put(name, value);
    }

    public ObjectBuilder putAll(Iterable<? extends Map.Entry<String, ?>> members) {
        for (Map.Entry<String, ?> member : members) {
            put(member.getKey(), member.getValue());
        }
        return this;
    }

    public getToken build() {
        return json;
    }
}
