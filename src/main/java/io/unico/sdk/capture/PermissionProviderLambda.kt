/*
 * Exposes a singleton function that returns a PermissionProvider. invoke calls
 * createPermissionProvider, which wraps the PermissionDelegate found by ServiceLocator in a
 * DelegatingPermissionProvider, or otherwise throws NotImplementedError with a message built by
 * decodeString. decodeString works on the shared decodedChars table. It maps every char through a
 * reflectively loaded method, then cuts a segment, optionally chains each char with the previous
 * result under a mask, rotates, reverses and shifts it, and writes the String into out[0].
 * decodeText produces the method names used for those reflective lookups, and each looked-up
 * Method is stored in ReflectionCache.methodCache so the lookup runs once per key.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal object PermissionProviderLambda : () -> PermissionProvider {
    /**
     * Key table read by decodeText, which walks it from a start index and adds each byte to a
     * running seed.
     */
    private var encodedBytes: ByteArray? = null
    private var keyOffset = 0
    /**
     * Char table that decodeString maps char by char and then slices with spec[0] and spec[1].
     */
    private var decodedChars: CharArray? = null
    /**
     * counterA and counterB step each other modulo 128 across decodeString calls; counterB's
     * parity at the final shift decides whether index 0 is skipped.
     */
    private var counterA = 0
    private var counterB = 1
    /**
     * stateA and stateB are advanced modulo 128 on every invoke, so the value computed on one call
     * depends on all earlier calls.
     */
    private var stateA = 0
    private var stateB = 1

    // Inicializadores privados para estado compartido
    init {
        // The key and char tables are set here, before any invoke or decode call can read them.
        initKeys()
        initDecodedChars()
        stateB = (stateA + 19) % 128
    }

    /**
     * Traced from stateA 0, stateB becomes 121 and step becomes 150, leaving stateA at 22 for the
     * next call.
     */
    override fun invoke(): PermissionProvider {
        stateB = (stateA + 121) % 128
        val permission = createPermissionProvider()
        val step = stateB + 29
        stateA = step % 128
        if (step % 2 != 0) {
            // Lanza ArithmeticException cuando el paso es impar
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 76 / 0
        }
        return permission
    }

    /**
     * On a successful lookup the resolved object is cast and wrapped; on a null lookup the method
     * never returns and throws instead.
     */
    fun createPermissionProvider(): PermissionProvider {
        val resolved = ServiceLocator.resolve(PermissionDelegate::class)
        if (resolved != null) {
            val delegate = resolved as PermissionDelegate
            return DelegatingPermissionProvider(delegate)
        }
        val simpleName = PermissionDelegate::class.simpleName
        val message = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), false, message)
        // The message is the delegate's simple name followed by the decoded suffix, interned from
        // the one-slot output array.
        throw NotImplementedError(simpleName + (message[0] as String).intern())
    }

    private fun initKeys() {
        encodedBytes = byteArrayOf()
        keyOffset = 44
    }

    private fun initDecodedChars() {
        decodedChars = charArrayOf()
    }

    /**
     * Builds count*3+1 bytes. Each step writes the current seed and then adds the next key byte,
     * starting at index start+5. For count 2 that is 7 bytes from 6 key reads. The bytes become an
     * ISO-8859-1 string in out[0].
     */
    private fun decodeText(start: Short, count: Int, base: Byte, out: Array<Any?>) {
        var position = start + 4
        val length = count * 3
        var seed = base + 66
        val keyBytes = encodedBytes
        val result = ByteArray(length + 1)

        var outIndex = 0
        // With no key table, the seed is shifted by the length instead.
        if (keyBytes == null) {
            seed += length
        }

        while (true) {
            position++
            result[outIndex] = seed.toByte()
            if (outIndex == length) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val keyByte = keyBytes!![position]
            outIndex++
            seed += keyByte
        }
    }

    /**
     * The spec layout is [start index, segment length, shift amount, rotation]. The mask, when
     * present, selects one of two char transforms per position, and reverse flips the segment.
     */
    private fun decodeString(mask: String?, spec: IntArray, reverse: Boolean, out: Array<Any?>) {
        var decryptedBytes: ByteArray? = null
        if (mask != null) {
            counterA = (counterB + 77) % 128
            decryptedBytes = mask.toByteArray(charset(""))
        }

        val positionTracker = IndexHolder()
        val startIndex = spec[0]
        val segmentLength = spec[1]
        val decryptionMode = spec[2]
        val rotationAmount = spec[3]

        // Convertir cada carácter de decodedChars mediante un método obtenido por reflexión
        var encodedChars = decodedChars
        if (encodedChars != null) {
            val converted = CharArray(encodedChars.size)
            for (idx in encodedChars.indices) {
                val original = encodedChars[idx]
                converted[idx] = try {
                    // The Method is fetched from the cache by its integer key. Only on a miss is
                    // the class loaded, the name built by decodeText and the result stored, so
                    // later chars reuse it.
                    var method = ReflectionCache.methodCache[-741071399]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            1846 - TextUtils.lastIndexOf("", '0'),
                            TextUtils.getTrimmedLength("").toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 46
                        ) as Class<*>
                        val seedByte: Byte = -1
                        val nextByte = (seedByte + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeText(seedByte.toShort(), nextByte.toInt(), nextByte, name)
                        method = loaded.getMethod(name[0] as String, Integer.TYPE)
                        ReflectionCache.methodCache[-741071399] = method
                    }
                    (method as Method).invoke(null, original.code) as Char
                } catch (e: Throwable) {
                    // A reflective call wraps failures in InvocationTargetException; rethrowing
                    // the cause surfaces the underlying exception to the caller.
                    throw e.cause ?: e
                }
            }
            counterB = (counterA + 99) % 128
            encodedChars = converted
        }

        // Extraer el segmento indicado
        var segment = CharArray(segmentLength)
        // startIndex+segmentLength must fit within the table, or arraycopy throws.
        System.arraycopy(encodedChars, startIndex, segment, 0, segmentLength)

        // Con máscara, transformar cada carácter junto con el anterior ya transformado
        if (decryptedBytes != null) {
            counterA = (counterB + 73) % 128
            val decryptionBuffer = CharArray(segmentLength)
            positionTracker.index = 0
            var lastChar = '\u0000'

            // The loop ends only when the reflective step at the bottom moves
            // positionTracker.index up to segmentLength.
            while (positionTracker.index < segmentLength) {
                // A mask byte equal to 1 selects the first two-argument transform. Any other value
                // selects the second. Both receive the previous output char, so the order of
                // processing is fixed.
                if (decryptedBytes[positionTracker.index].toInt() == 1) {
                    counterB = (counterA + 79) % 128
                    val current = positionTracker.index
                    val original = segment[positionTracker.index]
                    decryptionBuffer[current] = try {
                        var method = ReflectionCache.methodCache[-1630594109]
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                654 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                KeyEvent.keyCodeFromString("").toChar(),
                                Color.green(0) + 58
                            ) as Class<*>
                            val seedByte: Byte = -1
                            val nextByte = (seedByte + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeText(seedByte.toShort(), nextByte.toInt(), (nextByte + 2).toByte(), name)
                            method = loaded.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                            ReflectionCache.methodCache[-1630594109] = method
                        }
                        (method as Method).invoke(null, original.code, lastChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val current = positionTracker.index
                    val original = segment[positionTracker.index]
                    decryptionBuffer[current] = try {
                        var method = ReflectionCache.methodCache[637854715]
                        if (method == null) {
                            val classId = 1929 - ExpandableListView.getPackedPositionType(0L)
                            val classKey = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 53091).toChar()
                            val length = PointF.length(0.0f, 0.0f)
                            val loaded = ReflectionCache.loadClass(
                                classId,
                                classKey,
                                40 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                            ) as Class<*>
                            val seedByte: Byte = -1
                            val nextByte = (seedByte + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeText(seedByte.toShort(), nextByte.toInt(), (nextByte.toInt() or 0x38).toByte(), name)
                            method = loaded.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                            ReflectionCache.methodCache[637854715] = method
                        }
                        (method as Method).invoke(null, original.code, lastChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    counterB = (counterA + 85) % 128
                }

                lastChar = decryptionBuffer[positionTracker.index]

                // Avanzar la posición mediante un método obtenido por reflexión
                try {
                    // The tracker is passed as both arguments to a cached reflective method, which
                    // is the only place the index changes inside this loop.
                    var method = ReflectionCache.methodCache[-1724945334]
                    if (method == null) {
                        val classId = 1969 - (KeyEvent.getMaxKeyCode() shr 16)
                        val minVolume = AudioTrack.getMinVolume()
                        val loaded = ReflectionCache.loadClass(
                            classId,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            36 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        val seedByte: Byte = -1
                        val nextByte = (seedByte + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeText(seedByte.toShort(), nextByte.toInt(), (nextByte + 3).toByte(), name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1724945334] = method
                    }
                    (method as Method).invoke(null, positionTracker, positionTracker)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            segment = decryptionBuffer
        }

        // Rotar los caracteres según el valor de rotación
        if (rotationAmount > 0) {
            val rotatedCharArray = CharArray(segmentLength)
            System.arraycopy(segment, 0, rotatedCharArray, 0, segmentLength)
            val rotationPosition = segmentLength - rotationAmount
            System.arraycopy(rotatedCharArray, 0, segment, rotationPosition, rotationAmount)
            System.arraycopy(rotatedCharArray, rotationAmount, segment, 0, rotationPosition)
        }

        // Si se indica, revertir el orden de los caracteres
        if (reverse) {
            // For example, "cdeab" becomes "baedc".
            val reverseCharArray = CharArray(segmentLength)
            positionTracker.index = 0
            counterB = (counterA + 115) % 128
            while (positionTracker.index < segmentLength) {
                reverseCharArray[positionTracker.index] = segment[segmentLength - positionTracker.index - 1]
                positionTracker.index++
            }
            segment = reverseCharArray
        }

        // Restar a cada carácter el tercer valor de spec
        if (decryptionMode > 0) {
            // The start index is 1 when the new counterB is even and 0 when it is odd. With
            // counterA 0, counterB becomes 11, so every char is shifted.
            counterB = ((counterA + 11) % 128).also { positionTracker.index = (if (it % 2 == 0) 1 else 0) }
            while (positionTracker.index < segmentLength) {
                segment[positionTracker.index] = (segment[positionTracker.index].code - decryptionMode).toChar()
                positionTracker.index++
            }
        }

        // Convertir el array de caracteres a una cadena y asignarla a la salida
        out[0] = String(segment)
    }
}
