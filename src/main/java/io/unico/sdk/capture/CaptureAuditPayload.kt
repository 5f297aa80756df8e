/*
 * Builds a request body from a capture string and optional audit details, with Gson's
 * SerializedName fixing the JSON keys "capture", "auditedInfo", "transactionId", "keyBody" and
 * "images". equals and hashCode compare the fields, and on the way each call advances static
 * counters in a companion object; the parity of those counters picks which branch runs. toString
 * joins the fields with fixed text fragments from decryptChars. decryptChars maps a stored char
 * table through static methods that it finds by reflection, caches them in ReflectionLoader.cache
 * under integer keys, and then slices, rotates, reverses and shifts the result. decodeName builds
 * the names used in those lookups from a byte table, and the nested AuditedInfo repeats the same
 * pattern with its own companion state.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Implements RequestPayload; neither field has an accessor in this class, so they leave it only
 * through serialization, equals, hashCode and toString.
 */
class CaptureAuditPayload(
    @SerializedName("capture") private val capture: String,
    @SerializedName("auditedInfo") private val auditedInfo: AuditedInfo?
) : RequestPayload {

    /**
     * A different type gives false; otherwise capture is compared first and auditedInfo second,
     * both with Kotlin ==, which calls equals and treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            // The same-instance case takes its answer from the parity of counterB + 101; with the
            // initial counterB of 1 the sum is 102, so it returns true and counterA becomes 102.
            val round = counterB + 101
            counterA = round % 128
            return round % 2 == 0
        }
        if (other !is CaptureAuditPayload) {
            return false
        }
        // Holds the counter step for the mismatch that was found: 69 when capture differs and 75
        // when only auditedInfo differs. Both steps are stored into counterB modulo 128 before
        // returning false.
        val round: Int
        if (capture != other.capture) {
            round = counterA + 69
        } else {
            // auditedInfo is nullable, so two payloads that both lack audit details count as equal
            // here when their capture strings match.
            if (auditedInfo == other.auditedInfo) {
                val check = counterA + 65
                counterB = check % 128
                if (check % 2 == 0) {
                    throw NullPointerException()
                }
                return true
            }
            round = counterA + 75
        }
        counterB = round % 128
        return false
    }

    /**
     * Takes the branch from the parity of counterA + 55. With the initial counterA of 0 the sum is
     * 55, which is odd, so the result is capture.hashCode() * 31 plus the audit hash, the usual
     * 31-multiplier combination.
     */
    override fun hashCode(): Int {
        val round = counterA + 55
        counterB = round % 128
        val base: Int
        val infoHash: Int
        if (round % 2 == 0) {
            // On the even branch the capture hash is offset by 89 instead of multiplied, so the
            // same payload can hash differently depending on the counter state.
            base = capture.hashCode() - 89
            // A missing auditedInfo contributes 0 to the sum and also moves counterA from
            // counterB.
            if (auditedInfo != null) {
                infoHash = auditedInfo.hashCode()
            } else {
                counterA = (counterB + 103) % 128
                infoHash = 0
            }
        } else {
            base = capture.hashCode() * 31
            if (auditedInfo != null) {
                infoHash = auditedInfo.hashCode()
            } else {
                counterA = (counterB + 103) % 128
                infoHash = 0
            }
        }
        val check = counterA + 7
        counterB = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        // Int arithmetic wraps on overflow, so a large capture hash times 31 simply wraps, as is
        // normal for hash codes.
        return base + infoHash
    }

    /**
     * Both fragments come from decryptChars with a non-null seedText and flag false, so the
     * per-character seed pass runs and the reversal step is skipped.
     */
    override fun toString(): String {
        val first = arrayOfNulls<Any>(1)
        decryptChars("", intArrayOf(), false, first)
        val prefix = (first[0] as String).intern()
        val captureValue = capture
        val second = arrayOfNulls<Any>(1)
        decryptChars("", intArrayOf(), false, second)
        // The layout is prefix, capture, second fragment, then auditedInfo; String.plus renders a
        // null auditedInfo as "null" and otherwise calls AuditedInfo.toString.
        val result = prefix + captureValue + (second[0] as String).intern() + auditedInfo + ""
        counterA = (counterB + 75) % 128
        return result
    }

    /**
     * Static state shared by every instance of the outer class; AuditedInfo keeps a separate set
     * with the same names.
     */
    companion object {
        /**
         * stateA and stateB are read and written only by decryptChars, while counterA and counterB
         * are touched only by equals, hashCode and toString.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1

        /**
         * Delta table read by decodeName; each entry read is subtracted from the running byte
         * value.
         */
        private var encodedBytes: ByteArray? = ByteArray(0)

        /**
         * Source table that decryptChars maps character by character and then slices.
         */
        private var encodedChars: CharArray? = CharArray(0)
        /**
         * Used only when naming the index-advance method, where seedKey or 0x20 is computed; with
         * 21 that gives 53.
         */
        private var seedKey: Int = 21

        /**
         * Decifra um conjunto de caracteres ofuscados.
         */
        private fun decryptChars(
            seedText: String?,
            intParams: IntArray,
            flag: Boolean,
            targetArray: Array<Any?>
        ) {
            // seedValue holds the bytes of seedText; a null seedText leaves it null, and the whole
            // seed pass is skipped.
            var seedValue: ByteArray? = null
            if (seedText != null) {
                stateA = (stateB + 23) % 128
                seedValue = seedText.toByteArray(charset(""))
            }
            // The seed-pass loop never changes loopIndex.index itself; it relies on the reflected
            // advance call, which receives this holder, to move the index forward.
            val loopIndex = IndexHolder()
            // intParams must hold at least four entries: start offset, slice length, amount
            // subtracted from each char, and left-rotation count.
            val paramA = intParams[0]
            val paramB = intParams[1]
            val paramC = intParams[2]
            val paramD = intParams[3]

            // The table itself is never modified; the mapped copy is rebuilt on every call.
            var baseSeed = encodedChars

            // Desofuscação principal dos caracteres base
            if (baseSeed != null) {
                val length = baseSeed.size
                val decoded = CharArray(length)
                // Each char is passed by code to a static one-int method; the method is resolved
                // once, on the first miss, and later calls and the nested class reuse it under the
                // same cache key.
                for (idx in 0 until length) {
                    val current = baseSeed[idx]
                    decoded[idx] = try {
                        var method = ReflectionLoader.cache[-741071399]
                        if (method == null) {
                            val first = View.resolveSizeAndState(0, 0, 0) + 1847
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val loaded = ReflectionLoader.loadClass(
                                first,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                                -16777170 - Color.rgb(0, 0, 0)
                            ) as Class<*>
                            val key: Byte = -1
                            val name = arrayOfNulls<Any>(1)
                            decodeName(56, key.toInt(), (key + 1).toShort(), name)
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionLoader.cache[-741071399] = method
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // original exception, and a throwable with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                }
                // From here on the mapped copy replaces the table for slicing.
                baseSeed = decoded
            }

            // Copia um segmento do array base
            val sliceLength = paramB
            var slice = CharArray(sliceLength)
            // Copies the half-open range [paramA, paramA + paramB), e.g. paramA 2 and paramB 3
            // take indices 2, 3 and 4; a range past the table end throws
            // IndexOutOfBoundsException.
            baseSeed!!.copyInto(slice, destinationOffset = 0, startIndex = paramA, endIndex = paramA + paramB)

            // Se há seed secundário, aplica a transformação adicional
            if (seedValue != null) {
                stateA = (stateB + 47) % 128
                val tmp: CharArray
                var passFlag: Char

                // The parity of stateA picks both the starting index and the first passFlag. With
                // stateB at its initial 1, stateA becomes 48, which is even, so the pass starts at
                // index 0 with passFlag 0.
                if (stateA % 2 != 0) {
                    tmp = CharArray(sliceLength)
                    loopIndex.index = 1
                    passFlag = 1.toChar()
                } else {
                    tmp = CharArray(sliceLength)
                    loopIndex.index = 0
                    passFlag = 0.toChar()
                }

                stateA = (stateB + 75) % 128

                // stateA is not changed inside this loop, so round is the same for every
                // character. For example, stateA 76 gives 201, which is odd, so a seed byte of 1
                // selects the method cached under -1630594109 and any other byte selects the one
                // under 637854715. seedValue must be at least sliceLength bytes long.
                while (loopIndex.index < sliceLength) {
                    val round = stateA + 125
                    stateB = round % 128
                    val useFirst = if (round % 2 == 0) {
                        seedValue[loopIndex.index].toInt() == 0
                    } else {
                        seedValue[loopIndex.index].toInt() == 1
                    }
                    val position = loopIndex.index
                    val current = slice[loopIndex.index]
                    if (useFirst) {
                        tmp[position] = try {
                            var method = ReflectionLoader.cache[-1630594109]
                            if (method == null) {
                                val loaded = ReflectionLoader.loadClass(
                                    Color.rgb(0, 0, 0) + 16777870,
                                    (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                    TextUtils.getOffsetBefore("", 0) + 58
                                ) as Class<*>
                                val key: Byte = -1
                                val name = arrayOfNulls<Any>(1)
                                decodeName(54, key.toInt(), (key + 1).toShort(), name)
                                method = loaded.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionLoader.cache[-1630594109] = method
                            }
                            (method as Method).invoke(null, current.code, passFlag.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        tmp[position] = try {
                            var method = ReflectionLoader.cache[637854715]
                            if (method == null) {
                                val loaded = ReflectionLoader.loadClass(
                                    1929 - (ViewConfiguration.getTapTimeout() shr 16),
                                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 53091).toChar(),
                                    40 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                ) as Class<*>
                                val key: Byte = 0
                                val keyNext = (key - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(key.toInt(), keyNext.toInt(), (keyNext + 1).toShort(), name)
                                method = loaded.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionLoader.cache[637854715] = method
                            }
                            (method as Method).invoke(null, current.code, passFlag.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }

                    // Each output char becomes the second argument for the next char, so the pass
                    // must run strictly in order from the starting index.
                    passFlag = tmp[loopIndex.index]

                    // Avança o índice compartilhado
                    try {
                        var method = ReflectionLoader.cache[-1724945334]
                        if (method == null) {
                            val loaded = ReflectionLoader.loadClass(
                                1968 - TextUtils.indexOf("", '0', 0, 0),
                                Color.argb(0, 0, 0, 0).toChar(),
                                36 - Drawable.resolveOpacity(0, 0)
                            ) as Class<*>
                            val key = (seedKey or 0x20).toByte()
                            val keyNext: Byte = -1
                            val name = arrayOfNulls<Any>(1)
                            decodeName(key.toInt(), keyNext.toInt(), (keyNext + 1).toShort(), name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionLoader.cache[-1724945334] = method
                        }
                        (method as Method).invoke(null, loopIndex, loopIndex)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                // The mapped chars replace the slice only after the whole pass finishes, because
                // each step reads the unmapped slice.
                stateB = (stateA + 65) % 128
                slice = tmp
            }

            // Rotaciona o segmento
            if (paramD > 0) {
                val copy = CharArray(sliceLength)
                System.arraycopy(slice, 0, copy, 0, sliceLength)
                val offset = sliceLength - paramD
                System.arraycopy(copy, 0, slice, offset, paramD)
                System.arraycopy(copy, paramD, slice, 0, offset)
            }

            // Inverte o segmento
            if (flag) {
                val reversed = CharArray(sliceLength)
                var next = 0
                while (true) {
                    loopIndex.index = next
                    if (loopIndex.index >= sliceLength) {
                        break
                    }
                    val round = stateB + 71
                    stateA = round % 128
                    if (round % 2 != 0) {
                        reversed[loopIndex.index] = slice[(sliceLength ushr loopIndex.index) % 1]
                        next = loopIndex.index
                        continue
                    }
                    reversed[loopIndex.index] = slice[sliceLength - loopIndex.index - 1]
                    next = loopIndex.index + 1
                }
                slice = reversed
            }

            // Subtracts intParams[2] from each char code and wraps modulo 65536 through toChar,
            // e.g. 'd' (100) minus 3 gives 'a', while code 1 minus 3 gives 65534.
            if (paramC > 0) {
                var next = 0
                while (true) {
                    loopIndex.index = next
                    if (loopIndex.index >= sliceLength) {
                        break
                    }
                    slice[loopIndex.index] = (slice[loopIndex.index].code - intParams[2]).toChar()
                    next = loopIndex.index + 1
                }
            }

            // Callers read slot 0 back as a String and intern it.
            targetArray[0] = String(slice)
        }

        /**
         * Monta o nome de um método a partir da tabela de bytes.
         */
        private fun decodeName(first: Int, second: Int, third: Short, out: Array<Any?>) {
            // Produces third * 3 + 1 bytes. With a table present, the first byte is 122 - first,
            // and each later byte subtracts the next table entry, starting at table[second + 5]
            // because pos is advanced before the read. A third of 0 therefore yields one byte and
            // reads no entry.
            val table = encodedBytes
            val last = third * 3
            var pos = second + 4
            val result = ByteArray(last + 1)
            var outIdx = -1
            var value = if (table == null) {
                pos + -last
            } else {
                122 - first
            }
            while (true) {
                outIdx++
                pos++
                result[outIdx] = value.toByte()
                if (outIdx == last) {
                    // Each byte is widened with and 0xff into a char from 0 to 255, one char per
                    // byte, rather than decoded as a multi-byte charset.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                value += -table!![pos]
            }
        }
    }

    /**
     * Carries a transaction id, a key body and a list of image strings under their JSON keys;
     * equality and hashing use all three fields.
     */
    class AuditedInfo(
        @SerializedName("transactionId") private val transactionId: String,
        @SerializedName("keyBody") private val keyBody: String,
        @SerializedName("images") private val images: List<String>
    ) {

        /**
         * counterA is set from counterB + 59 before any comparison, so every call moves the
         * counter state whatever the result.
         */
        override fun equals(other: Any?): Boolean {
            var start = counterB
            var round = (start + 59) % 128
            counterA = round
            val result = true
            if (this === other) {
                start += 21
                counterA = start % 128
                return true
            }
            if (other !is AuditedInfo) {
                round += 85
                counterB = round % 128
                return if (round % 2 != 0) false else result
            }
            // images is compared with List.equals, which is element-wise and order-sensitive, so
            // the same images in another order are not equal.
            if (transactionId == other.transactionId && keyBody == other.keyBody) {
                if (images != other.images) {
                    counterB = (counterA + 23) % 128
                    return false
                }
                return true
            }
            return false
        }

        /**
         * Combines the three field hashes with the 31-multiplier scheme; field hashes 1, 2 and 3
         * give (1 * 31 + 2) * 31 + 3 = 1026.
         */
        override fun hashCode(): Int {
            counterB = (counterA + 113) % 128
            val transactionHash = transactionId.hashCode()
            val keyHash = keyBody.hashCode()
            val imagesHash = images.hashCode()
            val round = counterA + 51
            counterB = round % 128
            if (round % 2 == 0) {
                throw NullPointerException()
            }
            return (transactionHash * 31 + keyHash) * 31 + imagesHash
        }

        /**
         * The first fragment uses a null seedText with reversal, so the seed pass is skipped. The
         * second uses the seed pass only, and the third uses the seed pass followed by reversal.
         */
        override fun toString(): String {
            val first = arrayOfNulls<Any>(1)
            decryptChars(null, intArrayOf(), true, first)
            val prefix = (first[0] as String).intern()
            val transactionValue = transactionId
            val second = arrayOfNulls<Any>(1)
            decryptChars("", intArrayOf(), false, second)
            val middle = (second[0] as String).intern()
            val keyValue = keyBody
            val third = arrayOfNulls<Any>(1)
            decryptChars("", intArrayOf(), true, third)
            // The layout is prefix, transactionId, middle, keyBody, third fragment, then images
            // rendered by List.toString as "[a, b]".
            val result = prefix + transactionValue + middle + keyValue + (third[0] as String).intern() + images + ""
            val round = counterB + 9
            counterA = round % 128
            if (round % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * State kept apart from the outer companion, so the two classes' counters advance
         * independently while ReflectionLoader.cache is shared between them.
         */
        companion object {
            private var stateA: Int = 0
            private var stateB: Int = 1
            private var counterA: Int = 0
            private var counterB: Int = 1

            private var encodedBytes: ByteArray? = ByteArray(0)

            private var encodedChars: CharArray? = CharArray(0)
            /**
             * With seedKey 1, every decodeName call here passes first 0, so each resulting name is
             * exactly one byte and no table entry is read.
             */
            private var seedKey: Int = 1

            /**
             * Decifra um conjunto de caracteres ofuscados.
             */
            private fun decryptChars(
                seedText: String?,
                intParams: IntArray,
                flag: Boolean,
                targetArray: Array<Any?>
            ) {
                // stateB is updated on entry even when no other state changes, which fixes the
                // parity used by the mapping loop below.
                stateB = (stateA + 51) % 128
                val seedValue: ByteArray? = if (seedText != null) seedText.toByteArray(charset("")) else null
                val loopIndex = IndexHolder()
                val paramA = intParams[0]
                val paramB = intParams[1]
                val paramC = intParams[2]
                val paramD = intParams[3]

                var baseSeed = encodedChars

                // Desofuscação principal dos caracteres base
                if (baseSeed != null) {
                    val length = baseSeed.size
                    val decoded = CharArray(length)
                    var idx = 0
                    // stateB is constant inside this loop, so one branch serves every character.
                    // With the initial stateA of 0, stateB becomes 51 and 51 + 47 = 98 is even, so
                    // each char takes the branch that advances idx by one.
                    while (idx < length) {
                        val round = stateB + 47
                        stateA = round % 128
                        if (round % 2 != 0) {
                            val current = baseSeed[idx]
                            decoded[idx] = try {
                                var method = ReflectionLoader.cache[-741071399]
                                if (method == null) {
                                    val loaded = ReflectionLoader.loadClass(
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 1848,
                                        Drawable.resolveOpacity(0, 0).toChar(),
                                        46 - (ViewConfiguration.getScrollBarSize() shr 8)
                                    ) as Class<*>
                                    val key = seedKey
                                    val keyNeg = (-key).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName((key - 1).toByte().toShort(), keyNeg.toInt(), (keyNeg + 1).toByte(), name)
                                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionLoader.cache[-741071399] = method
                                }
                                (method as Method).invoke(null, current.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            idx %= 0
                        } else {
                            val current = baseSeed[idx]
                            decoded[idx] = try {
                                var method = ReflectionLoader.cache[-741071399]
                                if (method == null) {
                                    val loaded = ReflectionLoader.loadClass(
                                        TextUtils.indexOf("", "") + 1847,
                                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 46
                                    ) as Class<*>
                                    val key = seedKey
                                    val keyNeg = (-key).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName((key - 1).toByte().toShort(), keyNeg.toInt(), (keyNeg + 1).toByte(), name)
                                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionLoader.cache[-741071399] = method
                                }
                                (method as Method).invoke(null, current.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            idx++
                        }
                    }
                    stateA = (stateB + 89) % 128
                    baseSeed = decoded
                }

                // Copia um segmento do array base
                val sliceLength = paramB
                var slice = CharArray(sliceLength)
                // Same half-open slice rule as the outer version; the start plus the length must
                // stay within the mapped table.
                System.arraycopy(baseSeed, paramA, slice, 0, sliceLength)

                // Se há seed secundário, aplica a transformação adicional
                if (seedValue != null) {
                    // Unlike the outer version, this pass always starts at index 0 with passFlag
                    // 0, and only a seed byte of exactly 1 selects the method cached under
                    // -1630594109.
                    val tmp = CharArray(sliceLength)
                    loopIndex.index = 0
                    var passFlag = 0.toChar()
                    while (loopIndex.index < sliceLength) {
                        if (seedValue[loopIndex.index].toInt() == 1) {
                            val position = loopIndex.index
                            val current = slice[loopIndex.index]
                            tmp[position] = try {
                                var method = ReflectionLoader.cache[-1630594109]
                                if (method == null) {
                                    val first = Color.alpha(0) + 654
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val loaded = ReflectionLoader.loadClass(
                                        first,
                                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                        58 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                    ) as Class<*>
                                    val key = seedKey
                                    val keyNeg = (-key).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName((key - 1).toByte().toShort(), keyNeg.toInt(), (keyNeg + 3).toByte(), name)
                                    method = loaded.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionLoader.cache[-1630594109] = method
                                }
                                (method as Method).invoke(null, current.code, passFlag.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            val position = loopIndex.index
                            val current = slice[loopIndex.index]
                            tmp[position] = try {
                                var method = ReflectionLoader.cache[637854715]
                                if (method == null) {
                                    val loaded = ReflectionLoader.loadClass(
                                        Drawable.resolveOpacity(0, 0) + 1929,
                                        (((Process.getThreadPriority(0) + 20) shr 6) + 53091).toChar(),
                                        TextUtils.getTrimmedLength("") + 40
                                    ) as Class<*>
                                    val key = seedKey
                                    val keyNeg = (-key).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(
                                        (key - 1).toByte().toShort(),
                                        keyNeg.toInt(),
                                        (keyNeg.toInt() and 0x38).toByte(),
                                        name
                                    )
                                    method = loaded.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionLoader.cache[637854715] = method
                                }
                                (method as Method).invoke(null, current.code, passFlag.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }

                        // The output is chained into the next call, the same as in the outer pass,
                        // so the order of processing matters.
                        passFlag = tmp[loopIndex.index]

                        // Avança o índice compartilhado
                        try {
                            var method = ReflectionLoader.cache[-1724945334]
                            if (method == null) {
                                val loaded = ReflectionLoader.loadClass(
                                    1969 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    (-1 - TextUtils.indexOf("", '0')).toChar(),
                                    36 - (Process.myPid() shr 22)
                                ) as Class<*>
                                val key = seedKey
                                val keyNeg = (-key).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName((key - 1).toByte().toShort(), keyNeg.toInt(), (keyNeg + 4).toByte(), name)
                                method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionLoader.cache[-1724945334] = method
                            }
                            (method as Method).invoke(null, loopIndex, loopIndex)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    slice = tmp
                }

                // Rotaciona o segmento
                if (paramD > 0) {
                    val round = stateB + 27
                    stateA = round % 128
                    if (round % 2 != 0) {
                        val copy = CharArray(sliceLength)
                        System.arraycopy(slice, 1, copy, 0, sliceLength)
                        System.arraycopy(copy, 1, slice, sliceLength - paramD, paramD)
                        System.arraycopy(copy, paramD, slice, 0, sliceLength % paramD)
                    } else {
                        val copy = CharArray(sliceLength)
                        System.arraycopy(slice, 0, copy, 0, sliceLength)
                        val offset = sliceLength - paramD
                        System.arraycopy(copy, 0, slice, offset, paramD)
                        System.arraycopy(copy, paramD, slice, 0, offset)
                    }
                }

                // Inverte o segmento
                if (flag) {
                    val round = stateA + 5
                    stateB = round % 128
                    val reversed: CharArray
                    var next: Int
                    if (round % 2 == 0) {
                        reversed = CharArray(sliceLength)
                        next = 1
                    } else {
                        reversed = CharArray(sliceLength)
                        next = 0
                    }
                    while (true) {
                        loopIndex.index = next
                        if (loopIndex.index >= sliceLength) {
                            break
                        }
                        reversed[loopIndex.index] = slice[sliceLength - loopIndex.index - 1]
                        next = loopIndex.index + 1
                    }
                    slice = reversed
                }

                // stateA is fixed during this loop, so stateB ends at (stateA + 11) % 128 whatever
                // the slice length; the char shift itself matches the outer version.
                if (paramC > 0) {
                    loopIndex.index = 0
                    while (loopIndex.index < sliceLength) {
                        stateB = (stateA + 89) % 128
                        slice[loopIndex.index] = (slice[loopIndex.index].code - intParams[2]).toChar()
                        loopIndex.index++
                        stateB = (stateA + 11) % 128
                    }
                }

                // Slot 0 receives the finished text for the caller to cast and intern.
                targetArray[0] = String(slice)
            }

            /**
             * Monta o nome de um método a partir da tabela de bytes.
             */
            private fun decodeName(first: Short, second: Int, third: Byte, out: Array<Any?>) {
                var pos = second + 4
                var value = third + 66
                val length = first * 3 + 1
                val table = encodedBytes
                val result = ByteArray(length)
                var outIdx: Int
                if (table == null) {
                    outIdx = 0
                    value = pos + length
                } else {
                    outIdx = 0
                }
                while (true) {
                    pos++
                    val nextIdx = outIdx + 1
                    result[outIdx] = value.toByte()
                    if (nextIdx == length) {
                        out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                        return
                    }
                    val delta = table!![pos]
                    outIdx = nextIdx
                    value += delta
                }
            }
        }
    }
}
