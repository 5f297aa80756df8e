package io.unico.sdk.capture

/** Encrypts a value for the server ([setLayoutDirection]: RSA under the public key of the SDK's settings). */
interface getLayoutDirection {
    fun onSystemChangedTypeCameraTimeoutFaceInference(value: String): String?
}

/** The SDK's stored settings, read by key; [setLayoutDirection] reads the public key it encrypts with. */
interface setContextClickable {
    fun AcessoBioListener(key: setAllowClickWhenDisabled): Setting

    /** One stored setting. */
    interface Setting {
        fun AcessoBioListener(): String
    }
}

/** The keys of the settings that [setContextClickable] holds. */
enum class setAllowClickWhenDisabled {
    AcessoBioListener
}

/** Where the crypto helpers report a failure ([setLayoutDirection], [setAutofillHints]). */
interface isShowingLayoutBounds {
    fun onSystemChangedTypeCameraTimeoutFaceInference(error: setVerticalScrollbarThumbDrawable)
}

/** A failure that [isShowingLayoutBounds] is told of: the exception and its description and code. */
class setVerticalScrollbarThumbDrawable(val error: Throwable, val info: saveAttributeDataForStyleable)

/** Decrypts and encrypts with AES-GCM under a given key and IV ([setAutofillHints]). */
interface isSoundEffectsEnabled {
    fun AcessoBioListener(p0: ByteArray, p1: setFocusableInTouchMode, p2: getVisibility?): String?

    fun onUserClosedCameraManually(p0: String, p1: String?, p2: String?): String?
}

/** What the data that [isSoundEffectsEnabled] decrypts is (the decryption does not read it). */
interface setFocusableInTouchMode

/** The key and IV that [isSoundEffectsEnabled] decrypts with. */
interface getVisibility {
    fun onSystemChangedTypeCameraTimeoutFaceInference(): Any?

    fun onUserClosedCameraManually(): Any?
}
