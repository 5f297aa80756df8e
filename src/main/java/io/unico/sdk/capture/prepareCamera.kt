package io.unico.sdk.capture

/**
 * The caller's colours for the selfie (FaceTec) screens, as colour ints; 0 means unset. The getter
 * names are the ones [UnicoCheckCameraOpenerSelfie] calls.
 */
class prepareCamera(
    private val ovalStrokeColor: Int = 0,
    private val ovalProgressColor: Int = 0,
    private val backgroundColor: Int = 0,
    private val foregroundColor: Int = 0,
    private val buttonBackgroundColor: Int = 0,
    private val buttonTextColor: Int = 0,
    private val feedbackBackgroundColor: Int = 0,
) {
    fun AcessoBioListener(): Int = ovalStrokeColor

    fun onUserClosedCameraManually(): Int = ovalProgressColor

    fun onSystemChangedTypeCameraTimeoutFaceInference(): Int = backgroundColor

    fun start(): Int = foregroundColor

    fun onRequestPermissionsResult(): Int = buttonBackgroundColor

    fun onErrorAcessoBio(): Int = feedbackBackgroundColor

    companion object {
        /**
         * Outlined getter call: the two keys add up to the member's number, args[0] is the theme.
         * Number 1 is the button text colour.
         */
        @JvmStatic
        fun onErrorAcessoBio(args: Array<out Any?>, key: Int, salt: Int, hash: Int): Any =
            when (key + salt) {
                1 -> (args[0] as prepareCamera).buttonTextColor
                else -> throw IllegalArgumentException("no member ${key + salt}")
            }
    }
}
