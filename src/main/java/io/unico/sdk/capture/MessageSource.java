/*
 * Contract that accepts a ThemeSetting, exposes a map snapshot and reports whether it is ready.
 */
package io.unico.sdk.capture;

import java.util.Map;

public interface MessageSource {
  boolean accept(ThemeSetting on);

  Map<String, Object> snapshot();

  boolean isReady();
}
