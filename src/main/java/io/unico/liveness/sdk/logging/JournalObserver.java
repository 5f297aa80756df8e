/*
 * Callback contract that receives each change as a single string.
 */
package io.unico.liveness.sdk.logging;

public interface JournalObserver {
    void update(String change);
}
