/*
 * Supplies ResolvedServiceWrapper objects by resolving a ResolvedService from ServiceLocator and
 * wrapping it, or by throwing NotImplementedError when no service comes back. The error message is
 * the service's simple name plus a string produced by decodeString. decodeString transforms each
 * character through two methods that it looks up by reflection and caches in
 * ReflectionCache.methods under fixed integer keys; decodeName builds the names of those methods.
 * The four counters are shared mutable state, and each call steps them modulo 128 with no
 * synchronization.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Being a no-argument function type, the object itself can be called to get a wrapper.
 */
internal object ResolvedServiceWrapperFactory : () -> ResolvedServiceWrapper {

    /**
     * Each counter stays within 0..127 after it is assigned, because every assignment takes a
     * non-negative sum modulo 128.
     */
    private var counterA = 0

    private var counterB = 1

    private var counterC = 0

    private var counterD = 1

    /**
     * decodeName reads this array by position.
     */
    private var decodeKey: ByteArray = ByteArray(0)

    /**
     * decodeString XORs each reflective result with this mask and a fixed constant.
     */
    private var decodeMask: Long = -5984015717306626563

    private var decodeSeed: Int = 101


    init {
        // At load this gives counterC = (1 + 21) % 128 = 22.
        counterC = (counterD + 21) % 128
    }

    // Decodes an obfuscated string with the given seed through reflectively loaded helpers.
    private fun decodeString(s: String?, seed: Int, out: Array<Any?>) {
        // A null s leaves obj null, so the CharArray cast below fails.
        var obj = if (s != null) {
            counterB = (counterA + 93) % 128
            s.toCharArray()
        } else {
            s
        }
        val chars = obj as CharArray
        // The shared state object carries the key and the position across the reflective calls.
        // Nothing here increments state.index, so each loop depends on the reflective call to move
        // it forward.
        val state = DecoderState()
        state.key = seed
        val codes = LongArray(chars.size)
        state.index = 0
        while (state.index < chars.size) {
            counterB = (counterA + 45) % 128
            val index = state.index
            val c = chars[state.index]
            val value = try {
                // On a cache miss, the class is loaded, its method name is taken from decodeName,
                // and the (int, Object, Object) method is stored for later calls.
                val mtd = ReflectionCache.methods.get(-36932451) ?: run {
                    val clazz = ReflectionCache.loadClass(
                        2064 - View.MeasureSpec.getMode(0),
                        (12643 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                        92 - (Process.myTid() shr 22)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, -1, 0, name)
                    clazz.getMethod(
                        name[0] as String,
                        Integer.TYPE,
                        Any::class.java,
                        Any::class.java
                    ).apply {
                        ReflectionCache.methods.put(-36932451, this)
                    }
                }
                (mtd as Method).invoke(
                    null,
                    c.code,
                    state,
                    state
                ) as Long
            } catch (e: Throwable) {
                // Rethrows the cause so that the invoked method's own exception reaches the
                // caller, not the reflection wrapper.
                throw e.cause ?: e
            }
            codes[index] = value xor (decodeMask xor -0x7da1724b2e8fbc74L)
            try {
                val mtd = ReflectionCache.methods.get(-682507279) ?: run {
                    val clazz = ReflectionCache.loadClass(
                        Gravity.getAbsoluteGravity(0, 0) + 1033,
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 35043).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 61
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, -1, 1, name)
                    clazz.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Any::class.java
                    ).apply {
                        ReflectionCache.methods.put(-682507279, this)
                    }
                }
                (mtd as Method).invoke(
                    null,
                    state,
                    state
                )
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass keeps the low 16 bits of each code as a char.
        val result = CharArray(codes.size)
        state.index = 0
        while (state.index < chars.size) {
            counterA = (counterB + 125) % 128
            result[state.index] = codes[state.index].toInt().toChar()
            try {
                val mtd = ReflectionCache.methods.get(-682507279) ?: run {
                    val clazz = ReflectionCache.loadClass(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1033,
                        (35043 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                        Color.green(0) + 60
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, -1, 1, name)
                    clazz.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Any::class.java
                    ).apply {
                        ReflectionCache.methods.put(-682507279, this)
                    }
                }
                (mtd as Method).invoke(
                    null,
                    state,
                    state
                )
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(result)
    }

    /**
     * On the first call i = 22 + 11 = 33, which is odd, so counterD becomes 33, create runs, and
     * counterC becomes (33 + 115) % 128 = 20.
     */
    override operator fun invoke(): ResolvedServiceWrapper {
        val i = counterC + 11
        counterD = i % 128
        if (i % 2 == 0) {
            create()
            throw NullPointerException()
        }
        val wrapper = create()
        counterC = (counterD + 115) % 128
        return wrapper
    }

    fun create(): ResolvedServiceWrapper {
        // A null result means nothing is registered for ResolvedService, and that case ends in the
        // error below.
        val s: Any? = ServiceLocator.resolve(ResolvedService::class)
        if (s != null) {
            return ResolvedServiceWrapper(s as ResolvedService)
        } else {
            val clazzName = ResolvedService::class.simpleName
            val length = PointF.length(0.0f, 0.0f)
            val out = arrayOfNulls<Any>(1)
            // PointF.length(0, 0) is 0, so the comparison chain picks 0 and the seed is 35129.
            decodeString("", 35129 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), out)
            throw NotImplementedError(clazzName + (out[0] as String).intern())
        }
    }

    // Builds a method name from the decode key; each byte maps to one character.
    private fun decodeName(offset: Int, start: Short, base: Int, out: Array<Any?>) {
        var pos = start + 4
        val key = decodeKey
        // For base 1 this starts at 114, and for base 0 at 115.
        var value = 115 - base
        val span = offset * 2
        // The array holds 1 - 2 * offset bytes. With offset 0 that is one byte, and the loop
        // returns right after writing it.
        val bytes = ByteArray(1 - span)
        var index: Int
        if (key == null) {
            index = 0
            value = pos + value
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            if (index == 0 - span) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            pos++
            val b = key[pos]
            index++
            value = b + value
        }
    }
}
