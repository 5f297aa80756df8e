/*
 * Maps a locale string to an OzLocalizationCode by comparing it with strings that are built at
 * runtime, not written as literals. The initializers run in textual order. initKey sets the key
 * bytes, initFlags sets the character table, seed and mode flags, and the third init block fills
 * the four deprecated strings through decode. toLocalizationCode switches on the locale's hash,
 * decodes the candidate for that branch and returns on an exact match, otherwise PT. decode and
 * decodeBytes share the counter fields, and decode caches the helper methods it finds reflectively
 * in ReflectionCache under fixed integer keys.
 */
package io.unico.sdk.capture

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.liveness.sdk.core.model.OzLocalizationCode
import java.lang.reflect.Method

object LocalizationCodeMapper {

    private var keyBytes: ByteArray? = null
    private const val keyBytesOffset: Int = 137

    /**
     * This runs after keyBytes is first set to null, so the array from initKey replaces that null
     * and is kept.
     */
    init {
        initKey()
    }

    private var permissionSeed: Int = 0
    private var bytesMode: Boolean = false
    private var charsMode: Boolean = false
    private var charTable: CharArray? = null

    /**
     * Each update adds a constant to the paired field and takes the remainder mod 128, so the
     * counters stay in 0..127.
     */
    private var decodeCounter: Int = 0
    private var decodeParity: Int = 1
    private var lookupCounter: Int = 0
    private var lookupParity: Int = 1

    /**
     * This block must stay below the declarations of permissionSeed, the mode flags and charTable.
     * Their own initializers run first in textual order, and moved earlier they would overwrite
     * what initFlags sets.
     */
    init {
        initFlags()
    }

    @JvmField
    @Deprecated("")
    var sessionClosedBySystem: String = ""

    @JvmField
    @Deprecated("")
    var sessionClosedByUser: String = ""

    @JvmField
    @Deprecated("")
    var typeChangedBySystem: String = ""

    @JvmField
    @Deprecated("")
    var listenerMessage: String = ""

