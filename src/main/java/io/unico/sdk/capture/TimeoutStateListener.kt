/*
 * Success callback that sets the shared flag and forwards the controller's result to the optional
 * listener.
 */
package io.unico.sdk.capture

import kotlin.jvm.internal.Ref

internal class TimeoutStateListener(
  private val flag: Ref.BooleanRef,
  private val transform: ResultListener?,
  private val stack: CaptureController
) : (Boolean) -> Unit {

  override fun invoke(value: Boolean) {
    flag.element = true
    transform?.onSuccess(CaptureController.resultOf(stack))
  }
}
