/*
 * Builds Context helpers (a locale-overridden context and dp/px conversions from display density)
 * and decodes text: Base64 input becomes a string, and decodeKey rewrites such a string using two
 * strings produced from encodedChars. decodeChars turns a slice of encodedChars into a String by
 * passing each character through methods looked up by reflection, cached in ReflectCache and named
 * by decodeKeyString. The top-level counters are shared mutable state, and each call moves them
 * forward with mod 128 arithmetic. Some branches choose their path by the counters' parity, so the
 * outcome of a call can depend on which helpers ran before it.
 */
package io.unico.internal

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.Locale
import shared.StringOps
import common.TextCharsets

private var keyBytes: ByteArray? = ByteArray(0)

private var keyOffset: Int = 120

// Rolling counters advanced by the character decoder.
private var altCursorA: Int = 0

private var altCursorB: Int = 1

// Rolling counters advanced by the public helpers.
private var analysisCursor: Int = 0

private var mediaCursor: Int = 1

/**
 * decodeChars reads encodedChars[offset + i] for every i below length, so offset + length must not
 * exceed the array's size or indexing throws.
 */
private var encodedChars: CharArray? = charArrayOf()

/**
 * Passed as the third long argument to the mix method for every character, so all decoded
 * characters share it.
 */
private var keySeed: Long = -5315038840949863290L

/**
 * tag, mask and timestamp are not read, so only args matters. args[0] must be a Base64 String for
 * the cast in decodeText to succeed.
 */
fun invokeDecodeText(
    args: Array<Any?>,
    tag: Int,
    mask: Int,
    timestamp: Int,
): Any? {
    return decodeText(args)
}

/**
 * The configuration is copied before setLocale so that the original context's resources keep their
 * locale. A null locale returns the same context unchanged.
 */
fun withLocale(
    context: Context,
    locale: Locale?,
): Context {
    mediaCursor = (analysisCursor + 119) % 128
    return if (locale != null) {
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.createConfigurationContext(config)
    } else {
        analysisCursor = (mediaCursor + 93) % 128
        context
    }
}

/**
 * Multiplies or divides by density depending on the parity of analysisCursor. For example,
 * mediaCursor 1 gives analysisCursor 10, which is even, so the result is density * value.
 */
fun densityScale(
    value: Float,
    context: Context,
): Float {
    analysisCursor = (mediaCursor + 9) % 128
    val scale =
        if (analysisCursor % 2 != 0) {
            context.resources.displayMetrics.density / value
        } else {
            context.resources.displayMetrics.density * value
        }
    analysisCursor = (mediaCursor + 105) % 128
    if (analysisCursor % 2 != 0) {
        throw ArithmeticException()
    }
    return scale
}

/**
 * For example, density 2.0 and value 16 give 32.0; the result is not rounded.
 */
fun dpToPx(
    value: Int,
    context: Context,
): Float {
    analysisCursor = (mediaCursor + 109) % 128
    val scale = context.resources.displayMetrics.density * value
    mediaCursor = (analysisCursor + 51) % 128
    return scale
}

/**
 * toInt truncates toward zero, so 32.75 px becomes 32.
 */
fun dpToPxInt(
    value: Int,
    context: Context,
): Int {
    mediaCursor = (analysisCursor + 59) % 128
    val scale = dpToPx(value, context).toInt()
    mediaCursor = (analysisCursor + 35) % 128
    return scale
}

/**
 * The inverse of dpToPx: 48 px at density 3.0 gives 16.0 dp.
 */
fun pxToDp(
    value: Int,
    context: Context,
): Float {
    analysisCursor = (mediaCursor + 77) % 128
    val scale = value / context.resources.displayMetrics.density
    mediaCursor = (analysisCursor + 101) % 128
    if (mediaCursor % 2 == 0) {
        throw NullPointerException()
    }
    return scale
}

private fun decodeText(args: Array<Any?>): Any? {
    // args[0] is cast to String, so any other type throws ClassCastException. The decoded bytes
    // are read with TextCharsets.CHARSET rather than the platform default.
    val text = String(base64Decode(args[0] as String), TextCharsets.CHARSET)
    mediaCursor = (analysisCursor + 5) % 128
    if (mediaCursor % 2 == 0) {
        throw NullPointerException()
    }
    return text
}

