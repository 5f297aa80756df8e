package io.unico.sdk.capture

/** Told whether a task request succeeded. */
interface TaskCallback {
    fun onSuccess()

    fun onError(error: Throwable)
}
