package o;

/** A camera could not be reached: the platform's reason code, or this library's own (10002: characteristics not made). */
public class CameraAccessFailedException extends Exception {
    private final int reason;

    public CameraAccessFailedException(int reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
