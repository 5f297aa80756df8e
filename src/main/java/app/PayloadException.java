/*
 * Passes a message, a message with a cause, or nothing to the matching BaseException constructor.
 */
package app;

public class PayloadException extends BaseException {
    public PayloadException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public PayloadException(String msg) {
        super(msg);
    }

    public PayloadException() {
    }
}
