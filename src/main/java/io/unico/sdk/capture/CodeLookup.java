/*
 * Looks up a boxed Integer code for a given string key.
 */
package io.unico.sdk.capture;

public interface CodeLookup {
    Integer findCode(String key);
}
