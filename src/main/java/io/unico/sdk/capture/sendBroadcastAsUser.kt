/*
 * Converts a setWillNotCacheDrawing into a getColor, taking two strings through the dispatcher
 * setWillNotCacheDrawing.onErrorAcessoBio and the rest from the drawing's own getters. A null
 * first string is replaced by text from decode, which takes characters from
 * getCode.onSystemClosedCameraTimeoutSession and decodes each one after the first four through
 * static methods found by reflection and cached by id in setAspectRatio.valueOf.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

class sendBroadcastAsUser {
    companion object {
        private var counterA = 0
        private var counterB = 1
        private val encodedBytes: ByteArray? = byteArrayOf()
        /**
         * XORed with a constant for getCode.onSystemClosedCameraTimeoutSession, and passed
         * unchanged to invokeDecode.
         */
        private val onUserClosedCameraManually = -3703821790652545064L

        /**
         * Each dispatcher call passes the drawing in an array, two ids and its identity hash. Only
         * the first result gets a fallback, decoded with length 1 because Color.red(0) is 0; the
         * second stays nullable.
         */
        @JvmStatic
        fun onErrorAcessoBio(drawing: setWillNotCacheDrawing): getColor {
            val mCachedBitmap = setWillNotCacheDrawing.onErrorAcessoBio(
                arrayOf<Any?>(drawing),
                2037390071,
                -2037390071,
                System.identityHashCode(drawing)
            ) as String?
            val string = mCachedBitmap ?: decode("", 1 - Color.red(0)).intern()
            val onUserClosedCameraManually = drawing.onUserClosedCameraManually()
            val str = setWillNotCacheDrawing.onErrorAcessoBio(
                arrayOf<Any?>(drawing),
                2017374021,
                -2017374020,
                System.identityHashCode(drawing)
            ) as String?
            return getColor(
                string,
                onUserClosedCameraManually,
                str,
                deleteFile.onSystemClosedCameraTimeoutSession,
                drawing.onErrorAcessoBio(), drawing.onRequestPermissionsResult(),
                drawing.AskPermissionActivity(), drawing.startdefault(),
                drawing.CameraXBaseActivity(), drawing.start()
            )
        }

        /**
         * The first four characters act as a key: each later character is XORed with the key
         * character at index % 4 and decoded with offset index - 4, so index 6 uses key character
         * 2 and offset 2. The key is cut from the result.
         */
        private fun decode(string: String, length: Int): String {
            counterB = (counterA + 123) % 128
            val charArray = string.toCharArray()
            val code = getCode()
            val chars = getCode.onSystemClosedCameraTimeoutSession(
                onUserClosedCameraManually xor 0x9E339BFDED3E5B77uL.toLong(), charArray, length
            )
            // The position is a field of a getCode object passed to the reflective step, so the
            // loop ends only when that call advances AcessoBioListener.
            code.AcessoBioListener = 4
            while (code.AcessoBioListener < chars.size) {
                code.onUserClosedCameraManually = code.AcessoBioListener - 4
                val index = code.AcessoBioListener
                chars[index] = invokeDecode(
                    (chars[code.AcessoBioListener].code xor chars[code.AcessoBioListener % 4].code).toLong(),
                    code.onUserClosedCameraManually.toLong(),
                    onUserClosedCameraManually
                )
                // Advances the position to the next character.
                try {
                    val args = arrayOf<Any?>(code, code)
                    var method = setAspectRatio.valueOf.get(27327316)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = (setAspectRatio.onUserClosedCameraManually(
                            3355 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 53
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(27327316, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                counterB = (counterA + 37) % 128
            }
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Passes the three longs to a static three-Long method returning a Char; the Method is
         * looked up once and cached under its id.
         */
        private fun invokeDecode(long: Long, long2: Long, long3: Long): Char {
            try {
                val lr = arrayOf<Any?>(long, long2, long3)
                var method = setAspectRatio.valueOf.get(1091062713)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val owner = setAspectRatio.onUserClosedCameraManually(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3162,
                        View.MeasureSpec.getMode(0).toChar(),
                        38 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    ) as Class<*>
                    // With all seeds 0, decodeString writes one byte and never reads encodedBytes.
                    val seed: Byte = 0
                    val base = seed
                    method = owner.getMethod(
                        decodeString(seed.toShort(), base, base),
                        Long::class.java, Long::class.java, Long::class.java
                    )
                    setAspectRatio.valueOf.put(1091062713, method)
                }
                return (method as Method).invoke(null, *lr) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Same running-sum scheme as the other decodeString, but the first byte is base * 2 + 106,
         * the first source byte read is at 4 - seed * 2, and the count is 1 - 3 * length.
         */
        private fun decodeString(seed: Short, base: Byte, length: Byte): String {
            var value: Int = base * 2 + 106
            val source = encodedBytes
            var index: Int = 3 - seed * 2
            val count: Int = length * 3
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var position: Int
            if (source == null) {
                value += last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = source!![index]
                position++
                value = next + value
            }
        }
    }
}
