package o;

/** Where a qualifier is written ({@link QualifierTargets}). */
public enum QualifierLocation {
    EXPLICIT_LOWER_BOUND, EXPLICIT_UPPER_BOUND
}
