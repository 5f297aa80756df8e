/*
 * Casts the payload to String and sends it to every registered listener under the METADATA key. It
 * returns true after dispatch, or null when the payload is null.
 */
package io.unico.sdk.capture

class MetadataBroadcaster(private val registry: ListenerRegistry) :
    MetadataHandler {

    override operator fun invoke(flow: Any?): Any? =
        broadcast(flow as String?)
    private fun broadcast(metadata: String?): Boolean? =
        metadata?.let {
            registry.listeners().forEach {
                it.onEvent(EventKey.METADATA.key(), metadata)
            }
            true
        }
}
