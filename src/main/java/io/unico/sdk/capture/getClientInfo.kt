/*
 * Matches list entries against a text produced by a table-driven character cipher and forwards the
 * matching entries to the wrapped getAndroidClientInfo. The companion holds the cipher's key
 * fields and byte source. Its static initializer fills them through initBytes and initKeys before
 * it runs any decodeString call, and it decodes intermedString once. decodeString walks the input
 * one char at a time, calling four helper methods that it finds by reflection, caches by integer
 * id and invokes with a shared ErrorBio state object; decodeName builds three of their names. The
 * counters stateA, stateB, flowCounter and flowState are shared by all calls and updated modulo
 * 128.
 */
package io.unico.sdk.capture

import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * Wraps one getAndroidClientInfo, which receives the results for list entries whose type text
 * matches the decoded string.
 */
class getClientInfo(private val clientInfo: getAndroidClientInfo) {
    /**
     * Scans every entry and does not stop at the first match, so each matching entry gets its own
     * forwarded value and its own printStackTrace call on clientInfo. An empty list makes no calls
     * besides the counter update.
     */
    fun onSystemClosedCameraTimeoutSession(list: List<getPreferKeepClearRects.AcessoBioListener>) {
        val iterator = list.iterator()
        flowState = (flowCounter + 43) % 128
        while (iterator.hasNext()) {
            val item = iterator.next()
            val type = item.onUserClosedCameraManually()
            // Both helpers run on an empty string, so the offset and mask do not depend on the
            // entry.
            val indexOf = TextUtils.indexOf("", '0', 0, 0)
            val mask = TextUtils.getOffsetAfter("", 0).toChar()
            val out = arrayOfNulls<Any>(1)
            // The text is decoded again for each entry, so the cipher's reflective calls run once
            // per list element.
            decodeString("", 1810420268 - indexOf, "", mask, "", out)
            // Kotlin == on strings compares by value, so an entry whose type is null never
            // matches.
            if (type == (out[0] as String).intern()) {
                flowState = (flowCounter + 65) % 128
                // The value handed over comes from the entry's own
                // onSystemClosedCameraTimeoutSession, not from type.
                clientInfo.onSystemClosedCameraTimeoutSession(item.onSystemClosedCameraTimeoutSession())
                clientInfo.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Byte source read by decodeName; initBytes sets it to an empty array.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedKey = 0
        /**
         * Fixed key fields for the final XOR step in decodeString, set by initKeys; each is XORed
         * with the same 64-bit constant before use.
         */
        private var keyLong = 0L
        private var keyInt = 0
        private var keyChar = '\u0000'
        /**
         * decodeString advances stateA and stateB with the same add-then-modulo-128 pattern used
         * for flowCounter and flowState, so their values depend on every earlier decode.
         */
        private var stateA = 0
        private var stateB = 0
        private var flowCounter = 0
        private var flowState = 0

        @JvmField
        var intermedString: String? = null

        /**
         * Order matters: initBytes and initKeys must run before decodeString, which reads
         * encodedBytes through decodeName and the key fields in its XOR step.
         */
        init {
            initBytes()
            stateA = 0
            stateB = 1
            flowCounter = 0
            flowState = 1
            initKeys()
            // PointF.length(0, 0) is 0, so the sign test picks 0 and the offset is 1810420269, the
            // same value the instance method passes when TextUtils.indexOf returns -1.
            val length = PointF.length(0.0f, 0.0f)
            val mask = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(
                "",
                1810420269 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                "", mask, "", out
            )
            intermedString = (out[0] as String).intern()
            // flowCounter is still 0 here, so next is 103 and flowState becomes 103; the odd value
            // skips the throw.
            val next = flowCounter + 103
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes the encoded text with the key and table material and stores it in out[0].
        private fun decodeString(
            table: String?,
            tableOffset: Int,
            encoded: String?,
            keyMask: Char,
            keyText: String?,
            out: Array<Any?>,
        ) {
            // If keyText, encoded or table is null, the copy stays null, and the !! checks below
            // throw NullPointerException before anything is written to out.
            val keySource: CharArray?
            if (keyText != null) {
                // stateB takes the new sum modulo 128; an even sum throws instead of going on.
                val next = stateA + 97
                stateB = next % 128
                if (next % 2 == 0) {
                    keyText.toCharArray()
                    throw NullPointerException()
                }
                keySource = keyText.toCharArray()
            } else {
                keySource = null
            }
            val input: CharArray?
            if (encoded != null) {
                val next = stateB + 71
                stateA = next % 128
                if (next % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                input = encoded.toCharArray()
            } else {
                input = null
            }
            val tableSource = table?.toCharArray()
            val state = ErrorBio()
            // Working copies, so masking key[0], shifting tableChars[2] and the writes made at
            // each step never touch the caller's strings.
            val key = CharArray(keySource!!.size)
            val tableChars = CharArray(tableSource!!.size)
            System.arraycopy(keySource, 0, key, 0, keySource.size)
            System.arraycopy(tableSource, 0, tableChars, 0, tableSource.size)
            // Only the first key char is masked and only the third table char is offset, so the
            // table needs at least three chars.
            key[0] = (key[0].code xor keyMask.code).toChar()
            tableChars[2] = (tableChars[2].code + tableOffset).toChar()
            val result = CharArray(input!!.size)
            // The output position lives in state, which every helper call receives.
            state.AcessoBioListener = 0
            while (state.AcessoBioListener < result.size) {
                // The cipher steps are looked up by reflection and cached by id.
                val tableIndex: Int = try {
                    // Each lookup checks the cache first. Only on a miss is the class resolved,
                    // the name built and the Method stored, so later steps and later decodes reuse
                    // it.
                    var method: Any? = setAspectRatio.valueOf.get(1654971293)
                    if (method == null) {
                        val type = setAspectRatio.onUserClosedCameraManually(
                            1093 - KeyEvent.normalizeMetaState(0),
                            (TextUtils.getOffsetAfter("", 0) + 13107).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 101
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1, (b1 - 1).toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        setAspectRatio.valueOf.put(1654971293, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap failures. Rethrowing the cause surfaces the helper's
                    // own exception, and the outer Throwable is rethrown when there is no cause.
                    throw e.cause ?: e
                }
                val keyIndex: Int = try {
                    var method: Any? = setAspectRatio.valueOf.get(1611408395)
                    if (method == null) {
                        method = (setAspectRatio.onUserClosedCameraManually(
                            KeyEvent.normalizeMetaState(0) + 105,
                            (35617 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            37 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java)
                        setAspectRatio.valueOf.put(1611408395, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key position wraps every 4 chars, so the key needs at least 4 chars.
                val c1 = key[state.AcessoBioListener % 4]
                val c2 = tableChars[tableIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = c2.code
                    // The return value of this call is discarded; state is the only shared object
                    // it receives.
                    args[1] = c1.code * 32718
                    args[0] = state
                    var method: Any? = setAspectRatio.valueOf.get(-1984982868)
                    if (method == null) {
                        val type = setAspectRatio.onUserClosedCameraManually(
                            Process.getGidForName("") + 1573,
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            View.getDefaultSize(0, 0) + 50
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1, (b1 - 2).toShort(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        setAspectRatio.valueOf.put(-1984982868, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val c3 = key[keyIndex]
                val c4 = tableChars[tableIndex]
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = c4.code
                    args[0] = c3.code * 32718
                    var method: Any? = setAspectRatio.valueOf.get(-926706974)
                    if (method == null) {
                        val first = 412 - KeyEvent.keyCodeFromString("")
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = setAspectRatio.onUserClosedCameraManually(
                            first,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            44 - TextUtils.indexOf("", "")
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1, b1.toShort(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        setAspectRatio.valueOf.put(-926706974, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper's char replaces the table slot at keyIndex, and the key slot takes
                // state's onSystemChangedTypeCameraTimeoutFaceInference, so each step changes what
                // the next step reads.
                tableChars[keyIndex] = charValue
                key[keyIndex] = state.onSystemChangedTypeCameraTimeoutFaceInference.toChar()
                val index = state.AcessoBioListener
                val inputChar = input[state.AcessoBioListener]
                // The output char is the updated key char XOR the input char, further XORed with
                // the three key fields, each unmasked by the same constant. The narrowing to Int
                // and Char keeps only their low bits, and the final toInt().toChar() keeps the low
                // 16 bits.
                result[index] = ((key[keyIndex].code xor inputChar.code).toLong() xor
                        (keyLong xor 0xaaee161311e04868uL.toLong()) xor
                        (keyInt.toLong() xor 0xaaee161311e04868uL.toLong()).toInt().toLong() xor
                        (keyChar.code.toLong() xor 0xaaee161311e04868uL.toLong()).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                state.AcessoBioListener++
            }
            val text = String(result)
            // The counter check runs only after the loop and decides whether out[0] is written at
            // all.
            val next = stateB + 105
            stateA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        private fun initBytes() {
            encodedBytes = byteArrayOf()
            encodedKey = 40
        }

        private fun initKeys() {
            keyLong = -2876842530281532372L
            keyInt = 299911272
            keyChar = '\u4868'
        }

        // Builds a reflective method name from the encoded bytes and stores it in out[0].
        private fun decodeName(seed: Short, base: Byte, offset: Short, out: Array<Any?>) {
            // Every call here passes seed 0, so count and last are 0 and the buffer holds one
            // byte. The loop writes value once and returns before reading source.
            val count = seed * 3
            var position = 3 - offset * 2
            val source = encodedBytes
            var value = base + 109
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index: Int
            if (source == null) {
                index = 0
                // When encodedBytes is null, the first byte is shifted by last, which is 0 for
                // seed 0.
                value = last + value
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // ISO-8859-1 maps each byte to one char, so the name has as many chars as the
                    // buffer has bytes.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += source!![position]
            }
        }
    }
}
