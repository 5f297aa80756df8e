/*
 * Declares one reset operation for objects that can clear their state.
 */
package io.unico.sdk.capture;

public interface Resettable {
    void reset();
}
