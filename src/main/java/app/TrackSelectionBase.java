package app;

/**
 * A selection that keeps its group, the chosen tracks and its flags.
 */
public abstract class TrackSelectionBase implements TrackSelection {
    protected final TrackSet group;
    protected final int[] tracks;
    protected final int selectionFlags;

    protected TrackSelectionBase(TrackSet group, int[] tracks, int selectionFlags) {
        this.group = group;
        this.tracks = tracks;
        this.selectionFlags = selectionFlags;
    }
}
