/*
 * Supplies the KeyValueStore that KeyboardShortcuts creates lazily. invoke delegates to
 * showKeyboardShortcuts, which returns the instance registered in ServiceLocator. If none is
 * registered, it throws NotImplementedError with the store's simple name followed by a decoded
 * suffix. decodeString builds that suffix in two passes over reflected helpers, which are cached
 * in DynamicClassLoader.methodCache. The object-level counters stateA to stateD change on each
 * call and stay within 0..127.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * Implementing () -> KeyValueStore lets this object be passed straight to lazy as the initializer.
 */
internal object ShortcutsFactory : () -> KeyValueStore {
    /**
     * init0 and initState set these. decodeMethodName reads keyBytes, and decodeString XORs with
     * keyLong.
     */
    private var keyBytes: ByteArray? = null
    private var keySeed: Int = 0
    private var keyLong: Long = 0L
    /**
     * Each update takes a sum modulo 128, and its parity picks a branch in invoke and
     * decodeString.
     */
    private var stateA: Int = 0
    private var stateB: Int = 0
    private var stateC: Int = 0
    private var stateD: Int = 0

    init {
        // init0 and initState must run before decodeString, because it reads keyBytes and keyLong.
        init0()
        stateA = 0
        stateB = 1
        stateC = 0
        stateD = 1
        initState()
        stateD = (stateC + 39) % 128
    }

    override fun invoke(): KeyValueStore {
        val i = stateC + 75
        stateD = i % 128
        if (i % 2 == 0) {
            showKeyboardShortcuts()
            throw NullPointerException()
        }
        // This path returns the resolved store and advances stateC.
        val shortcuts = showKeyboardShortcuts()
        stateC = (stateD + 43) % 128
        return shortcuts
    }

    fun showKeyboardShortcuts(): KeyValueStore {
        stateD = (stateC + 95) % 128
        // A registered KeyValueStore is returned as is. The factory never builds one itself.
        val instance = ServiceLocator.resolve(KeyValueStore::class)
        if (instance != null) {
            val shortcuts = instance as KeyValueStore
            stateD = (stateC + 25) % 128
            return shortcuts
        }
        val simpleName = KeyValueStore::class.simpleName
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val out = arrayOfNulls<Any>(1)
        // The key argument is 21564 adjusted by the sign of the elapsed-time reading.
        decodeString("", 21564 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1), out)
        val message = (out[0] as String).intern()
        // If simpleName is null, Kotlin's nullable-String plus turns it into "null" before the
        // message.
        throw NotImplementedError(simpleName + message)
    }

    // Decodes a string constant; each char is mapped to a long and masked with the key.
    private fun decodeString(encoded: String?, key: Int, out: Array<Any?>) {
        val i = stateB + 71
        stateA = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val chars: CharArray?
        if (encoded != null) {
            chars = encoded.toCharArray()
            stateA = (stateB + 51) % 128
        } else {
            chars = null
        }
        // The key goes into the state object, which is passed to every reflected call, so it must
        // be set before the first pass.
        val state = LongCipherState()
        state.key = key
        val length = chars!!.size
        val values = LongArray(length)
        state.index = 0
        // The first pass turns each char into a long. The body never increments state.index, so
        // the reflected step call must advance it.
        while (state.index < chars.size) {
            val index = state.index
            val c = chars[state.index]
            val longValue: Long
            try {
                val args = arrayOf<Any?>(c.code, state, state)
                var method = DynamicClassLoader.methodCache.get(-36932451)
                if (method == null) {
                    val first = (KeyEvent.getMaxKeyCode() shr 16) + 2064
                    val minVolume = AudioTrack.getMinVolume()
                    val clazz = DynamicClassLoader.loadClass(
                        first,
                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 12642).toChar(),
                        92 - TextUtils.indexOf("", "")
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val name = arrayOfNulls<Any>(1)
                    // With s = 0 the name is one byte long.
                    decodeMethodName(b.toShort(), b1.toInt(), b1.toInt(), name)
                    method = clazz.getMethod(name[0] as String, Int::class.java, Any::class.java, Any::class.java)
                    DynamicClassLoader.methodCache.put(-36932451, method)
                }
                // The per-char transform must be static and return a boxed Long.
                longValue = (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Each long is XORed with keyLong combined with a fixed mask. Both are fixed after
            // init, so every char gets the same mask.
            values[index] = longValue xor (keyLong xor -0x7da1724b2e8fbc74L)
            try {
                val args = arrayOf<Any?>(state, state)
                var method = DynamicClassLoader.methodCache.get(-682507279)
                if (method == null) {
                    val clazz = DynamicClassLoader.loadClass(
                        1033 - TextUtils.getTrimmedLength(""),
                        (35043 - Color.alpha(0)).toChar(),
                        TextUtils.lastIndexOf("", '0') + 61
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt(), name)
                    method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    DynamicClassLoader.methodCache.put(-682507279, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass also relies on the reflected step to advance state.index.
        val result = CharArray(length)
        state.index = 0
        stateB = (stateA + 31) % 128
        while (state.index < chars.size) {
            // Only the low 16 bits of each long survive, through toInt and then toChar.
            result[state.index] = values[state.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                var method = DynamicClassLoader.methodCache.get(-682507279)
                if (method == null) {
                    val clazz = DynamicClassLoader.loadClass(
                        1033 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (TextUtils.getCapsMode("", 0, 0) + 35043).toChar(),
                        60 - (ViewConfiguration.getEdgeSlop() shr 16)
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt(), name)
                    method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    DynamicClassLoader.methodCache.put(-682507279, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The counter is updated once per char after the step call.
            stateA = (stateB + 99) % 128
        }
        out[0] = String(result)
    }

    /**
     * keyLong sets part of the XOR mask that decodeString applies in its first pass.
     */
    private fun initState() {
        keyLong = -3660303023498403330L
    }

    /**
     * keyBytes feeds decodeMethodName.
     */
    private fun init0() {
        keyBytes = byteArrayOf()
        keySeed = 148
    }

    // Decodes a reflected method name from the key bytes.
    private fun decodeMethodName(s: Short, i: Int, i1: Int, out: Array<Any?>) {
        // last is the final index written. Every caller passes s = 0, so one byte is written.
        val last = s * 3
        val bytes = keyBytes
        // The start value is 115 minus i. If no key bytes are set, it is recomputed from index.
        var value = 115 - i
        var index = 3 - i1 * 3
        val result = ByteArray(last + 1)
        var position: Int
        if (bytes == null) {
            value = -value + index
            position = 0
        } else {
            position = 0
        }
        while (true) {
            index++
            result[position] = value.toByte()
            val next = position + 1
            // The check follows the write, so with last = 0 it returns before reading
            // bytes[index].
            if (position == last) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // For longer names, each next key byte is subtracted from the running value.
            value = -bytes!![index] + value
            position = next
        }
    }
}
