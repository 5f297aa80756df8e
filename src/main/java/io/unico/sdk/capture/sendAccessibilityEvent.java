/*
 * Declares a single boolean query reporting whether the implementer is visible.
 */
package io.unico.sdk.capture;

public interface sendAccessibilityEvent {
  boolean isVisible();
}
