package io.unico.sdk.capture

interface ListenerRegistry {

    val listener: List<String>

    fun acceptsListeners(listeners: List<String>): Boolean

    /** The listeners that the broadcasters and notifiers hand their events to. */
    fun listeners(): List<RegisteredListener>

}
