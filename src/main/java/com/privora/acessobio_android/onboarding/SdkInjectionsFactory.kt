/*
 * Supplies an SdkInjection on demand: each invoke asks ServiceLocator for an SdkDependency and
 * wraps it, or else throws NotImplementedError with a message built from a decoded suffix.
 * decryptString produces that suffix one char at a time from a key pair, a mask and a shift, using
 * static methods found by reflection. Those Method objects are stored in MethodCache under fixed
 * integer ids, so each one is looked up only once. Their names come from decodeBytes, which reads
 * encodedBytes. The init block must set encodedBytes and the key fields before any decoding runs.
 */
package com.privora.acessobio_android.onboarding

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.sdk.capture.ErrorBio
import io.unico.sdk.capture.MethodCache
import io.unico.sdk.capture.SdkDependency
import io.unico.sdk.capture.SdkInjection
import io.unico.sdk.capture.ServiceLocator
import java.lang.reflect.Method
import kotlin.NotImplementedError
import kotlin.jvm.functions.Function0

internal object SdkInjectionsFactory : Function0<SdkInjection> {
    /**
     * The three key fields are used only in the output XOR of decryptString and are set once by
     * initKeys.
     */
    private var intKey = 0
    private var longKey = 0L
    private var charKey: Char = '\u0000'
    /**
     * Read by decodeBytes when it needs more than one byte.
     */
    private var encodedBytes: ByteArray? = null
    private var encodedOffset = 0
    /**
     * These counters are stepped on each call but never change a decoded string or the returned
     * injection.
     */
    private var decryptCounter = 0
    private var decryptParity = 1
    private var invokeCounter = 0
    private var invokeParity = 1

    init {
        // The encoded bytes and keys are set before any call can reach decryptString or
        // decodeBytes.
        initEncodedStrings()
        decryptCounter = 0
        decryptParity = 1
        invokeCounter = 0
        invokeParity = 1
        initKeys()
        // Here invokeParity is 1, so invokeCounter becomes (1 + 5) % 128 = 6.
        invokeCounter = (invokeParity + 5) % 128
    }

