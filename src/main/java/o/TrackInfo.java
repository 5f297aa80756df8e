package o;

/** Gives the tracks that a stream reader creates their ids ({@link WorkDatabase#startTrack}); only handed on. */
public final class TrackInfo {
}
