package app;

/**
 * A media source that loads over time and reports its position.
 */
public interface LoadableSource {
    long getPosition();

    boolean canSeekTo(long positionUs);

    long getDurationUs();

    boolean isReady();

    void setPosition(long positionUs);

    /** Takes the events of a loadable source. */
    interface Callback<T extends LoadableSource> {
    }
}
