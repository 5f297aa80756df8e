/*
 * Forwards a non-null String to every listener of the broadcaster under the MESSAGE event key.
 */
package io.unico.sdk.capture

class MessageBroadcastHandler(
    private val broadcaster: EventBroadcaster
) : MessageHandler {

    override fun handle(
        additionalHeaders: Any?
    ) : Any? {
        // A non-String argument fails this cast; a null one returns null and notifies no one.
        return forward(additionalHeaders as String?)
    }

    private fun forward(
        additionalHeaders: String?
    ) : Boolean? = additionalHeaders?.let {
        broadcaster.listeners().forEach { listener ->
            listener.onEvent(BroadcastEvent.MESSAGE.key(), it)
        }
        true
    }
}
