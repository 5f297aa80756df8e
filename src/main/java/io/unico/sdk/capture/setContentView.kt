/*
 * Reads a value from a source under a name that is decoded at run time, after Base64-decoding the
 * caller's input. The companion object holds static state shared by every instance: a byte table,
 * three key numbers and two counter pairs. Its initializer sets these up, then decodes its own
 * string into onErrorAcessoBio. decryptChars decodes one char at a time, calling helper methods
 * found by reflection and cached in setAspectRatio.valueOf by numeric id, while buildName
 * assembles some of those method names from the byte table.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.nimbusds.jose.util.Base64
import java.lang.reflect.Method

/**
 * Holds only the source; all decoding state lives in the companion object.
 */
class setContentView(private val source: isLocalVoiceInteractionSupported) {

    /**
     * Decodes the lookup name, then asks the source for the Base64-decoded input under it.
     * Returns an empty string when the source has no value.
     */
    fun onSystemClosedCameraTimeoutSession(encoded: String): String {
        var result = ""
        val theme = source
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // compareTo(0L) yields -1, 0 or 1 from the packed position's sign, so keyXor is char
        // 19037, 19036 or 19035.
        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val keyXor = (19036 - childPosition.compareTo(0L)).toChar()
        // With a positive friction the shift passed on is 407662593 + 1 = 407662594.
        val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        val out = arrayOfNulls<Any>(1)
        decryptChars(
            "",
            407662593 + frictionSign,
            "",
            keyXor,
            "",
            out,
        )
        val name = (out[0] as String).intern()
        val decoded = Base64(encoded).decodeToString()
        val value = theme.onSystemClosedCameraTimeoutSession(name, decoded)
        // Only result reaches the caller, so a null from the source leaves the empty string set at
        // the start.
        if (value == null) {
            guard = (counter + 15) % 128
        } else {
            result = value
        }
        guard = (counter + 41) % 128
        return result
    }

