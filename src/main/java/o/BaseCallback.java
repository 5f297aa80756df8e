package o;

/**
 * Marks a callback.
 */
public interface BaseCallback {
}
