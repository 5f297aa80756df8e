package com.privora.acessobio_android.activities

import android.app.Activity
import io.unico.sdk.capture.ResultListener

/** The selfie capture screen that the capture core opens; it reports to the [ResultListener] it is given. */
class SelfieXActivity : Activity() {
    private var resultListener: ResultListener? = null

    fun setCameraBioManager(listener: ResultListener) {
        resultListener = listener
    }
}
