/*
 * Failure callback that clears the shared flag and forwards the error's code and message to the
 * optional listener.
 */
package io.unico.sdk.capture

import kotlin.jvm.internal.Ref

internal class TimeoutHintListener(
  private val flag: Ref.BooleanRef,
  private val transform: ResultListener?
) : (CaptureError) -> Unit {

  override fun invoke(hint: CaptureError) {
    flag.element = false
    transform?.onFailure(hint.code(), hint.message)
  }
}