/**
 * Flags 0 is Base64.DEFAULT, the standard alphabet; malformed input makes Base64.decode throw
 * IllegalArgumentException.
 */
fun base64Decode(s: String): ByteArray {
    analysisCursor = (mediaCursor + 77) % 128
    val decoded =
        if (analysisCursor % 2 != 0) {
            Base64.decode(s, 0)
        } else {
            Base64.decode(s, 0)
        }
    return decoded
}

/**
 * Base64-decodes s and trims it with StringOps.trimChars to get k0. It then decodes two slices of
 * encodedChars into k1 and k2 and returns StringOps.replaceText(k0, k1, k2).
 */
fun decodeKey(s: String): String {
    analysisCursor = (mediaCursor + 7) % 128
    val k0 =
        StringOps.trimChars(
            invokeDecodeText(
                arrayOf<Any?>(s),
                -632314601,
                632314601,
                System.currentTimeMillis().toInt()
            ) as String, charArrayOf()
        )
    // The key, length and offset passed to decodeChars come from platform calls on fixed inputs.
    // The second slice's length also depends on the process id shifted right by 22.
    val firstKey = (ExpandableListView.getPackedPositionType(0L) + 16116).toChar()
    val blue = Color.blue(0)
    val indexOf = TextUtils.indexOf("", '0', 0)
    val firstOut = arrayOfNulls<Any>(1)
    decodeChars(firstKey, 27 - blue, indexOf + 1, firstOut)
    val k1: CharSequence = (firstOut[0] as String).intern()
    val secondKey = (AndroidCharacter.getMirror('0').code - 48).toChar()
    val pid = Process.myPid()
    val lastIndexOf = TextUtils.lastIndexOf("", '0')
    val secondOut = arrayOfNulls<Any>(1)
    decodeChars(secondKey, 25 - (pid shr 22), lastIndexOf + 28, secondOut)
    val k2: CharSequence = (secondOut[0] as String).intern()
    val result = StringOps.replaceText(k0, k1, k2)
    analysisCursor = (mediaCursor + 85) % 128
    return result
}

/**
 * Returns whatever EXC8CAQJWWOPMBX reports for input on this Regex; the counter update around it
 * does not change that value.
 */
fun Regex.matchesRegex(input: CharSequence): Boolean {
    mediaCursor = (analysisCursor + 85) % 128
    val matched =
        if (mediaCursor % 2 == 0) {
            EXC8CAQJWWOPMBX(input)
            throw ArithmeticException()
        } else {
            EXC8CAQJWWOPMBX(input)
        }
    return matched
}

