/*
 * Callbacks for a capture host: lifecycle calls (reset, start, clear) plus notifications of tags,
 * timings, values and events. Three of the event handlers return a boolean to the caller.
 */
package io.unico.sdk.capture;

public interface BackgroundCallbacks {

  void reset();

  void onAttributionTag(AttributionTag cmd);

  void onTimes(long r, long g, long b);

  void onIntValue(final int AlphaValue);

  void onNameChanged(String token);

  void onDelay(long duration);

  void onResourcePath(ResourcePath interactionEvent);

  boolean onClassLoader(DialogEvent dialog);

  boolean onProjectId(ProjectId interactionEvent);

  boolean onText(CaptureText bioScanEvent);

  void clear();

  void start();

  void onStringValue(String token);
}
