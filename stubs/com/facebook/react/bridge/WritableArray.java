// Stand-in for React Native's WritableArray: a list handed over to JS, kept in a plain Java list.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableArray extends ArrayList<Object> {
    public void pushNull() {
        add(null);
    }

    public void pushBoolean(boolean value) {
        add(value);
    }

    public void pushDouble(double value) {
        add(value);
    }

    public void pushString(String value) {
        add(value);
    }

    public void pushMap(ReadableMap value) {
        add(value);
    }

    public void pushArray(WritableArray value) {
        add(value);
    }
}
