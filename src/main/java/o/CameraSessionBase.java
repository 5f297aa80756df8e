package o;

import android.hardware.camera2.CameraDevice;

/** A camera device that opens capture sessions from a {@link SessionRequest} ({@link DeviceSessionCreator}). */
abstract class CameraSessionBase {
    final CameraDevice cameraDevice;
    final Object handler;

    CameraSessionBase(CameraDevice cameraDevice, Object handler) {
        this.cameraDevice = cameraDevice;
        this.handler = handler;
    }

    public abstract void createSession(SessionRequest sessionRequest) throws SessionException;
}
