package app;

/**
 * Top qualifier of the hierarchy that EventNames sits under.
 */
public @interface EventNamesSupertype {
}
