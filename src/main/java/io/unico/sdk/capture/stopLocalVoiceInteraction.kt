/*
 * Both calls forward unchanged to overloads of one delegate method.
 */
package io.unico.sdk.capture

class stopLocalVoiceInteraction(private val directAction: onPerformDirectAction) : onMultiWindowModeChanged {
    override fun transform(uuid: String): String = directAction.onSystemClosedCameraTimeoutSession(uuid)
    /**
     * Return type is inferred from the two-argument overload.
     */
    override fun store(uuid: String, data: String) = directAction.onSystemClosedCameraTimeoutSession(uuid, data)
}
