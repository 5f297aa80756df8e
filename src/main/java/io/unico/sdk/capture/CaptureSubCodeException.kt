/*
 * Defines a sealed family of runtime exceptions that each carry a numeric code, a sub-code and a
 * message, plus two private singleton decoders that build two of those messages when first used.
 * Error73701 gets its text from Error73701Decoder.firstString and Error73727 from
 * Error73727Decoder.firstString, both at object initialization. Both decoders call methods looked
 * up by reflection through ReflectionCache, storing each Method under a fixed integer key so the
 * lookup happens once. Each decoder keeps mutable counters in its object, so every call and thread
 * shares that state. Error73801 carries an empty message and uses no decoder.
 */
package io.unico.sdk.capture

import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * Exceções com código e subcódigo, permitindo o roteamento via `when` sobre tipos selados.
 */
sealed class CaptureSubCodeException(
    private val code: Int,
    private val subCode: Int = 0,
    private val text: String,
) : RuntimeException() {

    /**
     * Overriding the getter makes getMessage and toString report text, even though no detail
     * message is passed to the RuntimeException constructor.
     */
    override val message: String
        get() = text

    /**
     * code and subCode are private constructor values, so these two functions are the only way
     * callers read them; Error73701 gets the default sub-code 0.
     */
    fun code(): Int = code


    fun subCode(): Int = subCode

    /**
     * Exceção de código 73701, com mensagem cifrada.
     */
    object Error73701 : CaptureSubCodeException(
        73701,
        text = Error73701Decoder.firstString()
    )

    /**
     * Exceção de código 73727, com mensagem cifrada.
     */
    object Error73727 : CaptureSubCodeException(
        73727,
        71,
        Error73727Decoder.firstString()
    )

    /**
     * Exceção de código 73801, sem mensagem.
     */
    object Error73801 : CaptureSubCodeException(
        73801,
        39,
        ""
    )
}

/**
 * Decifra, com métodos obtidos por reflexão, a mensagem de [CaptureSubCodeException.Error73701].
 */
private object Error73701Decoder {
    // Bytes usados para montar os nomes dos métodos procurados por reflexão.
    private var firstString: ByteArray? = byteArrayOf()
    private var secondString: Int = 164

    // Contadores de paridade dos desvios inseridos no fluxo.
    private var thirdString: Int = 0
    private var fourthString: Int = 1
    private var fifthString: Int = 0
    private var sixthString: Int = 1

    /**
     * key is used twice: XORed with a 64-bit constant it seeds StreamCursor.prepare, and unchanged
     * it is passed to the reflected per-character method.
     */
    private var key: Long = 9181395901617623659L

    init {
        sixthString = (fifthString + 29) % 128
    }

    fun firstString(): String {
        // complexToFloat(0) yields 0.0f, so the sign expression below passes length 0 to
        // decodeString.
        val complexToFloat = TypedValue.complexToFloat(0)
        val obj1 = arrayOfNulls<Any>(1)
        decodeString(
            "",
            if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1,
            obj1
        )
        // intern returns the pooled instance of the decoded text, so repeated calls hand back the
        // same reference.
        return (obj1[0] as java.lang.String).intern()
    }

