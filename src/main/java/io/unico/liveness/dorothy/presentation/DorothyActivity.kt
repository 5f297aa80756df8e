package io.unico.liveness.dorothy.presentation

import androidx.appcompat.app.AppCompatActivity

/**
 * The host screen of a liveness capture flow: the flow registers its result launcher on it and
 * finishes it when the capture is over.
 */
open class DorothyActivity : AppCompatActivity() {

    /** Told when the camera session closes because no face was found in time. */
    fun interface Callback {
        fun onSystemChangedTypeCameraTimeoutFaceInference(closed: Boolean)
    }

    companion object {
        @JvmStatic
        var dorothyActivityCallback: Callback? = null
    }
}
