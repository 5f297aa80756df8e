/*
 * Declares a single accessor returning a name as a String.
 */
package io.unico.sdk.capture;

public interface onPopulateAccessibilityEvent {
  String name();
}
