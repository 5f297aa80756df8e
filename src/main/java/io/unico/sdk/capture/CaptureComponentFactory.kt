/*
 * Supplies a CaptureComponent on request: invoke calls create, which asks ServiceLocator for a
 * CaptureComponentDependency and wraps it in DefaultCaptureComponent. When none is registered,
 * create builds a message from the dependency's simple name and a suffix produced by decodeString,
 * then throws NotImplementedError. The companion object holds mutable state shared by every call:
 * four key chars, a byte table and counters kept in 0..127. Its init block must set the tables and
 * keys before INSTANCE exists. decodeString mixes each pair of input chars over 16 rounds through
 * a method reached by reflection, which it caches in ReflectionCache.methods under a fixed id.
 */
package io.unico.sdk.capture

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import java.lang.reflect.Method
import kotlin.NotImplementedError
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CaptureComponentFactory : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        stateStart = (stateStartDefault + 63) % 128
        val component = create()
        stateStartDefault = (stateStart + 27) % 128
        return component
    }

    fun create(): CaptureComponent {
        // A null result means nothing is registered, and control falls through to the error path
        // instead of returning.
        val dependency = ServiceLocator.resolve(CaptureComponentDependency::class)
        if (dependency != null) {
            return DefaultCaptureComponent(dependency as CaptureComponentDependency)
        }
        val simpleName = CaptureComponentDependency::class.simpleName
        val threadTime = SystemClock.currentThreadTimeMillis()
        val message = arrayOfNulls<Any>(1)
        // The sign expression is -1, 0 or 1, so any thread time of zero or more yields 1 and a
        // requested length of 28.
        decodeString("",
                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 27, message)
        val suffix = (message[0] as String).intern()
        // If simpleName is null, Kotlin's String?.plus writes "null" in front of the suffix.
        throw NotImplementedError(simpleName + suffix)
    }

    companion object {
        /**
         * Read by decodeName only for names longer than one byte; initTables assigns it.
         */
        private var byteKey: ByteArray? = null
        private var intKey = 0
        /**
         * keyErr and keyFace are xor'd with a 64-bit constant before use, and only its low 16 bits
         * survive toChar; keyBio and keyClosed are passed unchanged as the fourth reflective
         * argument.
         */
        private var keyBio = '\u0000'
        private var keyErr = '\u0000'
        private var keyFace = '\u0000'
        private var keyClosed = '\u0000'
        /**
         * Each of these counters is reduced with % 128 whenever it is written, so it stays in
         * 0..127.
         */
        private var decodeCounter = 0
        private var decodeStep = 0
        private var stateStart = 0
        private var stateStartDefault = 0

        @JvmField
        val INSTANCE: CaptureComponentFactory

        /**
         * decodeString and decodeName read the keys and byteKey, so initTables and initKeys must
         * run before INSTANCE can be used.
         */
        init {
            initTables()
            decodeCounter = 0
            decodeStep = 1
            stateStart = 0
            stateStartDefault = 1
            initKeys()
            INSTANCE = CaptureComponentFactory()
            stateStartDefault = (stateStart + 111) % 128
        }

        // Decodes an obfuscated string pairwise in 16 rounds and stores the first `length` chars in result[0].
        private fun decodeString(text: String?, length: Int, result: Array<Any?>) {
            // With decodeCounter at 0 this sets decodeStep to 89, and a non-null text then sets
            // decodeCounter to (89 + 99) % 128 = 60.
            var counter = (decodeCounter + 89) % 128
            decodeStep = counter
            val source: CharArray?
            if (text != null) {
                counter += 99
                decodeCounter = counter % 128
                source = text.toCharArray()
            } else {
                source = null
            }
            // A null text makes this cast throw, so callers must pass a string.
            val chars = source as CharArray
            // The view object serves only as the holder of the loop position, which the reflective
            // call at the end of each pass advances.
            val view = AutoFitTextureView()
            val decoded = CharArray(chars.size)
            view.index = 0
            val block = CharArray(2)
            // Each pass reads chars at index and index + 1, so the input must have an even length.
            while (view.index < chars.size) {
                block[0] = chars[view.index]
                block[1] = chars[view.index + 1]
                // sum begins at 58224 and drops by 40503 after each round, so both halves of a
                // round use the same sum.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    decodeStep = (decodeCounter + 75) % 128
                    val second = block[1]
                    val first = block[0]
                    val firstKey = (keyErr.code.toLong() xor 0xe78a2d4df26233dcuL.toLong()).toInt().toChar()
                    val firstKeyExtra = keyBio
                    val mixedSecond: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        // args[0] is the char being replaced; args[1] and args[2] are derived from
                        // the other char of the pair, and args[3] carries the extra key.
                        args[3] = firstKeyExtra.code
                        args[2] = first.code ushr 5
                        args[1] = ((first.code shl 4) + firstKey.code) xor (first.code + sum)
                        args[0] = second.code
                        // Both halves of a round share cache id 168141071, so only the first miss
                        // loads the class and looks the method up.
                        var method = ReflectionCache.methods.get(168141071)
                        if (method == null) {
                            val cipherClass = ReflectionCache.loadClass((Process.myTid()
                                    shr 22) + 2626, (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 44) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toInt(), zero.toShort(), name)
                            method = cipherClass.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(168141071, method)
                        }
                        mixedSecond = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions in InvocationTargetException, so the
                        // cause is rethrown to surface the original error.
                        throw e.cause ?: e
                    }
                    // The second char is replaced first, and the second half of the round below
                    // reads this new value, so the two halves cannot be swapped.
                    block[1] = mixedSecond
                    val firstAgain = block[0]
                    val secondKey = (keyFace.code.toLong() xor 0xe78a2d4df26233dcuL.toLong()).toInt().toChar()
                    val secondKeyExtra = keyClosed
                    val mixedFirst: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKeyExtra.code
                        args[2] = mixedSecond.code ushr 5
                        args[1] = ((mixedSecond.code shl 4) + secondKey.code) xor (mixedSecond.code + sum)
                        args[0] = firstAgain.code
                        // Normally this is already filled by the first half; the class lookup
                        // below uses different expressions but stores its result under the same
                        // id.
                        var method = ReflectionCache.methods.get(168141071)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val threadTime2 = SystemClock.currentThreadTimeMillis()
                            val cipherClass = ReflectionCache.loadClass(2627
                                    - (if (threadTime < -1L) -1
                                    else if (threadTime == -1L) 0 else 1),
                                    ((if (threadTime2 < -1L) -1
                                    else if (threadTime2 == -1L) 0 else 1) - 1).toChar(),
                                    44 - (Process.myTid() shr 22)) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toInt(), zero.toShort(), name)
                            method = cipherClass.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(168141071, method)
                        }
                        mixedFirst = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = mixedFirst
                    // Worked: after round 1 sum is 17721, and after all 16 rounds it is 58224 − 16
                    // × 40503 = −589824.
                    sum -= 40503
                    round++
                    decodeStep = (decodeCounter + 81) % 128
                }
                // The pair is written back to the same positions, so the decoded array matches the
                // input length.
                decoded[view.index] = block[0]
                decoded[view.index + 1] = block[1]
                // Moves view.index on to the next pair.
                try {
                    // The same view is passed twice, so the invoked method sees one object for
                    // both parameters.
                    val args = arrayOfNulls<Any>(2)
                    args[1] = view
                    args[0] = view
                    var method = ReflectionCache.methods.get(556649694)
                    if (method == null) {
                        val stepClass = ReflectionCache.loadClass(544
                                - TextUtils.indexOf("", '0', 0), View.resolveSizeAndState(0, 0, 0).toChar(),
                                101 - AndroidCharacter.getMirror('0').code) as Class<*>
                        val one: Byte = 1
                        val zero = (one - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(one, zero.toInt(), zero.toShort(), name)
                        method = stepClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(556649694, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; a length larger than the decoded array throws.
            result[0] = String(decoded, 0, length)
        }

        @JvmStatic
        internal fun initKeys() {
            // Sets the four key chars that decodeString combines on every round.
            keyFace = '\u0e61'
            keyClosed = '\u55af'
            keyErr = '\u8c0a'
            keyBio = '\u1e66'
        }

        @JvmStatic
        internal fun initTables() {
            // intKey is set here but not read in this file.
            byteKey = byteArrayOf()
            intKey = 178
        }

        // Builds a reflective member name from byteKey and stores it in result[0].
        private fun decodeName(valueSeed: Byte, sizeSeed: Int, offsetSeed: Short, result: Array<Any?>) {
            // With all-zero seeds, offset is 4, value is 119 and the byte array has one slot; a
            // valueSeed of 1 lowers value by 2, giving a different name.
            var offset = 4 - offsetSeed * 3
            val table = byteKey
            var value = 119 - valueSeed * 2
            val doubled = sizeSeed * 2
            val bytes = ByteArray(1 - doubled)
            var position = -1
            // A null table only shifts the start value and offset; a one-slot name never reaches
            // the table read below.
            if (table == null) {
                value += -offset
                offset++
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                // With sizeSeed 0 this holds right after the first write (position 0), so a
                // one-byte name returns without reading table.
                if (position == 0 - doubled) {
                    // High byte 0: every byte becomes one char.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // For longer names, each further byte is the running value minus the next table
                // entry.
                value += -table!![offset]
                offset++
            }
        }
    }
}
