package io.unico.sdk.capture

/** The kinds of event that the broadcasters and notifiers send to a [ListenerRegistry]'s listeners. */
enum class EventType {
    MESSAGE, PAYLOAD, TEXT, METADATA, OUTPUT, RESOLVER, FILES, FEED, ATTRIBUTES, COLOR, DRAWABLE, CURRENT;

    /** The key a listener receives with the event. */
    fun key(): String = name
}

typealias EventKey = EventType

typealias BroadcastEvent = EventType

typealias NotificationType = EventType

typealias ListSource = EventType

/** The registry under the name the broadcast handlers use. */
typealias EventBroadcaster = ListenerRegistry
