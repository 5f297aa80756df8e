package io.unico.sdk.capture

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * Returns a wrapper around the dependency registered in ServiceLocator, or throws
 * NotImplementedError built from the type's simple name plus a suffix produced by text. The text
 * method rebuilds a string from a char buffer: each char after the first four is combined with one
 * of those four and passed, with its position and cipherKey, to a method found by reflection. A
 * second reflected method is then run on the DecodeState. Both methods are stored in
 * ReflectionCache.methods under fixed keys, so later calls reuse them instead of looking them up
 * again.
 */
internal object InstanceLookupLambda : Function0<Any?> {
    private val nameTable: ByteArray? = byteArrayOf()
    private const val nameSeed: Int = 159
    /**
     * Set once from init and read twice by text: xored with a constant for prepare, and passed as
     * the third argument of each per-char call.
     */
    private var cipherKey: Long = 0L
    private var decodeCounter: Int = 0
    private var decodeStep: Int = 1
    private var invokeCounter: Int = 0
    private var invokeStep: Int = 1

    init {
        initCipherKey()
        // With invokeStep still 1, this gives (1 + 125) % 128 = 126.
        invokeCounter = (invokeStep + 125) % 128
    }

    override fun invoke(): Any? {
        // Adds 55 and stores the sum mod 128 in invokeStep, then branches on the sum's parity. On
        // the first call 126 + 55 = 181, which is odd, so resolve's result is returned. Since
        // invokeCounter never changes here, every later call sees 181 too.
        val step = invokeCounter + 55
        invokeStep = step % 128
        if (step % 2 == 0) {
            resolve()
            throw NullPointerException()
        }
        return resolve()
    }

    // Wraps the registered dependency, failing when none has been registered yet.
    fun resolve(): DependencyWrapper {
        val instance = ServiceLocator.find(InjectedDependency::class)
        if (instance != null) {
            // The cast throws ClassCastException if the located object is not an
            // InjectedDependency.
            val dependency = instance as InjectedDependency
            return DependencyWrapper(dependency)
        }
        val simpleName = InjectedDependency::class.simpleName
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val out = arrayOfNulls<Any>(1)
        // The offset is the sign of elapsedRealtimeNanos minus one. For a positive reading this is
        // 1 - 1 = 0.
        text("", (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1, out)
        val message = (out[0] as String).intern()
        throw NotImplementedError(simpleName + message)
    }

    // Decodes an encrypted string; the first four characters of the decoded buffer are the key block.
    private fun text(value: String?, offset: Int, out: Array<Any?>) {
        decodeCounter = (decodeStep + 53) % 128
        val chars = value?.toCharArray()
        val state = DecodeState()
        val decoded = DecodeState.prepare(cipherKey xor -0x61CC640212C1A489L, chars, offset)
        // Starting at 4 leaves the four key chars unchanged and uses them only for mixing. For
        // example, index 6 is xored with decoded[2] and gets offset 2.
        state.index = 4
        decodeCounter = (decodeStep + 95) % 128
        while (state.index < decoded.size) {
            state.offset = state.index - 4
            val position = state.index
            val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
            val shift = state.offset.toLong()
            val key = cipherKey
            val charValue: Char
            try {
                var charMethod = ReflectionCache.methods[1091062713]
                if (charMethod == null) {
                    // The three loadClass arguments are computed from platform queries rather than
                    // written as literals.
                    val classId = MotionEvent.axisFromString("") + 3163
                    val maxVolume = AudioTrack.getMaxVolume()
                    val cls = ReflectionCache.loadClass(
                        classId,
                        (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                        37 - (KeyEvent.getMaxKeyCode() shr 16)
                    ) as Class<*>
                    val zero: Byte = 0
                    val names = arrayOfNulls<Any>(1)
                    decodeName(zero.toInt(), zero.toShort(), zero.toInt(), names)
                    charMethod = cls.getMethod(
                        names[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[1091062713] = charMethod
                }
                // The reflected method's Char result replaces the buffer entry at this position.
                charValue = (charMethod as Method).invoke(null, mixed, shift, key) as Char
            } catch (e: Throwable) {
                // Rethrows the wrapped cause, usually from an InvocationTargetException, so the
                // real error reaches the caller.
                throw e.cause ?: e
            }
            decoded[position] = charValue
            try {
                var advanceMethod = ReflectionCache.methods[27327316]
                if (advanceMethod == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    advanceMethod = (ReflectionCache.loadClass(
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3353,
                        ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar(),
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 53
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods[27327316] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Skips the four-char key block, so only the rebuilt chars form the result.
        val result = String(decoded, 4, decoded.size - 4)
        decodeCounter = (decodeStep + 125) % 128
        // The result goes back through the single-slot array rather than as a return value.
        out[0] = result
    }

    private fun initCipherKey() {
        cipherKey = 405947378151557423L
    }

    // Builds a method name from the byte table.
    private fun decodeName(base: Int, length: Short, start: Int, out: Array<Any?>) {
        // count scales the requested length by 3, and each loop step subtracts the next table byte
        // from current. With length 0, the loop writes a single byte and returns before reading
        // the table.
        val table = nameTable
        val count = length * 3
        var position = start * 4 + 4
        var current = base * 2 + 106
        val bytes = ByteArray(1 - count)
        var index = -1
        if (table == null) {
            current = position + -current
            position++
            index = -1
        }
        while (true) {
            index++
            bytes[index] = current.toByte()
            if (index == 0 - count) {
                // ISO_8859_1 maps each byte to exactly one char.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            current += -table!![position]
            position++
        }
    }
}
