/*
 * Reports an error to an optional status listener as an OzException, picking the conversion by the
 * exception's type and building some message text with decode. decode turns integer parameters
 * into a string by mapping charTable through methods found by reflection, cached in
 * ReflectionCache under fixed integer keys, then slicing, rotating, reversing and shifting the
 * result. methodName builds those method names from keyBytes. opCounter and opModulus are
 * file-level state that decode updates as it runs.
 */
package io.unico.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.exceptions.OzException
import java.lang.reflect.Method
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.CoroutineScope
import io.unico.liveness.sdk.network.model.ErrorResponse
import io.unico.liveness.sdk.utils.gson
import retrofit2.HttpException as getBrowserSdkVersion

/**
 * Kept in 0..127 by the % 128 updates in decode; in the shift loop, the parity of this value plus
 * 105 picks the branch taken.
 */
private var opCounter = 0

/**
 * Written modulo 128 throughout decode; the only read here is in the rotation step, which derives
 * opCounter from it.
 */
private var opModulus = 1

/**
 * decode maps every character of this table before slicing it, so start and length must fall
 * inside it.
 */
private var charTable: CharArray = charArrayOf()

/**
 * methodName reads from this array starting at index third * 3 + 4, one byte per output byte after
 * the first.
 */
private var keyBytes: ByteArray = byteArrayOf()

private const val keyOffset = 245


/**
 * Because onError is a safe call, the when expression is not evaluated at all when statusListener
 * is null.
 */
internal suspend fun CoroutineScope.MediaSetLambda(
    statusListener: StatusListener<*>?,
    exception:      Throwable,
    convertToOz: (exception: Throwable) -> OzException
) {

    // An OzException passes through unchanged; an HTTP exception gets its parsed body; any other
    // throwable goes to the caller's convertToOz.
    statusListener?.onError(
        when (exception) {
            is SSLPeerUnverifiedException -> OzException(decode("", true, intArrayOf()))

            is OzException -> exception

            is getBrowserSdkVersion -> runCatching {
                // A missing body leaves errorMessageJson null, and the template below then prints
                // the literal text null for each field.
                val errorMessageJson = exception.response()?.errorBody()?.string()?.run {
                    gson
                        .fromJson(this, ErrorResponse::class.java)
                }

                // Any failure while reading or parsing the body is caught by runCatching, and the
                // original exception is wrapped instead.
                OzException(
                    exception.code(),
                    "${errorMessageJson?.errorMessage}${decode(null, true, intArrayOf())}${errorMessageJson?.errorMessage}${decode("", false, intArrayOf())}${errorMessageJson?.errorCode})"
                )
            }.getOrElse { OzException(exception) }

            else -> convertToOz(exception)
        }
    )
}

// Runs a reflective step and rethrows the underlying cause of any failure.
private inline fun <T> unwrapCause(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps the target's exception, so rethrowing the cause surfaces the real
        // failure to the caller.
        throw e.cause ?: e
    }

// Decodes an obfuscated string constant from the shared character table.
private fun decode(text: String?, reverse: Boolean, params: IntArray): String {
    // The text is used only as one flag per position: a byte equal to 1 selects the first
    // reflective combiner, and null skips that whole stage.
    val bytes = text?.toByteArray(charset(""))
    val holder = IndexHolder()
    // params must hold at least four entries, and a fifth is read in the even branch of the shift
    // loop.
    val start = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var table = charTable
    val mapped = CharArray(table.size)
    for (i in table.indices) {
        val c = table[i]
        mapped[i] = unwrapCause {
            // Resolved on first use and cached under this key, so later calls skip class loading
            // and lookup.
            var method = ReflectionCache.cache[-487325740]
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                    TextUtils.indexOf("", '0') + 2248,
                    49 - TextUtils.lastIndexOf("", '0', 0, 0)
                ) as Class<*>
                method = owner.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                ReflectionCache.cache[-487325740] = method
            }
            (method as Method).invoke(null, c.code) as Char
        }
    }
    table = mapped
    var chars = CharArray(length)
    // Takes table[start until start + length]; a range outside the table makes arraycopy throw.
    System.arraycopy(table, start, chars, 0, length)
    if (bytes != null) {
        val result = CharArray(length)
        holder.index = 0
        var previous = '\u0000'
        while (holder.index < length) {
            val index = holder.index
            val current = chars[holder.index]
            if (bytes[holder.index].toInt() == 1) {
                result[index] = unwrapCause {
                    var method = ReflectionCache.cache[-2011211297]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            View.combineMeasuredStates(0, 0).toChar(),
                            1152 - Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37
                        ) as Class<*>
                        method = owner.getMethod(
                            methodName(0, 1, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.cache[-2011211297] = method
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                }
            } else {
                result[index] = unwrapCause {
                    var method = ReflectionCache.cache[-1935613149]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (37441 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            Color.rgb(0, 0, 0) + 16778754,
                            65 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        method = owner.getMethod(
                            methodName(0, 3, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.cache[-1935613149] = method
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                }
            }
            previous = result[holder.index]
            // Nothing else in this loop changes holder.index, so the loop ends only if this
            // reflective call advances it.
            unwrapCause {
                var method = ReflectionCache.cache[901100856]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        (59736 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        TextUtils.indexOf("", '0') + 195,
                        ImageFormat.getBitsPerPixel(0) + 36
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.cache[901100856] = method
                }
                (method as Method).invoke(null, holder, holder)
            }
            opModulus = (opCounter + 65) % 128
        }
        chars = result
    }
    // Rotates left by rotation. With length 5 and rotation 2, "abcde" becomes "cdeab". rotation
    // must not exceed length.
    if (rotation > 0) {
        opCounter = (opModulus + 9) % 128
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // Reverses in place order, so "abc" becomes "cba".
    if (reverse) {
        opModulus = (opCounter + 33) % 128
        val reversed = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            reversed[holder.index] = chars[length - holder.index - 1]
            holder.index = holder.index + 1
        }
        opModulus = (opCounter + 81) % 128
        chars = reversed
    }
    if (shift > 0) {
        holder.index = 0
        while (holder.index < length) {
            val step = opCounter + 105
            opModulus = step % 128
            if (step % 2 == 0) {
                chars[holder.index] = (chars[holder.index].code * params[4]).toChar()
                holder.index = holder.index / 0
                continue
            }
            // Subtracts shift from each character code; for example, 'e' (101) with a shift of 4
            // gives 'a' (97).
            chars[holder.index] = chars[holder.index] - shift
            holder.index = holder.index + 1
        }
    }
    // Interning lets equal decoded strings share one instance.
    return String(chars).intern()
}

// Builds the name of a reflectively resolved method from the key bytes.
private fun methodName(first: Byte, second: Short, third: Byte): String {
    // The output length is 1 - first * 4; with first = 0, one byte of second * 2 + 98 is written
    // and returned before keyBytes is read.
    val last = first * 4
    var value = second * 2 + 98
    val key = keyBytes
    var keyIndex = third * 3 + 4
    val out = ByteArray(1 - last)
    var index = 0
    while (true) {
        out[index] = value.toByte()
        if (index == 0 - last) {
            return String(out, Charsets.ISO_8859_1)
        }
        // Each further byte is the previous value minus the next key byte, truncated to a byte.
        val b = key[keyIndex]
        index++
        value += -b
        keyIndex++
    }
}
