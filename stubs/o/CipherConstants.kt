// Stand-in for the Kotlin standard library's default random source (kotlin.random.Random.Default) under the
// obfuscated name that io.unico.internal.OzLivenessResultCode passes to CollectionUtils2.randomElement.
package o

import kotlin.random.Random

object CipherConstants : Random() {
    override fun nextBits(bitCount: Int): Int = Random.Default.nextBits(bitCount)
}
