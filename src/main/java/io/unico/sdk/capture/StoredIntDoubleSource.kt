/*
 * Supplies a nullable Double from an integer store. readValue builds a key string at call time
 * with decode, asks the IntValueStore for an Int under that key, and widens the result to Double,
 * passing null through. decode turns each input character into an output character through a
 * method fetched by reflection. It caches that method in ReflectionRegistry.methods, then may
 * rotate and reverse the array. The companion init runs initKeys, which sets keyBytes before
 * buildName can read it. The companion counters are rewritten mod 128 on each call.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

class StoredIntDoubleSource(private val lockTask: IntValueStore) : DoubleValueSource {
    override fun readValue(): Double? {
        val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
        val size = View.MeasureSpec.getSize(0)
        val size1 = View.MeasureSpec.getSize(0)
        // A one-element array serves as the out-parameter through which decode returns its string.
        val objArr = arrayOfNulls<Any>(1)
        decode(
            false,
            5 - (fadingEdgeLength shr 16),
            "",
            17 - size,
            size1 + 155,
            objArr
        )
        // intern() gives the canonical String instance for the decoded key before the store
        // lookup.
        val storedValue = lockTask
            .readInt((objArr[0] as String).intern())
        // A missing stored value gives null rather than a default number. For example, a stored 7
        // becomes 7.0.
        val result: Double?
        if (storedValue != null) {
            callIndex = (tempIndex + 55) % 128
            result = storedValue.toDouble()
        } else {
            result = null
        }
        // Taking the value mod 128 keeps it in 0..127.
        tempIndex = (callIndex + 29) % 128
        return result
    }

    companion object {
        private var scratchIndex = 0
        private var keyBytes: ByteArray? = null
        private var tempIndex = 1
        private var nextCallIndex: Int = 1
        private var sessionKey = -1987507818
        private var keyIndex = 0
        private var callIndex = 0

        /**
         * Decodes an encoded string into [outputHolder]; the per-character transform and the
         * index step are done by reflectively loaded methods.
         */
        private fun decode(
            useReverse: Boolean,
            sessionValue: Int,
            encodedText: String,
            checksum: Int,
            strategyIndex: Int,
            outputHolder: Array<Any?>
        ) {
            // Characters come from encodedText and go through an offset, a reflective transform,
            // an optional left rotation by sessionValue and an optional reversal. Nothing else
            // calls back into the method. Any exception thrown by a reflective target is rethrown
            // as its own cause.
            val textChars: CharArray
            val resultChars: CharArray
            val encodedChars = encodedText.toCharArray()
            val decodeContext = DecodeState()
            // Output length is set by checksum, not by encodedText, so encodedText must hold at
            // least checksum chars or the indexing below throws.
            resultChars = CharArray(checksum)
            decodeContext.index = 0
            // The loop never advances decodeContext.index itself. The reflective step call below
            // is the only thing that moves it, so the loop ends only if that call does.
            while (decodeContext.index < checksum) {
                decodeContext.current = encodedChars[decodeContext.index]
                resultChars[decodeContext.index] =
                    (strategyIndex + decodeContext
                        .current.code).toChar()
                val position = decodeContext.index
                val currentChar = resultChars[position]
                val decodedChar: Char
                try {
                    val charArgs = arrayOf<Any?>(currentChar.code, sessionKey)
                    // The first call looks the method up and stores it under this key. Later
                    // calls, from any instance, reuse the cached Method.
                    var charMethod = ReflectionRegistry.methods[2143533142]
                    if (charMethod == null) {
                        val loadedClass = ReflectionRegistry.loadClass(
                            TextUtils.indexOf("", "", 0) + 954,
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            78 - ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        buildName(0, 0, 0, nameHolder)
                        charMethod = loadedClass.getMethod(
                            nameHolder[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionRegistry.methods[2143533142] = charMethod
                    }
                    decodedChar = (charMethod as Method).invoke(null, *charArgs) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException from Method.invoke, so callers see the
                    // target's own exception.
                    throw e.cause ?: e
                }
                resultChars[position] = decodedChar
                try {
                    val stepArgs = arrayOf<Any?>(decodeContext, decodeContext)
                    var stepMethod = ReflectionRegistry.methods[413938983]
                    if (stepMethod == null) {
                        stepMethod =
                            (ReflectionRegistry.loadClass(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 343,
                                (-1 - Process.getGidForName("")).toChar(),
                                35 - KeyEvent.normalizeMetaState(0)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionRegistry.methods[413938983] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, *stepArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift. For example, "abcde" with shift 2 becomes "cdeab": the first
            // two chars move to the end. A shift larger than checksum makes System.arraycopy
            // throw.
            if (sessionValue > 0) {
                decodeContext.shift = sessionValue
                val tempChars = CharArray(checksum)
                System.arraycopy(resultChars, 0, tempChars, 0, checksum)
                System.arraycopy(
                    tempChars,
                    0,
                    resultChars,
                    checksum - decodeContext.shift,
                    decodeContext.shift
                )
                System.arraycopy(
                    tempChars,
                    decodeContext.shift,
                    resultChars,
                    0,
                    checksum - decodeContext.shift
                )
            }
            // The reverse pass reads from the end. For example, "cdeab" becomes "baedc". It relies
            // on the same reflective step call to advance the index.
            if (useReverse) {
                nextCallIndex = (scratchIndex + 45) % 128
                textChars = CharArray(checksum)
                // This reset is needed because the first loop left the index at checksum.
                decodeContext.index = 0
                nextCallIndex = (scratchIndex + 47) % 128
                while (decodeContext.index < checksum) {
                    textChars[decodeContext.index] =
                        resultChars[checksum - decodeContext.index - 1]
                    try {
                        val args2 = arrayOf<Any?>(decodeContext, decodeContext)
                        var mClass = ReflectionRegistry.methods[413938983]
                        if (mClass == null) {
                            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            mClass = (ReflectionRegistry.loadClass(
                                343 - Color.alpha(0),
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 35
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionRegistry.methods[413938983] = mClass
                        }
                        (mClass as Method).invoke(null, *args2)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            } else {
                // With no reversal, the rotated array is used as it is, without a copy.
                textChars = resultChars
            }
            outputHolder[0] = String(textChars)
        }

        init {
            initKeys()
        }

        /**
         * Gives keyBytes a non-null value. buildName takes a different starting path when keyBytes
         * is null.
         */
        private fun initKeys() {
            keyBytes = byteArrayOf()
            keyIndex = 214
        }

        /**
         * Writes a string of segmentIndex*3+1 chars into output[0]. The first byte comes from
         * paramLevel. Each later byte subtracts the next keyBytes entry from the running value,
         * reading from index 4 - featureCode*2 onward.
         */
        private fun buildName(paramLevel: Short, featureCode: Int, segmentIndex: Short, output: Array<Any?>) {
            var value = paramLevel * 4 + 121
            val byteBuffer = keyBytes
            val length = segmentIndex * 3 + 1
            var index = 4 - featureCode * 2
            val byteArray = ByteArray(length)
            var bufferIndex = 0
            // The null branch negates the start value, adds the length and skips one key entry.
            if (byteBuffer == null) {
                value = -value + length
                index++
            }
            while (true) {
                byteArray[bufferIndex] = value.toByte()
                // The length check comes before any keyBytes read, so a length of 1 returns
                // without indexing the buffer.
                if (++bufferIndex == length) {
                    // Each byte becomes one char in the range 0..255
                    output[0] = String(CharArray(length) { (byteArray[it].toInt() and 0xff).toChar() })
                    return
                }
                value = -byteBuffer!![index] + value
                index++
            }
        }
    }
}
