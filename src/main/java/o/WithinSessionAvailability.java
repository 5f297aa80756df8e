package o;

/** A qualifier of {@link RumSessionId}'s hierarchy; nothing reads it. */
public @interface WithinSessionAvailability {
}
