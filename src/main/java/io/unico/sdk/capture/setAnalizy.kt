/*
 * Builds a getText from the three values read from the wrapped insertTvStatus, filling the other
 * six arguments with false and empty strings.
 */
package io.unico.sdk.capture

class setAnalizy(private val onUserClosedCameraManually: insertTvStatus) : getColorBackgroundPopupError {
    /**
     * The order matters: the third getter's value goes second, the second getter's value fourth,
     * and the first getter's value seventh.
     */
    override fun onSystemChangedTypeCameraTimeoutFaceInference(): getText {
        val AcessoBioListener = this.onUserClosedCameraManually.onSystemClosedCameraTimeoutSession()
        val onSystemClosedCameraTimeoutSession = this.onUserClosedCameraManually.onUserClosedCameraManually()
        val timeoutRestart = this.onUserClosedCameraManually.onErrorAcessoBio()
        return getText(
            false,
            timeoutRestart,
            false,
            onSystemClosedCameraTimeoutSession,
            "",
            "",
            AcessoBioListener,
            false,
            false
        )
    }
}
