/*
 * Keeps key-value pairs in an in-memory list, with at most one entry per key, and reads them back
 * cast to the caller's type.
 */
package io.unico.sdk.capture

class InMemoryValueStore : ValueStore {
    private val entries = mutableListOf<Pair<String, Any>>()

    override fun put(key: String, value: Any) {
        // Removing any old entry first keeps each key unique, so putting an existing key replaces
        // its value and moves it to the end of the list.
        entries.removeAll { it.first == key }
        entries.add(key to value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String): T? {
        val entry = entries.firstOrNull { it.first == key } ?: return null
        // With an erased T this cast is not checked here, so a wrong type shows up as a
        // ClassCastException where the caller uses the value.
        return entry.second as? T
    }
}
