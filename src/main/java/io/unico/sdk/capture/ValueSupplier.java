/*
 * Declares one getter returning a value of type parameter R.
 */
package io.unico.sdk.capture;

public interface ValueSupplier<R> {
    R getKeepEventsForward();
}
