/*
 * A callback interface that receives a HostKey through its one method.
 */
package io.unico.sdk.capture;

public interface HostKeyListener {

    void onKeyReceived(HostKey hostKey);

}
