package app;

/** Marks a qualifier annotation type ({@link TypeUseQualifier}); nothing reads it. */
public @interface TypeQualifierMarker {
}
