package o;

/**
 * Marker that getCleanFile extends and DecodeJob hands on; no member of it is called.
 */
public interface getOptionsWithHardwareConfig {
}
