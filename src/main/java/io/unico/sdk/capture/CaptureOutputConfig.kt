/*
 * Holds a name, an output type and a prefs type for one capture output, and gives accessors,
 * equality, hashing and a text form over them. Every public method also steps two counters kept in
 * the companion object, so that state is shared by all instances. toString joins the three fields
 * with labels built by decodeString, which walks the text one character at a time and calls
 * methods found by reflection through ReflectionCache. Each Method is cached under a fixed integer
 * key, so the lookup runs only on the first call. decodeName supplies the names of those methods
 * as short ISO-8859-1 strings.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

/**
 * The three constructor values are private and never reassigned, so the accessors and equality
 * always see the values given at construction.
 */
class CaptureOutputConfig(
    private val name: String,

    private val output: CaptureOutputType,

    private val prefs: CapturePrefsType
) {
    /**
     * Everything here is one copy per class, not per instance, so the counters change with calls
     * made on any CaptureOutputConfig.
     */
    private companion object {
        /* 0xaaee161311e04868 */
        private const val CIPHER_MASK = -0x5511e9ecee1fb798L

        /**
         * decodeName reads this table only when it must build names longer than one byte; it
         * starts empty.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private var nameSeed: Int = 233

        // Counters stepped by the string decoder.
        private var decodeState: Int = 0
        private var decodeNext: Int = 1

        // Branch counters stepped on every call; their parity keeps the throwing branches from being taken.
        private var branchState: Int = 0
        private var branchNext: Int = 1

        private var maskLong: Long = -6129937771644565400L
        private var maskInt: Int = 299911272
        private var maskChar: Char = '\u74b2'

        /*
         * Decodes a string by running its characters through helper methods
         * that are looked up by reflection and cached.
         */
        private fun decodeString(data: String?, offset: Int, text: String?, mask: Char, key: String?, out: Array<Any?>) {
            // Key and data must be non-null to pass these casts, and the key needs at least four
            // characters because the loop picks from it with index % 4.
            val keyChars = key?.toCharArray() as CharArray
            val textSource: Any?
            if (text != null) {
                decodeNext = (decodeState + 75) % 128
                textSource = text.toCharArray()
                decodeNext = (decodeState + 103) % 128
            } else {
                textSource = text
            }
            val textChars = textSource as CharArray
            val dataChars = data?.toCharArray() as CharArray
            // The loop index and the value written by the reflected update method travel in this
            // object, which the reflected calls receive as their first argument.
            val state = ErrorBio()
            val keyLength = keyChars.size
            val keyCopy = CharArray(keyLength)
            val dataLength = dataChars.size
            val dataCopy = CharArray(dataLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(dataChars, 0, dataCopy, 0, dataLength)
            // These changes touch only the copies: the first key character is xored with the mask,
            // and the third data character is shifted by the offset, so data needs at least three
            // characters.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            dataCopy[2] = (dataCopy[2].code + offset).toChar()
            val textLength = textChars.size
            val result = CharArray(textLength)
            state.index = 0
            while (state.index < textLength) {
                var first = 0
                var second = 0
                try {
                    val firstArgs = arrayOf<Any?>(state)
                    // A cache miss resolves the class and method once and stores the Method; later
                    // calls and later passes reuse it.
                    var firstMethod = ReflectionCache.cache.get(1654971293)
                    if (firstMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        // Each shr 16 drops the low 16 bits, so any system value below 65536 adds
                        // zero to the class arguments.
                        val type = ReflectionCache.loadClass(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1092,
                            (TextUtils.getCapsMode("", 0, 0) + 13107).toChar(),
                            101 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        // With first and second both zero, decodeName returns a one-character name
                        // whose byte is 111 minus the third argument, here 110.
                        decodeName(0, 0, 1, nameOut)
                        firstMethod = type.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.cache.put(1654971293, firstMethod)
                    }
                    // The returned value indexes dataCopy below, so it must be smaller than the
                    // data length.
                    first = (firstMethod as Method).invoke(null, *firstArgs) as Int
                    val secondArgs = arrayOf<Any?>(state)
                    var secondMethod = ReflectionCache.cache.get(1611408395)
                    if (secondMethod == null) {
                        secondMethod = (ReflectionCache.loadClass(
                            105 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (35617 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            37 - Color.alpha(0)
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.cache.put(1611408395, secondMethod)
                    }
                    second = (secondMethod as Method).invoke(null, *secondArgs) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception, so its cause is rethrown to
                    // surface the original error.
                    throw e.cause ?: e
                }
                // The key position cycles through the first four key characters; for example,
                // index 5 reads keyCopy[1].
                val keyChar = keyCopy[state.index % 4]
                val dataChar = dataCopy[first]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = dataChar.code
                    args[1] = keyChar.code * 32718
                    args[0] = state
                    var updateMethod = ReflectionCache.cache.get(-1984982868)
                    if (updateMethod == null) {
                        // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39, shr 6
                        // turns that into 0, and classId is 1572.
                        val classId = 1572 - ((Process.getThreadPriority(0) + 20) shr 6)
                        val classChar = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = ReflectionCache.loadClass(
                            classId, classChar,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 49
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameOut)
                        updateMethod = type.getMethod(
                            nameOut[0] as String, Any::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.cache.put(-1984982868, updateMethod)
                    }
                    (updateMethod as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondKeyChar = keyCopy[second]
                val secondDataChar = dataCopy[first]
                // The mix method takes the scaled key character and the data character and returns
                // the replacement character for the data array.
                val mixed: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = secondDataChar.code
                    args[0] = secondKeyChar.code * 32718
                    var mixMethod = ReflectionCache.cache.get(-926706974)
                    if (mixMethod == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 412,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            View.MeasureSpec.getMode(0) + 44
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 2, nameOut)
                        mixMethod = type.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.cache.put(-926706974, mixMethod)
                    }
                    (mixMethod as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The writes back into dataCopy and keyCopy change what later passes read, so the
                // order of passes decides the output.
                dataCopy[second] = mixed
                keyCopy[second] = state.current.toChar()
                // Each output character is the text character xored with the updated key character
                // and the fixed mask term.
                result[state.index] = (textChars[state.index].code.toLong() xor
                        keyCopy[second].code.toLong() xor
                        (maskLong xor CIPHER_MASK) xor
                        (maskInt.toLong() xor CIPHER_MASK).toInt().toLong() xor
                        (maskChar.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // The result is returned through out[0], the same one-slot array convention that
            // decodeName uses.
            out[0] = String(result)
        }

        /*
         * Builds a short string from the byte table; used for the names of the reflected methods.
         */
        private fun decodeName(first: Short, second: Short, third: Short, out: Array<Any?>) {
            // The table is read starting at first * 3 + 4, so a first of 0 starts at index 4.
            var index = first * 3 + 4
            val table = nameBytes
            // With second at 0, the length is 1; only a negative second gives a longer name.
            val length = 1 - second * 4
            var value = 111 - third
            val bytes = ByteArray(length)
            var position: Int
            // If the table is null, value is raised by the start index, and reading then begins
            // one slot later.
            if (table == null) {
                var nextIndex = index
                nextIndex++
                position = 0
                value = index + value
                index = nextIndex
            } else {
                position = 0
            }
            while (true) {
                val nextPosition = position + 1
                bytes[position] = value.toByte()
                // When length is 1, the method returns after the first byte and never touches the
                // table.
                if (nextPosition == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value plus the next table byte, truncated to a
                // byte when stored.
                val next = table!![index]
                index++
                position = nextPosition
                value = next + value
            }
        }
    }

    /**
     * Returns the constructor name after moving branchNext by 41 and then by 33, both modulo 128.
     */
    fun name(): String {
        val state = branchState
        branchNext = (state + 41) % 128
        val value = this.name
        val next = state + 33
        branchNext = next % 128
        if (next % 2 == 0) {
            val unused = 8 / 0
        }
        return value
    }

    /**
     * Sets branchState from branchNext plus 9 and advances branchNext by a further 95 before
     * returning the stored output.
     */
    fun output(): CaptureOutputType {
        val step = branchNext + 9
        var next = step % 128
        branchState = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val value = this.output
        next += 95
        branchNext = next % 128
        return value
    }

    /**
     * Both branches return the same stored prefs; only branchNext is stepped by 113 modulo 128.
     */
    fun prefs(): CapturePrefsType {
        val step = branchState + 113
        branchNext = step % 128
        val value: CapturePrefsType
        if (step % 2 == 0) {
            value = this.prefs
            val unused = 44 / 0
        } else {
            value = this.prefs
        }
        return value
    }

    /**
     * Identity returns true at once, and any non-CaptureOutputConfig returns false; each path also
     * steps one of the shared counters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            branchState = (branchNext + 33) % 128
            return true
        }
        if (other !is CaptureOutputConfig) {
            branchNext = (branchState + 23) % 128
            return false
        }
        // Names are compared by value, but output and prefs only by reference, so two
        // equal-looking but separate objects make the configs unequal.
        if (name == other.name) {
            if (output === other.output) {
                return prefs === other.prefs
            }
            branchState = (branchNext + 57) % 128
        }
        return false
    }

    /**
     * Mixes the three hashes with multiplier 31: for hashes 1, 2 and 3 the result is (1 * 31 + 2)
     * * 31 + 3 = 1026. Equal configs share the same references for output and prefs, so they hash
     * alike.
     */
    override fun hashCode(): Int {
        branchState = (branchNext + 19) % 128
        val nameHash = name.hashCode()
        val outputHash = output.hashCode()
        val prefsHash = prefs.hashCode()
        val step = branchState + 97
        branchNext = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return (nameHash * 31 + outputHash) * 31 + prefsHash
    }

    /**
     * @see java.lang.Object.toString
     */
    override fun toString(): String {
        // Builds three labels with decodeString, then joins each label with the field that follows
        // it.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val prefixMask = Color.alpha(0).toChar()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(
            "\u0000\u0000\u0000\u0000",
            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1,
            "",
            prefixMask, "", prefixOut
        )
        val prefix = (prefixOut[0] as String).intern()
        val nameValue = this.name
        val lastIndex = TextUtils.lastIndexOf("", '0', 0)
        val outputMask = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
        val outputLabelOut = arrayOfNulls<Any>(1)
        decodeString(
            "\u0000\u0000\u0000\u0000", -1859540251 - lastIndex, "", outputMask,
            "", outputLabelOut
        )
        val outputLabel = (outputLabelOut[0] as String).intern()
        val outputText = output.toString()
        // A complex value of 0 scaled by bases of 0 gives 0, so the sign term below adds nothing.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val prefsMask = (Process.myPid() shr 22).toChar()
        val prefsLabelOut = arrayOfNulls<Any>(1)
        decodeString(
            "\u0000\u0000\u0000\u0000",
            -2054749495 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
            "", prefsMask, "",
            prefsLabelOut
        )
        // The order is prefix, name, output label, output, prefs label, then prefs, which is
        // turned into text by the string concatenation.
        val result = prefix + nameValue + outputLabel + outputText + (prefsLabelOut[0] as String).intern() + prefs + ""
        branchState = (branchNext + 79) % 128
        return result
    }

}
