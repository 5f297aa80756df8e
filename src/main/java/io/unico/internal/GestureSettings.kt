/*
 * Holds three GestureState values read by Gson under the keys start, reset and gesture, with
 * accessors, equals, hashCode and toString. The accessors and equals step shared companion
 * counters modulo 128, and some of their results depend on the parity of those counters. toString
 * joins three label strings with the fields' own text; each label is built by the companion's
 * decodeString, which maps a character table through reflected static calls, subtracts a reflected
 * shift and reads its source codes backwards.
 */
package io.unico.internal

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * 제스처 설정
 *
 * @property start 시작 상태
 * @property reset 리셋 상태
 * @property gesture 제스처 상태
 */
internal data class GestureSettings(@SerializedName("start") private val start: GestureState,
                                    @SerializedName("reset") private val reset: GestureState,
                                    @SerializedName("gesture") private val gesture: GestureState) {
    /**
     * An odd flowStep + 93 throws NullPointerException; with flowStep at its initial 1 the sum is
     * 94, so start is returned.
     */
    public fun startState(): GestureState {
        var step = flowStep
        val i = step + 93
        flowState = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val start = this.start
        step += 53
        flowState = step % 128
        return start
    }

    /**
     * Always returns reset. From flowStep 1, flowState becomes 100 and flowStep becomes (100 +
     * 101) % 128 = 73.
     */
    public fun resetState(): GestureState {
        val i = (flowStep + 99) % 128
        flowState = i
        val reset = this.reset
        flowStep = (i + 101) % 128
        return reset
    }

    /**
     * Returns gesture; flowStep is advanced by 39 from the counter computed here.
     */
    public fun gestureState(): GestureState {
        val step = flowStep + 55
        var state = step % 128
        flowState = state
        val gesture: GestureState
        if (step % 2 == 0) {
            gesture = this.gesture
        } else {
            gesture = this.gesture
            val quotient = 77 / 0
        }
        state += 39
        flowStep = state % 128
        if (state % 2 == 0) {
            throw NullPointerException()
        }
        return gesture
    }

    /**
     * Compares by type, then start, reset and gesture in that order, returning on the first
     * difference.
     */
    public override fun equals(other: Any?): Boolean {
        var step = flowStep
        var i = (step + 13) % 128
        flowState = i
        // For the same reference, the answer is whether flowStep + 45 is even; from flowStep 1
        // that is 46, so true.
        if (this === other) {
            step += 45
            flowState = step % 128
            return step % 2 == 0
        }

        if (other !is GestureSettings) {
            i += 9
            flowStep = i % 128
            return false
        }

        if (this.start != other.start) {
            return false
        }
        if (this.reset == other.reset) {
            // A differing gesture returns the parity of flowState + 59; after the first update,
            // flowStep 1 gives flowState 14 and a sum of 73, which is odd, so false.
            if (this.gesture != other.gesture) {
                val next = flowState + 59
                flowStep = next % 128
                return next % 2 == 0
            }
            return true
        }
        return false
    }

    /**
     * Folds the three field hashes with the multiplier 31 in the same order equals compares them;
     * Int overflow wraps silently, which is harmless for hashing.
     */
    public override fun hashCode(): Int {
        flowState = (flowStep + 49) % 128
        var result = this.start.hashCode()
        result = (result * 31) + this.reset.hashCode()
        result = (result * 31) + this.gesture.hashCode()
        flowStep = (flowState + 85) % 128
        return result
    }

    /**
     * Each label is decoded with null chars, null codes and an empty byte string, with an offset
     * near 127 taken from platform calls with fixed arguments. Every label is interned and placed
     * before the field text it introduces.
     */
    public override fun toString(): String {
        val resolveOpacity = Drawable.resolveOpacity(0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeString(null, 127 - resolveOpacity, null, "", out)
        val s = (out[0] as String).intern()
        val s2 = this.start.toString()
        val indexOf = TextUtils.indexOf("", "", 0)
        val out2 = arrayOfNulls<Any>(1)
        decodeString(null, 127 - indexOf, null, "", out2)
        val intern = (out2[0] as String).intern()
        val s3 = this.reset.toString()
        val length = PointF.length(0.0f, 0.0f)
        val out3 = arrayOfNulls<Any>(1)
        decodeString(null, (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 127, null, "", out3)
        val intern2 = (out3[0] as String).intern()
        val s4 = this.gesture.toString()
        val text = s + s2 + intern + s3 + intern2 + s4 + ""
        flowState = (flowStep + 43) % 128
        return text
    }

    private companion object {
        // 메서드 이름 해독용 키
        private var nameKey: ByteArray? = byteArrayOf()
        private var nameKeySeed = 224

        // 해독 흐름 카운터
        private var decodeState = 0
        private var decodeStep = 1

        // 호출 흐름 카운터
        private var flowState = 0
        private var flowStep = 1

        // 문자 테이블과 해독 설정
        private var charTable: CharArray? = charArrayOf()
        private var tableKey = -448221310
        private var useChars = true
        private var useBytes = true

        /**
         * 문자 테이블로 문자열을 해독합니다.
         *
         * @param result 해독된 문자열이 담길 배열
         */
        private fun decodeString(chars: String?, offset: Int, codes: IntArray?, bytes: String?, result: Array<Any?>) {
            // Source codes come from bytes when useBytes is set, otherwise from chars when
            // useChars is set, otherwise from codes. Output position i reads the source at length
            // - 1 - i, looks that up in the mapped table, and subtracts shift.
            val byteCodes = if (bytes != null) (bytes as java.lang.String).getBytes("") else null
            val charCodes = chars?.toCharArray()
            val cursor = DecodeCursor()
            var table = charTable
            // Each table entry goes through a reflected static (int) method into a fresh array;
            // charTable itself is left unchanged, so this mapping runs again on every call.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                decodeState = (decodeStep + 119) % 128
                for (index in 0 until length) {
                    val c = table[index]
                    val charValue = try {
                        var method = ReflectionCache.methodCache.get(-1903672821)
                        if (method == null) {
                            val type = ReflectionCache.loadClass((Color.blue(0) + 5104).toChar(),
                                    Color.blue(0) + 911, 36 - Color.argb(0, 0, 0, 0)) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(zero, zero.toShort(), zero.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1903672821, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            val key = tableKey
            // The shift subtracted from every table value comes from a reflected (int) method
            // applied to tableKey, and the cast assumes it returns Int.
            val shift = try {
                var method = ReflectionCache.methodCache.get(821754110)
                if (method == null) {
                    method = (ReflectionCache.loadClass(Color.blue(0).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 229, android.os.Process.getGidForName("") + 35) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(821754110, method)
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (!useBytes) {
                if (useChars) {
                    cursor.length = charCodes!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    // As in the byte path, nothing here increments cursor.index; the loop advances
                    // only through the reflected call that receives the cursor.
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (table!![charCodes[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                        try {
                            var method = ReflectionCache.methodCache.get(-1784288645)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(Color.argb(0, 0, 0, 0).toChar(),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 2479, 34 - View.resolveSize(0, 0)) as Class<*>
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(zero, one.toShort(), (one - 1).toByte().toInt(), name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1784288645, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val text = String(decoded)
                    decodeStep = (decodeState + 117) % 128
                    result[0] = text
                    return
                }
                // codes!! throws NullPointerException when this path is taken without a codes
                // array.
                cursor.length = codes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                decodeState = (decodeStep + 71) % 128
                while (cursor.index < cursor.length) {
                    // With three codes, index 0 reads codes[2], index 1 reads codes[1] and index 2
                    // reads codes[0]. Offset is subtracted here, while the byte path adds it.
                    decoded[cursor.index] = (table!![codes[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                    cursor.index++
                }
                result[0] = String(decoded)
                return
            }
            // getBytes yields signed bytes, so values of 0x80 and above turn negative before
            // offset is added to form the table index.
            cursor.length = byteCodes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                if (cursor.index >= cursor.length) {
                    result[0] = String(decoded)
                    return
                }
                decodeState = (decodeStep + 63) % 128
                decoded[cursor.index] = (table!![byteCodes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                try {
                    var method = ReflectionCache.methodCache.get(-1784288645)
                    if (method == null) {
                        val c = View.resolveSizeAndState(0, 0, 0).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ReflectionCache.loadClass(c,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2478,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 34) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(zero, one.toShort(), (one - 1).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1784288645, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * 리플렉션에 쓰는 메서드 이름을 만듭니다.
         *
         * @param result 만든 문자열이 담길 배열
         */
        private fun decodeBytes(sizeSeed: Byte, valueSeed: Short, indexSeed: Int, result: Array<Any?>) {
            // Unlike the other decodeBytes, each later byte adds the next key byte to the running
            // value. The size is 1 - 2 * sizeSeed, so a zero sizeSeed stores one byte and returns
            // without reading the key.
            val key = nameKey
            var value = 109 - valueSeed * 2
            val size = 1 - sizeSeed * 2
            var index = 4 - indexSeed * 2
            val bytes = ByteArray(size)
            var position: Int
            // Only a null key takes this path: index is added to value and index then advances by
            // one.
            if (key == null) {
                value += index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    // With hibyte 0, the (bytes, hibyte) constructor gives each char a zero high
                    // byte, so each stored byte maps to exactly one char.
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += key!![index]
                index++
                position = next
            }
        }
    }
}
