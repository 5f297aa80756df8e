/*
 * Holds four strings for a host (info, key, authorization, user agent), serialized by Gson under
 * the names in the @SerializedName annotations and read back through read-only getters. The
 * getters, hashCode and toString all update two counters, flowState and flowStep, in the companion
 * object. Modulo 128 keeps them in 0..127, and some branches throw when a counter is odd or even.
 * toString builds its labels with decodeString, which remaps charTable, looks up helper methods by
 * reflection and caches them in ReflectionCache. The companion init block sets lengths and length
 * before any name is built from them.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Each constructor argument is copied once into a private backing field; no setters exist, so the
 * values never change after construction.
 */
class HostCredentials(
    hostInfo: String,
    hostKey: String,
    authorization: String,
    userAgent: String
) {
    /**
     * Gson serializes fields, so the JSON keys come from these annotations on the private
     * underscore fields, not from the public getter names.
     */
    @SerializedName("hostInfo")
    private val _hostInfo: String = hostInfo

    @SerializedName("hostKey")
    private val _hostKey: String = hostKey

    @SerializedName("authorization")
    private val _authorization: String = authorization

    @SerializedName("userAgent")
    private val _userAgent: String = userAgent

    val hostInfo: String
        get() {
            // Worked case with flowState 0: step is 79 and flowStep becomes 79; next is 126, so
            // flowState becomes 126, and since 126 is even the value is returned.
            val step = (flowState + 79) % 128
            flowStep = step
            val value = _hostInfo
            val next = step + 47
            flowState = next % 128
            // When next is odd, the integer division by zero throws ArithmeticException before the
            // value is returned; for example, flowState 1 gives step 80 and next 127.
            if (next % 2 != 0) {
                val trap = 11 / 0
            }
            return value
        }

    val hostKey: String
        get() {
            // This getter never throws. Both writes go to flowState and only the second one
            // remains: flowStep 1 leaves flowState at 126.
            val step = flowStep
            flowState = (step + 41) % 128
            val value = _hostKey
            flowState = (step + 125) % 128
            return value
        }

    val authorization: String
        get() {
            val step = flowStep + 7
            var next = step % 128
            flowState = next
            // When flowStep is even, step is odd and NullPointerException is thrown. With the
            // initial flowStep of 1, step is 8, flowState becomes 8, next becomes 61 and is stored
            // in flowStep, and the odd 61 skips the division.
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val value = _authorization
            next += 53
            flowStep = next % 128
            if (next % 2 == 0) {
                val trap = 44 / 0
            }
            return value
        }

    val userAgent: String
        get() {
            var step = flowStep
            // Adding 75 and 29 to an odd flowStep always gives even sums, so this getter returns
            // only when flowStep is odd. For example, flowStep 1 gives 76 and 30; an even flowStep
            // throws at the first check.
            val first = step + 75
            flowState = first % 128
            if (first % 2 != 0) {
                throw NullPointerException()
            }
            val value = _userAgent
            step += 29
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

    companion object {
        /**
         * lengths is the delta table that isMarginEmpty reads, and length feeds the name key in
         * decodeString; both are filled by iconPadding from the init block.
         */
        private var lengths: ByteArray? = null
        private var length: Int = 0

        /**
         * Companion initializers run in textual order, so this call runs before the counter fields
         * below are initialized.
         */
        init {
            iconPadding()
        }

        // Flow counters used by the string decoder
        private var decodeState: Int = 0
        private var decodeStep: Int = 1

        // Flow counters shared by the accessors
        private var flowState: Int = 0
        private var flowStep: Int = 1

        /**
         * Starts as an empty array, so the remapping loop in decodeString does no work and leaves
         * table empty.
         */
        private val charTable: CharArray? = charArrayOf()
        private val tableKey: Int = -765445059
        /**
         * Because useBytes is true, decodeString always takes the byte branch and returns before
         * the char and index branches.
         */
        private val useChars: Boolean = true
        private val useBytes: Boolean = true

        private fun iconPadding() {
            lengths = byteArrayOf()
            length = 213
        }

        // Builds a method name from the delta table in lengths
        private fun isMarginEmpty(seed: Byte, offset: Int, half: Byte, out: Array<Any?>) {
            // The result has 1 - 2 * half bytes. The first byte is seed * 4 + 112, and each later
            // byte adds the next delta from lengths, starting at 4 - 4 * offset. With half 0 the
            // result is one byte long and the method returns before it reads lengths.
            val source = lengths
            var position = 4 - offset * 4
            val size = 1 - half * 2
            var value = seed * 4 + 112
            val result = ByteArray(size)
            var written: Int
            // With a null table only one-byte names can be built, because a longer one reaches
            // source!! and throws NullPointerException.
            if (source == null) {
                val previous = position
                position++
                value += previous
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == size) {
                    // Each byte is masked to 0..255 before it is widened to a char, so negative
                    // bytes map to 128..255 instead of sign-extending.
                    out[0] = String(CharArray(size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                val delta = source!![position]
                position++
                value += delta
                written = next
            }
        }

        // Decodes a string through the character table, reading the source backwards
        private fun decodeString(indices: IntArray?, chars: String?, offset: Int, bytes: String?, out: Array<Any?>) {
            val byteData = bytes?.toByteArray(charset(""))
            val charData = chars?.toCharArray()
            val cursor = DecodeCursor()
            var table = charTable
            if (table != null) {
                // Each table char is passed through a reflected static method. On an odd step the
                // index moves forward; on an even step the index is halved instead of advanced.
                val size = table.size
                val mapped = CharArray(size)
                var index = 0
                while (index < size) {
                    val step = decodeState + 125
                    decodeStep = step % 128
                    if (step % 2 == 0) {
                        val c = table[index]
                        val value = try {
                            val args = arrayOf<Any?>(c.code)
                            // The Method is cached under a fixed integer key, so later calls skip
                            // the class load and the name build.
                            var method = ReflectionCache.methods[568246513]
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass(
                                    KeyEvent.keyCodeFromString("") + 2318,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                    TextUtils.getCapsMode("", 0, 0) + 45
                                ) as Class<*>
                                // With length 213, nameKey is 213 and 3 = 1 and nameLength is 0,
                                // so isMarginEmpty builds a one-byte name from seed 1.
                                val nameKey = (length and 3).toByte()
                                val nameLength = (nameKey - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                isMarginEmpty(nameKey, nameLength.toInt(), nameLength, name)
                                method = loaded.getMethod(name[0] as String, Integer.TYPE)
                                ReflectionCache.methods[568246513] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (t: Throwable) {
                            // Method.invoke wraps the target's exception in
                            // InvocationTargetException; rethrowing the cause brings back the
                            // original exception.
                            throw t.cause ?: t
                        }
                        mapped[index] = value
                        index = index ushr 1
                        continue
                    }
                    val c = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.methods[568246513]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val loaded = ReflectionCache.loadClass(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2318,
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                45 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ) as Class<*>
                            val nameKey = (length and 3).toByte()
                            val nameLength = (nameKey - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            isMarginEmpty(nameKey, nameLength.toInt(), nameLength, name)
                            method = loaded.getMethod(name[0] as String, Integer.TYPE)
                            ReflectionCache.methods[568246513] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    mapped[index] = value
                    index++
                }
                table = mapped
            }
            val key = tableKey
            // A reflected call turns tableKey into the shift that is subtracted from every decoded
            // char in all three branches.
            val shift = try {
                val args = arrayOf<Any?>(key)
                var method = ReflectionCache.methods[-851749484]
                if (method == null) {
                    val classId = 1425 - Color.blue(0)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val loaded = ReflectionCache.loadClass(
                        classId,
                        (41065 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 54
                    ) as Class<*>
                    val nameKey: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    // An all-zero seed, offset and half give a one-byte name, so lengths is not
                    // read here.
                    isMarginEmpty(nameKey, nameKey.toInt(), nameKey, name)
                    method = loaded.getMethod(name[0] as String, Integer.TYPE)
                    ReflectionCache.methods[-851749484] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            if (useBytes) {
                cursor.length = byteData!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // The source is read from its last element to its first. For length 3, cursor
                    // index 0 reads byteData[2]. The byte plus offset selects a table entry, and
                    // the shift is subtracted from it.
                    result[cursor.index] =
                        (table!![byteData[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    // The reflected call advances the cursor
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methods[1434593025]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                View.MeasureSpec.getSize(0) + 105,
                                (35617 - Color.red(0)).toChar(),
                                37 - (Process.myPid() shr 22)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[1434593025] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                out[0] = String(result)
                return
            }
            if (useChars) {
                // Unlike the byte branch, this one subtracts offset from each char code to index
                // the table.
                cursor.length = charData!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                decodeState = (decodeStep + 95) % 128
                while (cursor.index < cursor.length) {
                    decodeState = (decodeStep + 85) % 128
                    result[cursor.index] =
                        (table!![charData[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                    // The reflected call advances the cursor
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methods[1434593025]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                105 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (KeyEvent.keyCodeFromString("") + 35617).toChar(),
                                ImageFormat.getBitsPerPixel(0) + 38
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[1434593025] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                out[0] = String(result)
                return
            }
            // The index branch moves the cursor itself instead of calling the reflected helper.
            cursor.length = indices!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            decodeState = (decodeStep + 5) % 128
            while (cursor.index < cursor.length) {
                result[cursor.index] =
                    (table!![indices[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                cursor.index++
            }
            out[0] = String(result)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Fields are compared in the order info, key, authorization, user agent; the counters
        // change only on a key or authorization mismatch.
        if (other is HostCredentials) {
            if (_hostInfo == other._hostInfo) {
                if (_hostKey != other._hostKey) {
                    flowState = (flowStep + 9) % 128
                    return false
                }
                if (_authorization != other._authorization) {
                    flowStep = (flowState + 63) % 128
                    return false
                }
                if (_userAgent != other._userAgent) {
                    return false
                }
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Worked case with flowStep 1: flowState becomes 120, step is 221, flowStep becomes 93,
        // and the odd step returns the hash; an even step throws NullPointerException.
        flowState = (flowStep + 119) % 128
        val hashCode = _hostInfo.hashCode()
        val hashCode1 = _hostKey.hashCode()
        val hashCode2 = _authorization.hashCode()
        val hashCode3 = _userAgent.hashCode()
        val step = flowState + 101
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // This is the usual multiply-by-31 combination over the four fields in declaration order;
        // Int overflow wraps silently.
        return ((hashCode * 31 + hashCode1) * 31 + hashCode2) * 31 + hashCode3
    }

    override fun toString(): String {
        // Each label is decoded with an offset taken from a platform call. Color.red(0) is 0, so
        // the second label uses offset 127. Each label is interned and placed before its field.
        val edgeSlop = ViewConfiguration.getEdgeSlop()
        val objArr = arrayOfNulls<Any>(1)
        decodeString(null, null, (edgeSlop shr 16) + 127, "", objArr)
        val intern = (objArr[0] as String).intern()
        val str = this._hostInfo

        val red = Color.red(0)
        val objArr2 = arrayOfNulls<Any>(1)
        decodeString(null, null, 127 - red, "", objArr2)
        val intern2 = (objArr2[0] as String).intern()
        val str2 = this._hostKey

        val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
        val objArr3 = arrayOfNulls<Any>(1)
        decodeString(null, null, bitsPerPixel + 128, "", objArr3)
        val intern3 = (objArr3[0] as String).intern()
        val str3 = this._authorization

        val packedPositionType = ExpandableListView.getPackedPositionType(0L)
        val objArr4 = arrayOfNulls<Any>(1)
        decodeString(null, null, packedPositionType + 127, "", objArr4)
        // The output includes all four fields in plain form, authorization among them, in the
        // order info, key, authorization, user agent.
        val result = intern + str + intern2 + str2 + intern3 + str3 +
            (objArr4[0] as String).intern() + _userAgent + ""
        // The counter update comes after the string is built. For example, flowStep 93 sets
        // flowState to 42.
        flowState = (flowStep + 77) % 128
        return result
    }
}
