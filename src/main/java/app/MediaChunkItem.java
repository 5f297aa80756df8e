package app;

/**
 * A loaded chunk of media in the queue.
 */
public interface MediaChunkItem {
}
