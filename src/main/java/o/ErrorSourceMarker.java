package o;

/** Marks the error-source annotations ({@link RumErrorSource}); nothing reads it. */
public @interface ErrorSourceMarker {
}
