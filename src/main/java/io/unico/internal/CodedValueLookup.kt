package io.unico.internal

// Resolves a decoded string to the matching CodedValue entry, or null when none matches.
internal object CodedValueLookup : (String) -> CodedValue? {
    override fun invoke(value: String): CodedValue? {
        val values = CodedValue.values()
        var i = 0
        while (i < values.size) {
            val dataPriority = values[i]
            if (dataPriority.key == value) {
                return dataPriority
            }
            i++
        }
        return null
    }
}
