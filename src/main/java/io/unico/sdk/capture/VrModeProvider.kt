/*
 * Builds a VrModeState around the TransientState registered in ServiceLocator, or throws
 * NotImplementedError whose message is the type's simple name plus a suffix from decrypt. decrypt
 * unmasks longKey for StringCipherState.prepare. It then rewrites every character from index 4
 * onward through a reflected three-long static method cached in ReflectionCache.methods, with a
 * second reflected call on the cipher state after each character. The first four characters are
 * only mixed in and are dropped from the result. The flowState counters are object-wide and
 * updated modulo 128; in init and invoke an odd sum makes the call throw NullPointerException.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.NotImplementedError

internal object VrModeProvider : () -> VrModeState {

    /**
     * decrypt uses this twice: xored with a 64-bit mask for prepare, and unchanged as the third
     * argument for each character.
     */
    private var longKey: Long = 0

    // Counters advanced on every call; their parity decides the guarded branches below.
    private var flowStateA: Int = 0; private var flowStateB: Int = 1; private var flowStateC: Int = 0; private var flowStateD: Int = 1

    /**
     * decodeBytes indexes this only for names longer than one byte; initEncoding assigns it.
     */
    private var encodedBytes: ByteArray? = null
    private var encodedOffset: Int = 0

    init {
        initEncoding()
        initKey()
        // flowStateD starts at 1, so the sum is 62, which is even, and init completes.
        val state = flowStateD + 61
        flowStateC = state % 128
        if (state % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun initKey() { longKey = 5519335623905147556L }

    private fun initEncoding() {
        encodedBytes = byteArrayOf()
        encodedOffset = 230
    }

    // Decodes an obfuscated string; the result is stored in cffReturnArray[0].
    private fun decrypt(
        params: String?,
        cffParamsSize: Int,
        cffReturnArray: Array<Any?>
    ) {
        val s = params; val i = cffParamsSize; val a: Array<Any?> = cffReturnArray
        flowStateB = (flowStateA + 13) % 128
        // A null input fails here with NullPointerException.
        val encodedChars = s!!.toCharArray()
        val cipherState = StringCipherState()
        // The text is taken from index 4 onward, so the array returned by prepare needs at least
        // four entries.
        val decodedChars = StringCipherState.prepare(longKey xor 0x9e339bfded3e5b77uL.toLong(), encodedChars, i)
        // Starting at 4 makes offset = position - 4, so the first rewritten character is passed
        // offset 0.
        cipherState.position = 4
        var step = flowStateA + 33
        // Ends only when position reaches the array size; position is not incremented here, only
        // the cipher-state call below receives it.
        while (true) {
            flowStateB = step % 128
            if (cipherState.position >= decodedChars.size) {
                break
            }
            cipherState.offset = cipherState.position - 4
            val target = cipherState.position
            // Mixes the current character with one of the first four, chosen by position % 4; for
            // example, position 9 uses index 1.
            val mixed = (decodedChars[cipherState.position].code xor decodedChars[cipherState.position % 4].code).toLong()
            val offset = cipherState.offset.toLong()
            val key = longKey
            val value = try {
                val args = arrayOf<Any?>(mixed, offset, key)
                var method = ReflectionCache.methods[1091062713]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        3161 - android.os.Process.getGidForName(""),
                        (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                        KeyEvent.keyCodeFromString("") + 37
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    // With a first argument of 0, decodeBytes writes a single byte and never
                    // indexes encodedBytes.
                    decodeBytes(zero.toInt(), zero.toInt(), zero.toShort(), name)
                    method = type.getMethod(
                        name[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[1091062713] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Unwraps the reflection wrapper so the invoked method's own exception reaches the
                // caller.
                throw e.cause ?: e
            }
            decodedChars[target] = value
            try {
                val args = arrayOf<Any?>(cipherState, cipherState)
                var method = ReflectionCache.methods[27327316]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        3354 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        Color.green(0).toChar(),
                        ExpandableListView.getPackedPositionGroup(0L) + 54
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods[27327316] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The first pass uses flowStateA + 33 and later passes use flowStateA + 19 for the
            // flowStateB update.
            step = flowStateA + 19
        }
        // Drops the four leading mixing characters.
        val text = String(decodedChars, 4, decodedChars.size - 4)
        flowStateA = (flowStateB + 87) % 128
        a[0] = text
    }

    override fun invoke(): VrModeState {
        flowStateC = (flowStateD + 39) % 128
        val enabled = provide()
        // flowStateD stays at 1 here, so the sum is 42, which is even, and the state is returned.
        val state = flowStateD + 41
        flowStateC = state % 128
        if (state % 2 != 0) {
            throw NullPointerException()
        }
        return enabled
    }

    fun provide(): VrModeState {
        // VrModeState depends on a TransientState that must already be registered in
        // ServiceLocator.
        val a = ServiceLocator.find(TransientState::class)
        if (a != null) {
            val state = a as TransientState
            return VrModeState(state)
        }
        val simpleName = TransientState::class.simpleName
        val suffix = arrayOfNulls<Any>(1)
        decrypt("", 1 - TextUtils.indexOf("", "", 0, 0), suffix)
        throw NotImplementedError(simpleName + (suffix[0] as String).intern())
    }

    // Builds a method name from encodedBytes; the result is stored in a[0].
    private fun decodeBytes(i: Int, i1: Int, s: Short, a: Array<Any?>) {
        // The output holds i * 2 + 1 bytes, starting from i1 * 4 + 106 (plus u when encodedBytes
        // is null); each later byte adds the next entry, read from s * 2 + 4 onward.
        var z = i1 * 4 + 106
        val t = encodedBytes
        var y = s * 2 + 4
        val u = i * 2 + 1
        val bytes = ByteArray(u)
        var index = 0
        if (t == null) {
            y++
            z += u
        }
        while (true) {
            val next = index + 1
            bytes[index] = z.toByte()
            if (next == u) {
                a[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            val b = t!![y]
            y++
            z += b
            index = next
        }
    }
}
