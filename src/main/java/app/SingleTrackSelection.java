/*
 * A track selection fixed to a single track index, which it passes to the base class as a
 * one-element array. Its type is always 0.
 */
package app;

import java.util.List;

public final class SingleTrackSelection extends TrackSelectionBase {

  private final int position;
  private final Object tag;

  public SingleTrackSelection(TrackSet manifest, int trackIndex) {
    this(manifest, trackIndex, 0);
  }

  public SingleTrackSelection(TrackSet manifest, int trackIndex, int selectionFlags) {
    // The shorter constructors default the flags and position to 0 and the tag to null.
    this(manifest, trackIndex, selectionFlags, 0, null);
  }

  public SingleTrackSelection(
      TrackSet manifest, int trackIndex, int selectionFlags, int position, Object tag) {
    super(manifest, new int[] {trackIndex}, selectionFlags);
    this.position = position;
    this.tag = tag;
  }

  @Override
  public int getType() {
    return 0;
  }

  @Override
  public int getPosition() {
    return position;
  }

  @Override
  public Object getTag() {
    return tag;
  }

  /**
   * The body is empty, so sample writes leave the selected track, position and tag unchanged.
   */
  @Override
  public void writeSamples(
      long positionUs,
      long bufferedDurationUs,
      long mediaEndTimeUs,
      List<? extends MediaChunkItem> queue,
      MediaChunkCursor[] data) {}
}
