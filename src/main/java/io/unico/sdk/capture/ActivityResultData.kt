package io.unico.sdk.capture

import android.app.Activity

/** The result code that the liveness screen ended with. */
class ActivityResultData(private val resultCode: Int) {
    fun isOk(): Boolean = resultCode == Activity.RESULT_OK

    fun resultCode(): Int = resultCode
}
