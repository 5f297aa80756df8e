/*
 * Builds an AccessibilityListener on demand by looking up a registered KeyEventListener and
 * wrapping it in a ClickListenerAdapter; if none is registered it throws NotImplementedError. The
 * error text is the listener class's simple name plus a suffix produced by decryptString.
 * decryptString runs each input char through two static methods found by reflection, sharing one
 * DecodingState between them. decodeBytes builds those method names. The companion's init must
 * fill xorKeyBytes and xorKey before any decoding, because both are read there.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Lambda que cria o listener de acessibilidade a partir do KeyEventListener registrado.
 */
internal class ListenerFactory : Lambda<AccessibilityListener>(0), Function0<AccessibilityListener> {

    /**
     * Satisfies Function0, so the shared instance can be passed wherever a () ->
     * AccessibilityListener is expected; the result comes only from createListener.
     */
    override fun invoke(): AccessibilityListener {
        stateA = (stateB + 119) % 128
        val event = createListener()
        stateB = (stateA + 49) % 128
        return event
    }

    /**
     * Each call does a fresh ServiceLocator lookup, so a listener registered after an earlier
     * failure is picked up on the next call.
     */
    fun createListener(): AccessibilityListener {
        val service = ServiceLocator.findService(KeyEventListener::class)
        if (service != null) {
            return ClickListenerAdapter(service as KeyEventListener)
        }
        val simpleName = KeyEventListener::class.simpleName
        val offsetBefore = TextUtils.getOffsetBefore("", 0)
        val message = arrayOfNulls<Any>(1)
        // decryptString writes its output into message[0], which is why a one-slot array is passed
        // and then read back and cast to String.
        decryptString("", 26711 - offsetBefore, message)
        throw NotImplementedError(simpleName + (message[0] as String).intern())
    }

