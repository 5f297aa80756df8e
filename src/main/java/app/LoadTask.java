package app;

import java.io.IOException;

/**
 * A chunk whose data is read through a {@link ChunkSource}.
 */
public class LoadTask extends BaseChunk {

  /**
   * The source that will handle the load.
   */
  private final ChunkSource source;
  private final int pendingOffset;
  private final long timeOffsetUs;

  private volatile boolean canceled;

  private boolean loadFinished;
  /**
   * Bytes already consumed past dataSpec.position. Zero means the source has not yet been set up.
   */
  private long loadPosition;

  /**
   * @param pendingOffset Added to the chunk index to get {@link #getLoadEndOffset()}.
   * @param chunkStartTimeUs The offset subtracted from the times passed to the source.
   * @param chunkSource The source to load.
   */
  public LoadTask(
      StreamSource dataSource,
      DataRequest dataSpec,
      TrackFormat format,
      int type,
      Object sampleStreamId,
      long startTimeUs,
      long endTimeUs,
      long chunkSourceTimeUs,
      long chunkBufferStartTimeUs,
      long chunkBufferEndTimeUs,
      int pendingOffset,
      long chunkStartTimeUs,
      ChunkSource chunkSource) {
    super(dataSource, dataSpec, format, type, sampleStreamId, startTimeUs, endTimeUs,
            chunkSourceTimeUs, chunkBufferStartTimeUs, chunkBufferEndTimeUs);
    this.pendingOffset = pendingOffset;
    this.timeOffsetUs = chunkStartTimeUs;
    this.source = chunkSource;
  }

  @Override
  public long getLoadEndOffset() {
    // A chunkIndex of 10 with pendingOffset 2 gives 12.
    return chunkIndex + pendingOffset;
  }

  @Override
  public boolean isLoadFinished() {
    return loadFinished;
  }

  @Override
  public final void cancelLoad() {
    // Checked only between readChunk calls, so a read already in progress finishes first.
    canceled = true;
  }

  @Override
  public final void load() throws IOException {
    // Set up the source on the first load attempt.
    if (loadPosition == 0) {
      ChunkOutputProvider dataSource = getOutput();
      dataSource.setTimeOffsetUs(timeOffsetUs);
      // Times passed to the source are relative to timeOffsetUs, and -9223372036854775807L passes
      // through unshifted. A start of 5,000,000 with an offset of 2,000,000 becomes 3,000,000.
      source
              .seek(
                  wrapDataSource(dataSource),
                  clippedStartTimeUs == -9223372036854775807L
                      ? -9223372036854775807L
                      : clippedStartTimeUs - timeOffsetUs,
                  clippedEndTimeUs != -9223372036854775807L
                      ? clippedEndTimeUs - timeOffsetUs
                      : -9223372036854775807L);
    }
    try {
      // Create and open the input.
      DataRequest loadDataSpec = dataSpec.subrange(loadPosition);
      SourceInput extractorInput =
          new BufferedSourceInput(
              streamSource,
              loadDataSpec.position,
              streamSource.open(loadDataSpec));
      try {
        // Read until canceled or the source has no more data.
        while (!canceled && source.readChunk(extractorInput)) {
        }
      } finally {
        // Runs in finally, so progress is kept even when reading throws and a later load can
        // resume.
        loadPosition = extractorInput.getMark() - dataSpec.position;
      }
    } finally {
      // The stream is closed even when opening or reading fails.
      IoUtil.closeQuietly(streamSource);
    }
    // A canceled load stays unfinished and can be loaded again.
    loadFinished = !canceled;
  }

  /**
   * Returns the output provider handed to the source; subclasses may wrap it.
   *
   * @param dataSource The output provider.
   * @return The provider passed to the source.
   */
  protected ChunkSource.OutputProvider wrapDataSource(ChunkOutputProvider dataSource) {
    // By default the provider is returned unchanged.
    return dataSource;
  }
}
