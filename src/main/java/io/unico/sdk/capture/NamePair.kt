/*
 * Holds a pair of names and gives it value semantics: equals and hashCode both use both names, and
 * toString wraps them in text decoded at runtime. Every getter and override also advances the
 * counters slotA and slotB, which live in the companion and are shared by all instances. Several
 * of these methods throw NullPointerException depending on a counter's parity, so results depend
 * on earlier calls on any NamePair. decodeText builds each string from companion tables through
 * static helpers. It resolves those helpers by reflection through ReflectionCache, names them with
 * deriveName and caches them.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * The constructor values are only read in the code shown, so a pair keeps the names it was built
 * with.
 */
class NamePair(
    private var firstName: String,
    private var secondName: String
) {

    /**
     * Stores slotB + 73 mod 128 in slotA and throws when that sum is odd. With the initial slotB
     * of 1 the sum is 74, so firstName is returned and slotA becomes 74.
     */
    val first: String
        get() {
            val counter = slotB + 73
            slotA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return firstName
        }

    /**
     * Both parity checks test the same thing, because 97 and 115 are both odd: the getter throws
     * exactly when slotA is odd. With the initial slotA of 0 the sums are 97 and 115, so
     * secondName is returned and slotB ends at 115.
     */
    val second: String
        get() {
            var counter = slotA
            val next = counter + 97
            slotB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            val second = secondName
            counter += 115
            slotB = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return second
        }

    /**
     * Identity returns true, a non-NamePair returns false, and otherwise both names are compared
     * structurally. Only the identity branch can throw, when slotB + 69 is odd. With slotB of 1
     * the sum is 70, so it returns true.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val counter = slotB
            slotA = (counter + 79) % 128
            val next = counter + 69
            slotA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        if (other !is NamePair) {
            slotB = (slotA + 19) % 128
            return false
        }
        // The is-check above already guarantees this cast succeeds.
        val other2 = other as NamePair
        if (firstName != other2.firstName) {
            slotA = (slotB + 115) % 128
            return false
        }
        if (secondName != other2.secondName) {
            slotA = (slotB + 51) % 128
            return false
        }
        return true
    }

    /**
     * counter is slotB + 97. When counter is even, the hash combines both names, which keeps it
     * consistent with equals. With slotB of 1 the counter is 98, which takes that branch.
     */
    override fun hashCode(): Int {
        val counter = slotB + 97
        slotA = counter % 128
        val result = if (counter % 2 != 0) {
            (firstName.hashCode() shr 113) / secondName.hashCode()
        } else {
            // Multiplying by 31 makes swapped names usually hash differently: ("a", "b") gives 97
            // * 31 + 98 = 3105, while ("b", "a") gives 98 * 31 + 97 = 3135.
            firstName.hashCode() * 31 + secondName.hashCode()
        }
        slotA = (slotB + 9) % 128
        return result
    }

    /**
     * Result is decoded prefix + firstName + decoded separator + secondName + ")". The method
     * throws when slotB + 107 is odd.
     */
    override fun toString(): String {
        // These platform values feed decodeText's arguments, and the code uses only their sign or
        // high bits. For example, a positive degrees lowers key by one, zero leaves it, and a
        // negative value raises it by one.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val mask = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte()
        val offsetBefore = TextUtils.getOffsetBefore("", 0)
        val delta = KeyEvent.normalizeMetaState(0).toShort()
        val edgeSlop = ViewConfiguration.getEdgeSlop()
        val prefix = arrayOfNulls<Any>(1)
        decodeText(
            1460185875 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
            mask,
            -409690679 - offsetBefore,
            delta,
            -116 - (edgeSlop shr 16),
            prefix
        )
        // intern() returns the pooled canonical copy of the decoded text.
        val start = (prefix[0] as String).intern()
        val first = firstName
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val mask2 = View.MeasureSpec.getSize(0).toByte()
        val offsetBefore2 = TextUtils.getOffsetBefore("", 0)
        val delta2 = (ViewConfiguration.getTouchSlop() shr 8).toShort()
        val keyCode = KeyEvent.keyCodeFromString("")
        val separator = arrayOfNulls<Any>(1)
        decodeText(
            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 1460185838,
            mask2,
            offsetBefore2 - 409690669,
            delta2,
            keyCode - 116,
            separator
        )
        // For names "x" and "y" this yields prefix + "x" + separator + "y" + ")".
        val result = start + first + (separator[0] as String).intern() + secondName + ")"
        val counter = slotB + 107
        slotA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    // Builds a method name from dataBytes and stores it in data[0].
    private fun deriveName(start: Int, multiplier: Short, other: Byte, data: Array<Any?>) {
        // Output length is other * 3 + 1. The first byte is 120 - start, or length minus that when
        // dataBytes is null, and each later byte subtracts the next dataBytes entry. Every call
        // here passes other = 0, so the loop stops after one byte and dataBytes is never indexed;
        // start 55 gives byte 65.
        val bytes = dataBytes
        val length = other * 3 + 1
        var index = 3 - multiplier * 2
        var value = 120 - start
        val result = ByteArray(length)
        var position = 0

        if (bytes == null) {
            value = -value + length
        }

        while (true) {
            val next = position + 1
            result[position] = value.toByte()
            if (next == length) {
                // This hibyte constructor makes each char (0 shl 8) or (byte and 0xff), so bytes
                // map to chars 0–255 without a charset.
                data[0] = java.lang.String(result, 0).toString()
                return
            }
            index++
            value = -bytes!![index] + value
            position = next
        }
    }

    // Decodes one string from the encoded tables into data[0]; helper methods are resolved by reflection and cached.
    private fun decodeText(
        key: Int,
        mask: Byte,
        position: Int,
        delta: Short,
        encodedLength: Int,
        data: Array<Any?>
    ) {

        // input carries index, current, previous and counter between this method and the
        // reflective helper, and builder collects the output characters.
        val input = TextInput()
        val builder = StringBuilder()
        val seedOffset = offsetY
        // length first comes from a static helper called with (encodedLength, offsetY).
        // methodCache is keyed by a fixed int, so the class lookup and deriveName run only until
        // the Method is stored.
        var length: Int = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = seedOffset
            args[0] = encodedLength
            var method = ReflectionCache.methodCache[-1125839853]
            if (method == null) {
                val type = ReflectionCache.loadClass(
                    ExpandableListView.getPackedPositionType(0L) + 778,
                    Color.red(0).toChar(),
                    TextUtils.lastIndexOf("", '0') + 67
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                deriveName(0, 0, 0, name)
                method = type.getMethod(
                    name[0] as String,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ReflectionCache.methodCache[-1125839853] = method
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps the target's exceptions in its own, so rethrowing the cause
            // surfaces the helper's exception; other throwables are rethrown unchanged.
            throw e.cause ?: e
        }

        // A -1 from the helper means length is recomputed from the tables; any other value is used
        // as is.
        val hasTable = if (length == -1) 1 else 0
        if (hasTable != 0) {
            val counter = stateB + 9
            stateA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            // Each byte passes through a second reflective helper into a new array. Only the local
            // bytes is replaced, and sourceBytes itself is left unchanged.
            var bytes = sourceBytes
            if (bytes != null) {
                val size = bytes.size
                val decoded = ByteArray(size)
                for (index in 0 until size) {
                    stateA = (stateB + 47) % 128
                    val encoded = bytes[index]
                    val value: Byte = try {
                        val args = arrayOf<Any?>(encoded.toInt())
                        var method = ReflectionCache.methodCache[1596591555]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                1929 - Gravity.getAbsoluteGravity(0, 0),
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 53091).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 40
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            deriveName(55, 0, 0, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[1596591555] = method
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                bytes = decoded
            }
            if (bytes != null) {
                val source = sourceBytes
                val indexOffset = offsetX
                val tableIndex: Int = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = indexOffset
                    args[0] = position
                    var method = ReflectionCache.methodCache[-1125839853]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 778,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 66
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        deriveName(0, 0, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[-1125839853] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // toInt keeps the low 32 bits of each xor, and toByte keeps the low 8 bits of the
                // sum, so length falls in -128..127.
                length = ((source!![tableIndex].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                        + (offsetY.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toByte().toInt()
            } else {
                // Same derivation from defaultShorts when no byte table exists, giving a
                // Short-ranged length.
                length = ((defaultShorts!![position + (offsetX.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()].toLong()
                        xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                        + (offsetY.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
            }
        }

        // When length is zero or negative, nothing is appended and data[0] gets an empty string.
        if (length > 0) {
            val indexOffset = (offsetX.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()
            val adjust: Int
            if (hasTable != 0) {
                val counter = stateA + 51
                stateB = counter % 128
                adjust = if (counter % 2 != 0) 1 else 0
            } else {
                adjust = 0
            }
            // input.index starts at the end of this string's slice, and the loop walks backwards
            // with index--. With position 10, length 4, indexOffset 0 and adjust 0, the entries
            // read are 12, 11 and 10.
            input.index = position + length - 2 + indexOffset + adjust

            val limitValue = limit
            // The helper receives input, key, limit and builder. Its return value is cast to
            // StringBuilder, and input.current after the call becomes the first character.
            val target: Any? = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = builder
                args[2] = limitValue
                args[1] = key
                args[0] = input
                var method = ReflectionCache.methodCache[1493736226]
                if (method == null) {
                    val classId = View.MeasureSpec.getSize(0) + 1033
                    val classKey = (TextUtils.indexOf("", "", 0) + 35043).toChar()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val type = ReflectionCache.loadClass(
                        classId,
                        classKey,
                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 59
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    deriveName(53, 0, 0, name)
                    method = type.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    ReflectionCache.methodCache[1493736226] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (target as StringBuilder).append(input.current)

            input.previous = input.current.toInt()

            // This decoded copy only decides useTable; the loop below re-reads sourceBytes and
            // applies the same xor per entry.
            var table = sourceBytes
            if (table != null) {
                val size = table.size
                val decoded = ByteArray(size)
                for (index in 0 until size) {
                    decoded[index] = (table[index].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                }
                table = decoded
            }
            val useTable: Int
            if (table != null) {
                stateB = (stateA + 3) % 128
                useTable = 1
            } else {
                useTable = 0
            }

            input.counter = 1
            // Each character is the previous one plus ((entry + delta), truncated, xor mask):
            // previous 100, entry 5, delta 0 and mask 0 give 105. Together with the first
            // character, length characters are produced.
            while (input.counter < length) {
                stateB = (stateA + 107) % 128

                if (useTable != 0) {
                    val decodedByte = (sourceBytes!![input.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                    input.current = (input.previous + ((decodedByte + delta).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val decodedShort = (defaultShorts!![input.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                    input.current = (input.previous + ((decodedShort + delta).toShort().toInt() xor mask.toInt())).toChar()
                }

                builder.append(input.current)

                input.previous = input.current.toInt()

                input.counter++
            }
        }

        // Callers pass a one-element array and read the result from data[0].
        data[0] = builder.toString()
    }

    companion object {

        /**
         * These companion fields are shared by every instance. slotA and slotB are advanced by the
         * getters and overrides, and stateA and stateB by decodeText.
         */
        private var dataBytes: ByteArray? = null
        private var seed: Int = 0
        private var defaultShorts: ShortArray? = null
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var slotA: Int = 0
        private var slotB: Int = 0
        private var offsetX: Int = 0
        private var offsetY: Int = 0
        private var limit: Int = 0
        private var sourceBytes: ByteArray? = null

        /**
         * Runs once when the class is first used, calling initData before setting the counters.
         * stateB and slotB start at 1 and stateA and slotA at 0.
         */
        init {
            initData()
            stateA = 0
            stateB = 1
            slotA = 0
            slotB = 1
            offsetX = -1586437927
            offsetY = -1189379427
            limit = 300734419
            // sourceBytes is non-null here, so decodeText takes its byte-table branches rather
            // than defaultShorts.
            sourceBytes = byteArrayOf()
        }

        /**
         * Sets dataBytes non-null, so deriveName's first byte is 120 - start rather than its
         * negated form.
         */
        private fun initData() {
            dataBytes = byteArrayOf()
            seed = 145
        }
    }
}
