/*
 * Forwards a non-null String to every listener of the broadcaster under the TEXT event key and
 * returns true, or returns null for null input.
 */
package io.unico.sdk.capture

class TextBroadcastHandler(
    private val broadcaster: EventBroadcaster
) : TextHandler {

    override fun handle(formParams: Any?): Any? =
        forward(formParams as String?)

    private fun forward(
        formParams: String?
    ) : Boolean? = formParams?.let {
        broadcaster.listeners().forEach { listener ->
            listener.onEvent(BroadcastEvent.TEXT.key(), it)
        }
        true
    }
}
