package o;

/** The locations where a qualifier may be written ({@link RumEventBounds}); nothing reads them. */
public @interface RumEventMetaCompanion {
    RumEventMeta[] locations();
}
