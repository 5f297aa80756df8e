package io.unico.sdk.capture

/** Whether a capture may be retried (DefaultRetryRepository keeps it in a RetryStorage). */
interface RetryRepository {
    fun isRetryEnabled(): Boolean

    fun setRetryEnabled(retry: Boolean)
}
