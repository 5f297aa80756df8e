/*
 * Supplies the Indicator list by looking up an IndicatorSource through ServiceLocator and
 * converting it with CollectionUtils2.toIndicatorList. Every call to invoke or provide advances
 * the shared counters stateA and stateB modulo 128, and their parity picks between a branch that
 * throws NullPointerException and the normal path. When no source is found, provide builds a
 * message suffix with decodeString and throws NotImplementedError. decodeString runs 16
 * swap-and-XOR rounds over pairs of ints, using keyTable and helper methods found by reflection
 * through DynamicLoader and kept in DynamicLoader.methodCache, while decodeName builds method
 * names from running sums over keyBytes.
 */
package io.unico.sdk.capture

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.NotImplementedError

import o.CollectionUtils2

/**
 * Being a function object, it can be passed wherever a () -> List<Indicator> supplier is expected,
 * and calling it runs invoke.
 */
internal object IndicatorListProvider : () -> List<Indicator> {
    // Obfuscation counters; their parity keeps the guarded branches below from running.
    private var stateA: Int = 0
    private var stateB: Int = 1
    private var keyOffset: Int = 118
    /**
     * decodeName reads this by position, but only when it must produce more than one byte.
     */
    private var keyBytes: ByteArray? = byteArrayOf()
    /**
     * When non-null, each entry is passed through a reflected int-to-int method before use, and
     * the key schedule reads indices 0 to 17, so it needs at least 18 entries.
     */
    private var keyTable: IntArray? = intArrayOf()
    private var lookupIndex: Int = 0
    private var nextIndex: Int = 1

    /**
     * With stateB at 1, stateA starts at (1 + 37) % 128 = 38.
     */
    init {
        stateA = (stateB + 37) % 128
    }

    override fun invoke(): List<Indicator> {
        // Starting from stateA 38, step is 159 and stateB becomes 31; 159 is odd, so the call
        // falls through to provide.
        val step = stateA + 121
        stateB = step % 128
        if (step % 2 == 0) {
            provide()
            throw NullPointerException()
        }
        return provide()
    }

    fun provide(): List<Indicator> {
        // Continuing that trace, stateB 31 gives step 110 and stateA 110; 110 is even, so the real
        // lookup runs.
        val step = stateB + 79
        stateA = step % 128
        if (step % 2 != 0) {
            ServiceLocator.findInstance(IndicatorSource::class)
            throw NullPointerException()
        }
        // A null result means no IndicatorSource is available, which ends in the
        // NotImplementedError below.
        val instance = ServiceLocator.findInstance(IndicatorSource::class)
        if (instance != null) {
            val source = instance as IndicatorSource
            // In the same trace, next is 139 and stateB becomes 11; 139 is odd, so the converted
            // list is returned.
            val next = stateA + 29
            stateB = next % 128
            if (next % 2 == 0) {
                CollectionUtils2.toIndicatorList(source)
                throw NullPointerException()
            }
            return CollectionUtils2.toIndicatorList(source)
        }
        // The message is the source's simple class name followed by this decoded text; the second
        // argument caps how many decoded chars are kept.
        val obj7 = decodeString(intArrayOf(),
                ExpandableListView.getPackedPositionType(0L) + 28).intern()
        throw NotImplementedError(
            IndicatorSource::class.simpleName + obj7
        )
    }

