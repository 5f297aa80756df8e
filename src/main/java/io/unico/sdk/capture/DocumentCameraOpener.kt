/*
 * Java callers can reach this as a static method that returns removeDialog(context).
 */
package io.unico.sdk.capture

import android.content.Context

object DocumentCameraOpener {

    @JvmStatic
    fun onSystemChangedTypeCameraTimeoutFaceInference(context: Context): removeDialog {
        return removeDialog(context)
    }
}