    companion object {
        private var xorKeyBytes: ByteArray? = null
        private var xorKey: Long = 0
        private var keyOffset: Int = 0
        private var cursorSlot: Int = 0
        private var cursorSlotNext: Int = 0
        private var stateB: Int = 0
        private var stateA: Int = 0

        @JvmField
        val instance: ListenerFactory

        /**
         * Order matters here: key bytes and the XOR key are set before the instance is built, so
         * any decoding reached through the instance finds them ready.
         */
        init {
            initKeyBytes()
            cursorSlot = 0
            cursorSlotNext = 1
            stateA = 0
            stateB = 1
            initXorKey()
            instance = ListenerFactory()
            stateB = (stateA + 27) % 128
        }

        private fun initKeyBytes() {
            xorKeyBytes = ByteArray(0)
            keyOffset = 91
        }

        private fun initXorKey() {
            xorKey = -4725623849923702847L
        }

        /**
         * Decodifica o nome de um método a partir de xorKeyBytes.
         */
        private fun decodeBytes(decSeed: Byte, seedDelta: Int, cursorSeed: Short, arg_res: Array<Any?>) {
            // Produces a string of 1 - 2*decSeed bytes. The first byte is seedDelta + 114, and
            // each later byte subtracts the next entry of xorKeyBytes, starting at cursorSeed + 5.
            val keyArray = xorKeyBytes
            val doubledSeed = decSeed * 2
            var current = seedDelta + 114
            var cursorPos = cursorSeed + 4
            val result = ByteArray(1 - doubledSeed)
            val finalIdx = 0 - doubledSeed

            var i = 0

            if (keyArray == null) {
                current += -finalIdx
            }

            while (true) {
                cursorPos++
                result[i] = current.toByte()

                // With decSeed 0, finalIdx is 0, so the loop returns after writing one byte and
                // never indexes keyArray. A seedDelta of 1 gives the byte 115, and 0 gives 114.
                if (i == finalIdx) {
                    arg_res[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Only reached when decSeed is negative; for example, -1 gives three bytes and
                // reads two key entries.
                val keyByte = keyArray!![cursorPos]
                i++
                current += -keyByte
            }
        }

        /**
         * Decifra uma string ofuscada usando métodos obtidos por reflexão.
         */
        @Throws(Throwable::class)
        private fun decryptString(seed: String, seedInt: Int, arg_res: Array<Any?>) {
            // Decoding runs in two passes. The first turns each char into a Long through a
            // reflected method. The second narrows each Long to a char.
            val chars = seed.toCharArray()
            val state = DecodingState()
            state.seed = seedInt
            val n = chars.size
            val seedArray = LongArray(n)
            state.index = 0

            try {
                while (state.index < chars.size) {
                    val charIndex = state.index
                    val ch = chars[state.index]

                    val seedForReflect = arrayOfNulls<Any>(3)
                    seedForReflect[2] = state
                    seedForReflect[1] = state
                    seedForReflect[0] = ch.code

                    // The reflected Method is looked up once and kept in ReflectCache.methods
                    // under a fixed key; later chars and later calls reuse it.
                    var cache = ReflectCache.methods[-36932451]
                    if (cache == null) {
                        val classId = TextUtils.getOffsetAfter("", 0) + 2064
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val cursor = ReflectCache.loadClass(
                            classId,
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 12641).toChar(),
                            92 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>
                        val seedByte: Byte = 0
                        val nextByte = (seedByte + 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBytes(seedByte, nextByte.toInt(), (-nextByte).toShort(), methodName)
                        cache = cursor.getMethod(
                            methodName[0] as String,
                            Int::class.java,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectCache.methods[-36932451] = cache
                    }
                    // Method.invoke with a null receiver, so the target must be static. It takes
                    // the char code plus the same state object twice.
                    val longResult = (cache as Method).invoke(null, *seedForReflect) as Long

                    // The stored value is the reflected result XORed with xorKey, which is itself
                    // XORed with a fixed mask.
                    seedArray[charIndex] = longResult xor (xorKey xor 0x825e8db4d170438cUL.toLong())

                    // Neither loop increments state.index itself. It depends on this reflected
                    // call, made after each char, to move state.index forward.
                    var cache2 = ReflectCache.methods[-682507279]
                    if (cache2 == null) {
                        val cursor2 = ReflectCache.loadClass(
                            1033 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (35042 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            60 - Color.green(0)
                        ) as Class<*>
                        val seedByte: Byte = 0
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBytes(seedByte, seedByte.toInt(), (seedByte - 1).toShort(), methodName)
                        cache2 = cursor2.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectCache.methods[-682507279] = cache2
                    }
                    (cache2 as Method).invoke(null, state, state)
                }

                val out = CharArray(n)
                state.index = 0

                while (state.index < chars.size) {
                    cursorSlot = (cursorSlotNext + 53) % 128
                    // toInt().toChar() keeps only the low 16 bits of each stored Long.
                    out[state.index] = seedArray[state.index].toInt().toChar()

                    // Same cache key as in the first pass, so the Method found there is reused
                    // without a new lookup.
                    var cache = ReflectCache.methods[-682507279]
                    if (cache == null) {
                        val cursor = ReflectCache.loadClass(
                            1032 - ImageFormat.getBitsPerPixel(0),
                            (KeyEvent.normalizeMetaState(0) + 35043).toChar(),
                            60 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>
                        val seedByte: Byte = 0
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBytes(seedByte, seedByte.toInt(), (seedByte - 1).toShort(), methodName)
                        cache = cursor.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectCache.methods[-682507279] = cache
                    }
                    (cache as Method).invoke(null, state, state)
                }

                val resultMsg = String(out)
                cursorSlot = (cursorSlotNext + 11) % 128
                arg_res[0] = resultMsg
            } catch (e: Throwable) {
                // Method.invoke wraps failures from the target in InvocationTargetException.
                // Rethrowing the cause gives callers the original exception.
                throw e.cause ?: e
            }
        }
    }
}
