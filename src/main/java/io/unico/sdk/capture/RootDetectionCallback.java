/*
 * Declares one callback that receives two int values, result and extra.
 */
package io.unico.sdk.capture;

public interface RootDetectionCallback {
    void onRootDetectionResultReceived(int result, int extra);
}
