/*
 * Listener that receives a DisplayHint to show, or a call to clear it.
 */
package io.unico.sdk.capture;

public interface DisplayHintListener {

  void onClear();

  void onHint(DisplayHint hint);
}
