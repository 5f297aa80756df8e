/*
 * Provides a ContextMenuComponent by looking up the registered ContentDescriptionComponent in
 * ServiceLocator and casting it. If nothing is registered, it throws NotImplementedError, whose
 * message is the component's simple name plus a suffix produced by decrypt. decrypt turns its
 * input two characters at a time through 16 rounds. Each round calls a static four-int method that
 * is resolved by reflection, named by decodeBytes and cached in ReflectionCache.methods. The four
 * flowState counters are object-wide state updated modulo 128, and init fills the keys and
 * encodedBytes before any decrypt call can read them.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import kotlin.NotImplementedError

/**
 * Implements () -> ContextMenuComponent so the object can be passed wherever a provider function
 * is expected; invoke only wraps menu.
 */
internal object ContextMenuProvider : () -> ContextMenuComponent {

    /**
     * decrypt reads these: keyA and keyB are xored with a 64-bit mask before use, while keyChar
     * and keyC go unchanged as the fourth reflected argument.
     */
    private var keyChar: Char = 0.toChar(); private var keyB: Char = 0.toChar(); private var keyC: Char = 0.toChar(); private var keyA = '\u0000'

    // Counters advanced on every call; their parity decides the guarded branches below.
    private var flowStateA: Int = 0; private var flowStateB: Int = 1; private var flowStateC: Int = 0; private var flowStateD: Int = 1

    /**
     * Byte source walked by decodeBytes when it builds names longer than one character; assigned
     * in initEncoding.
     */
    private var encodedBytes: ByteArray? = null
    private var encodedOffset: Int = 0

    init {
        initEncoding()
        initKeys()
        // With flowStateC still 0 this gives flowStateD = 121, the value menu's parity check sees
        // first.
        flowStateD = (flowStateC + 121) % 128
    }

    private fun initKeys() { keyB = '\ub1c5'; keyC = '\u280e'; keyA = '\u549e'; keyChar = '\u3aad' }

    private fun initEncoding() {
        encodedBytes = byteArrayOf()
        encodedOffset = 134
    }

