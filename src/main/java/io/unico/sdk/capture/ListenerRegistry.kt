package io.unico.sdk.capture

interface ListenerRegistry {

    val listener: List<String>

    fun acceptsListeners(listeners: List<String>): Boolean

}
