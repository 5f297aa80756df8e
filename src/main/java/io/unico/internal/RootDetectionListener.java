/*
 * Callback that receives a root-detection result code together with the verification id it belongs
 * to.
 */
package io.unico.internal;

public interface RootDetectionListener {
    void onRootDetectionResultReceived(int rootDetectionResultCode, int verificationId);
}
