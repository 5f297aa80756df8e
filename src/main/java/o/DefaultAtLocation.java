package o;

/** The location where a qualifier applies by default ({@link NonNullQualifier}); nothing reads it. */
public @interface DefaultAtLocation {
    UseLocation location();
}
