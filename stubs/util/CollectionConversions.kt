// Stand-in for the Kotlin standard library's collection helpers, which the original build held under
// this obfuscated name.
package util

object CollectionConversions {
    /** The collection's elements as a list (the standard library's toList). */
    @JvmStatic
    fun <T> toList(elements: Iterable<T>): List<T> = elements.toList()
}
