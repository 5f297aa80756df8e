/*
 * Holds a single Gson-mapped ProductionKeyMobile value and gives it value-based equals, hashCode
 * and toString. A companion decoder builds a String from characters in encodedChars. It runs each
 * character through three static methods looked up by reflection and cached by integer id in
 * ReflectionCache, and decodeName supplies the names for those lookups. toString uses that decoder
 * for the start of its output. Each public method also advances one of two static counter pairs,
 * and the parity of the counter it reads picks which branch runs, so calls on any instance affect
 * the others.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Instances carry no state beyond the one field; the counters and tables live in the companion and
 * are shared by every instance.
 */
class ProductionKeyMobileWrapper {

    /**
     * Gson fills this from the JSON key "productionKeyMobile"; it remains null until set, and
     * equals, hashCode and toString each handle that null.
     */
    @SerializedName("productionKeyMobile")
    private var productionKeyMobile: ProductionKeyMobile? = null

    private companion object {
        /**
         * Read by decodeName; initTables sets it to an empty, non-null array, which sends
         * decodeName down its else branch.
         */
        private var stringTable: ByteArray? = null
        private var stringKey: Int = 0
        /**
         * phase is fixed at the start of each decode call from phaseNext, while phaseNext is
         * rewritten during the call; their parities choose the loop branches.
         */
        private var phase: Int = 0
        private var phaseNext: Int = 1
        /**
         * The second pair, read and written by getProductionKeyMobile, equals, hashCode and
         * toString; every update adds an odd constant modulo 128.
         */
        private var flowState: Int = 0
        private var flowStateNext: Int = 1
        /**
         * Source characters for decode, read at offset plus the running index.
         */
        private var encodedChars: CharArray = CharArray(0)
        /**
         * Passed unchanged as the third argument of the second reflected call for every character.
         */
        private var decodeKey: Long = -7341778491889179510L

        init {
            initTables()
        }

        /**
         * Runs once from the companion's init block, before decode or decodeName can read these
         * fields.
         */
        private fun initTables() {
            stringTable = byteArrayOf()
            stringKey = 47
        }

        // Rebuilds a string from encodedChars through reflectively resolved helper methods.
        private fun decode(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // The counter is handed to the third reflected call on every step; neither loop body
            // changes counter.index itself, so each pass ends only if that call advances it.
            val counter = LoopCounter()
            val values = LongArray(length)
            counter.index = 0
            // Worked example for the first call: phaseNext starts at 1, so phase = 46 and step =
            // 53 is odd, choosing the else branch; phase is not changed inside the loop, so all
            // iterations of one call take the same branch.
            phase = (phaseNext + 45) % 128
            while (counter.index < length) {
                val step = phase + 7
                phaseNext = step % 128
                if (step % 2 == 0) {
                    val sessionIndex = counter.index
                    val encoded = encodedChars[offset ushr counter.index]
                    val charValue = try {
                        // Each reflected method is resolved once per cache id: on a miss the class
                        // comes from ReflectionCache.loadClass, getMethod finds the method, and it
                        // is stored under the same id so later characters and later calls skip the
                        // lookup. The loadClass arguments are computed from Android framework
                        // calls.
                        var method = ReflectionCache.methods.get(-1954120275)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = (ReflectionCache.loadClass(
                                413 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 44
                            ) as Class<*>).let {
                                val zero: Byte = 0
                                val one: Byte = (zero + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero, one, (one - 1).toByte(), name)
                                it.getMethod(name[0] as String, Int::class.java)
                            }
                            ReflectionCache.methods.put(-1954120275, method)
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException;
                        // rethrowing its cause lets the reflected method's own exception reach the
                        // caller, and the caught throwable itself is rethrown when it has no
                        // cause.
                        throw e.cause ?: e
                    }
                    val position = counter.index.toLong()
                    val mixKey = decodeKey
                    val mixed = try {
                        var method = ReflectionCache.methods.get(472202916)
                        if (method == null) {
                            val base = Color.rgb(0, 0, 0) + 16777402
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ReflectionCache.loadClass(
                                base,
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                38 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            ) as Class<*>).let {
                                it.getMethod(
                                    "",
                                    Long::class.java,
                                    Long::class.java,
                                    Long::class.java,
                                    Int::class.java
                                )
                            }
                            ReflectionCache.methods.put(472202916, method)
                        }
                        (method as Method).invoke(null, charValue, position, mixKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[sessionIndex] = mixed
                    try {
                        var method = ReflectionCache.methods.get(-1691766329)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                Drawable.resolveOpacity(0, 0) + 1425,
                                (TextUtils.lastIndexOf("", '0') + 41066).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 55
                            ) as Class<*>).let {
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero, zero, zero, name)
                                it.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            }
                            ReflectionCache.methods.put(-1691766329, method)
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val sessionIndex = counter.index
                    // Here the source character is encodedChars[offset + index], so offset 0 with
                    // length 53 reads indexes 0 through 52.
                    val encoded = encodedChars[offset + counter.index]
                    // The first reflected method turns the character code into a Long, which the
                    // second then combines with the position, decodeKey and the key character's
                    // code.
                    val charValue = try {
                        var method = ReflectionCache.methods.get(-1954120275)
                        if (method == null) {
                            val base = View.combineMeasuredStates(0, 0) + 412
                            val seed = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(
                                base,
                                seed,
                                44 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                            ) as Class<*>).let {
                                val zero: Byte = 0
                                val one: Byte = (zero + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero, one, (one - 1).toByte(), name)
                                it.getMethod(name[0] as String, Int::class.java)
                            }
                            ReflectionCache.methods.put(-1954120275, method)
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = counter.index.toLong()
                    val mixKey = decodeKey
                    val mixed = try {
                        var method = ReflectionCache.methods.get(472202916)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                Color.alpha(0) + 186,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 38
                            ) as Class<*>).let {
                                it.getMethod(
                                    "",
                                    Long::class.java,
                                    Long::class.java,
                                    Long::class.java,
                                    Int::class.java
                                )
                            }
                            ReflectionCache.methods.put(472202916, method)
                        }
                        (method as Method).invoke(null, charValue, position, mixKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The result is stored under the index saved before the counter call, since
                    // that call may move counter.index.
                    values[sessionIndex] = mixed
                    // The same cache id serves every counter call in both passes, so whichever
                    // branch resolves it first fills it for all of them.
                    try {
                        var method = ReflectionCache.methods.get(-1691766329)
                        if (method == null) {
                            val base = Color.rgb(0, 0, 0) + 16778641
                            val firstNanos = SystemClock.elapsedRealtimeNanos()
                            val secondNanos = SystemClock.elapsedRealtimeNanos()
                            method = (ReflectionCache.loadClass(
                                base,
                                (41066 - (if (firstNanos < 0L) -1 else if (firstNanos == 0L) 0 else 1)).toChar(),
                                55 - (if (secondNanos < 0L) -1 else if (secondNanos == 0L) 0 else 1)
                            ) as Class<*>).let {
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero, zero, zero, name)
                                it.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            }
                            ReflectionCache.methods.put(-1691766329, method)
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass copies values into chars, again relying on the reflected counter
            // call to step counter.index; its step is phase + 23, which for phase 46 is 69, odd,
            // so the statements after the if run.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                val step = phase + 23
                phaseNext = step % 128
                if (step % 2 == 0) {
                    chars[counter.index] = values[counter.index].toInt().toChar()
                    try {
                        var method = ReflectionCache.methods.get(-1691766329)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ReflectionCache.loadClass(
                                1426 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (41064 - TextUtils.lastIndexOf("", '0')).toChar(),
                                Color.red(0) + 54
                            ) as Class<*>).let {
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero, zero, zero, name)
                                it.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            }
                            ReflectionCache.methods.put(-1691766329, method)
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw ArithmeticException("/ by zero")
                }
                // Narrowing keeps low bits only: toInt keeps the low 32 and toChar the low 16, so
                // a value of 65601 (0x10041) becomes the char with code 65.
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methods.get(-1691766329)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 1425,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 41066).toChar(),
                            53 - MotionEvent.axisFromString("")
                        ) as Class<*>).let {
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, zero, zero, name)
                            it.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        }
                        ReflectionCache.methods.put(-1691766329, method)
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val s = String(chars)
            // Leaves phaseNext at phase + 9, e.g. 55 after the first call, so the next call starts
            // with phase = (55 + 45) % 128 = 100.
            phaseNext = (phase + 9) % 128
            // The result is returned through the one-element out array; callers read out[0] and
            // cast it to String.
            out[0] = s
        }

        // Builds a short name from stringTable, one byte per character.
        private fun decodeName(sizeSeed: Byte, valueSeed: Byte, indexSeed: Byte, out: Array<Any?>) {
            // sizeSeed sets the output length: result has 1 - 2*sizeSeed bytes and the loop stops
            // once position reaches lastIndex = -2*sizeSeed, so the callers shown, all passing 0,
            // get a one-byte name.
            val doubled = sizeSeed * 2
            val table = stringTable
            // Starts at 4 for indexSeed 0; tableIndex matters only when more than one byte is
            // produced.
            var tableIndex = 4 - indexSeed * 4
            val result = ByteArray(1 - doubled)
            val lastIndex = 0 - doubled
            var position: Int
            var value: Int
            // The null branch seeds value from tableIndex; once initTables has set stringTable,
            // the else branch runs instead.
            if (table == null) {
                position = 0
                value = tableIndex + -lastIndex
                tableIndex++
            } else {
                position = 0
                // The first byte is 102 - 3*valueSeed: 99 for the calls passing valueSeed 1 and
                // 102 for those passing 0, so the two kinds of lookup request different names.
                value = 102 - valueSeed * 3
            }
            while (true) {
                result[position] = value.toByte()
                // With lastIndex 0 this check succeeds on the first pass, so the table is never
                // indexed for one-byte names.
                if (position == lastIndex) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // string length equals the byte count.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Further bytes come from subtracting successive table entries from the running
                // value; table!! throws NullPointerException if reached with a null table.
                val delta = table!![tableIndex]
                position++
                value += -delta
                tableIndex++
            }
        }
    }

    /**
     * Returns the Gson-filled field, which may be null.
     */
    fun getProductionKeyMobile(): ProductionKeyMobile? {
        val state = flowState
        val next = state + 113
        flowStateNext = next % 128
        // Worked example: with flowState at its initial 0, next is 113, which is odd, so the field
        // is returned and flowStateNext ends at 95.
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val value = productionKeyMobile
        flowStateNext = (state + 95) % 128
        return value
    }

    /**
     * Equality rests only on productionKeyMobile: the same reference, or another wrapper whose
     * field is also null or equal by its own equals, is equal; null and any other type are not.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> {
            val next = flowStateNext
            flowState = (next + 27) % 128
            true
        }
        other !is ProductionKeyMobileWrapper -> {
            flowStateNext = (flowState + 125) % 128
            false
        }
        else ->
            if (productionKeyMobile != other.productionKeyMobile) {
                false
            } else {
                // Only the equal case updates flowState; the unequal-field case leaves both
                // counters as they were.
                flowState = (flowStateNext + 71) % 128
                true
            }
    }

    /**
     * Hashes only the field, matching equals, so equal wrappers give equal hashes; a null field
     * hashes to 0.
     */
    override fun hashCode(): Int {
        val state = flowStateNext
        flowState = (state + 77) % 128
        // flowStateNext starts at 1, so for that value the check is false and the null-safe return
        // below runs.
        if (state % 2 == 0) {
            productionKeyMobile!!.hashCode()
            throw ArithmeticException("/ by zero")
        }
        return productionKeyMobile?.hashCode() ?: 0
    }

    /**
     * The output is a decoded prefix, then the field, then a closing parenthesis.
     */
    override fun toString(): String {
        val key = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
        val trimmedLength = TextUtils.getTrimmedLength("")
        val resolveOpacity = Drawable.resolveOpacity(0, 0)
        val decoded = arrayOfNulls<Any>(1)
        // Decodes 53 minus Drawable.resolveOpacity(0, 0) characters starting at the trimmed length
        // of an empty string, which is 0, with a key char taken from
        // View.MeasureSpec.makeMeasureSpec(0, 0).
        decode(key, trimmedLength, 53 - resolveOpacity, decoded)
        // intern returns the pooled instance of the decoded text; string concatenation renders a
        // null field as "null".
        val s = (decoded[0] as String).intern() + productionKeyMobile + ")"

        // With flowState at 0, next is 27, which is odd, so the string is returned and
        // flowStateNext becomes 27.
        val next = flowState + 27
        flowStateNext = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }

        return s
    }

}
