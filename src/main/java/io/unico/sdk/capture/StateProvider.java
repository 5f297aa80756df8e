/*
 * Exposes the current CacheState through a single accessor.
 */
package io.unico.sdk.capture;

public interface StateProvider {
    CacheState current();
}
