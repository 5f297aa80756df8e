/*
 * Single-method contract for objects that perform their own injection when asked.
 */
package io.unico.sdk.capture;

public interface Injectable {
    void inject();
}
