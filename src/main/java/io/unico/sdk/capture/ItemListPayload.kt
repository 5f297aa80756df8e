/*
 * Wraps a list of PayloadItem values and turns it into a name/value pair. The value is
 * PayloadEncoder's encoding of a text prefix followed by the items as Gson JSON. The name, the
 * prefix and the toString label are rebuilt at run time by the companion's decode routine. That
 * routine maps indices through a character table, passes characters through reflectively loaded
 * methods cached in ReflectionCache, and returns its result through a one-slot array. The
 * companion init block fills the key and tables that decode reads, and most methods also update
 * the shared counters flowSeed and flowState.
 */
package io.unico.sdk.capture

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.Gson

import java.lang.reflect.Method

class ItemListPayload(private val items: List<PayloadItem>) {

    /**
     * Builds the pair with two decode calls. The first shift is 128 minus the sign of the process
     * CPU time, so 127 for a positive time and 128 for zero. The second is 126 minus the group id
     * returned for an empty name. itemsJson runs before the counter step below and sets flowState,
     * which that step reads: with flowSeed 0, itemsJson stores 113 and this step then stores 184 %
     * 128 = 56 in flowSeed.
     */
    fun buildPair(): Pair<String, String> {
        val elapsedCpuTime = Process.getElapsedCpuTime()
        // decode writes its result into out[0] rather than returning it, so a one-element array
        // carries the string back.
        val nameOut = arrayOfNulls<Any>(1)
        decode(
            null, null,
            128 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
            "", nameOut
        )
        val name = (nameOut[0] as String).intern()
        val gidForName = Process.getGidForName("")
        val prefixOut = arrayOfNulls<Any>(1)
        decode(null, null, 126 - gidForName, "", prefixOut)
        val pair = name to PayloadEncoder.encode((prefixOut[0] as String).intern() + itemsJson() + "")
        val step = flowState + 71
        flowSeed = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return pair
    }

    /**
     * Serializes the whole list with a fresh Gson instance on each call, so the JSON follows
     * PayloadItem's fields; an empty list gives [].
     */
    private fun itemsJson(): String {
        val json: String = Gson().toJson(items)
        val step = flowSeed + 113
        flowState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return json
    }

    /**
     * Equality depends only on the item lists, compared by size and then element by element in
     * order; the counter updates on each branch never change the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            flowState = (flowSeed + 51) % 128
            return true
        }
        if (other !is ItemListPayload) {
            flowState = (flowSeed + 19) % 128
            return false
        }
        if (items != other.items) {
            flowSeed = (flowState + 75) % 128
            return false
        }
        return true
    }

    /**
     * Both branches hash the same list, which keeps hashCode consistent with equals since both
     * read only items.
     */
    override fun hashCode(): Int {
        val step = flowSeed + 49
        flowState = step % 128
        val hashCode: Int
        if (step % 2 == 0) {
            hashCode = items.hashCode()
            25 / 0
        } else {
            hashCode = items.hashCode()
        }
        return hashCode
    }

    override fun toString(): String {
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the shift below is
        // 127.
        val indexOf = TextUtils.indexOf("", '0')
        val out = arrayOfNulls<Any>(1)
        decode(null, null, indexOf + 128, "", out)
        val text = (out[0] as String).intern() + items + ""
        flowState = (flowSeed + 51) % 128
        return text
    }

