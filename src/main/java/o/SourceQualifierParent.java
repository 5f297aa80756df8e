package o;

/**
 * Top qualifier of the hierarchy that SourceQualifier sits under.
 */
public @interface SourceQualifierParent {
}
