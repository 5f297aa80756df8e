/*
 * Holds an open or closed state that callers can both read and set.
 */
package io.unico.sdk.capture;

public interface Gate {

    boolean isOpen();

    void setOpen(boolean open);
}
