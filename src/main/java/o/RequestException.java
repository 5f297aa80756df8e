package o;

/**
 * A DRM request that could not be encoded ({@link RequestEncoder}).
 */
public class RequestException extends Exception {
}
