package common;

/**
 * Top qualifier of the hierarchy that Rates sits under.
 */
public @interface AnyValue {
}
