/*
 * Hands out the CaptureSession registered with ServiceLocator, and fails with a
 * NotImplementedError when none is registered. getSession asks ServiceLocator for the instance
 * and, only on a miss, calls decodeString to build the tail of the error message. decodeString
 * maps codes through a key table and a shift, and both of these come from methods found by
 * reflection whose names decodeBytes builds out of encodedBytes. Every call also moves the shared
 * counters stateA, stateB, cursorA and cursorB, and the parity of those counters picks branches,
 * so results can depend on the order of earlier calls.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method

object AcessoBioConfig {
    /**
     * Source table for decodeBytes; byte 0 also supplies every argument that decodeString passes
     * to decodeBytes.
     */
    private var encodedBytes: ByteArray? = byteArrayOf()
    private var seed: Int = 165
    private var cursorA: Int = 0
    private var cursorB: Int = 1
    private var stateA: Int = 0
    private var stateB: Int = 1
    /**
     * Key table indexed by decodeString; when it is non-null, each char is first passed through a
     * reflected method before use.
     */
    private var keyChars: CharArray? = charArrayOf()
    /**
     * Passed to a reflected method whose Int result is subtracted from every decoded char.
     */
    private var keyOffset: Int = -765445037
    /**
     * Mode flags for decodeString; byte mode is tested first, so it wins while both are true, as
     * they are at start.
     */
    private var useCharInput: Boolean = true
    private var useByteInput: Boolean = true

    /**
     * Property initializers run first, so stateB is 1 here: next is 62, which is even, stateA
     * becomes 62 and no exception is thrown.
     */
    init {
        val next = stateB + 61
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun getSession(): CaptureSession {
        // An odd sum resolves the session once and then throws; an even sum goes on to the real
        // lookup.
        val next = stateB + 123
        stateA = next % 128
        if (next % 2 != 0) {
            ServiceLocator.resolve(CaptureSession::class)
            throw NullPointerException()
        }
        // Only a non-null result is returned, and even then the counter step below can still
        // throw.
        val instance = ServiceLocator.resolve(CaptureSession::class)
        if (instance != null) {
            val step = stateA + 101
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return instance as CaptureSession
        }
        val simpleName = CaptureSession::class.simpleName
        val buffer = arrayOfNulls<Any>(1)
        // getKeyRepeatDelay shifted right by 16 is 0 for any delay under 65536, so the offset
        // passed is normally 127.
        decodeString(null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16), "", buffer)
        throw NotImplementedError(simpleName + (buffer[0] as String).intern())
    }

    // Builds a string from the key table; the codes come from the byte form, the chars or the int array,
    // depending on which input mode is enabled.
    private fun decodeString(
        codes: IntArray?,
        chars: String?,
        offset: Int,
        bytesText: String?,
        output: Array<Any?>
    ) {
        // Only the cursor counters change here; the state counters used by getSession are left
        // alone.
        cursorB = (cursorA + 107) % 128
        val bytes = bytesText?.toByteArray(charset(""))
        val charInput = chars?.toCharArray()
        val cursor = DecodeCursor()
        var keyTable = keyChars
        if (keyTable != null) {
            cursorA = (cursorB + 99) % 128
            val length = keyTable.size
            val converted = CharArray(length)
            for (i in 0 until length) {
                cursorA = (cursorB + 107) % 128
                val c = keyTable[i]
                val charValue = try {
                    // Each reflected method is looked up once under a fixed integer id and reused
                    // from methodCache after that.
                    var method: Any? = ReflectionCache.methodCache.get(568246513)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            TextUtils.indexOf("", '0') + 2319,
                            (Process.myTid() shr 22).toChar(),
                            45 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>
                        // The method name comes from decodeBytes called with encodedBytes[0] in
                        // every argument.
                        val b = encodedBytes!![0]
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b, b, b.toShort(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(568246513, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause, so callers get the exception thrown inside the reflected
                    // method rather than its reflection wrapper.
                    throw e.cause ?: e
                }
                converted[i] = charValue
            }
            keyTable = converted
        }
        val keyShift = keyOffset
        // Same lookup as above, but decodeBytes gets encodedBytes[0] + 1 as definedOffset, which
        // yields a different name.
        val shift = try {
            var method: Any? = ReflectionCache.methodCache.get(-851749484)
            if (method == null) {
                val cls = ReflectionCache.loadClass(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1425,
                    (Color.green(0) + 41065).toChar(),
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 53
                ) as Class<*>
                val b = encodedBytes!![0]
                val name = arrayOfNulls<Any>(1)
                decodeBytes(b, b, (b + 1).toByte().toShort(), name)
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-851749484, method)
            }
            (method as Method).invoke(null, keyShift) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Reads bytes from last to first, so the output order is the reverse of the input order.
        // Each char is keyTable[byte + offset] minus shift; with offset 127, a byte of -127 reads
        // keyTable[0].
        if (useByteInput) {
            cursor.length = bytes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] =
                    (keyTable!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                // The reflected helper advances the cursor.
                try {
                    var method: Any? = ReflectionCache.methodCache.get(1434593025)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 104,
                            (TextUtils.indexOf("", '0') + 35618).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 37
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1434593025, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            output[0] = String(result)
            return
        }
        // Char mode walks in reverse like byte mode but subtracts offset from each code instead of
        // adding it.
        if (useCharInput) {
            cursor.length = charInput!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            cursorA = (cursorB + 123) % 128
            while (cursor.index < cursor.length) {
                result[cursor.index] =
                    (keyTable!![charInput[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                // The reflected helper advances the cursor.
                try {
                    var method: Any? = ReflectionCache.methodCache.get(1434593025)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            104 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 35618).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 37
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1434593025, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            output[0] = String(result)
            return
        }
        // Int mode advances the index itself instead of calling the reflected helper.
        cursor.length = codes!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        cursorA = (cursorB + 25) % 128
        while (cursor.index < cursor.length) {
            result[cursor.index] =
                (keyTable!![codes[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
            cursor.index++
        }
        output[0] = String(result)
    }

    private fun decodeBytes(
        alias: Byte,
        relatedOffset: Byte,
        definedOffset: Short,
        buffer: Array<Any?>
    ) {
        // Builds relatedOffset * 2 + 1 bytes. The first byte is 116 - 4 * definedOffset, and each
        // later byte subtracts the next table byte, starting at index 5 - 3 * alias. For example,
        // relatedOffset 2 gives 5 bytes and reads 4 table entries.
        var numericValue = 116 - definedOffset * 4
        val bytes = encodedBytes
        val length = relatedOffset * 2
        var encodedIndex = 5 - alias * 3
        val result = ByteArray(length + 1)
        var index = -1
        // With no table, the start value becomes encodedIndex - length and the read position moves
        // forward by one.
        if (bytes == null) {
            var nextIndex = encodedIndex
            nextIndex++
            numericValue = encodedIndex + -length
            encodedIndex = nextIndex
        }
        while (true) {
            index++
            result[index] = numericValue.toByte()
            if (index == length) {
                // ISO-8859-1 maps each byte to exactly one char.
                buffer[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val step = bytes!![encodedIndex]
            encodedIndex++
            numericValue += -step
        }
    }
}
