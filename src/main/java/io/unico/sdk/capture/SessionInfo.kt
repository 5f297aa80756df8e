/*
 * Holds a session string and a face-inference string, with equality and a hash built from both
 * fields, a text form and two getters. Each of those five methods moves the two shared counters in
 * the companion, stateA and stateB, modulo 128, and the parity of a counter picks which branch
 * runs. toString gets its fixed text pieces from decodeString. decodeString passes each input char
 * through two methods looked up by reflection and cached in ReflectionCache, XORs the returned
 * long with a mask derived from decodeKey, and keeps the low 16 bits as a char. decodeName builds
 * the reflective method names from nameTable and nameSeed.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Both fields are private vals set once in the constructor, so an instance's data never changes;
 * only the companion counters change across calls.
 */
class SessionInfo(
    private val session: String,
    private val faceInference: String
) {

    /**
     * The first step advances stateA from stateB, so calling equals changes the branch choices of
     * later calls on any instance.
     */
    override fun equals(other: Any?): Boolean {
        var i = (stateB + 5) % 128
        stateA = i
        var result = true
        val marker = if (this === other) {
            50
        } else {
            37
        }
        if (marker != 50) {
            // This path runs only when other is a different reference; a non-SessionInfo,
            // including null, is unequal.
            if (other !is SessionInfo) {
                return false
            }
            // Both fields must match by String equality; session is checked first, so a session
            // mismatch returns before faceInference is compared.
            if (session != other.session) {
                return false
            }
            if (faceInference != other.faceInference) {
                return false
            }
            return true
        }
        val next = i + 7
        stateB = next % 128
        if (next % 2 == 0) {
            result = false
        }
        i += 57
        stateB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The formula used depends on the parity of stateA + 3, and the call writes stateB. For
     * example, with stateA at 0, i is 3, which is odd, so the result is session.hashCode() * 31 +
     * faceInference.hashCode().
     */
    override fun hashCode(): Int {
        val i = stateA + 3
        stateB = i % 128
        return if (i % 2 == 0) {
            // Because infix shl binds more loosely than +, this is (session.hashCode() + 116) shl
            // faceInference.hashCode(). The JVM uses only the low five bits of the shift count.
            session.hashCode() + 116 shl faceInference.hashCode()
        } else {
            session.hashCode() * 31 + faceInference.hashCode()
        }
    }

    /**
     * The output is the first decoded piece, then session, then the second decoded piece, then
     * faceInference. Each piece's key comes from a platform call subtracted from a constant.
     */
    override fun toString(): String {
        val metaMask = KeyEvent.getModifierMetaStateMask().toByte()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString("", 57972 - metaMask, prefixOut)
        // decodeString stores its result in slot 0 of the array, so the cast reads back what it
        // wrote; intern returns the pooled copy of the string.
        val prefix = (prefixOut[0] as String).intern()
        val session = this.session
        val red = Color.red(0)
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString("", 36571 - red, separatorOut)
        // Both fields are read here, so the text changes only with the data or with the decoded
        // pieces.
        val result = prefix + session + (separatorOut[0] as String).intern() + faceInference + ""
        val i = stateA + 93
        stateB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Advances stateA from stateB and returns the stored session on both branches.
     */
    fun getSession(): String {
        val i = stateB + 29
        stateA = i % 128
        val value: String
        if (i % 2 != 0) {
            value = session
            96 / 0
        } else {
            value = session
        }
        return value
    }

    /**
     * Advances stateB from stateA before the read, then stateA from the new stateB after it, so
     * one call moves both counters.
     */
    fun getFaceInference(): String {
        stateB = (stateA + 43) % 128
        return faceInference.also {
            stateA = (stateB + 67) % 128
        }
    }

    private companion object {
        /**
         * Signed byte deltas read by decodeName. Reads begin at index 4 - offset * 4, so any name
         * longer than one char needs the table to reach that far.
         */
        private var nameTable: ByteArray? = byteArrayOf()

        /**
         * Only the low bit is used, as (nameSeed and 1), to pick the base byte and offset passed
         * to decodeName.
         */
        private var nameSeed: Int = 167

        /**
         * decodeCounter and decodeParity feed each other inside decodeString. Their parity decides
         * which branch handles each char.
         */
        private var decodeCounter: Int = 0

        private var decodeParity: Int = 1

        private var stateA: Int = 0

        private var stateB = 1

        /**
         * Public and mutable, so assigning it changes every later decoded char. The two per-char
         * branches derive their XOR mask from it in different ways.
         */
        var decodeKey = -5539397194614019738L

        // Decodes an encoded string through reflectively resolved helpers; the result is stored in out[0].
        private fun decodeString(input: String, key: Int, out: Array<Any?>) {
            val start = decodeCounter + 75
            decodeParity = start % 128
            if (start % 2 == 0) {
                throw NullPointerException()
            }
            // The first loop fills one long per input char, and the second loop turns them into
            // chars, so the output has the same length as input.
            val chars = input.toCharArray()
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // Nothing in this loop increments state.index. Progress depends on the second
            // reflective call, which receives state and must move index forward, or the loop does
            // not end.
            while (state.index < chars.size) {
                val step = decodeParity + 61
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    val index = state.index
                    val c = chars[state.index]
                    val value = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = state
                        args[1] = state
                        args[0] = c.code
                        // Looks up a cache keyed by a fixed int. The class load and getMethod run
                        // only on a miss. The odd and even branches share this key, so whichever
                        // runs first fills the cache for both.
                        var method = ReflectionCache.methods.get(-36932451)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            // The class id, char key and third argument are built from platform
                            // values folded to -1, 0 or 1 or shifted right, then offset from
                            // constants.
                            val cls = ReflectionCache.loadClass(
                                2065 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (12642 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                92 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            ) as Class<*>
                            // With nameSeed at 167 the low bit is 1, so seed is 1 and seedMinusOne
                            // is 0. decodeName then gets half 0, writes a single byte and returns
                            // without reading nameTable.
                            val seed = (nameSeed and 1).toByte()
                            val seedMinusOne = (seed - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed, seedMinusOne.toShort(), seedMinusOne, nameOut)
                            method = cls.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            // After the first lookup the Method is reused, so the class loading
                            // above runs at most once per key unless the cache loses the entry.
                            ReflectionCache.methods.put(-36932451, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown inside the target in
                        // InvocationTargetException. Rethrowing the cause passes the target's own
                        // exception to the caller, and other failures are rethrown as they are.
                        throw e.cause ?: e
                    }
                    // The mask in this branch is decodeKey plus a constant; the even branch XORs
                    // decodeKey with a different constant instead.
                    decoded[index] = value xor (decodeKey + 9052642393220693108L)
                    // This call takes only the shared state, so it must be the one that advances
                    // state.index and whatever else the per-char step carries over.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-682507279)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val classId = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 1032
                            val classKey = (TextUtils.indexOf("", '0', 0, 0) + 35044).toChar()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val cls = ReflectionCache.loadClass(
                                classId,
                                classKey,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 59
                            ) as Class<*>
                            val seed = 0.toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed, seed.toShort(), seed, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-682507279, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = state.index
                    val c = chars[state.index]
                    val value = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = state
                        args[1] = state
                        args[0] = c.code
                        var method = ReflectionCache.methods.get(-36932451)
                        if (method == null) {
                            val classId = Drawable.resolveOpacity(0, 0) + 2064
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val cls = ReflectionCache.loadClass(
                                classId,
                                (12643 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                92 - KeyEvent.keyCodeFromString("")
                            ) as Class<*>
                            val seed = (nameSeed and 1).toByte()
                            val seedMinusOne = (seed - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed, seedMinusOne.toShort(), seedMinusOne, nameOut)
                            method = cls.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-36932451, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Same per-char step as the odd branch, but the mask is decodeKey XOR a
                    // constant. Which mask applies depends on the counter parity at that char, not
                    // on the char itself.
                    decoded[index] = value xor (decodeKey xor 0x825e8db4d170438cUL.toLong())
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-682507279)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                1033 - (ViewConfiguration.getTapTimeout() shr 16),
                                (35043 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                59 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>
                            val seed = 0.toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed, seed.toShort(), seed, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-682507279, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Updating decodeParity here sets the parity that the next iteration's step uses.
                decodeParity = (decodeCounter + 63) % 128
            }
            // The second pass again relies on the reflective call to move state.index, which was
            // reset to 0 just below.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val step = decodeParity + 17
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    result[state.index] = decoded[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-682507279)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.loadClass(
                                1032 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                (Drawable.resolveOpacity(0, 0) + 35043).toChar(),
                                (android.os.Process.myTid() shr 22) + 60
                            ) as Class<*>
                            val seed = 0.toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed, seed.toShort(), seed, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-682507279, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt then toChar keeps the low 16 bits. For example, 0x10041L becomes 65601,
                // and then char 0x0041.
                result[state.index] = decoded[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(-682507279)
                    if (method == null) {
                        val classId = 1033 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val classKey = (35091 - AndroidCharacter.getMirror('0').code).toChar()
                        val length1 = PointF.length(0.0f, 0.0f)
                        val cls = ReflectionCache.loadClass(
                            classId,
                            classKey,
                            60 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1)
                        ) as Class<*>
                        val seed = 0.toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed, seed.toShort(), seed, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-682507279, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // As in the first loop, this feeds the counter back so the next char's branch
                // follows the updated parity.
                decodeParity = (decodeCounter + 67) % 128
            }
            // The caller reads the result from out[0]. Nothing is returned directly.
            out[0] = String(result)
        }

        // Builds a method name from the byte table; the result is stored in out[0].
        private fun decodeName(base: Byte, offset: Short, half: Byte, out: Array<Any?>) {
            // The name has half * 2 + 1 bytes. With half 0, last is 0 and the loop ends after its
            // first write.
            val last = half * 2
            // With offset 0 the first table read is at index 4; each extra byte reads the next
            // index.
            var pos = 4 - offset * 4
            val table = nameTable
            // The first byte is base + 114, and each later byte subtracts the next signed table
            // entry from the running value.
            var value = base + 114
            val bytes = ByteArray(last + 1)
            var index = -1
            // When the table is null, the start value and read position change. A read still
            // happens only if last is above 0.
            if (table == null) {
                var next = pos
                next++
                value = last + -pos
                pos = next
                index = -1
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                // The check comes right after the write, so the final byte is stored before
                // returning, and the table is read only between bytes.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Reads are sequential from pos, so a longer name needs more table entries. Too
                // short a table throws ArrayIndexOutOfBoundsException.
                val delta = table!![pos]
                pos++
                value += -delta
            }
        }
    }
}
