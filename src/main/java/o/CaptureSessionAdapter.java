/*
 * Adapts a CameraCaptureSession to CaptureSessionBase by passing each capture call, with its
 * executor and callback, to the wrapped session in mCameraCaptureSession.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

class CaptureSessionAdapter extends CaptureSessionBase
{
    CaptureSessionAdapter(CameraCaptureSession cameraCaptureSession)
    {
        super(cameraCaptureSession, null);
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException
    {
        // Returns the capture sequence id that the session reports, and lets any
        // CameraAccessException reach the caller unchanged.
        return mCameraCaptureSession.captureBurstRequests(requests, executor, callback);
    }

    @Override
    public int capture(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException
    {
        return mCameraCaptureSession.captureSingleRequest(request, executor, callback);
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException
    {
        // Replaces any repeating request on the session; under the Android camera API a repeating
        // burst keeps running until it is stopped or replaced.
        return mCameraCaptureSession.setRepeatingBurstRequests(requests, executor, callback);
    }

    @Override
    public int setSingleRepeating(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException
    {
        return mCameraCaptureSession.setSingleRepeatingRequest(request, executor, callback);
    }
}
