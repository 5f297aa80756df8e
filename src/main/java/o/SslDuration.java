package o;

/** Marks a qualifier ({@link RumViewsContainer}); nothing reads it. */
public @interface SslDuration {
}
