/*
 * Extends ResultCallback as a raw type, so no result type is checked.
 */
package io.unico.sdk.capture;

public interface RawResultCallback extends ResultCallback {
}
