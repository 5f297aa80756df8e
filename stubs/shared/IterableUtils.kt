// Stand-in for the Kotlin standard library's array helpers, which the original build held under this
// obfuscated name.
package shared

object IterableUtils {
    /** The array's elements as a new mutable list (the standard library's toMutableList). */
    @JvmStatic
    fun <T> skip(array: Array<out T>): MutableList<T> = array.toMutableList()
}
