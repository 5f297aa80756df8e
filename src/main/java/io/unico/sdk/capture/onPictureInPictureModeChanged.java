/*
 * Declares a single operation combining two strings into one result string.
 */
package io.unico.sdk.capture;

public interface onPictureInPictureModeChanged {
  String combine(String a, String b);
}
