package io.unico.sdk.capture

/**
 * The selfie camera's error statuses; each one's code is its status number (see CaptureCallbacks, which
 * hands them on as ErrorBio).
 */
enum class SelfieCameraError(private val code: Int) {
    STATUS_8(8), STATUS_9(9), STATUS_10(10), STATUS_11(11), STATUS_20(20), STATUS_21(21),
    STATUS_30(30), STATUS_31(31), STATUS_32(32), STATUS_33(33), STATUS_34(34), STATUS_35(35),
    STATUS_36(36), STATUS_37(37), STATUS_38(38), STATUS_39(39), STATUS_43(43),
    STATUS_71(71), STATUS_72(72), STATUS_73(73), STATUS_74(74), STATUS_75(75);

    fun errorCode(): Int = code

    fun errorMessage(): String = "selfie camera error ($code)"
}