    companion object {
        /**
         * Key bytes read by decodeName; the first byte also supplies its count, start and base
         * arguments.
         */
        private var nameKey: ByteArray? = null
        private var nameSeed = 0
        /**
         * Passed to a reflective int method; the result is subtracted from every decoded
         * character.
         */
        private var charOffset = 0
        /**
         * Source table indexed by decode; it is converted character by character before use.
         */
        private var charTable: CharArray? = null
        /**
         * When set, decode reads its byte input and ignores the other inputs; the byte check comes
         * before the char check.
         */
        private var useByteInput = false
        private var useCharInput = false
        private var decodeState = 0
        private var decodeSeed = 0
        private var flowSeed = 0
        private var flowState = 0

        /**
         * Set once in init from the decode result for shift 127 minus the key repeat timeout
         * shifted right by 16, which is 127 for any timeout below 65536.
         */
        @JvmField
        var decodedText: String

        /**
         * initNameKey must run before decode because decode's reflective lookups read nameKey[0],
         * and initTables must run before it because decode indexes charTable.
         */
        init {
            initNameKey()
            decodeState = 0
            decodeSeed = 1
            flowSeed = 0
            flowState = 1
            initTables()
            val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
            val out = arrayOfNulls<Any>(1)
            decode(null, null, 127 - (keyRepeatTimeout shr 16), "", out)
            decodedText = (out[0] as String).intern()
            val step = flowSeed + 83
            flowState = step % 128
            if (step % 2 == 0) {
                25 / 0
            }
        }

        private fun initNameKey() {
            nameKey = byteArrayOf()
            nameSeed = 110
        }

        private fun initTables() {
            charTable = charArrayOf()
            charOffset = -765444907
            useCharInput = true
            useByteInput = true
        }

        // Rebuilds a string from the character table; reflective failures rethrow their cause
        private fun decode(codes: IntArray?, chars: String?, shift: Int, bytesText: String?, out: Array<Any?>) {
            decodeState = (decodeSeed + 119) % 128
            val bytes = if (bytesText != null) (bytesText as java.lang.String).getBytes("") else null
            val charArray = chars?.toCharArray()
            val state = DecodeState()
            // When a table exists, each of its characters goes through a cached reflective
            // int-to-char method, and the converted copy replaces table for the lookups below.
            var table = charTable
            if (table != null) {
                val step = decodeSeed + 29
                decodeState = step % 128
                val length: Int
                val decoded: CharArray
                var index: Int
                // Counter parity picks a start index of 0 or 1; starting at 1 leaves decoded[0] as
                // the zero char.
                if (step % 2 != 0) {
                    length = table.size
                    decoded = CharArray(length)
                    index = 1
                } else {
                    length = table.size
                    decoded = CharArray(length)
                    index = 0
                }
                while (index < length) {
                    val c = table[index]
                    val charValue: Char = try {
                        // Each Method is looked up once per cache key and stored in
                        // ReflectionCache.methodCache, so later calls skip the class load and name
                        // building.
                        var method = ReflectionCache.methodCache[568246513]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                2318 - TextUtils.getOffsetAfter("", 0),
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 45
                            ) as Class<*>
                            val keyByte = nameKey!![0]
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(keyByte, keyByte.toShort(), keyByte.toShort(), nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[568246513] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (error: Throwable) {
                        // Method.invoke wraps what the target threw, so the cause is rethrown; a
                        // throwable with no cause is rethrown as is.
                        throw error.cause ?: error
                    }
                    decoded[index] = charValue
                    index++
                    decodeState = (decodeSeed + 123) % 128
                }
                table = decoded
            }
            val offset = charOffset
            // intValue is computed once per call from charOffset and then subtracted from every
            // output character.
            val intValue: Int = try {
                var method = ReflectionCache.methodCache[-851749484]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (Process.myPid() shr 22) + 1425,
                        (Drawable.resolveOpacity(0, 0) + 41065).toChar(),
                        (Process.myTid() shr 22) + 54
                    ) as Class<*>
                    val keyByte = nameKey!![0]
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(keyByte, keyByte.toShort(), (keyByte + 1).toByte().toShort(), nameOut)
                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-851749484] = method
                }
                (method as Method).invoke(null, offset) as Int
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            // Byte input is read first, char input only if the byte flag is false, and codes only
            // when both flags are false.
            if (useByteInput) {
                decodeState = (decodeSeed + 91) % 128
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Input is read back to front: output i takes input element length-1-i, so
                    // with three bytes decoded[0] comes from bytes[2]. The byte value plus shift
                    // is the table index.
                    decoded[state.index] =
                        (table!![bytes[state.length - 1 - state.index] + shift].code - intValue).toChar()
                    try {
                        var method = ReflectionCache.methodCache[1434593025]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                105 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (35617 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 37
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[1434593025] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                }
                out[0] = String(decoded)
                return
            }
            if (useCharInput) {
                state.length = charArray!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (table!![charArray[state.length - 1 - state.index].code - shift].code - intValue).toChar()
                    try {
                        var method = ReflectionCache.methodCache[1434593025]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 105,
                                (TextUtils.lastIndexOf("", '0', 0) + 35618).toChar(),
                                TextUtils.indexOf("", '0', 0) + 38
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[1434593025] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Codes must be non-null here; the index advances locally, with no reflective call per
            // character.
            state.length = codes!!.size
            val decoded = CharArray(state.length)
            var next = 0
            while (true) {
                state.index = next
                if (state.index >= state.length) {
                    break
                }
                decoded[state.index] =
                    (table!![codes[state.length - 1 - state.index] - shift].code - intValue).toChar()
                next = state.index + 1
            }
            out[0] = String(decoded)
        }

        // Builds a reflective method name from the name key
        private fun decodeName(count: Byte, start: Short, base: Short, out: Array<Any?>) {
            // The output has count*4+1 bytes. The first byte is 116 - base*4, and each later byte
            // is the previous one minus the next key byte. index is incremented before each read,
            // so the first key byte read is at 5 - start*4; with count 1 the name is five bytes
            // long.
            var index = 4 - start * 4
            val length = count * 4 + 1
            var value = 116 - base * 4
            val key = nameKey
            val result = ByteArray(length)
            var position: Int
            // With no key the first byte is lowered by the length.
            if (key == null) {
                value += -length
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val nextPosition = position + 1
                result[position] = value.toByte()
                if (nextPosition == length) {
                    // The String(bytes, hibyte) constructor builds each char from one byte with a
                    // zero high byte.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                index++
                value += -key!![index]
                position = nextPosition
            }
        }
    }

}
