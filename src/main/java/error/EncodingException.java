package error;

/**
 * A value that could not be encoded.
 */
public final class EncodingException extends Exception {
    public EncodingException(Throwable cause) {
        super(cause);
    }
}
