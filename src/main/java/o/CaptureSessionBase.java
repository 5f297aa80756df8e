package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

/** A camera capture session whose captures run their callbacks on an executor ({@link CaptureSessionAdapter}). */
abstract class CaptureSessionBase {
    final CameraCaptureSession mCameraCaptureSession;
    final Object handler;

    CaptureSessionBase(CameraCaptureSession cameraCaptureSession, Object handler) {
        this.mCameraCaptureSession = cameraCaptureSession;
        this.handler = handler;
    }

    public abstract int captureBurst(List<CaptureRequest> requests, Executor executor,
            CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;

    public abstract int capture(CaptureRequest request, Executor executor,
            CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;

    public abstract int setRepeatingBurst(List<CaptureRequest> requests, Executor executor,
            CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;

    public abstract int setSingleRepeating(CaptureRequest request, Executor executor,
            CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;
}
