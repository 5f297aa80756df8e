/*
 * Checked exception that stores its own cause, which getCause returns and which stays null unless
 * the two-argument constructor was used.
 */
package app;

public class CryptoException extends Exception {
    private Throwable cause;

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    public CryptoException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    public CryptoException(String message) {
        super(message);
    }

    public CryptoException() {
    }
}
