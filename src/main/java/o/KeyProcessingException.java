package o;

/**
 * Thrown when a key cannot be processed.
 */
public class KeyProcessingException extends Exception {
    public KeyProcessingException(String message) {
        super(message);
    }

    public KeyProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
