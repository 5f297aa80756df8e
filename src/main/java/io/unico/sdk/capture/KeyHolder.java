/*
 * Returns the current key by asking the shared values provider singleton.
 */
package io.unico.sdk.capture;

public final class KeyHolder {
    public static String currentKey() {
        return SharedValues.Provider.INSTANCE.provide();
    }
}
