/*
 * Declares one method that returns a byte array for a given NetworkRequest.
 */
package app;

import android.net.NetworkRequest;

public interface PayloadProvider {
    public byte[] getPayload(NetworkRequest network);
}
