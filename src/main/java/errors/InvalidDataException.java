package errors;

/**
 * Data from the server that cannot be read.
 */
public final class InvalidDataException extends Exception {
    public InvalidDataException(Throwable cause) {
        super(cause);
    }
}
