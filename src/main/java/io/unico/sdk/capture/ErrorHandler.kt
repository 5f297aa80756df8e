package io.unico.sdk.capture

import android.util.Log

/** The capture core's error handler, registered by the loader's first module: it logs each error it is given. */
class ErrorHandler {
    fun onError(event: ErrorEvent) {
        Log.e(TAG, "${event.context.name}: ${event.context.value}", event.error)
    }

    private companion object {
        const val TAG = "UnicoCapture"
    }
}
