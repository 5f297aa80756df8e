package o;

/**
 * Thrown when a read fails, or when data has a length that an operation cannot take ({@link getClientToken});
 * unchecked, as the IllegalArgumentException that reads declare beside it.
 */
public class setTrackingConsent extends RuntimeException {
    public setTrackingConsent() {
    }

    public setTrackingConsent(String message) {
        super(message);
    }
}
