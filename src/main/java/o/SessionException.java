package o;

import android.hardware.camera2.CameraAccessException;

/** A capture session that the camera could not open ({@link DeviceSessionCreator}). */
public class SessionException extends Exception {
    SessionException(Throwable cause) {
        super(cause);
    }

    /** The checked form of the platform's camera access failure. */
    public static SessionException fromCameraAccess(CameraAccessException e) {
        return new SessionException(e);
    }
}
