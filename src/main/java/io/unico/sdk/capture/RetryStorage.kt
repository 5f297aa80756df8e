package io.unico.sdk.capture

/** Keeps whether a capture may be retried (see DefaultRetryRepository). */
interface RetryStorage {
    fun isRetryEnabled(): Boolean

    fun setRetryEnabled(retry: Boolean)
}
