package app;

/**
 * Names a stream of a media source.
 */
public interface StreamKey {
}
