package o;

/**
 * The configuration values a RumConfigTarget can default to.
 */
public enum RumConfigValue {
    one
}
