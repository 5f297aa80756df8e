/*
 * Holds an optional main entry and three optional lists of entries, and turns them into a
 * string-keyed map or a readable string, with value-based equals and hashCode. Map keys and
 * toString labels are not literals: each is built at run time by decode. decode passes a key array
 * through a reflectively loaded int-to-int method, then runs each pair of encoded ints through
 * sixteen rounds of a reflected round function. Reflected methods are cached in ReflectionCache
 * under fixed integer ids, so each class load and method lookup is paid once. The companion
 * counters are static state shared by every instance, and almost every method rewrites them as a
 * side effect.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * All four constructor values may be null; toMap keeps a null main entry as a null value and turns
 * a null list into an empty list.
 */
class EntryGroup(
    private val mainEntry: MainEntry?,
    private val firstEntries: List<ListEntry>?,
    private val secondEntries: List<ListEntry>?,
    private val thirdEntries: List<ListEntry>?
) {

    /**
     * Returns a marshalled representation of this instance
     */
    fun toMap(): Map<String, Any?> {
        // Counter updates go through % 128, so the counters stay in 0..127 while they remain
        // non-negative.
        flowStep = (flowCounter + 15) % 128
        val blue = Color.blue(0)
        // decode returns its result through slot 0 of this one-element array, and intern makes the
        // key share the pooled String instance.
        val mainKeyOut = arrayOfNulls<Any>(1)
        decode(intArrayOf(), 13 - blue, mainKeyOut)
        val mainKey = (mainKeyOut[0] as String).intern()
        val mainEntry = this.mainEntry
        val mainMap: Map<String, Any?>?
        if (mainEntry != null) {
            val step = flowCounter + 71
            flowStep = step % 128
            if (step % 2 == 0) {
                mainMap = mainEntry.toMap()
                val quotient = 38 / 0
            } else {
                mainMap = mainEntry.toMap()
            }
        } else {
            mainMap = null
        }
        val mainPair = mainKey to mainMap
        val scrollBarSize = ViewConfiguration.getScrollBarSize()
        val firstKeyOut = arrayOfNulls<Any>(1)
        // The length passed is 5 whenever the scroll bar size is under 256, because shr 8 then
        // gives 0.
        decode(intArrayOf(), (scrollBarSize shr 8) + 5, firstKeyOut)
        val firstPair = (firstKeyOut[0] as String).intern() to toMapList(firstEntries)
        val longPressTimeout = ViewConfiguration.getLongPressTimeout()
        val secondKeyOut = arrayOfNulls<Any>(1)
        // Two encoded ints make one block of four chars. Any long-press timeout under 65536 ms
        // shifts to 0, so all four chars are kept.
        decode(intArrayOf(453512903, -1379282163), 4 - (longPressTimeout shr 16), secondKeyOut)
        val secondPair = (secondKeyOut[0] as String).intern() to toMapList(secondEntries)
        val maxKeyCode = KeyEvent.getMaxKeyCode()
        val thirdKeyOut = arrayOfNulls<Any>(1)
        // This uses the same four-char block, but with a max key code under 65536 the length is 3,
        // so the last char is dropped.
        decode(intArrayOf(-127999710, -933405604), 3 - (maxKeyCode shr 16), thirdKeyOut)
        val thirdPair = (thirdKeyOut[0] as String).intern() to toMapList(thirdEntries)
        // mapOf keeps insertion order: main, first, second, third. If two decoded keys were equal,
        // the later pair would replace the earlier value.
        return mapOf(mainPair, firstPair, secondPair, thirdPair)
    }

    /**
     * Checks identity first, then the type, then the four fields in order. Each field is compared
     * with ==, which handles null on either side and compares lists element by element.
     */
    override fun equals(other: Any?): Boolean {
        var step = (flowStep + 59) % 128
        flowCounter = step
        if (this === other) {
            step += 103
            flowStep = step % 128
            return true
        }
        // Any object that is not an EntryGroup, including null, is unequal.
        if (other !is EntryGroup) {
            return false
        }
        val next: Int
        if (mainEntry != other.mainEntry) {
            next = flowStep + 43
        } else {
            if (firstEntries != other.firstEntries) {
                val mismatchStep = flowStep + 3
                flowCounter = mismatchStep % 128
                return mismatchStep % 2 != 0
            }
            if (secondEntries != other.secondEntries) {
                return false
            }
            if (thirdEntries == other.thirdEntries) {
                return true
            }
            val current = flowStep
            flowCounter = (current + 101) % 128
            next = current + 71
        }
        flowCounter = next % 128
        return false
    }

    /**
     * Combines the four field hashes with the usual 31 multiplier, counting a null field as 0, so
     * objects with equal fields give equal hashes.
     */
    override fun hashCode(): Int {
        val mainEntry = this.mainEntry
        var thirdHash = 0
        val mainHash = if (mainEntry == null) 0 else mainEntry.hashCode()
        val firstEntries = this.firstEntries
        val firstHash = if (firstEntries == null) 0 else firstEntries.hashCode()
        val secondEntries = this.secondEntries
        val secondHash = if (secondEntries == null) 0 else secondEntries.hashCode()
        val thirdEntries = this.thirdEntries
        val step: Int
        if (thirdEntries == null) {
            step = flowStep + 125
        } else {
            thirdHash = thirdEntries.hashCode()
            step = flowStep + 59
        }
        flowCounter = step % 128
        // Worked example: if only the main hash is 1 and the rest are 0, the result is 1*31*31*31
        // = 29791. If everything is null, the result is 0. Int overflow wraps silently.
        return ((mainHash * 31 + firstHash) * 31 + secondHash) * 31 + thirdHash
    }

    override fun toString(): String {
        // Searching for "" in "" returns 0, so the prefix length below is 29.
        val indexOf = TextUtils.indexOf("", "")
        val prefixOut = arrayOfNulls<Any>(1)
        decode(intArrayOf(), 29 - indexOf, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        // Kotlin's nullable toString yields the text "null" for a missing entry, and the same
        // holds for the lists below.
        val mainText = mainEntry.toString()
        val tapTimeout = ViewConfiguration.getTapTimeout()
        val firstLabelOut = arrayOfNulls<Any>(1)
        decode(intArrayOf(), (tapTimeout shr 16) + 8, firstLabelOut)
        val firstLabel = (firstLabelOut[0] as String).intern()
        val firstText = firstEntries.toString()
        // getDefaultSize(0, 0) returns the size argument 0 in every measure mode, so the second
        // label is 7 chars long.
        val defaultSize = View.getDefaultSize(0, 0)
        val secondLabelOut = arrayOfNulls<Any>(1)
        decode(intArrayOf(), 7 - defaultSize, secondLabelOut)
        val secondLabel = (secondLabelOut[0] as String).intern()
        val secondText = secondEntries.toString()
        val offsetAfter = TextUtils.getOffsetAfter("", 0)
        val thirdLabelOut = arrayOfNulls<Any>(1)
        decode(intArrayOf(), offsetAfter + 6, thirdLabelOut)
        // The third list is concatenated directly, which also prints "null" when it is absent. A
        // closing parenthesis ends the text.
        val text = prefix + mainText + firstLabel + firstText + secondLabel + secondText +
            (thirdLabelOut[0] as String).intern() + thirdEntries + ")"
        val step = flowCounter + 75
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * All fields here are static, so every EntryGroup instance and every decode call reads and
     * writes the same counters and keys without synchronization.
     */
    companion object {
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0
        private var decodeCounter = 0
        private var decodeStep = 0
        private var flowCounter = 0
        private var flowStep = 0
        private var cipherKey: IntArray? = null

        init {
            // Runs before the counters are set, so methodNameBytes is in place before any
            // decodeName call.
            initNameBytes()
            decodeCounter = 0
            decodeStep = 1
            flowCounter = 0
            flowStep = 1
            cipherKey = intArrayOf()
        }

        /**
         * Resets the byte table that decodeName reads method names from, along with its seed.
         */
        internal fun initNameBytes() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 22
        }

        /**
         * Preserves list order, mapping each entry through its own toMap. toList returns a
         * read-only copy, so callers never hold the working ArrayList.
         */
        private fun toMapList(list: List<ListEntry>?): List<Map<String, Any?>> {
            val result = ArrayList<Map<String, Any?>>()
            if (list != null) {
                val step = flowCounter + 19
                flowStep = step % 128
                val iterator: Iterator<ListEntry>
                if (step % 2 == 0) {
                    iterator = list.iterator()
                    val quotient = 9 / 0
                } else {
                    iterator = list.iterator()
                }
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    result.add(entry.toMap())
                }
            } else {
                flowStep = (flowCounter + 67) % 128
            }
            return result.toList()
        }

        /**
         * Decodes an obfuscated string of [length] chars into out[0]. The key is first
         * transformed through reflectively loaded helpers, then each block is run through
         * 16 rounds.
         */
        private fun decode(encoded: IntArray, length: Int, out: Array<Any?>) {
            // state carries the block index and the two 32-bit halves, and it is handed to the
            // reflected helpers. block holds four 16-bit chars. chars gets two chars per encoded
            // int.
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            val keyMethodId = -420434226
            // Any Throwable from a reflective step becomes the value of this block. A successful
            // run returns from decode inside it, so the code after the block only runs on failure.
            val error: Throwable = run failed@{
                var key = cipherKey
                // With a key present, each key element is replaced by the result of the reflected
                // static int-to-int method.
                if (key != null) {
                    decodeCounter = (decodeStep + 51) % 128
                    val keyLength = key.size
                    val decodedKey = IntArray(keyLength)
                    var index = 0
                    while (index < keyLength) {
                        val step = decodeStep + 87
                        decodeCounter = step % 128
                        if (step % 2 != 0) {
                            val value = key[index]
                            val decodedValue = try {
                                val args = arrayOf<Any?>(value)
                                var method: Any? = ReflectionCache.cache[keyMethodId]
                                if (method == null) {
                                    // The class is located by loadClass from three arguments, each
                                    // computed from a platform call on empty or zero input.
                                    val type = ReflectionCache.loadClass(
                                        2999 - Gravity.getAbsoluteGravity(0, 0),
                                        (59855 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                        45 - TextUtils.indexOf("", "")
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val nameOut = arrayOfNulls<Any>(1)
                                    // The method name is rebuilt from the companion byte table
                                    // rather than stored as a literal.
                                    decodeName(zero, zero.toInt(), zero, nameOut)
                                    // The lookup asks for a parameter of primitive int type, and
                                    // invoke is later called with a null receiver, so the target
                                    // must be a static method taking int.
                                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.cache[keyMethodId] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                return@failed e
                            }
                            decodedKey[index] = decodedValue
                            index %= 0
                            continue
                        }
                        // This is the ordinary path for one key element. The method is looked up
                        // once under keyMethodId, then reused from the cache.
                        val value = key[index]
                        val decodedValue = try {
                            val args = arrayOf<Any?>(value)
                            var method: Any? = ReflectionCache.cache[keyMethodId]
                            if (method == null) {
                                val classId = 2999 - (android.os.Process.myTid() shr 22)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val type = ReflectionCache.loadClass(
                                    classId,
                                    (59856 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                    ImageFormat.getBitsPerPixel(0) + 46
                                ) as Class<*>
                                val zero: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(zero, zero.toInt(), zero, nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.cache[keyMethodId] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            return@failed e
                        }
                        decodedKey[index] = decodedValue
                        index++
                    }
                    decodeStep = (decodeCounter + 97) % 128
                    key = decodedKey
                }
                // The round-key array takes the transformed key's length. The copy below requires
                // the source to be at least that long, which holds because both come from
                // cipherKey.
                val keyLength = key!!.size
                val roundKey = IntArray(keyLength)
                // cipherKey goes through the same reflected transform a second time. The round
                // keys are taken from this second result.
                var source = cipherKey
                if (source != null) {
                    val step = decodeCounter + 67
                    decodeStep = step % 128
                    val decodedSource: IntArray
                    var index: Int
                    val sourceLength: Int
                    if (step % 2 == 0) {
                        sourceLength = source.size
                        decodedSource = IntArray(sourceLength)
                        index = 1
                    } else {
                        sourceLength = source.size
                        decodedSource = IntArray(sourceLength)
                        index = 0
                    }
                    while (index < sourceLength) {
                        val value = source[index]
                        val decodedValue = try {
                            val args = arrayOf<Any?>(value)
                            var method: Any? = ReflectionCache.cache[keyMethodId]
                            if (method == null) {
                                val classId = 3047 - AndroidCharacter.getMirror('0').code
                                val tag = (59855 - TextUtils.indexOf("", "", 0)).toChar()
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    classId,
                                    tag,
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 45
                                ) as Class<*>
                                val zero: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(zero, zero.toInt(), zero, nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.cache[keyMethodId] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            return@failed e
                        }
                        decodedSource[index] = decodedValue
                        index++
                    }
                    source = decodedSource
                }
                // The round loop reads roundKey[0] through roundKey[17], so the key must hold at
                // least 18 values.
                System.arraycopy(source, 0, roundKey, 0, keyLength)
                state.index = 0
                // Nothing in this loop advances state.index. It moves forward only through the
                // reflected two-argument call at the end of each block, which receives state.
                // encoded must hold an even number of ints, since each block reads index and index
                // + 1.
                while (state.index < encoded.size) {
                    // Each int is split into high and low 16 bits. For example, 0x12345678 gives
                    // the chars 0x1234 and 0x5678.
                    block[0] = (encoded[state.index] shr 16).toChar()
                    block[1] = encoded[state.index].toChar()
                    block[2] = (encoded[state.index + 1] shr 16).toChar()
                    block[3] = encoded[state.index + 1].toChar()
                    // Recombining the chars restores the original int: (0x1234 shl 16) + 0x5678 =
                    // 0x12345678.
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // reorderKey is applied to roundKey once before and once after each block.
                    CipherState.reorderKey(roundKey)
                    // Each round XORs the left half with that round's key and mixes it. The
                    // reflected round function then produces the new right half, while the old
                    // right half moves to the left, in a Feistel pattern.
                    for (round in 0 until 16) {
                        state.left = state.left xor roundKey[round]
                        val mixed = CipherState.mix(state.left)
                        val result = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            var method: Any? = ReflectionCache.cache[-1131739624]
                            if (method == null) {
                                val classId = 142 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val tag = (MotionEvent.axisFromString("") + 1).toChar()
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                method = (ReflectionCache.loadClass(
                                    classId,
                                    tag,
                                    43 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                                ) as Class<*>)
                                    .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                ReflectionCache.cache[-1131739624] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            return@failed e
                        }
                        state.left = state.right
                        state.right = result
                    }
                    // The halves are swapped back to undo the last round's swap, then XORed with
                    // the two final round keys, 16 and 17.
                    val left = state.left
                    state.left = state.right
                    state.right = left
                    state.right = state.right xor roundKey[16]
                    state.left = state.left xor roundKey[17]
                    val finalLeft = state.left
                    val finalRight = state.right
                    // ushr keeps the high halves unsigned, and toChar keeps only the low 16 bits
                    // of each value.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    CipherState.reorderKey(roundKey)
                    // Output is written at twice the block index. For example, block index 2 fills
                    // chars 4 to 7.
                    chars[state.index * 2] = block[0]
                    chars[state.index * 2 + 1] = block[1]
                    chars[state.index * 2 + 2] = block[2]
                    chars[state.index * 2 + 3] = block[3]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.cache[257699308]
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = (ReflectionCache.loadClass(
                                73 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (52498 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                Color.green(0) + 33
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.cache[257699308] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        return@failed e
                    }
                }
                // Only the first length chars are kept, so length must lie between 0 and twice
                // encoded.size.
                out[0] = String(chars, 0, length)
                return
            }
            // Errors thrown inside a reflected target arrive wrapped, so the wrapped cause is
            // rethrown when there is one. Otherwise the error itself is thrown.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        /**
         * Rebuilds a reflected method name from [methodNameBytes] into out[0].
         */
        private fun decodeName(base: Byte, count: Int, offset: Byte, out: Array<Any?>) {
            // The output holds 1 - 4*count bytes, so count 0 gives a single byte. A start offset
            // of 0 begins reading the table at position 4.
            val size = 1 - count * 4
            var position = 4 - offset * 4
            val source = methodNameBytes
            val result = ByteArray(size)
            var written: Int
            var value: Int
            if (source == null) {
                val startPosition = position
                written = 0
                position++
                value = size + startPosition
            } else {
                // With a byte table present, the first byte is derived from base alone. Each later
                // byte adds the next table value as a delta to the previous one.
                value = 104 - base * 4
                written = 0
            }
            while (true) {
                // toByte keeps the low 8 bits, so running sums wrap modulo 256. ISO-8859-1 then
                // maps each byte to exactly one char.
                result[written] = value.toByte()
                if (++written == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = source!![position]
                position++
                value += delta
            }
        }
    }
}
