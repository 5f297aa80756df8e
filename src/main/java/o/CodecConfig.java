package o;

/**
 * The configuration that a {@link CodecSession} is opened with and reports.
 */
public interface CodecConfig {
}
