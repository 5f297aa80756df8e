/*
 * Actions for an error popup flow: state queries, setters for timings and codes, text matching and
 * resolving, and commands to dismiss, restart, request permission or open the camera.
 */
package io.unico.sdk.capture;

public interface PopupErrorActions {
  boolean isProject(ProjectId error);

  String currentState();

  void setTimes(long Project_Id, long projectId, long release);

  String begin();

  void applyCanvas(CanvasLock releaseResult);

  void setDelay(long smallDelay);

  /**
   * The return type is a boxed Boolean, as in getStatus and checkFile, so implementations may
   * return null as well as true or false.
   */
  Boolean getFlag();

  void reset();

  Boolean checkFile(FileOutput code, String text);

  void setCode(int code);

  void configure(final Boolean isTallTelephone, Params user);

  void close();

  boolean matches(String orderedTexts, String text);

  void setEntry(int key, String text);

  void onResource(ResourcePath text);

  String resolve(boolean isError, String data, TransformSetting returnValue);

  void onAttribution(AttributionTag error);

  void requestPermission();

  void dismiss();

  Boolean getStatus();

  void restart();

  void openCamera();
}
