/*
 * Declares a single boolean query reporting whether the implementer is active.
 */
package io.unico.sdk.capture;

public interface performContextClick {
  boolean isActive();
}
