/*
 * Returns the current capture state by delegating each call to the injected CaptureStateSource.
 */
package io.unico.sdk.capture

class CaptureStateUseCase(
        private val repository: CaptureStateSource
) {
    fun execute(): CaptureState = repository.getCaptureState()
}
