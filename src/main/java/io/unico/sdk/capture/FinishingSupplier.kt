/*
 * Builds a CaptureFlow by resolving camera, session, config and storage data sources plus a
 * CaptureTracker from ServiceLocator and wiring them through DefaultCaptureRepository,
 * DefaultCaptureInteractor and CaptureMapper. create first produces an error suffix with decode,
 * then throws NotImplementedError naming the first dependency it cannot resolve. invoke delegates
 * to create and steps two companion counters modulo 128. decode uses the seed set in the companion
 * init and caches reflected methods in ReflectionCache.methods.
 */
package io.unico.sdk.capture

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.NotImplementedError

internal class FinishingSupplier : () -> CaptureFlow {
    override operator fun invoke(): CaptureFlow {
        // From the init state 92: invokeToggle = (92 + 37) % 128 = 1, step = 126, invokeState =
        // 126; an even invokeState always gives an even step, so invokeState stays even.
        invokeToggle = (invokeState + 37) % 128
        val flow = create()
        val step = invokeToggle + 125
        invokeState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return flow
    }

    companion object {
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0
        private var seed = 0L
        private var decodeState = 0
        private var decodeToggle = 0
        private var invokeState = 0
        private var invokeToggle = 0

        init {
            initMethodName()
            decodeState = 0
            decodeToggle = 1
            invokeState = 0
            invokeToggle = 1
            initSeed()
        }

        @JvmField
        val INSTANCE = FinishingSupplier()

        /**
         * invokeToggle is 1 from the first block, so step is 92 and invokeState starts at 92.
         */
        init {
            val step = invokeToggle + 91
            invokeState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decode(text: String?, shift: Int, out: Array<Any?>) {
            var toggle = decodeToggle
            decodeState = (toggle + 31) % 128
            var chars: CharArray? = null
            if (text != null) {
                toggle += 27
                decodeState = toggle % 128
                chars = text.toCharArray()
            }
            val cursor = KeyCursor()
            // The first four expanded chars serve only as XOR masks for later chars, index % 4
            // picking one, and are dropped from the output.
            val expanded = KeyCursor.expand(seed xor 0x9e339bfded3e5b77UL.toLong(), chars, shift)
            cursor.index = 4
            // cursor.index is not advanced in the loop body, so the loop ends only if the
            // reflected call on the cursor changes it.
            while (cursor.index < expanded.size) {
                decodeState = (decodeToggle + 115) % 128
                cursor.offset = cursor.index - 4
                val position = cursor.index
                val mixed = (expanded[cursor.index].code xor expanded[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val currentSeed = seed
                val value = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = currentSeed
                    args[1] = offset
                    args[0] = mixed
                    // On a cache miss the class is loaded and the name built by decodeMethodName,
                    // then the Method taking three longs is cached under this key.
                    var method = ReflectionCache.methods[1091062713]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            TextUtils.getCapsMode("", 0, 0) + 3162,
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            37 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero, zero.toInt(), zero.toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[1091062713] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                expanded[position] = value
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods[27327316]
                    if (method == null) {
                        val classId = 3354 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val classKey = KeyEvent.keyCodeFromString("").toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ReflectionCache.loadClass(
                            classId,
                            classKey,
                            54 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[27327316] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Output skips the four mask chars, so expanded must hold at least four or the String
            // constructor throws.
            out[0] = String(expanded, 4, expanded.size - 4)
        }

        private fun initSeed() {
            seed = 5085760646404675555L
        }

        private fun initMethodName() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 92
        }

        // Builds the name of a reflected method from the seed bytes.
        private fun decodeMethodName(length: Byte, first: Int, second: Int, out: Array<Any?>) {
            val bytes = methodNameBytes
            var value = 106 - first * 3
            // The output is length * 3 + 1 bytes; decode passes only zeros, so one byte is written
            // and methodNameBytes is never indexed.
            var source = second * 3 + 4
            val last = length * 3
            val result = ByteArray(last + 1)
            var position = 0
            // Without seed bytes the start value grows by source and reading begins one index
            // later.
            if (bytes == null) {
                val previous = source
                source++
                value += previous
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes the char of the same value.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val next = bytes!![source]
                position++
                source++
                value = next + value
            }
        }
    }

    fun create(): CaptureFlow {
        // The suffix is decoded and interned once, then shared by every NotImplementedError below;
        // the dead-char value serves as decode's shift.
        val deadChar = KeyEvent.getDeadChar(0, 0)
        val out = arrayOfNulls<Any>(1)
        decode("", deadChar, out)
        val error = (out[0] as String).intern()

        // Lookups run in this order and the first missing data source stops create with its type
        // name.
        val cameraDataSource = ServiceLocator.get(CameraDataSource::class) as CameraDataSource?
            ?: throw NotImplementedError(CameraDataSource::class.simpleName + error)

        val sessionDataSource = ServiceLocator.get(SessionDataSource::class) as SessionDataSource?
            ?: throw NotImplementedError(SessionDataSource::class.simpleName + error)

        val configDataSource = ServiceLocator.get(ConfigDataSource::class) as ConfigDataSource?
            ?: throw NotImplementedError(ConfigDataSource::class.simpleName + error)

        val storageDataSource = ServiceLocator.get(StorageDataSource::class) as StorageDataSource?
            ?: throw NotImplementedError(StorageDataSource::class.simpleName + error)

        // Kotlin evaluates arguments left to right, so the repository and mapper are already built
        // when a missing CaptureTracker throws.
        return CaptureFlow(
            DefaultCaptureInteractor(
                DefaultCaptureRepository(
                    cameraDataSource,
                    sessionDataSource,
                    configDataSource,
                    storageDataSource
                ),
                CaptureMapper(),
                ServiceLocator.get(CaptureTracker::class) as CaptureTracker?
                    ?: throw NotImplementedError(CaptureTracker::class.simpleName + error)
            )
        )
    }
}
