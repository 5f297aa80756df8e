package o;

/** The type locations where a qualifier may be written; nothing reads them. */
public @interface ApplicableLocations {
    TypeLocation[] bounds() default {};

    RumEventMeta[] locations() default {};
}
