package o;

/**
 * Thrown when a read fails.
 */
public class setTrackingConsent extends Exception {
}
