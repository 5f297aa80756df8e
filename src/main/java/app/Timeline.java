package app;

/**
 * The timeline of a media source.
 */
public interface Timeline {
}
