/*
 * Suspending invokable wrapper that returns StatusSource.fetchStatus() unchanged.
 */
package io.unico.sdk.capture

class GetStatus(private val focusable: StatusSource) {

    suspend operator fun invoke(): Status = focusable.fetchStatus()
}
