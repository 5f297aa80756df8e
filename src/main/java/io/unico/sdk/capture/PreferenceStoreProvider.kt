package io.unico.sdk.capture

/** The preference stores that AttributionCollector writes to. */
interface PreferenceStoreProvider {
    fun stores(): List<Store>

    interface Store {
        fun read(key: String): Any?

        fun write(key: String, value: Any?)
    }
}
