package io.unico.sdk.capture

class setCameraBioManager : getColorTextMessage {
    /**
     * Values recorded for every type other than the session one.
     * The session values are nested into it when the results are read.
     */
    private var plainResults: MutableMap<String, Any> = mutableMapOf()

    /**
     * Values recorded for the session type, starting with its own key set to false.
     */
    private var sessionResults: MutableMap<String, Any> =
        mutableMapOf(
            setEnvironment.onSystemClosedCameraTimeoutSession.onErrorAcessoBio() to false,
        )

    override fun onSystemChangedTypeCameraTimeoutFaceInference(theme: setTheme): Boolean {

        when (theme.onUserClosedCameraManually()) {
            setEnvironment.onSystemClosedCameraTimeoutSession -> {
                sessionResults[theme.onUserClosedCameraManually().onErrorAcessoBio()] =
                    theme.AcessoBioListener()
            }
            else -> {
                plainResults[theme.onUserClosedCameraManually().onErrorAcessoBio()] =
                    theme.AcessoBioListener()
            }
        }

        return true
    }

    override fun AcessoBioListener(): Map<String, Any?> {
        plainResults[setEnvironment.onSystemChangedTypeCameraTimeoutFaceInference.onErrorAcessoBio()] =
            sessionResults
        return plainResults
    }

    override fun onUserClosedCameraManually(): Boolean {
        plainResults = mutableMapOf()
        sessionResults = mutableMapOf(
            setEnvironment.onSystemClosedCameraTimeoutSession.onErrorAcessoBio() to false,
        )

        return true
    }
}
