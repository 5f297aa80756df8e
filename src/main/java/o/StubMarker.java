package o;

/**
 * Marks a gRPC stub base ({@link StubBase}); it has no members.
 */
public @interface StubMarker {
}