    private fun decodeString(s: String, length: Int, obj1: Array<Any?>) {
        // fourthString starts at 1, so entry is 90, which is even, and the exception branch is
        // skipped; thirdString becomes 90. The loop then sets fourthString to (90 + 85) % 128 =
        // 47. Since an even thirdString plus 85 is always odd, fourthString stays odd and this
        // check passes on later calls too.
        val entry = fourthString + 89
        thirdString = entry % 128
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        val newChars = s.toCharArray()
        val cursor = StreamCursor()
        val dest = StreamCursor.prepare(
            key xor 0x9e339bfded3e5b77UL.toLong(),
            newChars,
            length
        )
        // Decoding starts after the four-char key block at the front of dest; the loop reads that
        // block through index % 4 and the final String skips it.
        cursor.index = 4
        // The body never assigns cursor.index itself. The loop advances only through the reflected
        // call that receives cursor, so that call has to move index forward.
        while (cursor.index < dest.size) {
            fourthString = (thirdString + 85) % 128
            cursor.offset = cursor.index - 4
            val position = cursor.index
            // Each char is XORed with one of the four key chars picked by index % 4: index 5 uses
            // dest[1] and index 8 uses dest[0]. offset is index minus 4, so the first emitted char
            // has offset 0.
            val mixed = (dest[cursor.index].code xor dest[cursor.index % 4].code).toLong()
            val offset = cursor.offset.toLong()
            val currentKey = key
            try {
                // The Method is resolved once and kept in ReflectionCache.cache under this fixed
                // key; later characters and later calls reuse it without loading the class or
                // building the name again.
                var method = ReflectionCache.cache[1091062713]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        3162 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 37
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    // The half argument of 0 makes decodeName build a one-byte name; the start of
                    // -1 comes from (0 - 1).toByte().
                    decodeName(zero, zero, (zero - 1).toByte().toShort(), name)
                    method = cls.getMethod(
                        name[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionCache.cache[1091062713] = method
                }
                // A null receiver requires a static method. The returned Char replaces the char at
                // the position captured before the call.
                dest[position] = (method as Method).invoke(null, mixed, offset, currentKey) as Char
            } catch (e: Throwable) {
                // Reflection wraps the target's exception in InvocationTargetException, so
                // rethrowing its cause surfaces the original exception; failures that have no
                // cause are rethrown as they are.
                throw e.cause ?: e
            }
            try {
                var method = ReflectionCache.cache[27327316]
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method = (ReflectionCache.loadClass(
                        3355 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                        View.resolveSize(0, 0).toChar(),
                        54 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.cache[27327316] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // If dest holds only the four key chars, the result is empty.
        val newString = String(dest, 4, dest.size - 4)
        // fourthString is odd here, as shown at entry, so exit is even and the exception is
        // skipped; with no loop pass, exit is 1 + 109 = 110.
        val exit = fourthString + 109
        thirdString = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        obj1[0] = newString
    }

    /**
     * The result has last + 1 bytes, where last is half * 2. Each step stores value, then adds the
     * next byte of firstString to it, reading from start + 5 onward. With half 0 the loop writes
     * one byte and returns before firstString is indexed.
     */
    private fun decodeName(half: Byte, step: Byte, start: Short, out: Array<Any?>) {
        val last = half * 2
        var readPos = start + 4
        var value = 106 - step * 4
        val bytes = firstString
        val result = ByteArray(last + 1)
        var written = -1
        if (bytes == null) {
            value += readPos
            written = -1
        }
        while (true) {
            written++
            readPos++
            result[written] = value.toByte()
            if (written == last) {
                // The String(byte[], hibyte) constructor maps each byte b to (hibyte shl 8) or (b
                // and 0xff), so with hibyte 0 each byte becomes one Latin-1 char.
                out[0] = java.lang.String(result, 0).toString()
                return
            }
            value = bytes!![readPos] + value
        }
    }
}

/**
 * Decifra, em blocos de dois caracteres e com métodos obtidos por reflexão,
 * a mensagem de [CaptureSubCodeException.Error73727].
 */
private object Error73727Decoder {
    // Bytes usados para montar os nomes dos métodos procurados por reflexão.
    private var obj1: ByteArray? = byteArrayOf()
    private var secondString: Int = 112

    // Contadores de paridade dos desvios inseridos no fluxo.
    private var thirdString: Int = 0
    private var fourthString: Int = 1
    private var fifthString: Int = 0
    private var sixthString: Int = 1

    // Chaves das duas metades de cada rodada.
    private var seventhString : Char = '\u6654'
    private var eighthString : Char = '\u8af3'
    private var ninthString: Char = '\u6b3e'
    private var tenthString: Char = '\u4cc8'

    init {
        // sixthString is 1, so next is 16, which is even; the branch is skipped and fifthString
        // becomes 16.
        val next = sixthString + 15
        fifthString = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    fun firstString(): String {
        // length is 27 minus windowTouchSlop shifted right by 8, so any slop below 256 gives 27.
        val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
        val obj1 = arrayOfNulls<Any>(1)
        decodeString(
            "",
            27 - (windowTouchSlop shr 8),
            obj1
        )
        return (obj1[0] as java.lang.String).intern()
    }

    private fun decodeString(s: String, length: Int, obj1: Array<Any?>) {
        // thirdString starts at 0, so entry is 119, which is odd, and fourthString becomes 119.
        // Every later write sets thirdString to fourthString plus 83 or 17, modulo 128, which is
        // even while fourthString is odd, so entry stays odd on later calls.
        val entry = thirdString + 119
        fourthString = entry % 128
        if (entry % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val newChars = s.toCharArray()
        val cursor = BlockCursor()
        val dest = CharArray(newChars.size)
        cursor.index = 0
        val b = CharArray(2)
        // Input is taken in two-char blocks at index and index + 1, so its length must be even.
        // The loop advances only through the reflected call made with cursor at the end of each
        // block.
        while (cursor.index < newChars.size) {
            thirdString = (fourthString + 83) % 128
            b[0] = newChars[cursor.index]
            b[1] = newChars[cursor.index + 1]

            // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so round two
            // uses 17721. Int arithmetic lets it go negative, reaching -589824 after the last
            // round.
            var sum = 58224
            var round = 0
            while (round < 16) {
                // Each round first updates b[1] from the old b[0], then updates b[0] from the new
                // b[1], so the second invocation depends on first and the two calls cannot be
                // swapped.
                val right = b[1]
                val left = b[0]
                // Each mix key is XORed with a 64-bit constant and cut to its low 16 bits by
                // toInt().toChar().
                val firstMix = (ninthString.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
                val firstAdd = tenthString
                val first = try {
                    // Both half-updates share cache key 168141071, so whichever runs first stores
                    // the Method and the other reuses it. Their class-loading arguments differ,
                    // but only the first lookup uses them.
                    var method = ReflectionCache.cache[168141071]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 2626,
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 44
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        // startSeed 1 here, against 0 for the cursor method, makes decodeName
                        // return a different one-byte name.
                        decodeName(zero.toInt(), zero.toShort(), (zero + 1).toByte().toShort(), name)
                        method = cls.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.cache[168141071] = method
                    }
                    (method as Method).invoke(
                        null,
                        right.code,
                        ((left.code shl 4) + firstMix.code) xor (left.code + sum),
                        left.code ushr 5,
                        firstAdd.code
                    ) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                b[1] = first
                val current = b[0]
                val secondMix = (seventhString.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
                val secondAdd = eighthString
                val second = try {
                    var method = ReflectionCache.cache[168141071]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            View.MeasureSpec.getMode(0) + 2626,
                            View.getDefaultSize(0, 0).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 44
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), zero.toShort(), (zero + 1).toByte().toShort(), name)
                        method = cls.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.cache[168141071] = method
                    }
                    (method as Method).invoke(
                        null,
                        current.code,
                        ((first.code shl 4) + secondMix.code) xor (first.code + sum),
                        first.code ushr 5,
                        secondAdd.code
                    ) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                b[0] = second
                sum -= 40503
                round++
                thirdString = (fourthString + 17) % 128
            }

            // The processed halves go back to the same positions, so dest keeps the input's block
            // layout.
            dest[cursor.index] = b[0]
            dest[cursor.index + 1] = b[1]
            try {
                var method = ReflectionCache.cache[556649694]
                if (method == null) {
                    val base = 545 - Drawable.resolveOpacity(0, 0)
                    val marker = View.resolveSize(0, 0).toChar()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val cls = ReflectionCache.loadClass(
                        base,
                        marker,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 53
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero.toInt(), zero.toShort(), zero.toShort(), name)
                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.cache[556649694] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars become the message; the String constructor throws if length
        // exceeds dest.size.
        obj1[0] = String(dest, 0, length)
    }

    /**
     * The result has 1 - lengthSeed * 3 bytes. The first byte is start = startSeed * 2 + 117, and
     * each following byte subtracts the next signed byte of obj1, read from index 4 - seed * 4
     * onward. With lengthSeed 0 the length is 1, so the run block exits after writing start,
     * before obj1 is indexed.
     */
    private fun decodeName(seed: Int, lengthSeed: Short, startSeed: Short, out: Array<Any?>) {
        val bytes = obj1
        val start = startSeed * 2 + 117
        var value = 4 - seed * 4
        val length = 1 - lengthSeed * 3
        val result = ByteArray(length)
        run {
            var readPos: Int
            var delta: Int
            var written: Int
            if (bytes == null) {
                readPos = value
                delta = length
                written = 0
            } else {
                val first = 0
                written = first + 1
                result[first] = start.toByte()
                if (written == length) {
                    return@run
                }
                delta = bytes[value].toInt()
                readPos = value
                value = start
            }
            while (true) {
                readPos++
                val slot = written
                value += -delta
                written = slot + 1
                result[slot] = value.toByte()
                if (written == length) {
                    break
                }
                delta = bytes!![readPos].toInt()
            }
        }
        out[0] = java.lang.String(result, 0).toString()
    }
}
