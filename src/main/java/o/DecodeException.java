package o;

/** An image that a {@link Transformation} could not decode; the code says which step failed. */
public class DecodeException extends Exception {
    public DecodeException(int code, String message, Throwable cause) {
        super(message + " (code " + code + ")", cause);
    }
}
