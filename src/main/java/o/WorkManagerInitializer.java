/*
 * Builds extractor arrays through two static helpers: the URI variant delegates to clearValues and
 * passes this instance, while the plain variant returns setForegroundAsync.access$13100().
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class WorkManagerInitializer implements end {
  public WorkManagerInitializer() {}

  @Override
  public capturePropagationValues[] createExtractorsForUri(Uri uri, Map map) {
    return clearValues.defaultCreateExtractorsForUri(this, uri, map);
  }

  @Override
  public final capturePropagationValues[] createExtractors() {
    return setForegroundAsync.access$13100();
  }
}
