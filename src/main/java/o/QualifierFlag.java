package o;

/** Marks a qualifier ({@link BoundQualifier}); nothing reads it. */
public @interface QualifierFlag {
}
