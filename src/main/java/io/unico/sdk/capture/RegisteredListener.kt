package io.unico.sdk.capture

/** A listener of a [ListenerRegistry]: takes events and notifications under an [EventType] key. */
interface RegisteredListener {
    fun onEvent(key: String, value: Any)

    fun onNotify(key: String, value: Any)

    fun onSettingChanged(key: String, value: Boolean)
}
