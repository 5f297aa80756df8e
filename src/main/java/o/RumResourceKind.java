package o;

/**
 * Top qualifier of the hierarchy that Tags sits under.
 */
public @interface RumResourceKind {
}
