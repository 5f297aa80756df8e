package o;

/** Marks a qualifier ({@link RumEventBounds}); nothing reads it. */
public @interface getSslDuration {
}
