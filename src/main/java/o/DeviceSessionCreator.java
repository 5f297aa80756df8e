/*
 * Creates a capture session on a wrapped CameraDevice: the request's configuration is cast to
 * SessionConfiguration, checked by CameraCompat.validateConfiguration, then passed to
 * createCaptureSession, with CameraAccessException rethrown as SessionException.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

class DeviceSessionCreator extends CameraSessionBase {
    DeviceSessionCreator(CameraDevice cameraDevice) {
        super(CameraCompat.wrapDevice(cameraDevice), null);
    }

    @Override
    public void createSession(SessionRequest sessionRequest) throws SessionException {
        // A request carrying any other configuration type fails here with ClassCastException,
        // before validation runs.
        SessionConfiguration sessionConfiguration = (SessionConfiguration) sessionRequest.getSessionConfiguration();
        CameraCompat.validateConfiguration(sessionConfiguration);
        try {
            this.cameraDevice.createCaptureSession(sessionConfiguration);
        } catch (CameraAccessException e) {
            throw SessionException.fromCameraAccess(e);
        }
    }
}
