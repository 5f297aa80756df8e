package app;

import java.io.IOException;
import java.util.List;

/**
 * A source of media chunks for a single track.
 */
public interface ChunkSource {

  /**
   * A factory to create a {@link ChunkSource}.
   */
  interface ChunkSourceFactory {

    /**
     * Create a new {@link ChunkSource}.
     *
     * @return The created {@link ChunkSource}.
     */
    ChunkSource create(
        int trackType,
        TrackFormat format,
        boolean convertCaptionFormats,
        List<TrackFormat> closedCaptionFormats,
        SampleOutput timestampAdjusterProvider,
        SessionId playerId);
  }

  TrackFormat[] getFormats();

  /**
   * Reads from {@code input}.
   *
   * @param input The input to read from.
   * @return Whether reading should continue.
   */
  boolean readChunk(SourceInput input) throws IOException;

  /**
   * Releases any resources being held.
   */
  void release();

  SegmentIndex getBuffer();

  /**
   * Sets the output provider and the start and end times of the source.
   *
   * @param input The provider of outputs.
   * @param posUs The start time.
   * @param streamStartPositionUs The end time.
   */
  void seek(OutputProvider input, long posUs, long streamStartPositionUs);

  /** Provides outputs by id and type. */
  interface OutputProvider {
    /**
     * LoadTask hands this to the source through seek before its first readChunk call.
     */
    SampleOutput getOutput(int id, int type);
  }
}
