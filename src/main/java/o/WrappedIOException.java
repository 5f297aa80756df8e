/*
 * IOException that keeps its cause in its own field and returns that field from getCause.
 */
package o;

import java.io.IOException;

public class WrappedIOException extends IOException {
    private Throwable cause;

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    public WrappedIOException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    /**
     * Leaves cause null, so getCause returns null.
     */
    public WrappedIOException(String message) {
        super(message);
    }
}