    /**
     * Each call passes a null key and source, a mask made of a platform call plus a constant, and
     * an empty encoding. The result comes back in slot 0 of the one-element array and is cast to
     * String.
     */
    init {
        val out0 = arrayOfNulls<Any>(1)
        decode(null, null, (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127, "", out0)
        sessionClosedBySystem = (out0[0] as String).intern()
        val out1 = arrayOfNulls<Any>(1)
        decode(null, null, Process.getGidForName("") + 128, "", out1)
        sessionClosedByUser = (out1[0] as String).intern()
        val out2 = arrayOfNulls<Any>(1)
        decode(null, null, KeyEvent.getModifierMetaStateMask().toByte() + 128, "", out2)
        typeChangedBySystem = (out2[0] as String).intern()
        val out3 = arrayOfNulls<Any>(1)
        decode(null, null, KeyEvent.normalizeMetaState(0) + 127, "", out3)
        listenerMessage = (out3[0] as String).intern()
        lookupParity = (lookupCounter + 83) % 128
    }

    @JvmStatic
    fun toLocalizationCode(locale: String): OzLocalizationCode {
        // Different strings can share a hash code, so the hash only picks a branch, and each
        // branch confirms with equals against its decoded string. A locale whose hash matches no
        // case, or which fails the equals check, falls through to PT.
        when (locale.hashCode()) {
            66092610 -> {
                val out = arrayOfNulls<Any>(1)
                decode(null, null, (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127, "", out)
                // Kotlin's == calls equals, so the match does not depend on the decoded string
                // being interned.
                if (locale == (out[0] as String).intern()) {
                    return OzLocalizationCode.EN
                }
            }
            66241069 -> {
                val out = arrayOfNulls<Any>(1)
                decode(null, null, TextUtils.getCapsMode("", 0, 0) + 127, "", out)
                // A mismatch only updates lookupParity and then leaves the when, ending in the PT
                // default.
                if (locale != (out[0] as String).intern()) {
                    lookupParity = (lookupCounter + 109) % 128
                } else {
                    return OzLocalizationCode.ES
                }
            }
            66241322 -> {
                val out = arrayOfNulls<Any>(1)
                decode(null, null, (ViewConfiguration.getWindowTouchSlop() shr 8) + 127, "", out)
                if (locale == (out[0] as String).intern()) {
                    return OzLocalizationCode.ES
                }
            }
            76429497 -> {
                val out = arrayOfNulls<Any>(1)
                decode(null, null, View.resolveSize(0, 0) + 127, "", out)
                if (locale == (out[0] as String).intern()) {
                    lookupCounter = (lookupParity + 61) % 128
                    return OzLocalizationCode.PT
                }
            }
        }
        // This is the result for every unmatched locale, including an empty string.
        return OzLocalizationCode.PT
    }

    // Builds a string from the character table; the helper methods are resolved reflectively and cached.
    private fun decode(key: IntArray?, source: String?, mask: Int, encoding: String?, out: Array<Any?>) {
        decodeCounter = (decodeParity + 21) % 128
        // A null encoding leaves byteSource null, and only the bytes branch dereferences it.
        val byteSource = encoding?.let { java.lang.String(it).getBytes("") }
        val charSource: CharArray?
        if (source != null) {
            decodeParity = (decodeCounter + 51) % 128
            charSource = source.toCharArray()
        } else {
            charSource = null
        }
        val cursor = DecodeCursor()

        // A non-null table is copied character by character through a cached static int method.
        // Only the local t takes the translated copy, and charTable itself stays unchanged.
        var t = charTable
        if (t != null) {
            val n = t.size
            val result1 = CharArray(n)
            var k = 0
            while (k < n) {
                // The char is boxed as its Int code so that invoke matches the int parameter of
                // the resolved method.
                val args = arrayOf<Any?>(t[k].code)
                val translated: Char = try {
                    var method = ReflectionCache.methodCache.get(568246513)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            Process.getGidForName("") + 2319,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            44 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b.toInt(), b1.toShort(), b1.toInt(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(568246513, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // and rethrowing the cause surfaces the target's own exception.
                    throw e.cause ?: e
                }
                result1[k] = translated
                k += 1
            }
            t = result1
        }

        // The Int returned for permissionSeed becomes ch, which is subtracted from every table
        // character picked below.
        val seedArgs = arrayOf<Any?>(permissionSeed)
        val ch: Int = try {
            var method = ReflectionCache.methodCache.get(-851749484)
            if (method == null) {
                val cls = ReflectionCache.loadClass(
                    1425 - Drawable.resolveOpacity(0, 0),
                    (41065 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 54
                ) as Class<*>
                val b: Byte = 0
                val b1: Byte = (b + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeBytes(b.toInt(), b1.toShort(), (b1 - 1).toByte().toInt(), name)
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-851749484, method)
            }
            (method as Method).invoke(null, *seedArgs) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // The modes are tested in order, so bytesMode wins whenever it is set, as initFlags sets
        // it.
        if (bytesMode) {
            cursor.length = byteSource!!.size
            val chars = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // The source is read backwards, so output position i takes input position
                // length-1-i. For example, with length 3, index 0 reads element 2.
                val idx = cursor.length - 1 - cursor.index
                chars[cursor.index] = (t!![byteSource[idx] + mask].code - ch).toChar()
                try {
                    // The loop never increments cursor.index itself, so progress depends on this
                    // reflective call receiving the cursor.
                    val args = arrayOf<Any?>(cursor, cursor)
                    // The byte and char branches use the same cache key, so whichever runs first
                    // stores the method for the other.
                    var method = ReflectionCache.methodCache.get(1434593025)
                    if (method == null) {
                        val first = ExpandableListView.getPackedPositionChild(0L) + 106
                        val minVolume = AudioTrack.getMinVolume()
                        method = (ReflectionCache.loadClass(
                            first,
                            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 35617).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 37
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1434593025, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
            return
        }

        if (charsMode) {
            cursor.length = charSource!!.size
            val b = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val idx = cursor.length - 1 - cursor.index
                // Here the table index is the source char code minus mask, where the bytes branch
                // adds mask.
                b[cursor.index] = (t!![charSource[idx].code - mask].code - ch).toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache.get(1434593025)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ReflectionCache.loadClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 105,
                            (TextUtils.indexOf("", "", 0, 0) + 35617).toChar(),
                            36 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1434593025, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCounter = (decodeParity + 41) % 128
            }
            out[0] = String(b)
            return
        }

        // This branch runs only when neither flag is set, and it reads the int key array.
        cursor.length = key!!.size
        val chars = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            val step = decodeCounter + 111
            decodeParity = step % 128
            val next: Int
            if (step % 2 == 0) {
                val idx0 = cursor.length % 1 / cursor.index
                chars[cursor.index] = (t!![key[idx0] * mask].code % ch).toChar()
                next = 0
            } else {
                val ci = cursor.length - 1 - cursor.index
                // Same reversed read as the other branches. The key value minus mask picks the
                // table entry, and ch is subtracted from it.
                chars[cursor.index] = (t!![key[ci] - mask].code - ch).toChar()
                next = cursor.index + 1
            }
            cursor.index = next
            decodeCounter = (decodeParity + 99) % 128
        }
        val result0 = String(chars)
        val step = decodeCounter + 5
        decodeParity = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        out[0] = result0
    }

    private fun initKey() {
        keyBytes = byteArrayOf()
    }

    /**
     * Builds count*3+1 bytes. The first byte is 116 - step*4, and each later byte adds the next
     * keyBytes entry, starting at index offset*2+4. With count 0, one byte is stored and the
     * method returns without reading keyBytes.
     */
    private fun decodeBytes(count: Int, step: Short, offset: Int, out: Array<Any?>) {
        val total = count * 3
        val key = keyBytes
        var aIndex = offset * 2 + 4
        var acc = 116 - step * 4
        val result = ByteArray(total + 1)
        var i = 0
        // With no key, the start index moves by one and the accumulator grows by total.
        if (key == null) {
            aIndex++
            acc += total
        }
        while (true) {
            result[i] = acc.toByte()
            if (i == total) {
                // The String(byte[], hibyte) constructor makes each char (hibyte shl 8) or the
                // unsigned byte, so with hibyte 0 every byte maps to one char in 0..255.
                out[0] = java.lang.String(result, 0).toString()
                return
            }
            val keyVal = key!![aIndex]
            i++
            aIndex++
            acc += keyVal
        }
    }

    /**
     * Both flags are true, so decode always takes its bytes branch with the empty table set here.
     */
    private fun initFlags() {
        charTable = charArrayOf()
        permissionSeed = -765445076
        charsMode = true
        bytesMode = true
    }
}
