package o;

/** A qualifier of {@link RumViewsContainer}'s hierarchy; nothing reads it. */
public @interface ViewType {
}
