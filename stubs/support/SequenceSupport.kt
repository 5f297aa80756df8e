// Stand-in for the renamed Kotlin sequence functions (generateSequence, mapNotNull, toList) that
// CodedValueListAdapter calls under the obfuscator's names; each hands on to the standard library.
package support

object SequenceSupport {
    @JvmStatic
    fun generate(next: () -> Any?): Sequence<Any> = generateSequence(next)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R : Any> transform(values: Sequence<*>, function: Function1<*, R?>): Sequence<R> =
        values.mapNotNull { (function as (Any?) -> R?)(it) }

    @JvmStatic
    fun <T> toList(values: Sequence<T>): List<T> = values.toList()
}
