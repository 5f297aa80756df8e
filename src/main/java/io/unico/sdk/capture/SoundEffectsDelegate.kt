/*
 * Forwards each text request to the wrapped TextProvider, returning its result.
 */
package io.unico.sdk.capture

class SoundEffectsDelegate(private val delegate: TextProvider) {

    fun provideText(request: TextRequest): String = delegate.provideText(request)
}
