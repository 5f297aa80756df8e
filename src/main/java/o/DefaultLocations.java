package o;

/** The locations where a qualifier applies by default ({@link EventMetaTypeUse}); nothing reads them. */
public @interface DefaultLocations {
    RumEventMeta[] locations();
}
