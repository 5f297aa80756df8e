// Stand-in for React Native's Arguments: makes the maps and arrays that native code hands to JS.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new WritableArray();
    }
}
