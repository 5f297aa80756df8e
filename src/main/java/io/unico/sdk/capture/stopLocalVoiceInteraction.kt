package io.unico.sdk.capture

class stopLocalVoiceInteraction(private val directAction: onPerformDirectAction) : onMultiWindowModeChanged {
    override fun onErrorAcessoBio(uuid: String): String = directAction.onSystemClosedCameraTimeoutSession(uuid)
    override fun onSystemClosedCameraTimeoutSession(uuid: String, data: String) = directAction.onSystemClosedCameraTimeoutSession(uuid, data)
}
