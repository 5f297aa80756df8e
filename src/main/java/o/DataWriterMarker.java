package o;

/**
 * Qualifier that RumEventTrackingTarget is linked to.
 */
public @interface DataWriterMarker {
}
