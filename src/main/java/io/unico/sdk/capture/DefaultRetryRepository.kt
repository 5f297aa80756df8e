/*
 * Forwards reads and writes of the retry flag to the injected RetryStorage and keeps no state of
 * its own.
 */
package io.unico.sdk.capture

internal class DefaultRetryRepository(
    private val storage: RetryStorage,
) : RetryRepository {
    override fun isRetryEnabled() = storage.isRetryEnabled()
    override fun setRetryEnabled(retry: Boolean) {
        storage.setRetryEnabled(retry)
    }
}