    // Decodes an obfuscated string two characters at a time; the result is stored in cffReturnArray[0].
    private fun decrypt(
        params: String?,
        cffParamsSize: Int,
        cffReturnArray: Array<Any?>
    ) {
        // A null input fails here with NullPointerException; each pass reads index and index + 1,
        // so the input is taken as whole pairs.
        val encodedChars: CharArray = params!!.toCharArray()
        // The loop body never increments cursor.index itself; the reflected call after each pair
        // is the only step that receives the cursor.
        val cursor = CharPairCursor()
        val decodedChars = CharArray(encodedChars.size)
        cursor.index = 0
        val pair = CharArray(2)
        while (cursor.index < encodedChars.size) {
            flowStateB = (flowStateA + 89) % 128
            pair[0] = encodedChars[cursor.index]
            pair[1] = encodedChars[cursor.index + 1]
            // Round constant shared by both half-steps of a round, lowered by 40503 after each; as
            // an Int it ends at 58224 - 16 * 40503 = -589824.
            var tv_id = 58224
            // Each round first replaces pair[1] from pair[0], then replaces pair[0] from that new
            // pair[1], so the order of the two half-steps matters.
            for (round in 0 until 16) {
                flowStateB = (flowStateA + 97) % 128
                val second = pair[1]
                val first = pair[0]
                // Only the low 16 bits of the xor survive the Int and Char conversions.
                val mixKeyA = (keyA.code.toLong() xor 0xe78a2d4df26233dcuL.toLong()).toInt().toChar()
                // Arguments: the other character, (first shl 4 + key) xor (first + round
                // constant), first ushr 5 and keyChar; the returned Char becomes the new pair[1].
                val firstResult = try {
                    val args = arrayOf<Any?>(
                        second.code,
                        ((first.code shl 4) + mixKeyA.code) xor (first.code + tv_id),
                        first.code ushr 5,
                        keyChar.code
                    )
                    // Both half-steps use cache key 168141071, so whichever half-step resolves the
                    // method first fills the cache for every later round and call.
                    var method = ReflectionCache.methods[168141071]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            2625 - ImageFormat.getBitsPerPixel(0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            44 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>
                        // With b = 0, decodeBytes makes a one-character name and returns before it
                        // indexes encodedBytes.
                        val one: Byte = 1
                        val zero = (one - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(one.toInt(), zero, zero.toShort(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[168141071] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so callers see the invoked method's own
                    // exception, or the original one when it has no cause.
                    throw e.cause ?: e
                }
                // Written before the second half-step because that step's arguments are built from
                // firstResult.
                pair[1] = firstResult
                val mixKeyB = (keyB.code.toLong() xor 0xe78a2d4df26233dcuL.toLong()).toInt().toChar()
                val secondResult = try {
                    val args = arrayOf<Any?>(
                        pair[0].code,
                        ((firstResult.code shl 4) + mixKeyB.code) xor (firstResult.code + tv_id),
                        firstResult.code ushr 5,
                        keyC.code
                    )
                    var method = ReflectionCache.methods[168141071]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            Color.red(0) + 2626,
                            Color.argb(0, 0, 0, 0).toChar(),
                            44 - View.combineMeasuredStates(0, 0)
                        ) as Class<*>
                        val one: Byte = 1
                        val zero = (one - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(one.toInt(), zero, zero.toShort(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[168141071] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[0] = secondResult
                tv_id -= 40503
            }
            // Only the state after all 16 rounds is stored, at the same two positions the pair was
            // read from.
            decodedChars[cursor.index] = pair[0]
            decodedChars[cursor.index + 1] = pair[1]
            // The loop can end only if this call moves cursor.index on, since nothing else in the
            // loop changes it.
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                var method = ReflectionCache.methods[556649694]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        545 - (ViewConfiguration.getTouchSlop() shr 8),
                        (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 53
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    // Same one-character name length as above; the first argument of 0 instead of
                    // 1 changes only the starting value.
                    decodeBytes(zero.toInt(), zero, zero.toShort(), name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[556649694] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Keeps only the first cffParamsSize decoded characters, which must not exceed the decoded
        // length or the String constructor throws.
        cffReturnArray[0] = String(decodedChars, 0, cffParamsSize)
    }

    /**
     * Advances flowStateC before and flowStateD after menu, so every call changes the state the
     * next call sees.
     */
    override fun invoke(): ContextMenuComponent {
        flowStateC = (flowStateD + 113) % 128
        val menu = menu()
        flowStateD = (flowStateC + 81) % 128
        return menu
    }

    fun menu(): ContextMenuComponent {
        flowStateC = (flowStateD + 13) % 128
        // A registered ContentDescriptionComponent doubles as the context menu; the cast throws
        // ClassCastException if it does not also implement ContextMenuComponent.
        val a = ServiceLocator.find(ContentDescriptionComponent::class)
        if (a != null) {
            val description = a as ContentDescriptionComponent
            // From init, flowStateD is 121, so state is 164, which is even, and the cast object is
            // returned.
            val state = flowStateD + 43
            flowStateC = state % 128
            if (state % 2 != 0) {
                description as ContextMenuComponent
                throw NullPointerException()
            }
            return description as ContextMenuComponent
        }
        // Reached only when ServiceLocator has no ContentDescriptionComponent registered.
        val simpleName = ContentDescriptionComponent::class.simpleName
        val suffix = arrayOfNulls<Any>(1)
        // getDefaultSize with a measure spec of 0 returns the given size 0, so the requested
        // suffix length is 28.
        decrypt("", View.getDefaultSize(0, 0) + 28, suffix)
        throw NotImplementedError(simpleName + (suffix[0] as String).intern())
    }

    // Builds a method name from encodedBytes; the result is stored in a[0].
    private fun decodeBytes(i: Int, b: Byte, s: Short, a: Array<Any?>) {
        // The output holds b * 4 + 1 bytes, starting from i * 2 + 117, or from y - u when
        // encodedBytes is null; each later byte subtracts the next entry of encodedBytes.
        var z = i * 2 + 117
        var y = 3 - s * 3
        val u = b * 4
        val t = encodedBytes
        val bytes = ByteArray(u + 1)
        var index = 0
        if (t == null) {
            z = y + -u
        }
        while (true) {
            y++
            bytes[index] = z.toByte()
            if (index == u) {
                // Masking with 0xff keeps negative bytes in the range 128 to 255 instead of
                // sign-extending them.
                a[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            val next = t!![y]
            index++
            z += -next
        }
    }
}
