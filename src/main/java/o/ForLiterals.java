package o;

/** The kind of literal a qualifier is implied for ({@link NonNullQualifier}); nothing reads it. */
public @interface ForLiterals {
    LiteralSort kind();
}
