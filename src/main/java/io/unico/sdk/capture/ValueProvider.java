/*
 * Supplies a boxed Double, which, being a reference type, may be null.
 */
package io.unico.sdk.capture;

public interface ValueProvider {

    Double getValue();

}
