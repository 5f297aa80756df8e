package o;

/** Marks a qualifier ({@link StartAction}); nothing reads it. */
public @interface QualifierMarker {
}
