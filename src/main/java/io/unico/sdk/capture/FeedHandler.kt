package io.unico.sdk.capture

/** Hands a feed on (see FeedBroadcaster). */
interface FeedHandler {
    operator fun invoke(flow: Any?): Any?
}
