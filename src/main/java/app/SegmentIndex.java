package app;

/**
 * Indexes the segments of a chunk source's buffer.
 */
public interface SegmentIndex {
}
