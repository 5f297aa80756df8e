/*
 * Declares a single provider method returning an onKeyShortcut instance to callers.
 */
package io.unico.sdk.capture;

public interface onWindowAttributesChanged {
  onKeyShortcut provideShortcut();
}
