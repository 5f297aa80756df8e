/*
 * Declares the callbacks a capture flow reports through: enabled-state changes, a result paired
 * with its finish data, the final outcome with an optional message callback, and closing.
 */
package io.unico.sdk.capture

internal interface CaptureFinishListener {
    fun onStateChanged(enabled: Boolean)

    fun onResult(faceTecResult: CaptureResult, finishAcessoResult: CaptureFinish)

    /**
     * @param localizedMessage - callback opcional, nulo por padrão
     */
    fun onFinished(finishAcessoResult: SessionOutcome, cancelAcessoResult: FinishResult, localizedMessage: (() -> Unit)? = null)

    fun onClosed()
}
