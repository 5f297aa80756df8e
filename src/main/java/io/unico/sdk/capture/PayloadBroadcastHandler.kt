/*
 * Forwards a non-null BroadcastPayload to every listener of the broadcaster under the PAYLOAD
 * event key and returns true.
 */
package io.unico.sdk.capture

class PayloadBroadcastHandler(
    private val broadcaster: EventBroadcaster
) : PayloadHandler {

    /**
     * Null gives null with no events; any other type fails the cast.
     */
    override fun handle(cookieParams: Any?): Any? =
        forward(cookieParams as BroadcastPayload?)

    private fun forward(
        params: BroadcastPayload?
    ) : Boolean? = params?.let {
        broadcaster.listeners().forEach { listener ->
            listener.onEvent(BroadcastEvent.PAYLOAD.key(), it)
        }
        true
    }
}
