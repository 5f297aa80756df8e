package o;

/**
 * Thrown when start-up initialisation cannot run.
 */
public final class convertToUTCTime extends RuntimeException {
    public convertToUTCTime(String message) {
        super(message);
    }

    public convertToUTCTime(Throwable cause) {
        super(cause);
    }
}
