package o;

/** Where a qualifier applies ({@link DefaultAtLocation}). */
public enum UseLocation {
    EXPLICIT_LOWER_BOUND, EXPLICIT_UPPER_BOUND, EXCEPTION_PARAMETER
}
