package o;

/**
 * Marker that the request types extend.
 */
public interface glideName {
}
