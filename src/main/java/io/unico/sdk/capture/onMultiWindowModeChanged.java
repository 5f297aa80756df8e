/*
 * Declares a string transform plus a call storing two keys.
 */
package io.unico.sdk.capture;

public interface onMultiWindowModeChanged {
  String transform(String decoded);
  void store(String innerKey, String outerKey);
}
