package o;

/** Marks the default qualifier of its hierarchy ({@link NonNullQualifier}); nothing reads it. */
public @interface HierarchyDefault {
}
