package o;

/**
 * Marker that the date interfaces extend.
 */
public interface dateToSeconds {
}
