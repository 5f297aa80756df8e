package io.unico.sdk.capture

/**
 * The liveness (Oz) screen's colours as colour ints, read by [UICustomizationFactory]; the liveness
 * bridge takes them as its customization ([OzCustomization]).
 */
class CaptureColors(
    private val closeButtonColor: Int,
    private val hintTextColor: Int,
    private val hintBackgroundColor: Int,
    private val faceNotAlignedColor: Int,
    private val faceAlignedColor: Int,
    private val backgroundColor: Int,
) {
    fun closeButtonColor(): Int = closeButtonColor

    fun hintTextColor(): Int = hintTextColor

    fun faceNotAlignedColor(): Int = faceNotAlignedColor

    fun faceAlignedColor(): Int = faceAlignedColor

    fun backgroundColor(): Int = backgroundColor

    companion object {
        /**
         * Outlined getter call: the two keys add up to the member's number, args[0] is the colours.
         * Number 0 is the hint background colour.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, salt: Int, hash: Int): Any =
            when (key + salt) {
                0 -> (args[0] as CaptureColors).hintBackgroundColor
                else -> throw IllegalArgumentException("no member ${key + salt}")
            }
    }
}

/** The customization that the liveness bridge hands to the Oz SDK. */
typealias OzCustomization = CaptureColors
