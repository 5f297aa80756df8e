package o;

/**
 * Top qualifier of the hierarchy that QualifiedType sits under.
 */
public @interface QualifiedTypeParent {
}
