/*
 * Sends non-null text to each registry listener under the TEXT key and returns true; null text
 * sends nothing and returns null.
 */
package io.unico.sdk.capture

class TextBroadcaster(
    private val registry: ListenerRegistry
) : TextPublisher<String?, Boolean?> {
    override fun publishText(parameter: String?): Boolean? {
        parameter ?: return null

        registry.listeners().forEach {
            it.onEvent(
                EventType.TEXT.key(),
                parameter
            )
        }

        return true
    }
}
