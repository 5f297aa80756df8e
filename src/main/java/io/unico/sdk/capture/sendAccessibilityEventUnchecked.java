/*
 * Declares a check of one setNextFocusLeftId flag and a nullable flag lookup.
 */
package io.unico.sdk.capture;

public interface sendAccessibilityEventUnchecked {
  boolean checkFlag(setNextFocusLeftId flag);
  Boolean findFlag();
}
