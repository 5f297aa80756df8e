// Stand-in for the Kotlin standard library's pair helper (`a to b`), which the original build held under this
// obfuscated name.
package support

object PairMaker {
    @JvmStatic
    fun <A, B> of(first: A, second: B): Pair<A, B> = Pair(first, second)
}
