package app;

import java.util.List;

/**
 * A selection of tracks from a track group.
 */
public interface TrackSelection {
    int getType();

    int getPosition();

    Object getTag();

    void writeSamples(long positionUs, long bufferedDurationUs, long mediaEndTimeUs,
            List<? extends MediaChunkItem> queue, MediaChunkCursor[] data);
}
