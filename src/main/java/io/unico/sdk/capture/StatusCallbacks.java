/*
 * Three callbacks for camera error, session timeout and user close, each answering with a boolean.
 */
package io.unico.sdk.capture;

public interface StatusCallbacks {

    boolean onCameraError();

    boolean onSessionTimeout();

    boolean onCameraClosedByUser();
}
