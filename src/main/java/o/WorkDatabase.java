/*
 * Declares a stream reader's lifecycle: start time, track setup, data feeding, reset and release.
 */
package o;

public interface WorkDatabase {
  void setStartTime(long timeUs, int flags);

  void startTrack(captureValues extractorOutput, o.TrackInfo trackIdGenerator);

  void reset();

  void feedData(setExitTransition data)
      throws setScrimColor;

  void release();
}
