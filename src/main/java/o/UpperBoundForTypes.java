package o;

/** The types whose upper bound a qualifier is ({@link NonNullQualifier}); nothing reads them. */
public @interface UpperBoundForTypes {
    TypeSort[] types();
}
