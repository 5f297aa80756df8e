/*
 * Supplies a CaptureDependencyHolder when the object is invoked: it looks up a CaptureDependency
 * in ServiceLocator under a name built at run time and wraps it. The name comes from decodeString,
 * which walks its data characters with an ErrorBio cursor and calls three static methods found
 * through reflection. Each Method is stored in ReflectionCache under a fixed integer key, so each
 * lookup runs only the first time. decodeName builds those method names from encodedData. The init
 * block must set the data and the XOR keys before any decoding, because both are read on every
 * decode.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.NotImplementedError

internal object VisibilityDispatchFactory : () -> CaptureDependencyHolder {
    /**
     * Read by decodeName, which checks it for null and otherwise steps through it a byte at a
     * time.
     */
    private var encodedData: ByteArray? = null
    private var dataOffset: Int = 0
    /**
     * The three XOR keys are set by initKeys and folded into every character decodeString
     * produces.
     */
    private var xorKeyInt: Int = 0
    private var xorKeyLong: Long = 0L
    private var xorKeyChar: Char = '\u0000'

    /**
     * These counters are updated modulo 128 on each call, and none of them feeds into any returned
     * value.
     */
    private var stateA: Int = 0
    private var stateB: Int = 1
    private var stateC: Int = 0
    private var stateD: Int = 1

    /**
     * Order matters: initData and initKeys fill in the fields that decodeName and decodeString
     * read later.
     */
    init {
        initData()
        stateA = 0
        stateB = 1
        stateC = 0
        stateD = 1
        initKeys()
        stateD = (stateC + 101) % 128
    }

    override fun invoke(): CaptureDependencyHolder {
        // stateC is never written after init, so next is 67 and the odd branch runs.
        val next = stateC + 67
        stateD = next % 128
        return if (next % 2 == 0) {
            val holder = createDispatch()
            val unused = 43 / 0
            holder
        } else {
            createDispatch()
        }
    }

    // Resolves the registered dependency under its decoded name and wraps it.
    fun createDispatch(): CaptureDependencyHolder {
        // The class name is built on every call and then interned, so repeated calls share one
        // String instance.
        val className = decodeString(
            "",
            1823868427 - ExpandableListView.getPackedPositionChild(0L),
            "",
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            ""
        ).intern()
        // When no dependency is registered under that name, the error message is the interface's
        // simple name followed by a second decoded string.
        val instance = ServiceLocator.lookup(CaptureDependency::class, className)
            ?: throw NotImplementedError(
                CaptureDependency::class.simpleName + decodeString(
                    "",
                    TextUtils.getTrimmedLength(""),
                    "",
                    (19837 - Color.red(0)).toChar(),
                    ""
                ).intern()
            )
        // The unchecked cast relies on ServiceLocator returning an instance registered under
        // CaptureDependency.
        return CaptureDependencyHolder(instance as CaptureDependency)
    }

    // Decodes an obfuscated string; the per-character steps are looked up reflectively and cached.
    private fun decodeString(seed: String, shift: Int, data: String, keyChar: Char, key: String): String {
        stateB = (stateA + 27) % 128
        val keyChars = key.toCharArray()
        stateA = (stateB + 63) % 128
        val dataChars = data.toCharArray()
        val seedChars = seed.toCharArray()
        val helper = ErrorBio()
        // Working copies of the key and seed; later steps overwrite both of them in place.
        val prepared = CharArray(keyChars.size)
        val seedCopy = CharArray(seedChars.size)
        System.arraycopy(keyChars, 0, prepared, 0, keyChars.size)
        System.arraycopy(seedChars, 0, seedCopy, 0, seedChars.size)
        // The key needs at least one character and the seed at least three, or these writes throw
        // an index error.
        prepared[0] = (prepared[0].code xor keyChar.code).toChar()
        seedCopy[2] = (seedCopy[2].code + shift).toChar()
        val output = CharArray(dataChars.size)
        helper.position = 0
        // Produces one output character for each data character, and helper.position is the shared
        // cursor.
        while (helper.position < dataChars.size) {
            val firstIndex: Int
            val secondIndex: Int
            try {
                // The first pass loads the class and method and caches them; later passes take the
                // Method straight from the cache.
                var first: Any? = ReflectionCache.methods[1654971293]
                if (first == null) {
                    val cls = ReflectionCache.loadClass(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 1093,
                        (13107 - Drawable.resolveOpacity(0, 0)).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 101
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    first = cls.getMethod(
                        decodeName(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt()),
                        Any::class.java
                    )
                    ReflectionCache.methods[1654971293] = first
                }
                // The index returned here reads from seedCopy, and the second index reads from
                // both working arrays.
                firstIndex = (first as Method).invoke(null, helper) as Int
                var second: Any? = ReflectionCache.methods[1611408395]
                if (second == null) {
                    val base = 104 - ExpandableListView.getPackedPositionChild(0L)
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    second = (ReflectionCache.loadClass(
                        base,
                        (35618 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar(),
                        TextUtils.lastIndexOf("", '0') + 38
                    ) as Class<*>).getMethod("", Any::class.java)
                    ReflectionCache.methods[1611408395] = second
                }
                secondIndex = (second as Method).invoke(null, helper) as Int
            } catch (e: Throwable) {
                // Reflection wraps errors thrown by the target method, so the cause is rethrown to
                // surface the original failure.
                throw e.cause ?: e
            }
            // Taking position % 4 means the prepared key must hold at least four characters.
            val c1 = prepared[helper.position % 4]
            val c2 = seedCopy[firstIndex]
            try {
                // This call updates helper from two mixed character codes; helper.currentChar is
                // read after the swap step.
                var update: Any? = ReflectionCache.methods[-1984982868]
                if (update == null) {
                    val base = TextUtils.indexOf("", "") + 1572
                    val marker = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                    val friction = ViewConfiguration.getScrollFriction()
                    val cls = ReflectionCache.loadClass(
                        base,
                        marker,
                        51 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 2).toByte()
                    update = cls.getMethod(
                        decodeName(b.toShort(), b1.toShort(), (b1 - 2).toByte().toInt()),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[-1984982868] = update
                }
                (update as Method).invoke(null, helper, c1.code * 32718, c2.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val c3 = prepared[secondIndex]
            val c4 = seedCopy[firstIndex]
            val charValue: Char
            try {
                var swap: Any? = ReflectionCache.methods[-926706974]
                if (swap == null) {
                    val uptime = SystemClock.uptimeMillis()
                    val cls = ReflectionCache.loadClass(
                        (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 411,
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        44 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = b
                    swap = cls.getMethod(
                        decodeName(b.toShort(), b1.toShort(), b1.toInt()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[-926706974] = swap
                }
                // The same c3.code * 32718 scaling used for the update call combines the key
                // character with the seed character here.
                charValue = (swap as Method).invoke(null, c3.code * 32718, c4.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Writing back before the next pass lets every later position depend on the characters
            // produced earlier.
            seedCopy[secondIndex] = charValue
            prepared[secondIndex] = helper.currentChar
            val position = helper.position
            val encodedKey = dataChars[helper.position]
            val mask = 0xaaee161311e04868uL.toLong()
            // Each key is XORed with the same mask. The Int and Char terms are cut to their own
            // width before widening, and the result is cut to an Int and then a Char.
            val finalXor = ((prepared[secondIndex].code xor encodedKey.code).toLong() xor
                    (xorKeyLong xor mask) xor
                    (xorKeyInt.toLong() xor mask).toInt().toLong() xor
                    (xorKeyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt()
            output[position] = finalXor.toChar()
            // Advancing the cursor here is the only way the loop ends.
            helper.position += 1
        }
        return String(output)
    }

    private fun initKeys() {
        xorKeyLong = 1618633178868473231L
        xorKeyInt = 299911272
        xorKeyChar = '\u4868'
    }

    private fun initData() {
        encodedData = byteArrayOf()
        // decodeString and decodeName never read dataOffset.
        dataOffset = 160
    }

    // Rebuilds a reflective method name from the encoded byte table.
    private fun decodeName(s: Short, s1: Short, i: Int): String {
        val data = encodedData
        // The start index is 3 − 3s, the output length is 1 − 2i, and the loop ends after writing
        // byte index −2i. For example, i = 0 gives a single byte, and the table is never read.
        var index = 3 - s * 3
        val doubled = i * 2
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var pos = -1
        var value = if (data == null) {
            // When there is no table, the first byte comes from the index and length rather than
            // from s1.
            index + -last
        } else {
            s1 + 109
        }
        while (true) {
            pos++
            bytes[pos] = value.toByte()
            if (pos == last) {
                // This constructor uses 0 as the high byte, so each byte becomes a character from
                // 0 to 255.
                return java.lang.String(bytes, 0).toString()
            }
            index++
            value += -data!![index]
        }
    }
}