    /**
     * Each pair of ints in encoded is one block of four 16-bit chars, so encoded must have an even
     * size and the buffer holds twice as many chars as encoded has ints.
     */
    private fun decodeString(encoded: IntArray, length: Int): String {
        val i = CipherState()

        val chunk = CharArray(4)
        val buffer = CharArray(encoded.size * 2)
        var keys = keyTable
        // All three key transforms share this cache key, so whichever branch resolves the method
        // first supplies it to the others.
        val result = -420434226
        if (keys != null) {
            lookupIndex = (nextIndex + 43) % 128
            val keysSize = keys.size
            val array = IntArray(keysSize)
            var j = 0
            while (j < keysSize) {
                val step = lookupIndex + 63
                nextIndex = step % 128
                if (step % 2 == 0) {
                    array[j] = try {
                        var method = DynamicLoader.methodCache[result]
                        if (method == null) {
                            val cls = DynamicLoader.loadClass(
                                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 2998,
                                    (59854 - TextUtils.indexOf("", '0')).toChar(),
                                    TextUtils.indexOf("", '0', 0) + 46
                            ) as Class<*>
                            method = cls.getMethod(decodeName(0, 0, 0), Integer.TYPE)
                            DynamicLoader.methodCache[result] = method
                        }
                        (method as Method).invoke(null, keys[j]) as Int
                    } catch (t: Throwable) {
                        // Reflection wraps the invoked method's exception, so the cause is
                        // rethrown to surface the original error.
                        throw t.cause ?: t
                    }
                    j %= 0
                } else {
                    array[j] = try {
                        var method = DynamicLoader.methodCache[result]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cls = DynamicLoader.loadClass(
                                    2999 - View.MeasureSpec.getMode(0),
                                    ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 59855).toChar(),
                                    45 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ) as Class<*>
                            method = cls.getMethod(decodeName(0, 0, 0), Integer.TYPE)
                            DynamicLoader.methodCache[result] = method
                        }
                        (method as Method).invoke(null, keys[j]) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    j++
                }
            }
            keys = array
        }
        // The non-null assertion means keyTable must be set before any decode.
        val keysLength: Int = keys!!.size
        val expanded = IntArray(keysLength)
        var keyTab: IntArray? = keyTable
        if (keyTab != null) {
            val keyTableSize: Int = keyTab.size
            val transformed = IntArray(keyTableSize)
            for (i1 in 0 until keyTableSize) {
                transformed[i1] = try {
                    var method = DynamicLoader.methodCache[result]
                    if (method == null) {
                        val cls = DynamicLoader.loadClass(
                                Gravity.getAbsoluteGravity(0, 0) + 2999,
                                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 59856).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 45
                        ) as Class<*>
                        method = cls.getMethod(decodeName(0, 0, 0), Integer.TYPE)
                        DynamicLoader.methodCache[result] = method
                    }
                    (method as Method).invoke(null, keyTab[i1]) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            nextIndex = (lookupIndex + 37) % 128
            keyTab = transformed
        }
        // Both arrays come from keyTable, so copying keysLength entries fits exactly.
        System.arraycopy(
                keyTab,
                0,
                expanded,
                0,
                keysLength
        )
        i.index = 0
        while (i.index < encoded.size) {
            lookupIndex = (nextIndex + 59) % 128
            // Splitting and rejoining leaves each int unchanged: 0x00010002 gives chunks 0x0001
            // and 0x0002, and (1 shl 16) + 2 rebuilds 0x00010002.
            chunk[0] = (encoded[i.index] shr 16).toChar()
            chunk[1] = encoded[i.index].toChar()
            chunk[2] = (encoded[i.index + 1] shr 16).toChar()
            chunk[3] = encoded[i.index + 1].toChar()
            i.left = (chunk[0].code shl 16) + chunk[1].code
            i.right = (chunk[2].code shl 16) + chunk[3].code
            // reverseKeys is applied before and after every block, so each block starts from the
            // same key order only if it undoes itself.
            CipherState.reverseKeys(expanded)
            // Each round XORs left with expanded[round], mixes it through roundFunction and a
            // reflected combiner, then moves right into left and the combiner's result into right.
            for (round in 0 until 16) {
                i.left = i.left xor expanded[round]
                val mixed = CipherState.roundFunction(i.left)
                val next = try {
                    var method = DynamicLoader.methodCache[-1131739624]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (DynamicLoader.loadClass(
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 142,
                                (android.os.Process.getGidForName("") + 1).toChar(),
                                44 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>).getMethod("", Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                        DynamicLoader.methodCache[-1131739624] = method
                    }
                    (method as Method).invoke(null, i, mixed, i, i) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                i.left = i.right
                i.right = next
            }
            // The swap cancels the exchange made in the last round, and then expanded[16] and
            // expanded[17] are XORed into the two halves.
            val swap = i.left
            i.left = i.right
            i.right = swap
            i.right = i.right xor expanded[16]
            i.left = i.left xor expanded[17]
            chunk[0] = (i.left ushr 16).toChar()
            chunk[1] = i.left.toChar()
            chunk[2] = (i.right ushr 16).toChar()
            chunk[3] = i.right.toChar()
            CipherState.reverseKeys(expanded)
            buffer[i.index * 2] = chunk[0]
            buffer[i.index * 2 + 1] = chunk[1]
            buffer[i.index * 2 + 2] = chunk[2]
            buffer[i.index * 2 + 3] = chunk[3]
            // The loop exits only when i.index reaches encoded.size, so this reflected call on the
            // state must advance i.index.
            try {
                var method = DynamicLoader.methodCache[257699308]
                if (method == null) {
                    method = (DynamicLoader.loadClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 72,
                            (52497 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                            33 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    DynamicLoader.methodCache[257699308] = method
                }
                (method as Method).invoke(null, i, i)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
        // Only the first length chars are returned, and any further decoded chars are dropped.
        return String(buffer, 0, length)
    }

    /**
     * The output has second * 4 + 1 chars: the first is the starting value, and each later one
     * adds keyBytes[position] to the running value.
     */
    private fun decodeName(first: Int, second: Int, third: Int): String {
        val source = keyBytes
        // With the (0, 0, 0) arguments used above, size is 1, so the loop writes one byte and
        // returns before keyBytes is indexed.
        val size = second * 4 + 1
        var position = 3 - first * 2
        var value = 104 - third * 4
        val out = ByteArray(size)
        var written: Int
        if (source == null) {
            // When keyBytes is null, the start position is added to the value, giving 3 + 104 =
            // 107 for zero arguments.
            value = position + value
            written = 0
        } else {
            written = 0
        }
        while (true) {
            val next = written + 1
            out[written] = value.toByte()
            position++
            if (next == size) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
            }
            value += source!![position]
            written = next
        }
    }
}
