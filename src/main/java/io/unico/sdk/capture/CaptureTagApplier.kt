/*
 * Turns encrypted int blocks into interned key strings and uses them to tag an EventPayload with
 * values taken from a CaptureHost's capture properties. The companion's init decrypts five keys
 * once at class load, and applyTags decrypts its five keys again on every call before setting one
 * tag per key in a fixed order. intern holds the block routine: it maps the key ints through a
 * static method found by reflection, then runs sixteen Feistel rounds on each pair of ints, and it
 * hands part of each round and the index step to other reflective methods. Found Method objects
 * are cached in MethodCache under fixed ids, so the reflective lookup and decodeName run only on a
 * cache miss.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.EventPayload

/**
 * Holds the host that supplies capture properties and the string written under the fifth tag; both
 * stay fixed for the instance's lifetime.
 */
class CaptureTagApplier(
    private val host: CaptureHost,
    private val tagValue: String
) {

    companion object {
        /**
         * Byte table read by decodeName, where each step subtracts the next entry from the running
         * byte value.
         */
        private var keyBytes: ByteArray? = null
        private var keyMask = 0
        /**
         * Key ints that intern maps into its key table; intern relies on this being non-null when
         * it reaches keys!!.
         */
        private var keyInts: IntArray? = null
        private var phaseA = 0
        private var phaseB = 0
        private var seq = 0
        private var seqNext = 0

        @JvmField
        var keyA: String

        @JvmField
        var keyB: String

        @JvmField
        var keyC: String

        @JvmField
        var keyD: String

        @JvmField
        var keyE: String

        private fun keyAEncoded() {
            keyInts = intArrayOf()
        }

        private fun keyAKey() {
            keyBytes = byteArrayOf()
            keyMask = 254
        }

        /**
         * Both tables are assigned before the first intern call below, because intern and
         * decodeName read them.
         */
        init {
            keyAKey()
            phaseA = 0
            phaseB = 1
            seq = 0
            seqNext = 1
            keyAEncoded()

            // Each length argument is a constant adjusted by a value from a platform call; here
            // the sign of the timeout, as -1, 0 or 1, is added to 10.
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val outA = arrayOfNulls<Any>(1)
            intern(
                intArrayOf(),
                (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 10,
                outA
            )
            // intern leaves its result in out[0]; the cast expects a String there, and interning
            // gives one shared instance per distinct text.
            keyA = (outA[0] as String).intern()

            val axis = MotionEvent.axisFromString("")
            val outB = arrayOfNulls<Any>(1)
            intern(intArrayOf(), 6 - axis, outB)
            keyB = (outB[0] as String).intern()

            val alpha = Color.alpha(0)
            val outC = arrayOfNulls<Any>(1)
            intern(intArrayOf(-914778399, 20528236), 2 - alpha, outC)
            keyC = (outC[0] as String).intern()

            val offsetBefore = TextUtils.getOffsetBefore("", 0)
            val outD = arrayOfNulls<Any>(1)
            intern(intArrayOf(), offsetBefore + 13, outD)
            keyD = (outD[0] as String).intern()

            val touchSlop = ViewConfiguration.getWindowTouchSlop()
            val outE = arrayOfNulls<Any>(1)
            intern(intArrayOf(), 6 - (touchSlop shr 8), outE)
            keyE = (outE[0] as String).intern()

            val step = seq + 33
            seqNext = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decrypts the given blocks with the key table and stores the first `length` chars in out[0].
        private fun intern(encoded: IntArray, length: Int, out: Array<Any?>) {
            // CipherState carries the left and right halves and the block index between this
            // method and the reflective helpers.
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            // The key ints are first passed one by one through a static int-to-int method found by
            // reflection, and the mapped copy replaces keys only for the size taken below.
            var keys = keyInts
            if (keys != null) {
                val count = keys.size
                val mapped = IntArray(count)
                var index = 0
                while (index < count) {
                    phaseB = (phaseA + 111) % 128
                    val key = keys[index]
                    val value = try {
                        // Looks up the cache by fixed id; on a miss it loads the owner class
                        // through MethodCache, builds the method name with decodeName and stores
                        // the found Method, so later calls skip this branch.
                        var method = MethodCache.cache.get(-420434226)
                        if (method == null) {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = MethodCache.loadClass(
                                (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 2999,
                                (ExpandableListView.getPackedPositionGroup(0L) + 59855).toChar(),
                                KeyEvent.normalizeMetaState(0) + 45
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.cache.put(-420434226, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (t: Throwable) {
                        // Unwraps the InvocationTargetException from invoke so callers see the
                        // exception the target threw; a Throwable with no cause is rethrown as is.
                        throw t.cause ?: t
                    }
                    mapped[index] = value
                    index++
                    phaseA = (phaseB + 73) % 128
                }
                phaseA = (phaseB + 65) % 128
                keys = mapped
            }
            // keyTable takes its length from the mapped table, and the block loop reads entries 0
            // to 17, so the table needs at least 18 entries.
            val size = keys!!.size
            val keyTable = IntArray(size)
            // The same mapping runs a second time from keyInts, and it is this result that gets
            // copied into keyTable.
            var source = keyInts
            if (source != null) {
                val count = source.size
                val mapped = IntArray(count)
                for (index in 0 until count) {
                    val key = source[index]
                    val value = try {
                        var method = MethodCache.cache.get(-420434226)
                        if (method == null) {
                            val classId = 2999 - KeyEvent.keyCodeFromString("")
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = MethodCache.loadClass(
                                classId,
                                (59855 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 45
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.cache.put(-420434226, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    mapped[index] = value
                }
                phaseA = (phaseB + 85) % 128
                source = mapped
            }
            System.arraycopy(source, 0, keyTable, 0, size)
            state.index = 0
            // Nothing in this loop body changes state.index directly; it advances only through the
            // reflective call made after each block is written.
            while (state.index < encoded.size) {
                // Each pair of ints forms one 64-bit block: the high and low 16 bits of each int
                // become four chars, which are rejoined as the 32-bit left and right halves.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Reversing the key table before the rounds and reversing it back afterwards lets
                // the same table order serve every block.
                CipherState.reverse(keyTable)
                // Each round XORs the left half with one key entry and mixes it with
                // CipherState.feistel; the reflective call's result becomes the new right half and
                // the old right half becomes the left.
                for (round in 0 until 16) {
                    state.left = state.left xor keyTable[round]
                    val mixed = CipherState.feistel(state.left)
                    val next = try {
                        var method = MethodCache.cache.get(-1131739624)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = (MethodCache.loadClass(
                                142 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                44 - (ViewConfiguration.getScrollBarSize() shr 8)
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            MethodCache.cache.put(-1131739624, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap left by the last round, then whitens both halves with key
                // entries 16 and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keyTable[16]
                state.left = state.left xor keyTable[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reverse(keyTable)
                // Block chars go to positions index*2 through index*2+3, so a block at int index 2
                // fills chars 4 to 7; this stays within encoded.size*2 only if the index steps by
                // 2.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    var method = MethodCache.cache.get(257699308)
                    if (method == null) {
                        method = (MethodCache.loadClass(
                            72 - KeyEvent.normalizeMetaState(0),
                            (TextUtils.indexOf("", '0', 0) + 52499).toChar(),
                            MotionEvent.axisFromString("") + 34
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        MethodCache.cache.put(257699308, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Only the first length chars are kept, so length must not exceed twice encoded.size,
            // and any chars past it are dropped.
            val text = String(chars, 0, length)
            val step = phaseB + 119
            phaseA = step % 128
            if (step % 2 != 0) {
                val trap = 16 / 0
                out[0] = text
                return
            }
            out[0] = text
        }

        // Builds a reflective method name from the byte table.
        private fun decodeName(offset: Short, count: Byte, position: Short, out: Array<Any?>) {
            // Starts from 104 minus twice offset and reads the table from position*2+4; each later
            // byte is the previous one minus the table entry.
            val table = keyBytes
            var value = 104 - offset * 2
            var index = position * 2 + 4
            // count*4+1 bytes are written, so a count of 0 gives exactly one byte and no table
            // read.
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var written: Int
            // With no table, the start value and read index are shifted and the loop still runs;
            // any later read then needs the table.
            if (table == null) {
                value = -value + index
                index++
                written = 0
            } else {
                written = 0
            }
            while (true) {
                bytes[written] = value.toByte()
                if (written == last) {
                    // The hibyte constructor with 0 maps each byte to one char with a zero high
                    // byte, without using a charset.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val current = table!![index]
                written++
                value = -current + value
                index++
            }
        }
    }

    /**
     * Sets tags in a fixed order, decrypting each key fresh on this call; every value is either a
     * non-null value from the properties or an empty string in its place, except the fifth, which
     * is the constructor's tagValue.
     */
    fun applyTags(payload: EventPayload) {
        val props = host.captureProperties()

        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        val firstOut = arrayOfNulls<Any>(1)
        intern(
            intArrayOf(),
            (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 6,
            firstOut
        )
        val firstKey = (firstOut[0] as String).intern()
        // A null first value becomes an empty string, so setTag always gets a non-null value here.
        var firstValue = props.firstTagValue()
        if (firstValue == null) {
            val step = seq + 35
            seqNext = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            firstValue = ""
        }
        payload.setTag(firstKey, firstValue)

        val scrollFriction = ViewConfiguration.getScrollFriction()
        val secondOut = arrayOfNulls<Any>(1)
        intern(
            intArrayOf(),
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 12,
            secondOut
        )
        val secondKey = (secondOut[0] as String).intern()
        // The second value comes from CaptureProperties.dispatch, called with props in a
        // one-element array, two fixed ids and the identity hash of props; a null result becomes
        // an empty string.
        val secondValue = CaptureProperties.dispatch(
            arrayOf<Any>(props),
            2017374021,
            -2017374020,
            System.identityHashCode(props)
        ) as String?
        payload.setTag(secondKey, secondValue ?: "")

        val pointLength = PointF.length(0.0f, 0.0f)
        val thirdOut = arrayOfNulls<Any>(1)
        // Uses the same encoded blocks as keyC in init, with the length built from the constant 2
        // plus a sign.
        intern(
            intArrayOf(-914778399, 20528236),
            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 2,
            thirdOut
        )
        val thirdKey = (thirdOut[0] as String).intern()
        val thirdValue = props.thirdTagValue()
        payload.setTag(thirdKey, thirdValue ?: "")

        val argb = Color.argb(0, 0, 0, 0)
        val fourthOut = arrayOfNulls<Any>(1)
        intern(intArrayOf(), 7 - argb, fourthOut)
        val fourthKey = (fourthOut[0] as String).intern()
        // Null handling for the fourth value also steps seq and seqNext before falling back to the
        // empty string.
        var fourthValue = props.fourthTagValue()
        if (fourthValue == null) {
            val step = seqNext + 93
            var next = step % 128
            seq = next
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            next += 107
            seqNext = next % 128
            fourthValue = ""
        }
        payload.setTag(fourthKey, fourthValue)

        val offsetAfter = TextUtils.getOffsetAfter("", 0)
        val fifthOut = arrayOfNulls<Any>(1)
        intern(intArrayOf(), 11 - offsetAfter, fifthOut)
        // The fifth tag takes the constructor's tagValue unchanged.
        payload.setTag((fifthOut[0] as String).intern(), tagValue)
    }
}
