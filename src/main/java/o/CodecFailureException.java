package o;

/**
 * Thrown by the {@link CodecSession} calls that can fail.
 */
public class CodecFailureException extends Exception {
}
