package o;

/** The locations where a qualifier may be written ({@link RumSessionId}); nothing reads them. */
public @interface QualifierTargets {
    QualifierLocation[] value();
}
