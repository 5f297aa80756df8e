package o;

/**
 * Qualifier that RumConfigTarget is linked to.
 */
public @interface RumFeatureConfiguration {
}
