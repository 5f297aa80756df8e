package app;

/**
 * Marks the qualifier that applies where none is written; nothing reads it.
 */
public @interface DefaultQualifierMarker {
}
