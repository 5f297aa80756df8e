package io.unico.sdk.capture

/** A store of strings by key, kept on the device (GsonItemStorage keeps its items in it as JSON). */
interface PreferencesStore {
    fun put(key: String, value: String)

    fun get(key: String): String?

    /** The value kept under [key], or [defaultValue] when there is none. */
    fun getString(key: String, defaultValue: String): String = get(key) ?: defaultValue

    companion object {
        /** The dispatch form of [get] that obfuscated callers use: the store and the key come in [args]. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, check: Int, hash: Int): Any? =
            (args[0] as PreferencesStore).get(args[1] as String)
    }
}
