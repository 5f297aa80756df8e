package o;

/**
 * Marker annotation; nothing reads it.
 */
public @interface setDefaultAsyncUpdates {
}
