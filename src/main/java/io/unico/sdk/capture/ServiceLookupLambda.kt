/*
 * Finds the CaptureService implementation registered with ServiceLocator and returns it, throwing
 * NotImplementedError when none is found. invoke hands the work to resolveService. The error
 * message joins the service's simple class name with a suffix built by decodeString. decodeString
 * prepares characters with CharDecodeState.prepare from a masked sessionKey, then rewrites each
 * one with a reflected static method cached in ReflectionCache.methods. The counters indexA,
 * indexB, counterA and flagState are object-wide state that each call rewrites.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * As an object, this single instance is shared by every caller, and the arity 0 matches its
 * no-argument invoke.
 */
internal object ServiceLookupLambda : Lambda<CaptureService>(0), () -> CaptureService {
    private var decodeTable: ByteArray? = null
    private var tableOffset: Int = 0
    private var indexA: Int = 0
    private var indexB: Int = 0
    private var counterA: Int = 0
    private var flagState: Int = 0
    private var sessionKey: Long = 0

    /**
     * The session key is set after the tables and indexes, and the parity step then runs with
     * counterA at 0, giving flagState 73.
     */
    init {
        initTables()
        indexA = 0
        indexB = 1
        counterA = 0
        flagState = 1
        initSessionKey()
        val step = counterA + 73
        flagState = step % 128
        if (step % 2 == 0) {
            47 / 0
        }
    }

    /**
     * Both branches call resolveService, and the parity of counterA + 29 only decides what
     * follows.
     */
    override fun invoke(): CaptureService {
        val step = counterA + 29
        flagState = step % 128
        val service: CaptureService
        if (step % 2 == 0) {
            service = resolveService()
            80 / 0
        } else {
            service = resolveService()
        }
        return service
    }

    fun resolveService(): CaptureService {
        counterA = (flagState + 27) % 128
        // Looks up the implementation by its Kotlin class; a null result falls through to the
        // NotImplementedError below.
        val serviceImpl = ServiceLocator.find(CaptureService::class)
        if (serviceImpl != null) {
            var step = flagState
            counterA = (step + 111) % 128
            if (serviceImpl == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val outputHolder = arrayOfNulls<Any>(1)
                decodeString(
                    "",
                    1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1), outputHolder
                )
                throw NullPointerException((outputHolder[0] as String).intern())
            }
            val service = serviceImpl as CaptureService
            step += 115
            counterA = step % 128
            flagState = (counterA + 85) % 128
            return service
        }
        // Here lastIndexOf is -1, so decodeString gets type 0.
        val simpleName = CaptureService::class.simpleName
        val lastIndexOf = TextUtils.lastIndexOf("", '0')
        val outputHolder = arrayOfNulls<Any>(1)
        decodeString(
            "",
            lastIndexOf + 1, outputHolder
        )
        val suffix = (outputHolder[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    private fun initTables() {
        decodeTable = byteArrayOf()
        tableOffset = 163
    }

    private fun initSessionKey() {
        sessionKey = 8456949608072224017L
    }

    private fun decodeString(
        input: String?,
        type: Int,
        outputHolder: Array<Any?>
    ) {
        // The parity of indexB + 65 is checked before the input is read.
        val step = indexB + 65
        var counter = step % 128
        indexA = counter
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // A null input gives null data, which goes on to prepare.
        val data: CharArray? = if (input != null) {
            counter += 125
            indexB = counter % 128
            input.toCharArray()
        } else {
            null
        }

        val decryptor = CharDecodeState()
        // The stored key is masked with a fixed value before the characters are prepared
        val decoded = CharDecodeState.prepare(
            sessionKey xor 0x9e339bfded3e5b77uL.toLong(), data, type
        )

        // The first four chars act as a header: decoding starts at index 4 and the result drops
        // them.
        decryptor.index = 4
        while (decryptor.index < decoded.size) {
            decryptor.offset = decryptor.index - 4

            val pos = decryptor.index

            // Each char is xored with one of the four header chars, picked by index % 4; for
            // example, index 6 pairs with decoded[2] and gets offset 2.
            val merged =
                (decoded[decryptor.index].code xor decoded[decryptor.index % 4].code).toLong()

            val subtracted = decryptor.offset.toLong()
            val sessionKeyCopy = sessionKey

            try {
                var method: Any? = ReflectionCache.methods.get(1091062713)
                if (method == null) {
                    val decoderClass = ReflectionCache.loadClass(
                        TextUtils.indexOf("", '0') + 3163,
                        Color.green(0).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 37
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, nameHolder)
                    method = decoderClass.getMethod(
                        nameHolder[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(1091062713, method)
                }
                // The reflected method takes the merged value, the offset and the session key as
                // longs and returns the new char, which replaces the one at pos.
                decoded[pos] = (method as Method).invoke(null, merged, subtracted, sessionKeyCopy) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // decryptor.index is not assigned in this loop after its start value, and decryptor is
            // passed to this reflected call twice.
            try {
                var method: Any? = ReflectionCache.methods.get(27327316)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val classId = 3355 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                    val classChar = TextUtils.getTrimmedLength("").toChar()
                    val length = PointF.length(0.0f, 0.0f)
                    method = (ReflectionCache.loadClass(
                        classId, classChar,
                        54 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                    ) as Class<*>).getMethod(
                        "",
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methods.put(27327316, method)
                }
                (method as Method).invoke(null, decryptor, decryptor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // The result leaves out the four-char header.
        outputHolder[0] = String(decoded, 4, decoded.size - 4)
    }

    /**
     * With length 0 the array holds one byte and the loop returns on its first pass; with start 0
     * and seed 0 and a non-null table, value is 0 * 4 + 106 = 106.
     */
    private fun decodeName(length: Int, start: Short, seed: Int, outputHolder: Array<Any?>) {
        var index = 3 - start * 3
        val table = decodeTable
        val doubled = length * 2
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var pos: Int
        var value: Int
        if (table == null) {
            pos = 0
            value = index + -last
        } else {
            pos = 0
            value = seed * 4 + 106
        }
        while (true) {
            bytes[pos] = value.toByte()
            index++
            if (pos == last) {
                // Each byte becomes the char with the same value
                outputHolder[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            val b = table!![index]
            pos++
            value += -b
        }
    }

}
