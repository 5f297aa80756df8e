package o;

/** The location where a qualifier applies by default ({@link BoundQualifier}); nothing reads it. */
public @interface DefaultLocation {
    RumEventMeta location();
}
