package io.unico.sdk.capture

/** Fetches a value ([setAccessibilityDelegate] is one). */
interface getImportantForAutofill {
    suspend fun onSystemChangedTypeCameraTimeoutFaceInference(): String
}
