/*
 * Holds a single KeepClearRects value that callers can set, read or clear.
 */
package io.unico.sdk.capture;

public interface RectsStore {
    void setRects(KeepClearRects rects);

    KeepClearRects getRects();

    void clearRects();
}
