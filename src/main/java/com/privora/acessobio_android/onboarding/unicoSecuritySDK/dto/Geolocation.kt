/*
 * Holds a latitude and longitude pair and gives it data-class behaviour: value equality, hashing,
 * copy, destructuring and a text form. Every member also advances two counters in the companion
 * object, so that state is shared by all instances. toString gets its literal pieces from the
 * companion's decode routine. decode copies a slice of a character table and maps it through
 * static methods found by reflection and cached under fixed integer keys. It then applies optional
 * rotation, reversal and shift passes in that order.
 */
package com.privora.acessobio_android.onboarding.unicoSecuritySDK.dto

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.sdk.capture.DecodeState
import io.unico.sdk.capture.ReflectionCache
import java.lang.reflect.Method

/**
 * Describes the fields of a geolocation object.
 */
class Geolocation(latitude: Double, longitude: Double) {

    /**
     * The constructor arguments live only in these private fields; the public properties,
     * componentN functions, equals, hashCode and toString all read them from here.
     */
    private val latitudeValue: Double = latitude
    private val longitudeValue: Double = longitude

    /**
     * Before returning the stored latitude, this adds 45 to the shared stateCounter and writes the
     * result modulo 128 into stateMirror; both branches take their value from the same field.
     */
    val latitude: Double
        get() {
            val counter = stateCounter + 45
            stateMirror = counter % 128
            val value: Double
            if (counter % 2 == 0) {
                value = latitudeValue
                val unused = 13 / 0
            } else {
                value = latitudeValue
            }
            return value
        }

