package io.unico.sdk.capture

/**
 * Listener used to provide an error callback for the processing of videos.
 */
internal object ErrorCallback : () -> Unit {

  override fun invoke(): Unit {
    reportError();
  }

  public fun reportError() {
    CaptureResult.Failure<Nothing>(CaptureError.InvalidMedia.code());
  }
}
