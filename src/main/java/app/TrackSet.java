package app;

/**
 * The group of tracks that a selection chooses from.
 */
public interface TrackSet {
}