    /**
     * stateCounter is written twice from the same mirror value, and the last write wins: with
     * stateMirror 1 it becomes (1 + 49) % 128 = 50.
     */
    val longitude: Double
        get() {
            val mirror = stateMirror
            stateCounter = (mirror + 111) % 128
            val value = longitudeValue
            val counter = mirror + 49
            stateCounter = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

    /**
     * Reference identity short-circuits the comparison, and any other Geolocation is compared
     * field by field.
     */
    override fun equals(other: Any?): Boolean {
        var counter = stateCounter
        stateMirror = (counter + 1) % 128
        if (this === other) {
            return true
        }
        if (other !is Geolocation) {
            counter += 41
            stateMirror = counter % 128
            return counter % 2 == 0
        }
        // Double.compareTo is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches the Double.hashCode values combined in hashCode.
        if (latitudeValue.compareTo(other.latitudeValue) != 0) {
            return false
        }
        return longitudeValue.compareTo(other.longitudeValue) == 0
    }

    /**
     * The parity of stateCounter + 39 picks the formula. The odd branch is the usual 31-multiplier
     * mix: field hashes 3 and 5 give 3 * 31 + 5 = 98.
     */
    override fun hashCode(): Int {
        val counter = stateCounter + 39
        stateMirror = counter % 128
        val result = if (counter % 2 == 0) {
            latitudeValue.hashCode() % 92 * longitudeValue.hashCode()
        } else {
            latitudeValue.hashCode() * 31 + longitudeValue.hashCode()
        }
        stateCounter = (stateMirror + 115) % 128
        return result
    }

    /**
     * The text is assembled as prefix, latitude, separator, longitude. Both literal pieces come
     * from decode with reverse set, and intern() lets repeated calls share one String per piece.
     */
    override fun toString(): String {
        val prefixParams = intArrayOf()
        val prefixOut = arrayOfNulls<Any>(1)
        decode("", prefixParams, true, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val latitude = this.latitudeValue
        val separatorParams = intArrayOf()
        val separatorOut = arrayOfNulls<Any>(1)
        decode("", separatorParams, true, separatorOut)
        val result = prefix + latitude + (separatorOut[0] as String).intern() + longitudeValue + ""
        stateCounter = (stateMirror + 25) % 128
        return result
    }

    /**
     * As with a data-class copy, any omitted argument keeps this instance's coordinate, and a new
     * Geolocation is always built before the counters are updated.
     */
    fun copy(latitude: Double = latitudeValue, longitude: Double = longitudeValue): Geolocation {
        val geolocation = Geolocation(latitude, longitude)
        val counter = stateMirror + 49
        stateCounter = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return geolocation
    }

    /**
     * Supports destructuring such as val (lat, lon) = location; it returns the stored latitude
     * after advancing both counters.
     */
    operator fun component1(): Double {
        stateMirror = (stateCounter + 107) % 128
        val counter = stateMirror
        val value = latitudeValue
        val next = counter + 81
        stateCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Second destructuring component; it returns the stored longitude and updates stateCounter
     * before stateMirror, the reverse of component1.
     */
    operator fun component2(): Double {
        stateCounter = (stateMirror + 37) % 128
        val counter = stateCounter
        val value = longitudeValue
        val next = counter + 105
        stateMirror = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * State here is static, so each call on any Geolocation instance moves the same counters.
     */
    companion object {
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0

        /**
         * Kotlin runs property initialisers and init blocks in textual order, so keyBytes and
         * keyOffset are set here, before the counters and charTable below are initialised.
         */
        init {
            initKeys()
        }

        // Counters mutated on every call; their parity selects the taken branch
        private var decodeCounter: Int = 0
        private var decodeMirror: Int = 1
        private var stateCounter: Int = 0
        private var stateMirror: Int = 1
        /**
         * This is the source for decode, which copies the slice given by offset and length out of
         * it.
         */
        private var charTable: CharArray? = charArrayOf()

        private fun initKeys() {
            keyBytes = byteArrayOf()
            // decode takes only the low three bits of keyOffset: 74 and 7 = 2.
            keyOffset = 74
        }

        // Decodes a slice of the character table into out[0]; params holds offset, length, shift and rotation
        private fun decode(data: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // A null data skips the per-character pass below. Otherwise each byte is a flag: 1
            // selects one reflected transform, and any other value selects the other.
            val flags = if (data != null) (data as java.lang.String).getBytes("") else null
            val state = DecodeState()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            // Each table character is mapped through a static one-int method found by reflection.
            // The Method is stored in ReflectionCache.methodCache under a fixed key, so the lookup
            // runs only on the first miss.
            if (table != null) {
                val counter = decodeMirror + 21
                decodeCounter = counter % 128
                val size: Int
                val decoded: CharArray
                var i: Int
                if (counter % 2 != 0) {
                    size = table.size
                    decoded = CharArray(size)
                    i = 1
                } else {
                    size = table.size
                    decoded = CharArray(size)
                    i = 0
                }
                while (i < size) {
                    val c = table[i]
                    val value: Char
                    try {
                        var method: Any? = ReflectionCache.methodCache.get(-741071399)
                        if (method == null) {
                            val classId = (ViewConfiguration.getTapTimeout() shr 16) + 1847
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = ReflectionCache.loadClass(classId,
                                    (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                                    46 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>
                            val b = 0.toByte()
                            val b1 = b
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toInt(), b1.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-741071399, method)
                        }
                        // A null receiver invokes the method statically, and the boxed result is
                        // cast back to Char.
                        value = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exceptions in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception to the caller.
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                    i++
                    decodeMirror = (decodeCounter + 103) % 128
                }
                table = decoded
            }
            // If offset + length exceeds the table size, System.arraycopy throws
            // IndexOutOfBoundsException.
            var result = CharArray(length)
            System.arraycopy(table!!, offset, result, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    if (flags[state.index].toInt() == 1) {
                        val index = state.index
                        val current = result[state.index]
                        val value: Char
                        try {
                            var method: Any? = ReflectionCache.methodCache.get(-1630594109)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(654
                                        - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        View.combineMeasuredStates(0, 0).toChar(),
                                        ExpandableListView.getPackedPositionChild(0L) + 59) as Class<*>
                                // With keyOffset 74, b is 2 and b1 is 0, and these become
                                // decodeName's seed, keyIndex and lengthFactor.
                                val b = (keyOffset and 7).toByte()
                                val b1 = (b - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(b.toShort(), b1.toInt(), b1.toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-1630594109, method)
                            }
                            value = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    } else {
                        val index = state.index
                        val current = result[state.index]
                        val value: Char
                        try {
                            var method: Any? = ReflectionCache.methodCache.get(637854715)
                            if (method == null) {
                                val classId = 1929 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val type = ReflectionCache.loadClass(classId,
                                        (53092
                                        - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                        TextUtils.indexOf("", '0', 0) + 41) as Class<*>
                                val b = 0.toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(56.toShort(), b.toInt(), b.toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(637854715, method)
                            }
                            value = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    // The chain carries the transformed character, not the original one.
                    previous = decoded[state.index]
                    try {
                        var method: Any? = ReflectionCache.methodCache.get(-1724945334)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(1969
                                    - Drawable.resolveOpacity(0, 0), View.resolveSize(0, 0).toChar(),
                                    36 - TextUtils.getTrimmedLength("")) as Class<*>
                            val b = 3.toByte()
                            val b1 = (b - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toInt(), b1.toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1724945334, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = decoded
            }
            // This rotates left by rotation places: for length 5, rotation 2 and "abcde", "ab"
            // moves to indexes 3..4 and "cde" to 0..2, giving "cdeab". If rotation exceeds length,
            // split is negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // This runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                decodeMirror = (decodeCounter + 125) % 128
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    state.index++
                }
                result = reversed
            }
            // Each character code is reduced by the shift value: with shift 2, 'e' becomes 'c'. A
            // Char minus an Int stays a Char in Kotlin.
            if (shift > 0) {
                var next = 0
                while (true) {
                    state.index = next
                    if (state.index >= length) {
                        break
                    }
                    decodeMirror = (decodeCounter + 11) % 128
                    result[state.index] = result[state.index] - params[2]
                    next = state.index + 1
                }
            }
            // The result goes back through the caller's one-element array instead of a return
            // value.
            out[0] = String(result)
        }

        // Builds a method name from the key bytes into out[0]
        private fun decodeName(seed: Short, keyIndex: Int, lengthFactor: Int, out: Array<Any?>) {
            val size = lengthFactor * 4 + 1
            val key = keyBytes
            var position = 4 - keyIndex * 4
            var value = seed + 66
            val name = ByteArray(size)
            var i: Int
            if (key == null) {
                i = 0
                value += -size
                position++
            } else {
                i = 0
            }
            while (true) {
                // Only the low eight bits of the running value are stored, so values outside the
                // byte range wrap around.
                name[i] = value.toByte()
                if (++i == size) {
                    // ASCII bytes with a zero high byte
                    out[0] = String(CharArray(size) { (name[it].toInt() and 0xFF).toChar() })
                    return
                }
                value += -key!![position]
                position++
            }
        }
    }
}
