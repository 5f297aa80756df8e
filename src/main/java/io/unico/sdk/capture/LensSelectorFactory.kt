package io.unico.sdk.capture

import androidx.camera.core.CameraSelector

/** The camera selector for a lens facing (front for the selfie screen, back for the document screen). */
object LensSelectorFactory {
    @JvmStatic
    fun create(lensFacing: Int): CameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
}
