package o;

/** Where a qualifier is written or applies ({@link RumEventMetaCompanion}, {@link DefaultLocation}). */
public enum RumEventMeta {
    EXPLICIT_LOWER_BOUND, EXPLICIT_UPPER_BOUND, LOWER_BOUND, LOCAL_VARIABLE, RESOURCE_VARIABLE
}
