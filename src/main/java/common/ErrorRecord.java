package common;

/**
 * A named resource error over a time span.
 */
public interface ErrorRecord {
    String getName();

    long getStartTime();

    long getEndTime();
}
