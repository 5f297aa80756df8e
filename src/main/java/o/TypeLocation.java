package o;

/** Where in a type a qualifier is written ({@link ApplicableLocations}). */
public enum TypeLocation {
    EXPLICIT_LOWER_BOUND, EXPLICIT_UPPER_BOUND
}
