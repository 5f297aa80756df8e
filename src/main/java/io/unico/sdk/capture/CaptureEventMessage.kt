/*
 * Defines a sealed hierarchy of capture event messages whose one shown subclass, Generic, is a
 * single instance built when its companion object loads. The companion initializer fills the key
 * tables, numeric keys and counters, then calls the private constructor, whose superclass
 * arguments come from buildName and from the base companion's defaultMessage getter. buildName
 * turns Android runtime values into numeric arguments for decodeWithReflection, which assembles a
 * string one character at a time from byteTable or shortTable. Along the way it calls helper
 * methods found by reflection and cached in ReflectionCache.methodCache under fixed integer keys,
 * with decodeKeyString supplying their names, so initKeyTable and initKeys must run before the
 * constructor.
 */
package io.unico.sdk.capture

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * code and message are plain constructor parameters, not properties, so neither is stored on the
 * instance; text is the only per-message field here.
 */
sealed class CaptureEventMessage(code: String, message: String) {
    @JvmField
    var text: String? = null

    companion object {
        private var stringTable: ByteArray? = null
        private var seedKey: Long = 0

        @java.lang.Deprecated
        @JvmField
        var legacyCode: String? = null

        @java.lang.Deprecated
        @JvmField
        var legacyMessage: String? = null

        @java.lang.Deprecated
        @JvmField
        var legacyTitle: String? = null

        @java.lang.Deprecated
        private var legacyDetail: String? = null

        /**
         * Neither property has a backing field, so every read calls readDefaultCode or
         * readDefaultMessage again and nothing is cached in this class.
         */
        val defaultCode: String
            get() = readDefaultCode()

        val defaultMessage: String
            get() = readDefaultMessage()

        // Rebuilds an obfuscated string from the string table, one byte per character
        private fun decodeString(seed: Short, length: Short, offset: Int, out: Array<Any?>) {
            // The index starts four past offset and is incremented before each table read, so the
            // first table byte read is table[offset + 5].
            var index = offset + 4
            // The buffer holds length * 3 + 1 bytes: the start value plus one running difference
            // per table byte. With length 0 it is a single byte and the table is never read.
            val last = length * 3
            var value = 102 - seed * 3
            val table = stringTable
            val bytes = ByteArray(last + 1)
            var position = 0
            // With no table set, the start value becomes last minus the index instead of depending
            // on seed.
            if (table == null) {
                value = last + -index
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // ISO-8859-1 maps each byte to the character with the same code from 0 to 255,
                    // so the string has exactly one character per byte.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each next value is the previous one minus the table byte, kept as an Int and cut
                // to a byte only when stored.
                value += -table!![index]
                position = next
            }
        }
    }

    /**
     * Only the companion can call this constructor, and it does so once to create INSTANCE.
     * Building it runs buildName and reads defaultMessage for the superclass call.
     */
    class Generic private constructor() : CaptureEventMessage(buildName(), CaptureEventMessage.defaultMessage) {

        companion object {
            /**
             * keyBytes is the table that decodeKeyString reads method names from.
             */
            private var keyBytes: ByteArray? = null
            private var keyOffset = 0
            private var shortTable: ShortArray? = null
            private var byteTable: ByteArray? = null
            /**
             * widthKey and tvStatusKey are XORed with a 64-bit constant before use in index and
             * length arithmetic, and only the constant's low 32 bits survive the toInt()
             * conversion.
             */
            private var widthKey = 0
            private var tvStatusKey = 0
            private var logoKey = 0
            /**
             * counterA is rewritten as (counterB + n) % 128 on several paths. With counterB fixed
             * at 1 by the initializer, the + 65 step gives 66 and the final + 11 step gives 12.
             */
            private var counterA = 0
            private var counterB = 0
            private var mlImageIndex = 0
            private var valueFlag = 0

            @JvmField
            val INSTANCE: Generic

            /**
             * Order matters: initKeyTable and initKeys fill the tables and keys that buildName
             * reads through the constructor, so INSTANCE has to be created after both.
             */
            init {
                initKeyTable()
                counterA = 0
                counterB = 1
                mlImageIndex = 0
                valueFlag = 1
                initKeys()
                INSTANCE = Generic()
                // With valueFlag at 1, i is 76, so mlImageIndex becomes 76 and the odd-value
                // branch is skipped.
                val i = valueFlag + 75
                mlImageIndex = i % 128
                if (i % 2 != 0) {
                    60 / 0
                }
            }

            // Computes the decoding arguments from device values that are constant at runtime
            private fun buildName(): String {
                val key = (35 - TextUtils.indexOf("", '0', 0, 0)).toByte()
                val resolveSize = View.resolveSize(0, 0)
                val maxVolume = AudioTrack.getMaxVolume()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // shift is 1 minus the sign of the elapsed nanoseconds: 0 when positive, 1 at zero
                // and 2 if negative.
                val shift = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toShort()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val out = arrayOfNulls<Any>(1)
                // Signs are folded into constants: a positive max volume gives selector -38, and a
                // positive key timeout gives step -159706904.
                decodeWithReflection(key, 678203987 - resolveSize,
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 39, shift,
                    -159706903 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1), out)
                // intern() returns the pooled copy, so equal strings built more than once share
                // one String object.
                return (out[0] as String).intern()
            }

