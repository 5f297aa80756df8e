package o;

/**
 * Marker meta-annotation; nothing reads it.
 */
public @interface ListenerMarker {
}
