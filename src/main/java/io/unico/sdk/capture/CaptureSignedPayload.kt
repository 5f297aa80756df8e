/*
 * Holds a config, sign data and optional liveness data, with Gson field keys given by
 * SerializedName. Each accessor, equals, hashCode and toString first moves two shared companion
 * counters, stepPrimary and stepSecondary, kept modulo 128, and the parity of the intermediate sum
 * picks a branch, in several cases one that throws. toString joins the field texts with three
 * strings that decrypt writes into one-element arrays. decrypt looks up helper methods through
 * ReflectionCache under fixed integer keys and caches them, building their names with buildName
 * from decodeKey bytes, so every call depends on the counter and key state set in the companion
 * init.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Equality and hashing cover all three fields, and livenessData may be null.
 */
class CaptureSignedPayload(

    @SerializedName("currentCfg")
    private val currentCfg: CurrentConfig,
    @SerializedName("signData")
    private val signData: SignData,
    @SerializedName("livenessData")
    private val livenessData: LivenessData?

) {
    /**
     * Adds 21 to stepSecondary and keeps the result modulo 128 in stepPrimary; an odd sum throws
     * instead of returning. Just after init, stepSecondary is 1, so 1 + 21 = 22 is even and the
     * config is returned with stepPrimary at 22.
     */
    fun currentCfg(): CurrentConfig {
        val i = stepSecondary + 21
        stepPrimary = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return currentCfg
    }

    /**
     * Never throws; it moves both counters in turn. With stepPrimary at 22, stepSecondary becomes
     * 117 and then stepPrimary becomes 172 % 128 = 44.
     */
    fun signData(): SignData {
        stepSecondary = (stepPrimary + 95) % 128
        val step = stepSecondary
        val data = this.signData
        stepPrimary = (step + 55) % 128
        return data
    }

    /**
     * An odd stepSecondary + 15 throws. With stepSecondary at 1 the sum is 16, so stepPrimary is
     * set to 16 and then to 6, and the possibly null value is returned.
     */
    fun livenessData(): LivenessData? {
        var step = stepSecondary
        val i = step + 15
        stepPrimary = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val data = this.livenessData
        step += 5
        stepPrimary = step % 128
        return data
    }

    /**
     * An even stepPrimary + 33 throws before any comparison; with stepPrimary at 0 the sum is 33,
     * so the comparison runs.
     */
    override fun equals(other: Any?): Boolean {
        val i = stepPrimary + 33
        stepSecondary = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        if (other !is CaptureSignedPayload) {
            return false
        }
        if (currentCfg != other.currentCfg) {
            return false
        }
        if (signData == other.signData) {
            // Kotlin == on nullable values is true when both are null, so two payloads without
            // liveness data can be equal.
            return livenessData == other.livenessData
        }
        // Reached only when signData differs; both counters move before false is returned.
        stepSecondary = (stepPrimary + 29) % 128
        stepPrimary = (stepSecondary + 73) % 128
        return false
    }

    /**
     * The parity of stepSecondary + 85 picks the formula. With stepSecondary at 1 the sum is 86,
     * which is even, giving the usual 31-multiplier combination; a null livenessData adds 0.
     */
    override fun hashCode(): Int {
        val i = stepSecondary + 85
        stepPrimary = i % 128
        var i2 = 0
        val i3: Int
        if (i % 2 == 0) {
            i3 = (currentCfg.hashCode() * 31 + signData.hashCode()) * 31
            if (livenessData != null) {
                i2 = livenessData.hashCode()
            }
        } else {
            // Kotlin masks an Int shift distance to its low five bits, so shl 72 shifts by 8.
            i3 = ((currentCfg.hashCode() / 53) ushr signData.hashCode()) shl 72
            if (livenessData != null) {
                i2 = livenessData.hashCode()
            }
        }
        // Runs after either branch, so the counter moves the same way whatever formula was used.
        stepPrimary = (stepSecondary + 15) % 128
        return i3 + i2
    }

    /**
     * Each decrypt call gets its offset or mask from a platform value and returns its string in
     * element 0 of a fresh array. The result interleaves those strings with the text of the three
     * fields.
     */
    override fun toString(): String {
        val capsMode = TextUtils.getCapsMode("", 0, 0)
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // The sign of the packed position picks 11481, 11480 or 11479 as the mask character.
        val firstMask = (11480 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
        val first = arrayOfNulls<Any>(1)
        decrypt("", capsMode, "", firstMask, "", first)
        val prefix = (first[0] as String).intern()
        val configText = currentCfg.toString()
        val maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity()
        // Color.alpha(0) is 0, so the second mask is the zero character.
        val secondMask = Color.alpha(0).toChar()
        val second = arrayOfNulls<Any>(1)
        decrypt("", (maximumFlingVelocity shr 16) + 372955244, "", secondMask, "", second)
        val signLabel = (second[0] as String).intern()
        val signText = signData.toString()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val thirdMask = (Color.alpha(0) + 40008).toChar()
        val third = arrayOfNulls<Any>(1)
        // The sign of elapsedRealtimeNanos adds -1, 0 or 1 to the offset.
        decrypt(
            "",
            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1833336859,
            "", thirdMask,
            "", third
        )
        // A null livenessData is concatenated as the text null.
        val result = prefix + configText + signLabel + signText + (third[0] as String).intern() + livenessData + ""
        // The result is built first; an odd sum then throws and discards it.
        val i = stepSecondary + 85
        stepPrimary = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        // 0xaaee161311e04868
        private const val XOR_MASK = -0x5511e9ecee1fb798L

        /**
         * Set once by initDecodeKey; buildName and the method lookups in decrypt index into it.
         */
        private var decodeKey: ByteArray? = null
        private var decodeSeed: Int = 0
        /**
         * The four counters are stored only as sums modulo 128, so after the first update they
         * stay in 0 to 127.
         */
        private var slotA: Int = 0
        private var slotB: Int = 0
        private var stepPrimary: Int = 0
        private var stepSecondary: Int = 0
        /**
         * These three are each XORed with XOR_MASK in decrypt before they are mixed into every
         * output character.
         */
        private var xorLong: Long = 0
        private var xorInt: Int = 0
        private var xorChar: Char = '\u0000'

        /**
         * Runs once when the companion is first used, setting the key before the counters that
         * every method reads.
         */
        init {
            initDecodeKey()
            slotA = 0
            slotB = 1
            stepPrimary = 0
            stepSecondary = 1
            xorLong = -6347011105244475462L
            xorInt = 299911272
            xorChar = '\u4868'
        }

        private fun initDecodeKey() {
            decodeKey = byteArrayOf()
            decodeSeed = 49
        }

        // Decodes an obfuscated string into out[0], using reflectively loaded helper methods.
        private fun decrypt(seedText: String?, offset: Int, dataText: String?, mask: Char, keyText: String?, out: Array<Any?>) {
            // maskChars is a copy of keyText whose first character is XORed with mask, and
            // seedCopy is a copy of seedText whose third character is raised by offset. The output
            // has the length of dataText. Per index, two cached methods read positions from state,
            // a third updates state from a key and a seed character, and a fourth returns the
            // character written back into seedCopy.
            slotA = (slotB + 105) % 128
            val keyChars = keyText?.toCharArray()
            val dataChars = dataText?.toCharArray()
            val seedChars: CharArray?
            if (seedText != null) {
                val seedStep = slotB + 93
                slotA = seedStep % 128
                seedChars = seedText.toCharArray()
                // An odd seedStep throws ArithmeticException, so seedText only reaches the copy
                // step when slotB + 93 is even.
                if (seedStep % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
            } else {
                seedChars = null
            }
            val state = ErrorBio()
            // A null keyText, seedText or dataText fails here with NullPointerException because of
            // the non-null assertions.
            val maskChars = CharArray(keyChars!!.size)
            val seedCopy = CharArray(seedChars!!.size)
            System.arraycopy(keyChars, 0, maskChars, 0, maskChars.size)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedCopy.size)
            maskChars[0] = (maskChars[0].code xor mask.code).toChar()
            seedCopy[2] = (seedCopy[2].code + offset).toChar()
            val outChars = CharArray(dataChars!!.size)
            state.index = 0
            while (state.index < outChars.size) {
                slotB = (slotA + 119) % 128
                val seedPos: Int
                val targetPos: Int
                try {
                    // Each helper is loaded and resolved only once and then served from
                    // ReflectionCache under its integer key on later iterations and calls.
                    var seedMethod = ReflectionCache.methods[1654971293]
                    if (seedMethod == null) {
                        val classId = (ViewConfiguration.getTouchSlop() shr 8) + 1093
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val originLength = PointF.length(0.0f, 0.0f)
                        val cls = ReflectionCache.loadClass(
                            classId,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 13106).toChar(),
                            (if (originLength > 0.0f) 1 else if (originLength == 0.0f) 0 else -1) + 101
                        ) as Class<*>
                        val keyByte = decodeKey!![1]
                        val negated = (-keyByte).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildName((keyByte + 1).toByte().toShort(), negated, (negated - 1).toByte().toShort(), name)
                        seedMethod = cls.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1654971293, seedMethod)
                    }
                    seedPos = (seedMethod as Method).invoke(null, state) as Int
                    var targetMethod = ReflectionCache.methods[1611408395]
                    if (targetMethod == null) {
                        targetMethod = (ReflectionCache.loadClass(
                            105 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (35617 - View.combineMeasuredStates(0, 0)).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 38
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methods.put(1611408395, targetMethod)
                    }
                    targetPos = (targetMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, and rethrowing the cause surfaces the original
                    // error.
                    throw e.cause ?: e
                }
                // Indexing by index % 4 needs maskChars to hold at least four characters.
                val keyChar = maskChars[state.index % 4]
                val seedChar = seedCopy[seedPos]
                try {
                    var stepMethod = ReflectionCache.methods[-1984982868]
                    if (stepMethod == null) {
                        val cls = ReflectionCache.loadClass(
                            1572 - ExpandableListView.getPackedPositionType(0L),
                            Color.green(0).toChar(),
                            TextUtils.indexOf("", '0', 0) + 51
                        ) as Class<*>
                        val keyByte = (decodeKey!![1] + 1).toByte()
                        val shifted = (keyByte + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildName(keyByte.toShort(), shifted, (shifted - 2).toByte().toShort(), name)
                        stepMethod = cls.getMethod(
                            name[0] as String, Any::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1984982868, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, keyChar.code * 32718, seedChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val targetChar = maskChars[targetPos]
                val currentSeedChar = seedCopy[seedPos]
                val mixedChar: Char
                try {
                    var mixMethod = ReflectionCache.methods[-926706974]
                    if (mixMethod == null) {
                        val cls = ReflectionCache.loadClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 412,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            View.getDefaultSize(0, 0) + 44
                        ) as Class<*>
                        val keyByte = (decodeKey!![1] + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildName(keyByte.toShort(), keyByte, keyByte.toShort(), name)
                        mixMethod = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-926706974, mixMethod)
                    }
                    mixedChar = (mixMethod as Method).invoke(null, targetChar.code * 32718, currentSeedChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into seedCopy and maskChars changes what later iterations read at
                // those positions.
                seedCopy[targetPos] = mixedChar
                maskChars[targetPos] = state.nextChar
                val position = state.index
                val dataChar = dataChars[state.index]
                // The long, int and char constants are each XORed with XOR_MASK and truncated to
                // their own width, then XORed with the mask and data characters; the final toChar
                // keeps the low 16 bits.
                outChars[position] = ((maskChars[targetPos].code xor dataChar.code).toLong()
                        xor (xorLong xor XOR_MASK)
                        xor (xorInt.toLong() xor XOR_MASK).toInt().toLong()
                        xor (xorChar.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            out[0] = String(outChars)
        }

        /**
         * Writes 1 - 4 * s1 bytes into a new array. The first byte is b + 109, and each later byte
         * subtracts the next decodeKey byte, starting at index 4 - 3 * s. The bytes are decoded as
         * ISO-8859-1, one character per byte. With s1 = 0 a single byte is written and the key is
         * never read; with s1 = -1 five bytes are written and four key bytes are read.
         */
        private fun buildName(s: Short, b: Byte, s1: Short, os: Array<Any?>) {
            val lastIndex = s1 * 4
            var keyPos = 4 - s * 3
            val bs = decodeKey
            var current = b + 109
            // A positive s1 gives a negative size and throws NegativeArraySizeException.
            val bs1 = ByteArray(1 - lastIndex)
            var i3: Int
            if (bs == null) {
                i3 = 0
                current = keyPos + -current
                keyPos++
            } else {
                i3 = 0
            }

            while (true) {
                bs1[i3] = current.toByte()
                // i3 equal to -lastIndex is the last slot of bs1, so the loop stops only after
                // every byte is filled.
                if (i3 == 0 - lastIndex) {
                    os[0] = String(bs1, Charsets.ISO_8859_1)
                    return
                }
                val keyByte = bs!![keyPos]
                i3++
                current += -keyByte
                keyPos++
            }
        }
    }
}
