package io.unico.sdk.capture

/** The [EventBroadcaster] that [EventBroadcasterModule] registers: its listeners kept under their names. */
class DefaultEventBroadcaster(private val registered: MutableMap<String, RegisteredListener>) : EventBroadcaster {
    override val listener: List<String>
        get() = registered.keys.toList()

    override fun acceptsListeners(listeners: List<String>): Boolean = registered.keys.containsAll(listeners)

    override fun listeners(): List<RegisteredListener> = registered.values.toList()
}
