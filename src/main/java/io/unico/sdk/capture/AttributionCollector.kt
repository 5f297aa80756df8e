package io.unico.sdk.capture

class AttributionCollector(private val provider: PreferenceStoreProvider) : ValueHandler {
    private var collected = mutableListOf<Any?>()

    /**
     * A non-null argument that is not an AttributionEntry throws ClassCastException. A null
     * argument returns null.
     */
    override fun handle(o: Any?): Boolean? = collect(o as AttributionEntry?)

    // Appends the entry to the stored list of every preference store, or stores a new list of it where there is none.
    @Suppress("UNCHECKED_CAST")
    private fun collect(source: AttributionEntry?): Boolean? {
        return source?.let {
            // A store with no list receives a new list holding only this entry.
            provider.stores().forEach { preferences ->
                when (val list = preferences.read(PreferenceKey.ATTRIBUTION_SOURCES.key()) as MutableList<Any?>?) {
                    null -> {
                        collected = mutableListOf(it)
                        preferences.write(PreferenceKey.ATTRIBUTION_SOURCES.key(), collected)
                    }
                    else -> {
                        collected = list
                        collected.add(it)
                        preferences.write(PreferenceKey.ATTRIBUTION_SOURCES.key(), collected)
                    }
                }
            }
            // Returns true only after every store has been written. A null entry writes nothing
            // and returns null, not false.
            true
        }
    }
}
