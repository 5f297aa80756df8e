/*
 * Declares a single boolean query reporting whether the implementer is ready.
 */
package io.unico.sdk.capture;

public interface performLongClick {
  boolean isReady();
}
