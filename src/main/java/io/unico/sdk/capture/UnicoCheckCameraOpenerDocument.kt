/*
 * Hands out the registered document camera opener, or throws NotImplementedError naming the
 * missing type when none is registered. The error text comes from decodeString, which builds a
 * string from the keyChars table in fixed passes: it maps each char, copies a window, optionally
 * chains each char with the previous output, then rotates, reverses and shifts by step. The char
 * functions are found by reflection, named through decodeKey, and cached in
 * ReflectionCache.methodCache under fixed int keys, so each lookup runs once. Four rolling
 * counters change on many steps, and only one of them steers the chaining branch.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import java.lang.reflect.Method

object UnicoCheckCameraOpenerDocument {
    @JvmStatic
    fun getDocumentCameraOpener(): DocumentCameraOpener {
        rollingCounterD = (rollingCounterC + 71) % 128
        // The locator result is nullable; a non-null result is cast and returned at once.
        val instance = ServiceLocator.resolve(DocumentCameraOpener::class)
        if (instance != null) {
            val opener = instance as DocumentCameraOpener
            rollingCounterC = (rollingCounterD + 59) % 128
            return opener
        }
        val simpleName = DocumentCameraOpener::class.simpleName
        val out = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), true, out)
        // The decoded text is appended to the type's simple name and interned before the throw.
        throw NotImplementedError(simpleName + (out[0] as String).intern())
    }

    /**
     * Every update takes the result modulo 128, so each counter stays within 0..127.
     */
    private var rollingCounterA = 0
    private var rollingCounterB = 1
    private var rollingCounterD = 0
    private var rollingCounterC = 1
    /**
     * Writes its result into out[0] rather than returning it. params must carry offset, length,
     * step and rotate at indices 0 to 3, in that order.
     */
    private fun decodeString(input: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
        var bytes: ByteArray? = null
        // A null input skips the chaining pass below, leaving only the copy, rotate, reverse and
        // shift steps.
        if (input != null) {
            rollingCounterA = (rollingCounterB + 103) % 128
            bytes = (input as java.lang.String).getBytes("")
        }
        // Serves only as a mutable holder for the loop index, so the reflected advance call at the
        // end of each chaining step can see and change it.
        val geolocation = Geolocation()
        val offset = params[0]
        val length = params[1]
        val step = params[2]
        val rotate = params[3]
        var seedArray: CharArray? = keyChars
        // Each key char is mapped through a reflected static method taking one int, and the mapped
        // copy replaces the table for the rest of the call.
        if (seedArray != null) {
            rollingCounterB = (rollingCounterA + 119) % 128
            val mapped = CharArray(seedArray.size)
            for (index in seedArray.indices) {
                val k = seedArray[index]
                mapped[index] = try {
                    // A cache hit skips the class load and method lookup. On a miss, the method is
                    // resolved once and stored under the same key.
                    var method = ReflectionCache.methodCache[-741071399]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            1847 - View.MeasureSpec.getMode(0),
                            (-1 - Process.getGidForName("")).toChar(),
                            46 - TextUtils.getTrimmedLength("")
                        ) as Class<*>
                        val b: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeKey(b.toInt(), (b.toInt() or 0x38).toShort(), b.toShort(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-741071399] = method
                    }
                    (method as Method).invoke(null, k.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to surface the real failure. The wrapper is thrown itself only when
                    // it has no cause.
                    throw e.cause ?: e
                }
            }
            seedArray = mapped
        }
        var ret = CharArray(length)
        // Takes length chars starting at offset. offset + length must not exceed the table size,
        // or arraycopy throws.
        System.arraycopy(seedArray, offset, ret, 0, length)
        if (bytes != null) {
            seedArray = CharArray(length)
            geolocation.index = 0
            rollingCounterA = (rollingCounterB + 113) % 128
            var previousValue = 0.toChar()
            // Nothing in this loop increments geolocation.index directly. Only the reflected call
            // at the end of each pass can advance it and end the loop.
            while (geolocation.index < length) {
                val counter = rollingCounterB + 95
                rollingCounterA = counter % 128
                // The counter's parity picks which flag value selects the first function. If the
                // counter is odd, a byte of 0 does; if it is even, a byte of 1 does. Every other
                // byte goes to the second function.
                if (if (counter % 2 != 0) bytes[geolocation.index].toInt() == 0 else bytes[geolocation.index].toInt() == 1) {
                    rollingCounterA = (rollingCounterB + 93) % 128
                    val position = geolocation.index
                    val current = ret[geolocation.index]
                    seedArray[position] = try {
                        var method = ReflectionCache.methodCache[-1630594109]
                        if (method == null) {
                            val tidPart = (Process.myTid() shr 22) + 654
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val type = ReflectionCache.loadClass(
                                tidPart,
                                (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                                58 - Color.argb(0, 0, 0, 0)
                            ) as Class<*>
                            val b: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeKey(b.toInt(), (b.toInt() or 0x36).toShort(), b.toShort(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[-1630594109] = method
                        }
                        (method as Method).invoke(null, current.code, previousValue.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = geolocation.index
                    val current = ret[geolocation.index]
                    seedArray[position] = try {
                        var method = ReflectionCache.methodCache[637854715]
                        if (method == null) {
                            val sizePart = View.resolveSizeAndState(0, 0, 0) + 1929
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = ReflectionCache.loadClass(
                                sizePart,
                                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 53091).toChar(),
                                Drawable.resolveOpacity(0, 0) + 40
                            ) as Class<*>
                            val b: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeKey(b.toInt(), b.toShort(), b.toShort(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[637854715] = method
                        }
                        (method as Method).invoke(null, current.code, previousValue.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Chains the result forward, so each output char depends on every earlier one.
                previousValue = seedArray[geolocation.index]
                try {
                    var method = ReflectionCache.methodCache[-1724945334]
                    if (method == null) {
                        val offsetPart = 1969 - TextUtils.getOffsetAfter("", 0)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val type = ReflectionCache.loadClass(
                            offsetPart,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 35
                        ) as Class<*>
                        val b: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeKey(b.toInt(), (b.toInt() or 0x35).toShort(), b.toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1724945334] = method
                    }
                    (method as Method).invoke(null, geolocation, geolocation)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            ret = seedArray
        }
        // Rotates left by rotate positions, which needs rotate ≤ length. Example: "abcde" with
        // rotate 2 becomes "cdeab", because "ab" moves to the tail and "cde" to the front.
        if (rotate > 0) {
            seedArray = CharArray(length)
            System.arraycopy(ret, 0, seedArray, 0, length)
            System.arraycopy(seedArray, 0, ret, length - rotate, rotate)
            System.arraycopy(seedArray, rotate, ret, 0, length - rotate)
        }
        // Reverses the chars, so "cdeab" becomes "baedc".
        if (reverse) {
            seedArray = CharArray(length)
            geolocation.index = 0
            rollingCounterB = (rollingCounterA + 43) % 128
            while (geolocation.index < length) {
                rollingCounterA = (rollingCounterB + 53) % 128
                seedArray[geolocation.index] =
                    ret[length - geolocation.index - 1]
                geolocation.index++
            }
            ret = seedArray
        }
        // Lowers every char code by step. For example, 'd' with step 3 becomes 'a'.
        if (step > 0) {
            geolocation.index = 0
            while (geolocation.index < length) {
                ret[geolocation.index] =
                    ret[geolocation.index] - step
                geolocation.index++
            }
        }
        out[0] = String(ret)
    }

    /**
     * Read from index 4 + 2 * s1 onward. Each entry read is subtracted from the running byte
     * value.
     */
    private var keyBytes: ByteArray? = byteArrayOf()
    private var keyBase = 196
    /**
     * Writes its result into out[0]. The array holds 1 - 4 * i bytes, and the loop stops once
     * byteIndex reaches -4 * i. Every call here passes i = 0, so exactly one byte is written. That
     * byte is 122 - s when keyBytes is non-null, and the table is never read.
     */
    private fun decodeKey(i: Int, s: Short, s1: Short, out: Array<Any?>) {
        val pos = (i * 4)
        val key = keyBytes
        var keyIndex = (4 + s1 * 2)
        val bytes = ByteArray(1 - pos)
        val stopIndex = 0 - pos

        var current: Int
        var byteIndex = -1

        // With a null table, the start value is derived from keyIndex instead of s.
        if (key == null) {
            current = keyIndex + -stopIndex
            keyIndex++
        } else {
            current = 122 - s
        }

        do {
            byteIndex++
            bytes[byteIndex] = current.toByte()

            if (byteIndex == stopIndex) {
                // each byte becomes the char with the same unsigned code
                out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }

            current += -key!![keyIndex]
            keyIndex++
        } while (true)
    }

    private var keyChars: CharArray? = CharArray(0)

    /**
     * Runs once, when the object is first initialized, before any call to getDocumentCameraOpener.
     */
    init {
        rollingCounterC = (rollingCounterD + 73) % 128
    }
}
