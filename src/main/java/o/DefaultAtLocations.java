package o;

/** The locations where a qualifier applies by default ({@link BoundsQualifier}); nothing reads them. */
public @interface DefaultAtLocations {
    UseLocation[] locations();
}
