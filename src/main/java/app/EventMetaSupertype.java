package app;

/**
 * Top qualifier of the hierarchy that EventMeta sits under.
 */
public @interface EventMetaSupertype {
}