    // Decodes an obfuscated string into out[0]; the mixing steps are looked up by reflection and cached.
    private fun decryptString(
        secondKey: String?,
        shift: Int,
        cipherText: String?,
        mask: Char,
        firstKey: String?,
        out: Array<Any?>
    ) {
        val firstKeyChars: CharArray?
        firstKeyChars = if (firstKey != null) {
            decryptParity = (decryptCounter + 97) % 128
            if ((decryptCounter + 97) % 2 == 0) {
                firstKey.toCharArray()
                throw NullPointerException()
            } else {
                val chars = firstKey.toCharArray()
                decryptCounter = (decryptParity + 23) % 128
                chars
            }
        } else {
            null
        }
        val cipherTextChars: CharArray?
        cipherTextChars = if (cipherText != null) {
            decryptCounter = (decryptParity + 83) % 128
            cipherText.toCharArray()
        } else {
            null
        }
        // A null secondKey, firstKey or cipherText gives null here, and the !! below then throws
        // NullPointerException.
        val secondKeyChars = secondKey?.toCharArray()
        val errorBio = ErrorBio()
        // Precondition: firstKey must have at least four chars, because data is read at position %
        // 4. secondKey must have at least three, and more than any index the reflected methods
        // return.
        val data = CharArray(firstKeyChars!!.size)
        val cipherChars = CharArray(secondKeyChars!!.size)

        System.arraycopy(firstKeyChars, 0, data, 0, firstKeyChars.size)
        System.arraycopy(secondKeyChars, 0, cipherChars, 0, secondKeyChars.size)

        // Only the first char of the working key copy is mixed with the mask.
        data[0] = (data[0].code.xor(mask.code)).toChar()

        val shiftChar = shift.toChar()
        // The shift is added to the third char of the second key copy, so the same cipher text
        // decodes differently for other shifts.
        cipherChars[2] = (cipherChars[2].code + shiftChar.code).toChar()

        val keyBytes = cipherTextChars!!
        val result = CharArray(keyBytes.size)
        errorBio.position = 0
        // The loop makes one output char for each cipher text char, and errorBio.position is the
        // shared cursor the reflected methods read.
        while (errorBio.position < result.size) {
            try {
                val indexArgs = arrayOf<Any?>(errorBio)
                // On a cache miss, the class comes from MethodCache.loadClass with arguments
                // computed from platform calls, and the Method is stored under this id so later
                // iterations skip reflection.
                var indexMethod = MethodCache.methods.get(1654971293)
                if (indexMethod == null) {
                    indexMethod = (MethodCache.loadClass(
                        (1093 - View.MeasureSpec.getSize(0)),
                        (13108 + TextUtils.lastIndexOf("", '0')).toChar(),
                        ((android.os.Process.myPid() shr 22) + 101)
                    ) as Class<*>).getMethod(
                        run {
                            val seed: Byte = 0
                            val start: Byte = (seed + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(seed, start.toShort(), (start - 1).toShort(), name)
                            name[0]
                        } as String, Any::class.java
                    )
                    MethodCache.methods.put(1654971293, indexMethod)
                }
                // The returned Int is used as an index into cipherChars, so it must stay within
                // the second key's length.
                val key = (indexMethod!! as Method).invoke(null, *indexArgs) as Int
                val swapArgs = arrayOf<Any?>(errorBio)
                var swapMethod = MethodCache.methods.get(1611408395)
                if (swapMethod == null) {
                    val tapOffset = (ViewConfiguration.getTapTimeout() shr 16) + 105
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    swapMethod = ((MethodCache.loadClass(
                        tapOffset,
                        ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 35616).toChar(),
                        37 + TextUtils.indexOf("", "")
                    ) as Class<*>).getMethod(
                        "",
                        Any::class.java
                    ))
                    MethodCache.methods.put(1611408395, swapMethod)
                }
                val letter1 = ((swapMethod!! as Method).invoke(null, *swapArgs) as Int)
                // The first four chars of the working key are cycled by position.
                val keyChar = (data[(errorBio.position % 4)])
                val shiftedChar = (cipherChars[key])
                val updateArgs = arrayOfNulls<Any>(3)
                updateArgs[2] = shiftedChar.code
                // The update call gets errorBio, a scaled key char and a second-key char, and
                // changes errorBio's state; its return value is ignored.
                updateArgs[1] = keyChar.code * 32718
                updateArgs[0] = errorBio
                var updateMethod = MethodCache.methods.get(-1984982868)
                if (updateMethod == null) {
                    val groupOffset = ExpandableListView.getPackedPositionGroup(0L) + 1572
                    val maxVolume = AudioTrack.getMaxVolume()
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    updateMethod = (MethodCache.loadClass(
                        groupOffset,
                        (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                        ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 49)
                    ) as Class<*>).getMethod(
                        run {
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(seed, seed.toShort(), seed.toShort(), name)
                            name[0]
                        } as String,
                        Any::class.java,
                        Int::class.java,
                        Int::class.java
                    )
                    MethodCache.methods.put(-1984982868, updateMethod)
                }
                (updateMethod!! as Method).invoke(null, *updateArgs)
                // letter1 comes from the second reflected call and selects which slot of both
                // working arrays is replaced this round.
                val swapKeyChar = (data[letter1])
                val swapChar = (cipherChars[key])
                val mixArgs = arrayOfNulls<Any>(2)
                mixArgs[1] = swapChar.code
                mixArgs[0] = swapKeyChar.code * 32718
                var mixMethod = MethodCache.methods.get(-926706974)
                if (mixMethod == null) {
                    val tidOffset = (android.os.Process.myTid() shr 22) + 412
                    val deadChar = KeyEvent.getDeadChar(0, 0).toChar()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    mixMethod = (MethodCache.loadClass(
                        tidOffset,
                        deadChar,
                        45 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    ) as Class<*>).getMethod(
                        run {
                            val seed: Byte = 0
                            val start: Byte = (seed + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(seed, start.toShort(), (start - 2).toShort(), name)
                            name[0]
                        } as String,
                        Int::class.java,
                        Int::class.java
                    )
                    MethodCache.methods.put(-926706974, mixMethod)
                }
                // The mixed char overwrites the second-key slot, so later positions see keys
                // changed by earlier ones.
                val mixed = (mixMethod!! as Method).invoke(null, *mixArgs) as Char
                cipherChars[letter1] = mixed
                // currentChar is read only after the update call has run, so that call must come
                // first. The output char below XORs this char with the cipher text char and the
                // three key fields. The int and char parts are narrowed first, so only their low
                // 32 and 16 bits take part.
                data[letter1] = errorBio.currentChar

                // -0x5511e9ecee1fb798L is 0xaaee161311e04868
                result[errorBio.position] =
                    (data[letter1].code.toLong() xor keyBytes[errorBio.position].code.toLong()
                            xor (longKey.xor(-0x5511e9ecee1fb798L))
                            xor (intKey.toLong()
                        .xor(-0x5511e9ecee1fb798L)).toInt().toLong()
                            xor ((charKey.code.toLong()
                        .xor(-0x5511e9ecee1fb798L)).toInt().toChar().code.toLong())).toInt()
                        .toChar()
                errorBio.position++
            } catch (e: Throwable) {
                // Reflective invoke wraps thrown exceptions, so the cause is rethrown when there
                // is one and the original throwable otherwise.
                val cause: Throwable = e.cause ?: throw e
                throw cause
            }
        }
        // The caller reads the decoded text from out[0].
        out[0] = String(result)
    }

    private fun createInjections(): SdkInjection {
        // A registered dependency returns at once and no decoding happens.
        val dependency = ServiceLocator.resolve(SdkDependency::class)
        if (dependency != null) {
            return SdkInjection(dependency as SdkDependency)
        }
        val simpleName = SdkDependency::class.simpleName
        val tid = android.os.Process.myTid()
        val minVolume = AudioTrack.getMinVolume()
        // The mask is a constant offset by the sign of the minimum volume, which is -1, 0 or 1.
        val mask: Char = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 52500).toChar()
        val message = arrayOfNulls<Any>(1)
        // Shift is the thread id shifted right by 22, so small thread ids give 0.
        decryptString(
            "\u0000\u0000\u0000\u0000",
            tid shr 22,
            "",
            mask,
            "",
            message)
        // The decoded suffix is appended to the dependency's simple name to form the error
        // message.
        val suffix = (message[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    override fun invoke(): SdkInjection {
        // An exception from createInjections leaves invokeCounter updated but invokeParity
        // unchanged.
        invokeCounter = (invokeParity + 17) % 128
        val injection = createInjections()
        invokeParity = (invokeCounter + 7) % 128
        return injection
    }

    private fun initKeys() {
        longKey = -6129937771644565400L
        intKey = 299911272
        charKey = Char(59580)
    }

    private fun initEncodedStrings() {
        encodedBytes = byteArrayOf()
        encodedOffset = 57
    }

    private fun decodeBytes(seed: Byte, start: Short, length: Short, out: Array<Any?>) {
        // A larger start lowers the first byte, and it is the only byte when seed is 0.
        var xorValue = 111 - start
        val data = encodedBytes
        // With seed 0, maxIndex is 1, so the loop writes one byte and returns before indexing
        // data.
        val maxIndex = 1 - seed * 4
        var i = 3 - length * 3
        val result = ByteArray(maxIndex)
        var pos = 0
        if (data == null) {
            xorValue += -i
        }
        while (true) {
            i++
            result[pos++] = xorValue.toByte()
            // The return happens before the next read, so data is read only when more than one
            // byte is needed.
            if (pos == maxIndex) {
                // each byte becomes one char with a zero high byte
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // Each later byte is the running value minus the next encoded byte, stepping i from 3
            // - length * 3.
            xorValue += -data!![i]
        }
    }
}
