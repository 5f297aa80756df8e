/*
 * Holds a capture entry's pages, handler, position, title and orientation, and exposes them
 * through accessors that also step counters shared by every instance in the companion object. Each
 * accessor, and equals, hashCode and toString, rewrites counterA or counterB modulo 128, and
 * several of them throw NullPointerException on a given parity of that step. Whether a call
 * returns therefore depends on which calls ran before it, on any instance. pages() goes through
 * dispatch and readPages rather than reading the field directly. toString builds its labels at run
 * time with decrypt, which calls static methods found by reflection and cached in ReflectionCache.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * All five constructor values are private and never reassigned, so equals and hashCode see the
 * same state for the life of the object.
 */
class CaptureRecord(
    private val pages: List<String>,
    private val handler: CaptureHandler,
    private val position: Int,
    private val title: String,
    private val orientation: CaptureOrientation
) {
    companion object {
        // Byte table read by decodeName
        private val keyBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 34
        // Step counters advanced by the string decoder
        private var cipherCounterA = 0
        private var cipherCounterB = 1
        // Step counters advanced by the accessors
        private var counterA = 0
        private var counterB = 1
        /**
         * decrypt xors this with a fixed constant and then xors each decoded value with the
         * result; nothing here reassigns it, so every character gets the same combined mask.
         */
        private var cipherMask = -3009911367539155965L

        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, check: Int, seed: Int): Any? {
            return readPages(args)
        }

        @JvmStatic
        private fun readPages(args: Array<Any?>): Any? {
            // Any other object in args[0] makes this cast throw ClassCastException.
            val record = args[0] as CaptureRecord
            // Example: with counterB at its initial 1, step is 78, counterA becomes 78 and branch
            // is 49, so no exception is thrown; counterB then becomes (78 + 83) % 128 = 33.
            val step = counterB + 77
            var next = step % 128
            counterA = next
            val branch = if (step % 2 != 0) 17 else 49
            val pages = record.pages
            if (branch == 17) {
                throw NullPointerException()
            }
            next += 83
            counterB = next % 128
            return pages
        }

        // Decodes an encoded string with the given key and stores it in out[0]
        @JvmStatic
        private fun decrypt(text: String?, key: Int, out: Array<Any?>) {
            var step = (cipherCounterB + 87) % 128
            cipherCounterA = step
            val chars: CharArray?
            if (text != null) {
                step += 47
                cipherCounterB = step % 128
                if (step % 2 == 0) {
                    chars = text.toCharArray()
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val trap = 31 / 0
                } else {
                    chars = text.toCharArray()
                }
            } else {
                chars = null
            }
            val state = CipherState()
            state.key = key
            // A null text leaves chars null, so this line throws NullPointerException before any
            // decoding starts.
            val length = chars!!.size
            val values = LongArray(length)
            state.index = 0
            cipherCounterB = (cipherCounterA + 1) % 128
            var failure: Throwable? = null
            // The loop itself never increments state.index, so moving through chars depends on the
            // reflective calls below changing it.
            while (state.index < chars.size) {
                cipherCounterA = (cipherCounterB + 43) % 128
                val index = state.index
                val c = chars[state.index]
                val decoded: Long
                try {
                    // The looked-up Method is cached under a fixed int key, so the class load, the
                    // name decoding and getMethod run only when the cache has no entry yet.
                    var method: Any? = ReflectionCache.methodCache.get(-36932451)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = ReflectionCache.loadClass(
                            2065 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            (12642 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            91 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, zero.toInt(), (zero + 1).toShort(), name)
                        // The target method takes a primitive int and two Objects; it is static,
                        // since it is invoked with a null receiver.
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-36932451, method)
                    }
                    // The character code and the same state object are passed in, and the boxed
                    // return value is cast to Long.
                    decoded = (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Any failure stops the loop; the throwable is kept and rethrown once both
                    // passes are skipped.
                    failure = e
                    break
                }
                values[index] = decoded xor (cipherMask xor 0x825e8db4d170438cuL.toLong())
                try {
                    // This second method takes (Object, Object) and is called after each
                    // character, under its own cache key.
                    var method: Any? = ReflectionCache.methodCache.get(-682507279)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            1033 - TextUtils.getTrimmedLength(""),
                            (35043 - Drawable.resolveOpacity(0, 0)).toChar(),
                            60 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, zero.toInt(), zero.toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-682507279, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    failure = e
                    break
                }
            }
            if (failure == null) {
                // The second pass rebuilds characters from values; toInt().toChar() keeps only the
                // low 16 bits of each long.
                val result = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val next = cipherCounterB + 29
                    cipherCounterA = next % 128
                    if (next % 2 != 0) {
                        result[state.index] = values[state.index].toInt().toChar()
                        try {
                            var method: Any? = ReflectionCache.methodCache.get(-682507279)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    1033 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    (View.MeasureSpec.getMode(0) + 35043).toChar(),
                                    60 - Color.blue(0)
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero, zero.toInt(), zero.toShort(), name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-682507279, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            failure = e
                            break
                        }
                        throw NullPointerException()
                    }
                    // Each character is stored before the state-advancing call, so index still
                    // points at the slot just decoded.
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method: Any? = ReflectionCache.methodCache.get(-682507279)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = ReflectionCache.loadClass(
                                1033 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (35043 - Color.argb(0, 0, 0, 0)).toChar(),
                                60 - TextUtils.getTrimmedLength("")
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toInt(), zero.toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-682507279, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                }
                if (failure == null) {
                    val decoded = String(result)
                    val next = cipherCounterB + 105
                    cipherCounterA = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    // out[0] is written only when both passes finish without a failure; on any
                    // failure it is left untouched.
                    out[0] = decoded
                    return
                }
            }
            val error = failure!!
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // throwing the cause surfaces the target's own exception; a throwable without a cause
            // is rethrown as is.
            throw error.cause ?: error
        }

        // Builds a member name from keyBytes and stores it in out[0]
        @JvmStatic
        private fun decodeName(b: Byte, i: Int, s: Short, out: Array<Any?>) {
            // The first byte is s + 114, and pos starts at 3 - 2b, so the first table read is at
            // index 4 - 2b after the increment.
            var value = s + 114
            var pos = 3 - b * 2
            val table = keyBytes
            val last = i * 4
            // The output has i * 4 + 1 bytes; with i = 0, as in every call here, it is a single
            // byte.
            val bytes = ByteArray(last + 1)
            var index: Int
            // If the table is null, the first value becomes last minus the start value.
            if (table == null) {
                index = 0
                value = last + -value
            } else {
                index = 0
            }
            // The byte is written before the end check, so when last is 0 the method returns
            // without reading the table.
            while (true) {
                bytes[index] = value.toByte()
                pos++
                if (index == last) {
                    // Each byte is masked with 0xff and mapped one-to-one to a char, so negative
                    // bytes map to 128..255 rather than to negative codes.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                value += -table!![pos]
            }
        }
    }

    /**
     * This throws when counterB is even; from the initial counterB of 1 the step is 118, so the
     * call returns.
     */
    fun handler(): CaptureHandler {
        val step = counterB + 117
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return handler
    }

    /**
     * position() never throws; from counterA = 0 it sets counterB to 67 and then counterA to (67 +
     * 83) % 128 = 22.
     */
    fun position(): Int {
        counterB = (counterA + 67) % 128
        val step = counterB
        val position = this.position
        counterA = (step + 83) % 128
        return position
    }

    /**
     * The first write to counterB is overwritten below; the call throws when counterA is odd,
     * since current + 83 is then even.
     */
    fun title(): String {
        val current = counterA
        counterB = (current + 107) % 128
        val title = this.title
        val step = current + 83
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return title
    }

    /**
     * This throws when counterB is even, because step is then odd; from the initial counterB of 1
     * the step is 96.
     */
    fun orientation(): CaptureOrientation {
        val step = counterB + 95
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return orientation
    }

    @Suppress("UNCHECKED_CAST")
    fun pages(): List<String> {
        // The identity hash is passed only as an argument that dispatch ignores.
        return dispatch(arrayOf<Any?>(this), 1463351849, -1463351849, System.identityHashCode(this)) as List<String>
    }

    /**
     * The parity check runs before the identity test, so comparing an object with itself can still
     * throw when counterA is odd.
     */
    override fun equals(other: Any?): Boolean {
        val step = counterA + 101
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (other !is CaptureRecord) {
            return false
        }
        if (pages != other.pages) {
            return false
        }
        if (handler != other.handler) {
            counterB = (counterA + 111) % 128
            return false
        }
        if (position != other.position) {
            val next = counterA + 69
            counterB = next % 128
            if (next % 2 == 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 5 / 0
            }
            return false
        }
        if (title != other.title) {
            counterA = (counterB + 43) % 128
            return false
        }
        if (orientation == other.orientation) {
            counterB = (counterA + 101) % 128
            return true
        }
        return false
    }

    /**
     * Every field is hashed before the parity check, so a field whose hashCode throws fails before
     * counterA is updated.
     */
    override fun hashCode(): Int {
        counterB = (counterA + 51) % 128
        val pagesHash = pages.hashCode()
        val handlerHash = handler.hashCode()
        val position = this.position
        val titleHash = title.hashCode()
        val orientationHash = orientation.hashCode()
        val step = counterB + 79
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // This is the usual multiply-by-31 fold: with hashes 1, 2, 3, 4, 5 it gives
        // ((((1*31+2)*31+3)*31+4)*31+5) = 986115; large values wrap around in Int arithmetic.
        return (((pagesHash * 31 + handlerHash) * 31 + position) * 31 + titleHash) * 31 + orientationHash
    }

    /**
     * Five labels come from decrypt, each with a key computed from a platform call. They are
     * interned and joined with the field values.
     */
    override fun toString(): String {
        val axis = MotionEvent.axisFromString("")
        val first = arrayOfNulls<Any>(1)
        decrypt("", 23970 - axis, first)
        val pagesLabel = (first[0] as String).intern()
        val pagesText = pages.toString()
        val length = PointF.length(0.0f, 0.0f)
        val second = arrayOfNulls<Any>(1)
        decrypt("", 15061 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), second)
        val handlerLabel = (second[0] as String).intern()
        val handlerText = handler.toString()
        val opacity = Drawable.resolveOpacity(0, 0)
        val third = arrayOfNulls<Any>(1)
        decrypt("", opacity + 22157, third)
        val positionLabel = (third[0] as String).intern()
        val position = this.position
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val fourth = arrayOfNulls<Any>(1)
        decrypt("", 29423 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), fourth)
        val titleLabel = (fourth[0] as String).intern()
        val title = this.title
        val metaState = KeyEvent.normalizeMetaState(0)
        val fifth = arrayOfNulls<Any>(1)
        decrypt("", 60937 - metaState, fifth)
        // The order is pages label and list, handler label and handler, position label and decimal
        // position, title label and title, then the last label and orientation.
        val result = pagesLabel + pagesText + handlerLabel + handlerText + positionLabel + position + titleLabel + title +
            (fifth[0] as String).intern() + orientation + ""
        // The counter is updated only after the string is built, so a decrypt failure leaves
        // counterB unchanged.
        counterB = (counterA + 69) % 128
        return result
    }
}
