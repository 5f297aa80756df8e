/*
 * Casts an untyped payload to Feed and sends it to every registered listener under the FEED key.
 * It returns true, or null for null.
 */
package io.unico.sdk.capture

class FeedBroadcaster(private val registry: ListenerRegistry) :
    FeedHandler {
    override operator fun invoke(flow: Any?): Any? =
        broadcast(flow as Feed?)
    private fun broadcast(feed: Feed?): Boolean? =
        feed?.let {
            registry.listeners().forEach {
                it.onEvent(EventKey.FEED.key(), feed)
            }
            true
        }
}