    /**
     * initDecodeKey and initKeys must run before the first decryptChars call, because the loop
     * reads keyLong and keyInt and buildName reads decodeKey.
     */
    companion object {
        /** Byte table read by [buildName]. */
        private var decodeKey: ByteArray? = null
        private var decodeKeyTag = 0
        /**
         * Fixed key values set by initKeys; keyLong and keyInt are folded into every decoded char.
         */
        private var keyChar = '\u0000'
        private var keyInt = 0
        private var keyLong = 0L
        /**
         * Set to 0 and 1 by the initializer, and every later update wraps modulo 128.
         */
        private var cipherCounter = 0
        private var cipherGuard = 0
        private var counter = 0
        private var guard = 0

        @Deprecated("")
        lateinit var onErrorAcessoBio: String

        init {
            initDecodeKey()
            cipherCounter = 0
            cipherGuard = 1
            counter = 0
            guard = 1
            initKeys()

            val out = arrayOfNulls<Any>(1)
            // getMinimumFlingVelocity() shr 16 is 0 for any velocity below 65536, giving a shift
            // of 407662594.
            decryptChars(
                "",
                407662594 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                "",
                (19036 - TextUtils.indexOf("", '0', 0)).toChar(),
                "",
                out,
            )
            onErrorAcessoBio = (out[0] as String).intern()

            val next = guard + 79
            counter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Writes the decoded text to out[0]. keySource needs at least three chars and seedText at
         * least one, because index 2 and index 0 are written before the loop, and at least four
         * once cipherText is non-empty.
         */
        private fun decryptChars(
            keySource: String,
            keyShift: Int,
            cipherText: String,
            keyXor: Char,
            seedText: String,
            out: Array<Any?>,
        ) {
            val seed: CharArray
            val step = cipherCounter + 5
            cipherGuard = step % 128
            if (step % 2 == 0) {
                seed = seedText.toCharArray()
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 7 / 0
            } else {
                seed = seedText.toCharArray()
            }
            val message = cipherText.toCharArray()
            val key = keySource.toCharArray()
            val temp = ErrorBio()
            // The copies are changed, so the caller's strings stay as they are. keyShift keeps
            // only its low 16 bits when made a char: 407662594 becomes 28674.
            val seedCopy = seed.copyOf()
            val keyCopy = key.copyOf()
            seedCopy[0] = (seedCopy[0].code xor keyXor.code).toChar()
            keyCopy[2] = (keyCopy[2].code + keyShift.toChar().code).toChar()

            val mask = -0x5511e9ecee1fb798L
            val decoded = CharArray(message.size)
            // temp is passed to the reflected helpers; its AcessoBioListener field is the current
            // position.
            temp.AcessoBioListener = 0
            while (temp.AcessoBioListener < message.size) {
                // Index helpers are resolved reflectively and cached by id
                val keyIdx = try {
                    var method = setAspectRatio.valueOf[1654971293]
                    if (method == null) {
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val type = setAspectRatio.onUserClosedCameraManually(
                            1093 - groupPosition.compareTo(0L),
                            (13107 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 101,
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildName(zero.toShort(), one, (one - 1).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        setAspectRatio.valueOf[1654971293] = method
                    }
                    (method as Method).invoke(null, temp) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception; rethrowing the cause surfaces the
                    // helper's own error rather than the wrapper.
                    throw e.cause ?: e
                }
                val seedIdx = try {
                    var method = setAspectRatio.valueOf[1611408395]
                    if (method == null) {
                        method = (
                            setAspectRatio.onUserClosedCameraManually(
                                105 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (TextUtils.indexOf("", '0', 0) + 35618).toChar(),
                                37 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            ) as Class<*>
                            ).getMethod("", Any::class.java)
                        setAspectRatio.valueOf[1611408395] = method
                    }
                    (method as Method).invoke(null, temp) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Seed chars cycle through the first four positions, index modulo 4.
                val seedChar = seedCopy[temp.AcessoBioListener % 4]
                // This local shadows the companion keyChar, so the last term of each decoded char
                // uses the key char at keyIdx, not the field.
                val keyChar = keyCopy[keyIdx]
                try {
                    var method = setAspectRatio.valueOf[-1984982868]
                    if (method == null) {
                        val base = (ViewConfiguration.getEdgeSlop() shr 16) + 1572
                        val elapsed = SystemClock.elapsedRealtime()
                        val type = setAspectRatio.onUserClosedCameraManually(
                            base,
                            (elapsed.compareTo(0L) - 1).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 50,
                        ) as Class<*>
                        val shift = (-decodeKey!![3]).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildName(0, shift, (shift - 2).toByte().toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        setAspectRatio.valueOf[-1984982868] = method
                    }
                    (method as Method).invoke(null, temp, seedChar.code * 32718, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Both swap inputs are read before either array is written, so each comes from the
                // state left after the helper calls.
                val swapSeed = seedCopy[seedIdx]
                val swapKey = keyCopy[keyIdx]
                val mixed = try {
                    var method = setAspectRatio.valueOf[-926706974]
                    if (method == null) {
                        // Color.alpha(0) is 0, so base is 412; Color.rgb(0, 0, 0) is -16777216, so
                        // charArg is char 0.
                        val base = Color.alpha(0) + 412
                        val charArg = (Color.rgb(0, 0, 0) + 16777216).toChar()
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = setAspectRatio.onUserClosedCameraManually(
                            base,
                            charArg,
                            43 - childPosition.compareTo(0L),
                        ) as Class<*>
                        val zero: Byte = 0
                        val same = zero
                        val name = arrayOfNulls<Any>(1)
                        // With i = 0 the name has one byte, so buildName returns without reading
                        // the table.
                        buildName(zero.toShort(), same, same.toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        setAspectRatio.valueOf[-926706974] = method
                    }
                    (method as Method).invoke(null, swapSeed.code * 32718, swapKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Both arrays change at seedIdx: the key array takes the mixed char, and the seed
                // array takes the value the third helper left in temp, which the decoded char uses
                // next.
                keyCopy[seedIdx] = mixed
                seedCopy[seedIdx] = temp.onSystemChangedTypeCameraTimeoutFaceInference.toChar()
                // Each 32-bit key term keeps the low 32 bits of its XOR with the mask, and the
                // final toChar keeps the low 16 bits of the combined value.
                decoded[temp.AcessoBioListener] = (
                    (message[temp.AcessoBioListener].code xor seedCopy[seedIdx].code).toLong() xor
                        (keyLong xor mask) xor
                        (keyInt.toLong() xor mask).toInt().toLong() xor
                        (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                temp.AcessoBioListener++
                cipherGuard = (cipherCounter + 7) % 128
            }

            out[0] = String(decoded)
        }

        /**
         * Calling this again restores the same values, so decoding results do not depend on how
         * often it runs.
         */
        private fun initKeys() {
            keyLong = -2906278137026792251L
            keyInt = 299911272
            keyChar = '\u4868'
        }

        /**
         * buildName reads this table only when it must emit more than one byte, that is, when i is
         * negative.
         */
        private fun initDecodeKey() {
            decodeKey = byteArrayOf()
            decodeKeyTag = 7
        }

        /**
         * Emits 1 - 4*i bytes as ISO-8859-1 text. The first byte is j + 109, and each later byte
         * adds the table byte at the next index, starting from k*3 + 4. With i = 0 the size is 1,
         * so one byte is stored and the method returns at once.
         */
        private fun buildName(
            i: Short,
            j: Byte,
            k: Int,
            out: Array<Any?>,
        ) {
            var rem = j + 109
            val size = 1 - i * 4
            var outIdx = k * 3 + 4
            val table = decodeKey
            val buffer = ByteArray(size)
            var bufferIdx: Int
            // Without a table, the start offset is also added to the first byte, and the offset
            // moves on by one.
            if (table == null) {
                val first = outIdx
                outIdx++
                rem += first
                bufferIdx = 0
            } else {
                bufferIdx = 0
            }

            while (true) {
                val next = bufferIdx + 1
                // toByte keeps only the low 8 bits, so running sums past 127 wrap.
                buffer[bufferIdx] = rem.toByte()
                if (next == size) {
                    // Each byte becomes one char in the range 0..255
                    out[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                // Each table byte adds to the running value, so every output byte is a prefix sum
                // over the table.
                val delta = table!![outIdx]
                outIdx++
                rem = delta + rem
                bufferIdx = next
            }
        }
    }
}