// Decodes a slice of encodedChars through reflectively loaded helpers;
// the helper invoked with the shared StatusChange advances its index.
private fun decodeChars(
    key: Char,
    length: Int,
    offset: Int,
    out: Array<Any?>,
) {
    // Method.invoke wraps a thrown exception in InvocationTargetException. The catch rethrows its
    // cause, so callers see the original exception.
    try {
        // The StatusChange index serves as the loop counter and is passed to the step method on
        // every pass. The loop ends only because that method advances index.
        val changeArr = StatusChange()
        val arr = LongArray(length)
        changeArr.index = 0
        while (changeArr.index < length) {
            altCursorB = (altCursorA + 25) % 128
            val int = changeArr.index
            val charValue = encodedChars!![offset + changeArr.index]
            // Each ReflectCache slot is filled on first use, so the class is loaded and getMethod
            // runs at most once per key.
            var charLookup = ReflectCache.methods[886793594]
            if (charLookup == null) {
                charLookup =
                    (ReflectCache.loadClass(
                        Color.red(0).toChar(),
                        33 - Gravity.getAbsoluteGravity(0, 0),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 34,
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                ReflectCache.methods[886793594] = charLookup
            }
            // Converts the encoded character's code into a Long, which is then combined below.
            val longValue = (charLookup as Method).invoke(null, charValue.code) as Long
            val long = changeArr.index.toLong()
            val long2 = keySeed
            var mixLookup = ReflectCache.methods[-83422514]
            if (mixLookup == null) {
                val mixClass =
                    ReflectCache.loadClass(
                        (49408 - (Process.myTid() shr 22)).toChar(),
                        1499 - KeyEvent.getModifierMetaStateMask().toByte(),
                        TextUtils.getTrimmedLength("") + 38,
                    ) as Class<*>
                val zero: Byte = 0
                val names = arrayOfNulls<Any>(1)
                decodeKeyString(zero, zero, zero.toInt(), names)
                mixLookup =
                    mixClass.getMethod(
                        names[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                ReflectCache.methods[-83422514] = mixLookup
            }
            // The mix result for this position depends on the converted value, the position,
            // keySeed and the key's code.
            arr[int] = (mixLookup as Method).invoke(null, longValue, long, long2, key.code) as Long
            var stepLookup = ReflectCache.methods[890162517]
            if (stepLookup == null) {
                val stepClass =
                    ReflectCache.loadClass(
                        (22860 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 1682,
                        34 - KeyEvent.getModifierMetaStateMask().toByte(),
                    ) as Class<*>
                val zero: Byte = 0
                val names = arrayOfNulls<Any>(1)
                decodeKeyString(zero, zero, zero + 1, names)
                stepLookup = stepClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                ReflectCache.methods[890162517] = stepLookup
            }
            (stepLookup as Method).invoke(null, changeArr, changeArr)
        }
        // The second pass reuses the same StatusChange, reset to 0, to copy the mixed values into
        // characters.
        val array = CharArray(length)
        changeArr.index = 0
        altCursorA = (altCursorB + 9) % 128
        while (changeArr.index < length) {
            altCursorB = (altCursorA + 51) % 128
            // toInt().toChar() keeps only the low 16 bits, so 0x10041L becomes 0x0041.
            array[changeArr.index] = arr[changeArr.index].toInt().toChar()
            var stepLookup = ReflectCache.methods[890162517]
            // Uses the same cache key as the first loop's step method, so this block runs only if
            // that slot is empty.
            if (stepLookup == null) {
                val groupKey = (22860 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val stepClass =
                    ReflectCache.loadClass(
                        groupKey,
                        1683 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 35,
                    ) as Class<*>
                val zero: Byte = 0
                val names = arrayOfNulls<Any>(1)
                decodeKeyString(zero, zero, zero + 1, names)
                stepLookup = stepClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                ReflectCache.methods[890162517] = stepLookup
            }
            (stepLookup as Method).invoke(null, changeArr, changeArr)
        }
        // Callers read the decoded string back from out[0].
        out[0] = String(array)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

// Rebuilds a method name from keyBytes as a running difference.
private fun decodeKeyString(
    layer: Byte,
    layer2: Byte,
    layer3: Int,
    wry: Array<Any?>,
) {
    // The output has 2 * layer + 1 bytes. The first byte is value, and each later byte is the
    // previous one minus keyBytes[index].
    var value = 101 - layer3 * 4
    val source = keyBytes
    val last = layer * 2
    var index = 3 - layer2 * 4
    // With layer 0, last is 0, so the loop stores one byte (101 minus four times layer3) and
    // returns before reading keyBytes.
    val array = ByteArray(last + 1)
    var position = -1
    if (source == null) {
        position = -1
        value = -index + last
    }
    while (true) {
        position++
        index++
        array[position] = value.toByte()
        if (position == last) {
            // ISO_8859_1 maps each byte to a single char 0–255, so the name's length equals the
            // array's length.
            wry[0] = String(array, Charsets.ISO_8859_1)
            return
        }
        value = -source!![index] + value
    }
}

/**
 * Returns the Base64-decoded text of s, the same value decodeKey computes for k0 before trimming.
 */
private fun unwrapKey(s: String): String {
    return invokeDecodeText(
        arrayOf<Any?>(s),
        -632314601,
        632314601,
        System.currentTimeMillis().toInt()
    ) as String
}
