/*
 * Reads the liveness media list from a result Intent and turns it into a CaptureResult. A null
 * list gives Failure(0), and any other list is encoded by LivenessMediaProcessor, with
 * ErrorCallback, and returned as Success.
 */
package io.unico.sdk.capture

import android.content.Intent
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAbstractMedia

public class LivenessResultReader public constructor(private val intent: Intent) : CaptureResultSource {

  public override fun readResult(): CaptureResult<EncodedMedia> {
    val list: List<OzAbstractMedia>? = OzLivenessSDK.getResultFromIntent(intent);
    val encodedMedia: EncodedMedia? = if (list != null) {
      processMedia(list)
    } else {
      null
    };
    return encodedMedia?.let { CaptureResult.Success(it) } ?: CaptureResult.Failure(0);
  }

  public companion object {
    private fun processMedia(list: List<OzAbstractMedia>): EncodedMedia =
        LivenessMediaProcessor(list, ErrorCallback).process()
  }
}
