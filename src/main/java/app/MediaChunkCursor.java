package app;

/**
 * Iterates over the chunks of a track.
 */
public interface MediaChunkCursor {
}
