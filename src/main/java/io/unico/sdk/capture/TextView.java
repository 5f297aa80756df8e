/*
 * Single-method contract whose dispatchDisplayHint takes no arguments and returns nothing.
 */
package io.unico.sdk.capture;

public interface TextView {
    void dispatchDisplayHint();
}
