/*
 * Maps a time, metric name, byte length and view to an int.
 */
package o;

public interface RumRawEventAddCustomTiming {

    int addCustomTiming(long eventTime, String metricName, int byteLength, StorageEventView view);

}
