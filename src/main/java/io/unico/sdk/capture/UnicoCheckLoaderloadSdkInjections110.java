/*
 * Generic interface with one no-argument method that returns a value of type R.
 */
package io.unico.sdk.capture;

public interface UnicoCheckLoaderloadSdkInjections110<R> {
    R onSystemClosedCameraTimeoutSession();
}
