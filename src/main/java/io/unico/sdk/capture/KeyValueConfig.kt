/*
 * Holds a mutable string-to-string map and one fallback string behind KeyValueSource, and builds
 * its keys and default texts at runtime by running encoded tables through decodeBlocks or
 * decodeChars instead of storing literals. The companion's init block fills the name table, the
 * counters and the cipher tables before any decoding, then decodes five strings into the public
 * static fields. The no-arg constructor seeds the map with one decoded pair and one decoded
 * fallback. putPrimaryValue and putSecondaryValue write caller values under decoded keys through
 * entryMap. Static counters shared by all instances advance modulo 128 in most methods and pick
 * branches by parity.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import o.MapBuilder
import o.PairFactory

/**
 * Key/value configuration backed by a mutable map of entries and a single string value.
 */
class KeyValueConfig private constructor(
        private val entries: MutableMap<String, String>,
        private val fallback: String,
) : KeyValueSource {

    /**
     * Runs after the companion init has finished, so the tables that createDefaultEntries and
     * createDefaultFallback decode from are already set.
     */
    constructor() : this(createDefaultEntries(), createDefaultFallback())

    /**
     * Stores value under a key produced by decodeBlocks; both branches take the live map from
     * entryMap and differ only in how the length passed to the decoder is computed. An existing
     * entry with the same key is replaced.
     */
    fun putPrimaryValue(value: String) {
        // The parity of nextCursor + 15 picks the branch: with nextCursor 1, i is 16, which is
        // even, so the else branch runs.
        val i = nextCursor + 15
        stateIndex = i % 128
        val map: MutableMap<String, String>
        val key: Any?
        if (i % 2 != 0) {
            map = entryMap()
            val length = 2 / (android.os.Process.getThreadPriority(1) * 82 shl 51)
            val out = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), length, out)
            key = out[0]
        } else {
            map = entryMap()
            val threadPriority = android.os.Process.getThreadPriority(0)
            val out = arrayOfNulls<Any>(1)
            // Process.getThreadPriority gives a niceness from -20 to 19, so threadPriority + 20
            // lies in 0..39, shr 6 makes it 0, and the length is 5 for any valid priority.
            decodeBlocks(intArrayOf(), ((threadPriority + 20) shr 6) + 5, out)
            key = out[0]
        }
        // The decoder fills out[0] as Any?, so it is cast to String; interning keeps one shared
        // instance of each decoded key.
        map[(key as String).intern()] = value
        // Reads the stateIndex most recently written by entryMap, not the one set at the top of
        // this method.
        nextCursor = (stateIndex + 87) % 128
    }

    /**
     * Like putPrimaryValue, but the key comes from decodeChars, whose five arguments are built
     * from platform queries. Color.green(0) and MeasureSpec.getSize(0) both return 0, so the start
     * and charIndex arguments are 260976401 and -461942213.
     */
    fun putSecondaryValue(value: String) {
        stateIndex = (nextCursor + 83) % 128
        val map = entryMap()
        val b = (-30 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte()
        val green = Color.green(0)
        val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
        val s = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 112).toShort()
        val size = View.MeasureSpec.getSize(0)
        val out = arrayOfNulls<Any>(1)
        decodeChars(b, green + 260976401, (jumpTapTimeout shr 16) - 29, s, -461942213 - size, out)
        map[(out[0] as String).intern()] = value
        stateIndex = (nextCursor + 73) % 128
    }

    /**
     * Returns the backing map itself, not a copy, so writes made through the result, as
     * putPrimaryValue and putSecondaryValue do, change this instance and its equals and hashCode.
     */
    override fun entryMap(): MutableMap<String, String> {
        stateIndex = (nextCursor + 57) % 128
        val current = entries
        nextCursor = (stateIndex + 17) % 128
        return current
    }

    /**
     * Returns fallback only when nextCursor + 57 is even; when it is odd, a NullPointerException
     * is thrown instead. With nextCursor 1 the sum is 58, so the fallback is returned.
     */
    override fun fallbackValue(): String {
        val i = nextCursor + 57
        stateIndex = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return fallback
    }

    /**
     * Compares the map first and the fallback second, and leaves early on the first difference.
     * Because entryMap and fallbackValue advance the shared counters, and the parity check below
     * can throw, the outcome also depends on counter state and not only on content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyValueConfig) return false
        // Map equality compares entries by content, so two instances with the same pairs in a
        // different insertion order still match here.
        if (entryMap() != other.entryMap()) return false
        if (fallbackValue() != other.fallbackValue()) {
            stateIndex = (nextCursor + 113) % 128
            return false
        }
        val i = stateIndex + 7
        nextCursor = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return true
    }

    /**
     * Folds the map hash and the fallback hash with the usual 31 multiplier over the same two
     * parts that equals compares. For example, a map hash of 10 and a fallback hash of 3 give 10 *
     * 31 + 3 = 313.
     */
    override fun hashCode(): Int {
        nextCursor = (stateIndex + 25) % 128
        var result = entryMap().hashCode()
        result = result * 31 + fallbackValue().hashCode()
        val i = nextCursor + 27
        stateIndex = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Builds a decoded prefix, the map's own toString, a decoded separator, the fallback and a
     * closing parenthesis, in that order. Both decoded pieces come from decodeChars with arguments
     * derived from platform queries.
     */
    override fun toString(): String {
        val b = (82 - Color.alpha(0)).toByte()
        val pressedStateDuration = ViewConfiguration.getPressedStateDuration()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val s = (TextUtils.getOffsetBefore("", 0) - 29).toShort()
        val pressedStateDuration1 = ViewConfiguration.getPressedStateDuration()
        val out = arrayOfNulls<Any>(1)
        decodeChars(b, (pressedStateDuration shr 16) + 260976407,
                -10 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1), s,
                -461942220 - (pressedStateDuration1 shr 16), out)
        val prefix = (out[0] as String).intern()
        // The map's standard toString lists the entries as key=value pairs inside braces, so the
        // entry text follows whatever order the map iterates in.
        val entriesText = entryMap().toString()
        val b1 = (android.os.Process.getGidForName("") + 41).toByte()
        val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
        val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
        val s1 = (-11 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toShort()
        val myPid = android.os.Process.myPid()
        val out1 = arrayOfNulls<Any>(1)
        decodeChars(b1, (fadingEdgeLength shr 16) + 260976432, packedPositionChild - 29, s1,
                -461942252 - (myPid shr 22), out1)
        // Calls fallbackValue, so this line can throw under the same parity rule that method uses.
        val text = prefix + entriesText + (out1[0] as String).intern() + fallbackValue() + ")"
        val i = stateIndex + 49
        nextCursor = i % 128
        if (i % 2 == 0) {
            val crash = 97 / 0
        }
        return text
    }

    companion object {
        /**
         * The table values and keys read in decodeChars are XORed with this 64-bit mask and then
         * truncated to Int, Short or Byte, so only the mask's low bits change any result.
         */
        private const val XOR_MASK = 0x4d8aeaa8b91b82eeL

        /**
         * nameBytes is set by initNameTable and is the table that decodeName walks.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * cipherKeys feeds the round keys in decodeBlocks; shortTable and byteTable are the
         * character tables decodeChars reads from.
         */
        private var cipherKeys: IntArray? = null
        private var shortTable: ShortArray? = null
        /**
         * The three key values are set in initTables, and decodeChars reads them unmasked as
         * reflective seeds or XOR-masked as offsets.
         */
        private var lengthKey: Int = 0
        private var indexKey: Int = 0
        private var byteTable: ByteArray? = null
        private var charKey: Int = 0

        // Counters used by the branch checks scattered through this class.
        private var cipherState: Int = 0
        private var cipherStep: Int = 0
        /**
         * These static counters are shared by every instance and updated without synchronization,
         * so calls from several threads interleave their updates and change which parity branches
         * are taken.
         */
        private var stateIndex: Int = 0
        private var nextCursor: Int = 0

        /**
         * Public, mutable and filled once by the init block with decoded strings; other code can
         * reassign them at any time.
         */
        @JvmField
        @Deprecated("")
        var secondaryValueKey: String? = null
        @JvmField
        @Deprecated("")
        var defaultFallback: String? = null
        @JvmField
        @Deprecated("")
        var primaryValueKey: String? = null
        @JvmField
        @Deprecated("")
        var defaultEntryValue: String? = null
        @JvmField
        @Deprecated("")
        var defaultEntryKey: String? = null

        /**
         * The order is required: decodeName reads nameBytes while resolving reflective methods,
         * and both decoders read tables that initTables sets, so both init calls must precede the
         * first decode.
         */
        init {
            initNameTable()
            cipherState = 0
            cipherStep = 1
            stateIndex = 0
            nextCursor = 1
            initTables()
            val b = (-30 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte()
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val indexOf = TextUtils.indexOf("", "")
            val s = (View.combineMeasuredStates(0, 0) - 112).toShort()
            val maxKeyCode = KeyEvent.getMaxKeyCode()
            val out = arrayOfNulls<Any>(1)
            decodeChars(b, (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 260976401,
                    indexOf - 29, s, -461942213 - (maxKeyCode shr 16), out)
            secondaryValueKey = (out[0] as String).intern()
            val b1 = (15 - TextUtils.indexOf("", "")).toByte()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val s1 = ((ViewConfiguration.getFadingEdgeLength() shr 16) - 123).toShort()
            val b2 = KeyEvent.getModifierMetaStateMask().toByte()
            val out1 = arrayOfNulls<Any>(1)
            decodeChars(b1, (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 260976382,
                    -16 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1), s1, -461942197 - b2, out1)
            defaultFallback = (out1[0] as String).intern()
            val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
            val out2 = arrayOfNulls<Any>(1)
            // getWindowTouchSlop shr 8 is 0 for a small slop, which makes the length 5.
            decodeBlocks(intArrayOf(), (windowTouchSlop shr 8) + 5, out2)
            primaryValueKey = (out2[0] as String).intern()
            val b3 = (KeyEvent.keyCodeFromString("") - 120).toByte()
            val lastIndexOf = TextUtils.lastIndexOf("", '0')
            val size = View.MeasureSpec.getSize(0)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val s2 = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) - 36).toShort()
            val length = PointF.length(0.0f, 0.0f)
            val out3 = arrayOfNulls<Any>(1)
            decodeChars(b3, lastIndexOf + 260976369, -20 - size, s2,
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 461942199, out3)
            defaultEntryValue = (out3[0] as String).intern()
            val scrollFriction1 = ViewConfiguration.getScrollFriction()
            val out4 = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), 13 - (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1), out4)
            defaultEntryKey = (out4[0] as String).intern()
            // Nothing between the counter reset and this line writes nextCursor, so it is still 1:
            // i is 112, stateIndex becomes 112, and the even sum means no exception is thrown
            // here.
            val i = nextCursor + 111
            stateIndex = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes one key and one value and returns a fresh single-entry mutable map built by
         * MapBuilder.mutableMapOf from a PairFactory pair. Each new instance therefore gets its
         * own map.
         */
        private fun createDefaultEntries(): MutableMap<String, String> {
            val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
            val out = arrayOfNulls<Any>(1)
            // resolveSizeAndState(0, 0, 0) returns 0, so the length passed is 12.
            decodeBlocks(intArrayOf(), resolveSizeAndState + 12, out)
            val key = (out[0] as String).intern()
            val b = (-120 - TextUtils.indexOf("", "", 0)).toByte()
            val red = Color.red(0)
            val resolveSizeAndState1 = View.resolveSizeAndState(0, 0, 0)
            val s = (-36 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toShort()
            val tapTimeout = ViewConfiguration.getTapTimeout()
            val out1 = arrayOfNulls<Any>(1)
            decodeChars(b, 260976368 - red, -20 - resolveSizeAndState1, s, -461942199 - (tapTimeout shr 16), out1)
            return MapBuilder.mutableMapOf(PairFactory.pairOf(key, (out1[0] as String).intern()))
        }

        /**
         * Produces the initial fallback string through decodeChars; each call decodes again and
         * interns the result, so equal results share one instance.
         */
        private fun createDefaultFallback(): String {
            val b = (15 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte()
            val uptimeMillis = SystemClock.uptimeMillis()
            val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val s = (-122 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toShort()
            val offsetBefore = TextUtils.getOffsetBefore("", 0)
            val out = arrayOfNulls<Any>(1)
            decodeChars(b, (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 260976382,
                    -17 - (scrollBarFadeDuration shr 16), s, offsetBefore - 461942196, out)
            return (out[0] as String).intern()
        }

        /** Decodes a string stored as pairs of integer blocks into out[0]. */
        private fun decodeBlocks(encoded: IntArray, length: Int, out: Array<Any?>) {
            // The output buffer holds two chars per encoded int, because each int is split into a
            // high and a low 16-bit char.
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            // Every cipher key is replaced by the result of a reflectively found single-int
            // method; the Method is looked up once and cached in HiddenClassLoader.methodCache
            // under keyCacheId.
            var keys = cipherKeys
            val keyCacheId = -420434226
            if (keys != null) {
                val count = keys.size
                val mapped = IntArray(count)
                for (k in 0 until count) {
                    val key = keys[k]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = HiddenClassLoader.methodCache[keyCacheId]
                        if (method == null) {
                            val cls = HiddenClassLoader.loadClass(TextUtils.indexOf("", "", 0) + 2999,
                                    (59854 - TextUtils.indexOf("", '0')).toChar(),
                                    ExpandableListView.getPackedPositionType(0L) + 45) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toShort(), (b1.toInt() or 0x10).toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            HiddenClassLoader.methodCache[keyCacheId] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper so the target method's own exception
                        // reaches the caller; a throwable with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    mapped[k] = value
                }
                keys = mapped
            }
            // Relies on initTables having set cipherKeys to a non-null array; the round key array
            // is sized from this first mapped pass.
            val count = keys!!.size
            val roundKeys = IntArray(count)
            // Maps cipherKeys a second time through the same cached method, and the copy below
            // takes its round keys from this result.
            var source = cipherKeys
            if (source != null) {
                val sourceCount = source.size
                val mapped = IntArray(sourceCount)
                cipherState = (cipherStep + 63) % 128
                for (k in 0 until sourceCount) {
                    val key = source[k]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = HiddenClassLoader.methodCache[keyCacheId]
                        if (method == null) {
                            val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2999
                            val second = (59854 - MotionEvent.axisFromString("")).toChar()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cls = HiddenClassLoader.loadClass(first, second,
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 44) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toShort(), (b1.toInt() or 0x10).toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            HiddenClassLoader.methodCache[keyCacheId] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[k] = value
                }
                cipherState = (cipherStep + 29) % 128
                source = mapped
            }
            // Both mapped arrays come from cipherKeys, so they have the same length and count
            // entries can be copied.
            System.arraycopy(source, 0, roundKeys, 0, count)
            state.index = 0
            cipherState = (cipherStep + 121) % 128
            // Each pass takes two ints, starting at state.index, as one 64-bit block; the loop
            // ends only once state.index reaches encoded.size.
            while (true) {
                if (state.index >= encoded.size) {
                    // length picks how many buffered chars make the string and must not exceed
                    // chars.size, or the String constructor throws IndexOutOfBoundsException.
                    out[0] = String(chars, 0, length)
                    return
                }
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                // Rejoining the two chars rebuilds the original int: 0x00410042 splits into 0x0041
                // and 0x0042 and comes back as 0x00410042.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.updateKeys(roundKeys)
                var round = 0
                // Each round XORs the left half with its round key, scrambles it, combines it
                // through a cached reflective call, and swaps the halves. Nothing in the loop
                // writes cipherState, so step has the same parity in every round and one branch
                // serves the whole block.
                while (round < 16) {
                    val step = cipherState + 51
                    cipherStep = step % 128
                    // When step is even, round grows by 112, so the loop stops after this one
                    // round; when odd, round grows by one and all 16 rounds run.
                    if (step % 2 == 0) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockCipherState.scramble(state.left)
                        val result = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            var method = HiddenClassLoader.methodCache[-1131739624]
                            if (method == null) {
                                method = (HiddenClassLoader.loadClass(142
                                        - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                        44 - KeyEvent.normalizeMetaState(0)) as Class<*>)
                                        .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                HiddenClassLoader.methodCache[-1131739624] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = result
                        round += 112
                        continue
                    }
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.scramble(state.left)
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = HiddenClassLoader.methodCache[-1131739624]
                        if (method == null) {
                            val first = 142 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val second = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                            val length1 = PointF.length(0.0f, 0.0f)
                            method = (HiddenClassLoader.loadClass(first, second,
                                    (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 44) as Class<*>)
                                    .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            HiddenClassLoader.methodCache[-1131739624] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round++
                }
                // Undoes the last swap and whitens both halves with roundKeys[16] and
                // roundKeys[17], so the round key array must hold at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the sign bit out of the high char, and toChar keeps the low 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.updateKeys(roundKeys)
                // Writes four chars at twice the block's int offset, so the two ints at
                // state.index fill chars state.index * 2 through state.index * 2 + 3.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // The reflective call receives the state object twice and its return value is
                // ignored; within this loop it is the only step that can move state.index forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = HiddenClassLoader.methodCache[257699308]
                    if (method == null) {
                        method = (HiddenClassLoader.loadClass(72 - (android.os.Process.myTid() shr 22),
                                (Color.red(0) + 52498).toChar(),
                                MotionEvent.axisFromString("") + 34) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        HiddenClassLoader.methodCache[257699308] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cipherStep = (cipherState + 111) % 128
            }
        }

        /** Decodes a string stored in the byte or short tables into out[0]. */
        private fun decodeChars(seed: Byte, start: Int, lengthIndex: Int, shift: Short, charIndex: Int, out: Array<Any?>) {
            val state = CharDecoderState()
            val builder = StringBuilder()
            val lengthSeed = lengthKey
            // The raw length comes from a reflective two-int method applied to lengthIndex and
            // lengthKey, cached under its own id.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthSeed
                args[0] = lengthIndex
                var method = HiddenClassLoader.methodCache[-1125839853]
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val cls = HiddenClassLoader.loadClass((if (complexToFraction > 0.0f) 1
                            else if (complexToFraction == 0.0f) 0 else -1) + 778,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 66) as Class<*>
                    val b1: Byte = -1
                    val b2 = (b1 + 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(b1.toInt(), b2.toShort(), b2.toShort(), nameOut)
                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    HiddenClassLoader.methodCache[-1125839853] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromTables: Int
            // A result of -1 switches to reading the length from the tables, and fromTables also
            // adds one to the start position below.
            if (length == -1) {
                cipherState = (cipherStep + 31) % 128
                fromTables = 1
            } else {
                fromTables = 0
            }
            if (fromTables != 0) {
                val step = cipherState + 117
                var stepMod = step % 128
                cipherStep = stepMod
                var table: ByteArray?
                if (step % 2 == 0) {
                    table = byteTable
                    val crash = 76 / 0
                } else {
                    table = byteTable
                }
                if (table != null) {
                    stepMod += 53
                    cipherState = stepMod % 128
                    val count: Int
                    val copy: ByteArray
                    if (stepMod % 2 != 0) {
                        count = table.size
                        copy = ByteArray(count)
                    } else {
                        count = table.size
                        copy = ByteArray(count)
                    }
                    for (k in 0 until count) {
                        val b1 = table[k]
                        val byteValue = try {
                            val args = arrayOf<Any?>(b1.toInt())
                            var method = HiddenClassLoader.methodCache[1596591555]
                            if (method == null) {
                                val first = 1929 - KeyEvent.getDeadChar(0, 0)
                                val length1 = PointF.length(0.0f, 0.0f)
                                val cls = HiddenClassLoader.loadClass(first,
                                        (53091 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1)).toChar(),
                                        40 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)) as Class<*>
                                val b2: Byte = -1
                                val b3 = (b2 + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b2.toInt(), b3.toShort(), (b3.toInt() or 0x37).toShort(), nameOut)
                                method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                HiddenClassLoader.methodCache[1596591555] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[k] = byteValue
                    }
                    table = copy
                }
                // The length is a table byte plus the masked lengthKey, both truncated to Byte, so
                // it lies in -128..127; the byte is taken from the original byteTable at a
                // reflectively computed index.
                if (table != null) {
                    val original = byteTable
                    val indexSeed = indexKey
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexSeed
                        args[0] = start
                        var method = HiddenClassLoader.methodCache[-1125839853]
                        if (method == null) {
                            val cls = HiddenClassLoader.loadClass(778 - View.resolveSizeAndState(0, 0, 0),
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                    66 - TextUtils.getCapsMode("", 0, 0)) as Class<*>
                            val b1: Byte = -1
                            val b2 = (b1 + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b1.toInt(), b2.toShort(), b2.toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            HiddenClassLoader.methodCache[-1125839853] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((original!![index].toLong() xor XOR_MASK).toInt().toByte()
                            + (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // Used only when no byte table is present: the length is read from shortTable
                    // at start plus the masked indexKey and truncated to Short.
                    length = ((shortTable!![start + (indexKey.toLong() xor XOR_MASK).toInt()].toLong()
                            xor XOR_MASK).toInt().toShort()
                            + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and out[0] receives an empty string.
            if (length > 0) {
                // Decoding starts at the far end of the run and moves backward, because each read
                // below post-decrements position.
                state.position = start + length - 2 + (indexKey.toLong() xor XOR_MASK).toInt() + fromTables
                val charSeed = charKey
                // A reflective call given the state, charIndex, charKey and builder provides the
                // first character, which is then appended from state.current.
                val result = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charSeed
                    args[1] = charIndex
                    args[0] = state
                    var method = HiddenClassLoader.methodCache[1493736226]
                    if (method == null) {
                        val cls = HiddenClassLoader.loadClass(-16776183 - Color.rgb(0, 0, 0),
                                (35043 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 60) as Class<*>
                        val b1: Byte = -1
                        val b2 = (b1 + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(b1.toInt(), b2.toShort(), (b2.toInt() or 0x35).toShort(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java)
                        HiddenClassLoader.methodCache[1493736226] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                // The masked copy only decides whether bytes or shorts are read; the loop still
                // reads byteTable directly and masks each value itself.
                var maskedTable = byteTable
                if (maskedTable != null) {
                    val count = maskedTable.size
                    val copy = ByteArray(count)
                    for (k in 0 until count) {
                        copy[k] = (maskedTable[k].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    maskedTable = copy
                }
                val useBytes: Int
                if (maskedTable != null) {
                    cipherStep = (cipherState + 33) % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                state.count = 1
                // Each character is the previous character's code plus the masked table value plus
                // shift, XORed with seed, so every character depends on all earlier ones. For
                // example, previous 'A' (65) with a value of 3, shift 0 and seed 1 gives 65 + (3
                // xor 1) = 67, which is 'C'. The first character plus length - 1 more make length
                // in all.
                while (state.count < length) {
                    if (useBytes != 0) {
                        val b1 = (byteTable!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((b1 + shift).toByte().toInt() xor seed.toInt())).toChar()
                    } else {
                        val s1 = (shortTable!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((s1 + shift).toShort().toInt() xor seed.toInt())).toChar()
                        cipherState = (cipherStep + 51) % 128
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Sets the cipher key array, the byte table and the three key seeds; this must run before
         * any decodeBlocks or decodeChars call, because both dereference these fields.
         */
        private fun initTables() {
            cipherKeys = intArrayOf()
            indexKey = 1231705086
            lengthKey = -1189379382
            charKey = -1567413002
            byteTable = byteArrayOf()
        }

        /**
         * Sets the table that decodeName walks; it runs first in init because the decoders may
         * call decodeName while resolving methods.
         */
        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 126
        }

        /** Decodes the name of a reflectively loaded method into out[0]. */
        private fun decodeName(start: Int, half: Short, offset: Short, out: Array<Any?>) {
            // The result has half * 2 + 1 bytes. The first byte is 120 - offset, and each later
            // byte subtracts the next nameBytes entry, starting at start + 5. When half is 0, size
            // is 1: one byte is written and the method returns without reading the table.
            val table = nameBytes
            var value = 120 - offset
            val size = half * 2 + 1
            var index = start + 4
            val result = ByteArray(size)
            var pos: Int
            // Without a table, the first value becomes index - size instead; later steps would
            // still dereference the table, so only single-byte names finish on this path.
            if (table == null) {
                pos = 0
                value = index + -size
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                index++
                result[pos] = value.toByte()
                if (next == size) {
                    // Each byte is widened as unsigned through and 0xff, so values from 128 to 255
                    // become chars U+0080 to U+00FF rather than negative codes.
                    out[0] = String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                val b = table!![index]
                pos = next
                value += -b
            }
        }
    }
}
