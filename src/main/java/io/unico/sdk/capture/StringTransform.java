/*
 * Declares one operation that maps a String to another String.
 */
package io.unico.sdk.capture;

public interface StringTransform {
    String transform(String string);
}