            /**
             * Writes the built string into out[0]. The result is empty whenever the computed
             * length is zero or negative, because the building block is skipped.
             */
            private fun decodeWithReflection(key: Byte, base: Int, selector: Int, shift: Short, step: Int, out: Array<Any?>) {
                // synchronizedText carries the read index, the loop position and the previous and
                // current characters between the reflective helper and the loop below.
                val synchronizedText = DecodeState()
                val sb = StringBuilder()
                val statusKey = tvStatusKey
                var length = try {
                    val args = arrayOf<Any?>(selector, statusKey)
                    // Each helper method is resolved once and cached under a fixed key, so later
                    // calls skip class resolution and name building.
                    var method: Any? = ReflectionCache.methodCache[-1125839853]
                    if (method == null) {
                        // (getThreadPriority + 20) shr 6 is 0 for priorities from -20 to 19, so in
                        // that range the third argument is 66.
                        val clazz = ReflectionCache.resolveClass(778
                                - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            66 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyString(zero, zero, (zero.toInt() or 0x37).toByte(), name)
                        method = clazz.getMethod(name[0] as String, Int::class.java, Int::class.java)
                        ReflectionCache.methodCache[-1125839853] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (th: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and other failures
                    // are rethrown as they are.
                    throw th.cause ?: th
                }
                val flag: Int
                // A length of -1 from the helper switches to the fallback path: flag becomes 1 and
                // the length is derived again from the tables. flag is also added into the start
                // index further down.
                if (length == -1) {
                    counterA = (counterB + 65) % 128
                    flag = 1
                } else {
                    flag = 0
                }
                if (flag != 0) {
                    // Each byte is mapped through a one-argument helper into a new array held only
                    // in the local bArr. byteTable itself is left unchanged and is what the next
                    // block indexes.
                    var bArr = byteTable
                    if (bArr != null) {
                        counterA = (counterB + 5) % 128
                        val size = bArr.size
                        val decoded = ByteArray(size)
                        for (i2 in 0 until size) {
                            val value = bArr[i2]
                            val result = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method: Any? = ReflectionCache.methodCache[1596591555]
                                if (method == null) {
                                    val clazz = ReflectionCache.resolveClass(1929
                                            - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        (53091 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                        40 - TextUtils.getOffsetBefore("", 0)) as Class<*>
                                    val zero: Byte = 0
                                    val name = arrayOfNulls<Any>(1)
                                    decodeKeyString(zero, zero, zero, name)
                                    method = clazz.getMethod(name[0] as String, Int::class.java)
                                    ReflectionCache.methodCache[1596591555] = method
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }
                            decoded[i2] = result
                        }
                        bArr = decoded
                    }
                    if (bArr != null) {
                        val original = byteTable
                        val widthValue = widthKey
                        // The entry to read is chosen by the two-argument helper from base and
                        // widthKey, the same cached method used for the first length.
                        val position = try {
                            val args = arrayOf<Any?>(base, widthValue)
                            var method: Any? = ReflectionCache.methodCache[-1125839853]
                            if (method == null) {
                                val first = 778 - KeyEvent.getDeadChar(0, 0)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val clazz = ReflectionCache.resolveClass(first,
                                    (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 65) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeKeyString(zero, zero, (zero.toInt() or 0x37).toByte(), name)
                                method = clazz.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                ReflectionCache.methodCache[-1125839853] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        // After toByte() only the constant's low byte matters. For example, a
                        // stored byte 0x00 XORs to 0xEE, which is -18, before tvStatusKey's XORed
                        // value is added and the sum is cut back to a byte.
                        length = ((original!![position].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                                + (tvStatusKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toByte().toInt()
                    } else {
                        // Without a byte table, the length comes from shortTable at base offset by
                        // the XORed widthKey, and it is cut to a Short instead of a Byte.
                        length = ((shortTable!![base + (widthKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()].toLong()
                                xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                                + (tvStatusKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
                    }
                }
                if (length > 0) {
                    // The read index starts at the end of the run, at base + length - 2 plus the
                    // XORed widthKey plus flag. It then moves down one entry per character.
                    synchronizedText.index = base + length - 2 +
                            (widthKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt() + flag
                    val logoValue = logoKey
                    // The four-argument helper receives the state, step, logoKey and the builder.
                    // The StringBuilder it returns gets synchronizedText.current appended as the
                    // first character, which also seeds previous for the loop.
                    val result = try {
                        val args = arrayOf<Any?>(synchronizedText, step, logoValue, sb)
                        var method: Any? = ReflectionCache.methodCache[1493736226]
                        if (method == null) {
                            val first = KeyEvent.getModifierMetaStateMask().toByte() + 1034
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val clazz = ReflectionCache.resolveClass(first,
                                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                        + 35044).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 60) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyString(zero, zero, (zero + 2).toByte(), name)
                            method = clazz.getMethod(name[0] as String, Any::class.java, Int::class.java,
                                Int::class.java, Any::class.java)
                            ReflectionCache.methodCache[1493736226] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    (result as StringBuilder).append(synchronizedText.current)
                    synchronizedText.previous = synchronizedText.current
                    // The XORed copy only decides hasBytes. The loop below XORs entries of
                    // byteTable itself one at a time.
                    var table = byteTable
                    if (table != null) {
                        val size = table.size
                        val decoded = ByteArray(size)
                        for (i4 in 0 until size) {
                            counterA = (counterB + 9) % 128
                            decoded[i4] = (table[i4].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                        }
                        table = decoded
                    }
                    val hasBytes = table != null
                    synchronizedText.position = 1
                    // Positions 1 through length - 1 each add one character, so together with the
                    // first character the run spans length characters.
                    while (synchronizedText.position < length) {
                        if (hasBytes) {
                            counterA = (counterB + 45) % 128
                            val value = (byteTable!![synchronizedText.index--].toLong()
                                    xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                            // Each character is the previous one's code plus the table value
                            // shifted by shift and XORed with key. Every step therefore depends on
                            // all earlier ones, and a wrong value carries forward.
                            synchronizedText.current = (synchronizedText.previous.code
                                    + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
                        } else {
                            val value = (shortTable!![synchronizedText.index--].toLong()
                                    xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                            synchronizedText.current = (synchronizedText.previous.code
                                    + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
                        }
                        sb.append(synchronizedText.current)
                        synchronizedText.previous = synchronizedText.current
                        synchronizedText.position++
                    }
                }
                // counterA ends at 12 here, since counterB stays 1.
                val text = sb.toString()
                counterA = (counterB + 11) % 128
                out[0] = text
            }

            private fun initKeyTable() {
                keyBytes = byteArrayOf()
                // keyBytes starts as an empty array, not null, so decodeKeyString keeps the
                // non-null start values.
                keyOffset = 231
            }

            /**
             * Sets the three numeric keys and a non-null, empty byteTable, which makes hasBytes
             * true in decodeWithReflection.
             */
            private fun initKeys() {
                widthKey = 1854467907
                tvStatusKey = -1189379381
                logoKey = -1331729004
                byteTable = byteArrayOf()
            }

            // Rebuilds a method name from the key table, one byte per character
            private fun decodeKeyString(start: Byte, count: Byte, seed: Byte, out: Array<Any?>) {
                // Every call in this class passes count 0, so scaled and last are 0 and the buffer
                // holds one byte. The loop then returns after writing seed + 65 without reading
                // keyBytes.
                var index = start * 4 + 4
                val table = keyBytes
                val scaled = count * 3
                var value = seed + 65
                val bytes = ByteArray(1 - scaled)
                val last = 0 - scaled
                var position = 0
                // With no key table, the index skips one entry and the start value is raised by
                // minus last.
                if (table == null) {
                    index++
                    value += -last
                }
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    // For longer names, each further byte is the previous value minus the next key
                    // byte, reading forward through the table.
                    val next = table!![index]
                    position++
                    index++
                    value += -next
                }
            }
        }
    }
}
