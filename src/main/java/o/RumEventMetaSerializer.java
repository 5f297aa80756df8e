package o;

/**
 * Top qualifier of the hierarchy that ResultId and TestId sit under.
 */
public @interface RumEventMetaSerializer {
}
