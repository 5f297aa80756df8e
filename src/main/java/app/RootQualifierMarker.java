package app;

/**
 * Marks the top qualifier of a hierarchy; nothing reads it.
 */
public @interface RootQualifierMarker {
}
