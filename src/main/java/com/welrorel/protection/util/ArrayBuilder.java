package com.welrorel.protection.util;

import c.e.d.BuildConfig;
import c.e.d.getToken;

/**
 * Builds a JSON array element by element, in order.
 */
public final class ArrayBuilder {
    private final BuildConfig json = new BuildConfig();

    private ArrayBuilder() {
    }

    public static ArrayBuilder create() {
        return new ArrayBuilder();
    }

    public ArrayBuilder addElement(Object value) {
        json.put(value);
        return this;
    }

    public ArrayBuilder addNumber(Number value) {
        return addElement(value);
    }

    public ArrayBuilder addString(String value) {
        return addElement(value);
    }

    public ArrayBuilder addObject(getToken value) {
        return addElement(value);
    }

    public ArrayBuilder addAll(Iterable<?> values) {
        for (Object value : values) {
            addElement(value);
        }
        return this;
    }

    public BuildConfig build() {
        return json;
    }
}
