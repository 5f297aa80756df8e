package o;

/** A parent qualifier that a qualifier of this package names; nothing reads it. */
public @interface BoundQualifierParent {
}
