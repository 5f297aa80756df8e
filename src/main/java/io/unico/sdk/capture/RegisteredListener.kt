package io.unico.sdk.capture

/** A listener of a [ListenerRegistry]: takes events and notifications under an [EventType] key. */
interface RegisteredListener {
    fun onEvent(key: String, value: Any)

    fun onNotify(key: String, value: Any)

    fun onSettingChanged(key: String, value: Boolean)

    /** A list handed on by ListDispatcher: an event whose value is the list. */
    fun onListReceived(key: String, value: List<ListEntry>) = onEvent(key, value)
}
