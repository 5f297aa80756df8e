/*
 * Declares the contract for a media source placed on a timeline: it is prepared with a listener,
 * selects and filters tracks, seeks, reads data at a position and reports its current, buffered
 * and total positions and its readiness. TimelineListener extends the loadable callback with a
 * notice that the source changed.
 */
package app;

import java.io.IOException;
import java.util.List;

public interface TimelineSource extends LoadableSource {

    @Override
    long getPosition();

    @Override
    boolean canSeekTo(long positionUs);

    void seekTo(long positionUs, boolean toKeyframe);

    void maybeThrowError() throws IOException;

    List<StreamKey> filterTracks(List<TrackSelection> tracks);

    long selectTracks(TrackSelection[] trackSelections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    long getBufferedPosition();

    @Override
    long getDurationUs();

    @Override
    boolean isReady();

    void prepare(TimelineListener listener, long positionUs);

    long readData(long positionUs, LoadingInfo loadingInfo);

    @Override
    void setPosition(long positionUs);

    long seekToPosition(long positionUs);

    Timeline getTimeline();

    interface TimelineListener extends LoadableSource.Callback<TimelineSource> {
        void onSourceChanged(TimelineSource source);
    }
}
