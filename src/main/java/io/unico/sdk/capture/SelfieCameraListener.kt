/*
 * Resolves LocatedService through ServiceLocator and, when none is registered, raises
 * NotImplementedError whose message is the service's simple name followed by text rebuilt at
 * runtime from encoded tables. Static initialization fills the tables and keys once, before
 * requireService can run. decodeString asks reflectively loaded helpers, cached in ReflectionCache
 * under fixed integer ids, for the length, the table index and the first character. It then
 * derives every later character from the one before it. The counters and tables are object-level
 * state shared by every call.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.NotImplementedError

object SelfieCameraListener {

    /**
     * Name table read by decodeMethodName; it is assigned only in initNameBytes.
     */
    private var nameBytes: ByteArray? = null
    private var nameSeed: Int = 0
    private var seedInt: Int = 0
    /**
     * Short table that decodeString reads characters from when the byte table is null.
     */
    private var encodedShorts: ShortArray? = null
    private var keyInt: Int = 0
    /**
     * Byte table; when it is non-null, decodeString reads characters from it instead of from
     * encodedShorts.
     */
    private var encodedBytes: ByteArray? = null
    private var keyOffset: Int = 0
    /**
     * counterA, counterB, nextIndex and currentIndex start at 0 or 1 and are stepped modulo 128 on
     * every update, so they stay in 0..127.
     */
    private var counterA: Int = 0
    private var counterB: Int = 0
    private var nextIndex: Int = 0
    private var currentIndex: Int = 0

    /**
     * Runs once on first access to the object, before requireService can execute.
     */
    init {
        initNameBytes()
        counterA = 0
        counterB = 1
        nextIndex = 0
        currentIndex = 1
        initKeys()
        // nextIndex is 0 at this point, so check is 11 and currentIndex becomes 11; since 11 is
        // odd, the throw is not reached.
        val check = nextIndex + 11
        currentIndex = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Returns the registered LocatedService or throws; JvmStatic makes it callable from Java as a
     * static method.
     */
    @JvmStatic
    fun requireService(): LocatedService {
        val service = ServiceLocator.resolve(LocatedService::class)
        if (service != null) {
            // Steps the counters on success: from currentIndex 11 after init, nextIndex becomes
            // 110 and currentIndex becomes (110 + 49) % 128 = 31.
            val state = (currentIndex + 99) % 128
            nextIndex = state
            val located = service as LocatedService
            currentIndex = (state + 49) % 128
            return located
        }
        val simpleName = LocatedService::class.simpleName
        // The suffix is decoded only on the failure path, and interning makes repeated failures
        // share one String instance.
        val suffix = decodeString(
            1778065185 - KeyEvent.normalizeMetaState(0),
            (Color.argb(0, 0, 0, 0) - 34).toByte(),
            View.getDefaultSize(0, 0) + 1860231762,
            (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort(),
            View.MeasureSpec.makeMeasureSpec(0, 0)
        ).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    // Builds a string from the encoded tables; helper methods are looked up reflectively and cached by id.
    private fun decodeString(startKey: Int, xorKey: Byte, offset: Int, addend: Short, encodedLength: Int): String {
        // cursor carries the read index, the character count and the current and previous
        // characters between the helper call and the loop.
        val cursor = DecodeCursor()
        val output = StringBuilder()
        val lengthSeed = seedInt
        // The length comes from the helper cached under -1125839853, called with encodedLength and
        // seedInt. On a cache miss its class is loaded and the method is found by name with two
        // int parameters, then stored so later calls skip the lookup.
        var length: Int = try {
            val args = arrayOf<Any?>(encodedLength, lengthSeed)
            var method = ReflectionCache.methods.get(-1125839853)
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    AndroidCharacter.getMirror('0').code + 730,
                    View.getDefaultSize(0, 0).toChar(),
                    TextUtils.indexOf("", "", 0, 0) + 66
                ) as Class<*>
                val first: Byte = -1
                method = owner.getMethod(
                    decodeMethodName(first, (first.toInt() and 0x37).toByte().toInt(), 0),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ReflectionCache.methods.put(-1125839853, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Reflection wraps an exception thrown by the helper. Rethrowing the cause lets
            // callers see the original exception, falling back to the throwable itself when it has
            // no cause.
            throw e.cause ?: e
        }

        val marker: Int
        // A length of -1 sets marker, which selects the path that recomputes length from the
        // tables and later adds 1 to the start index.
        if (length == -1) {
            counterB = (counterA + 83) % 128
            marker = 1
        } else {
            marker = 0
        }

        if (marker != 0) {
            var bytes = encodedBytes
            if (bytes != null) {
                val branch = counterB + 101
                counterA = branch % 128
                val size: Int
                val mapped: ByteArray
                if (branch % 2 != 0) {
                    size = bytes.size
                    mapped = ByteArray(size)
                } else {
                    size = bytes.size
                    mapped = ByteArray(size)
                }
                // Each byte is mapped through the single-int helper cached under 1596591555 into a
                // new local array; the field itself is left unchanged.
                for (i in 0 until size) {
                    val raw = bytes[i]
                    val value = try {
                        val args = arrayOf<Any?>(raw.toInt())
                        var method = ReflectionCache.methods.get(1596591555)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val classId = zoomControlsTimeout.compareTo(0L) + 1928
                            val classKey = ((Process.myTid() shr 22) + 53091).toChar()
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = ReflectionCache.loadClass(
                                classId,
                                classKey,
                                packedPosition.compareTo(0L) + 41
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            method = owner.getMethod(
                                decodeMethodName(first, second.toInt(), second),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(1596591555, method)
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                bytes = mapped
            }
            // The table index comes from the same two-int helper as the length, called here with
            // offset and keyOffset.
            if (bytes != null) {
                val table = encodedBytes
                val offsetSeed = keyOffset
                val tableIndex = try {
                    val args = arrayOf<Any?>(offset, offsetSeed)
                    var method = ReflectionCache.methods.get(-1125839853)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            778 - KeyEvent.normalizeMetaState(0),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            66 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        val first: Byte = -1
                        method = owner.getMethod(
                            decodeMethodName(first, (first.toInt() and 0x37).toByte().toInt(), 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1125839853, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Length is the table byte plus seedInt, each XORed with the 64-bit constant and
                // truncated, then narrowed to a signed byte, so it falls in -128..127.
                length = ((table!![tableIndex].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                        + (seedInt.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toByte().toInt()
            } else {
                // Without a byte table, length comes from encodedShorts at offset plus the
                // unmasked keyOffset and is narrowed to a signed short.
                length = ((encodedShorts!![offset + (keyOffset.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()].toLong()
                        xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                        + (seedInt.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
            }
        }

        // When length is zero or below, no characters are appended and the builder is returned as
        // it is.
        if (length > 0) {
            val branch = counterA + 95
            counterB = branch % 128
            val base: Int
            val extra: Int
            if (branch % 2 == 0) {
                base = offset * length % 2 + (keyOffset.toLong() or 0x4d8aeaa8b91b82eeL).toInt()
                extra = if (marker == 0) 0 else 1
            } else {
                base = offset + length - 2 + (keyOffset.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()
                extra = if (marker == 0) 0 else 1
            }
            // The start index is the masked base, plus 1 when marker is set; the loop below reads
            // downward from here.
            cursor.index = base + extra
            val builderSeed = keyInt
            // The result is cast to StringBuilder and cursor.current is appended to it. The helper
            // cached under 1493736226 must therefore return a StringBuilder and must have set the
            // first character.
            val target = try {
                val args = arrayOf<Any?>(cursor, startKey, builderSeed, output)
                var method = ReflectionCache.methods.get(1493736226)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        1032 - TextUtils.indexOf("", '0'),
                        (TextUtils.getOffsetAfter("", 0) + 35043).toChar(),
                        60 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (first + 3).toByte()
                    method = owner.getMethod(
                        decodeMethodName(first, second.toInt(), (second - 2).toByte()),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    ReflectionCache.methods.put(1493736226, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (target as StringBuilder).append(cursor.current)
            cursor.previous = cursor.current

            // The masked copy is built only to set useBytes; the loop still reads encodedBytes and
            // masks each value itself.
            var transformed = encodedBytes
            if (transformed != null) {
                counterB = (counterA + 63) % 128
                val size = transformed.size
                val mapped = ByteArray(size)
                for (i in 0 until size) {
                    mapped[i] = (transformed[i].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                }
                transformed = mapped
            }
            val useBytes = if (transformed != null) 1 else 0
            cursor.count = 1
            // count starts at 1 because the first character is already appended, so length
            // characters are produced in total.
            while (cursor.count < length) {
                if (useBytes != 0) {
                    // Each character is the previous one plus ((value + addend) narrowed, XOR
                    // xorKey). For example, previous code 100, narrowed sum 5 and xorKey 1 give
                    // 100 + 4 = 104. The post-decrement walks the table backward.
                    val value = (encodedBytes!![cursor.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                    cursor.current = (cursor.previous.code
                            + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                } else {
                    // This is the same step over the short table, with the sum narrowed to a short
                    // instead of a byte.
                    val value = (encodedShorts!![cursor.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                    cursor.current = (cursor.previous.code
                            + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                }
                output.append(cursor.current)
                cursor.previous = cursor.current
                cursor.count++
            }
        }
        return output.toString()
    }

    /**
     * Sets the name table and its seed, which decodeMethodName relies on.
     */
    private fun initNameBytes() {
        nameBytes = byteArrayOf()
        nameSeed = 222
    }

    /**
     * Sets the offsets, seeds and byte table that decodeString reads.
     */
    private fun initKeys() {
        keyOffset = 671390922
        seedInt = -1189379342
        keyInt = 790585873
        encodedBytes = byteArrayOf()
    }

    // Produces a reflective method name from the name table.
    private fun decodeMethodName(start: Byte, base: Int, count: Byte): String {
        // position starts at start + 4 and is incremented before each read, so the first table
        // byte read is at start + 5.
        var position = start + 4
        val table = nameBytes
        var value = base + 65
        // The name has count * 4 + 1 bytes. With count 0, one byte is written and the loop returns
        // before reading the table.
        val last = count * 4
        val result = ByteArray(last + 1)
        var index: Int
        if (table == null) {
            index = 0
            value = -position + last
        } else {
            index = 0
        }
        while (true) {
            position++
            result[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                // ISO-8859-1 maps each byte to exactly one char, so the name has one char per
                // stored byte.
                return String(result, Charsets.ISO_8859_1)
            }
            val step = table!![position]
            index = next
            // Each next value is the previous value minus the table byte, truncated to 8 bits when
            // it is stored.
            value = -step + value
        }
    }
}
