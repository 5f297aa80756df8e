/*
 * Specialises ResultCallback so that its result type is Boolean.
 */
package io.unico.sdk.capture;

public interface BooleanResultCallback extends ResultCallback<Boolean> {
}
