/*
 * Produces strings by mapping index arrays or source text through a character table and a numeric
 * key, using helper methods found by reflection and cached in MethodCache. The companion
 * initializer runs initEncoded and initState before anything else, because decode and decodeBytes
 * read the fields they set. It then fills prefix, middle and suffix. combine places three caller
 * strings between three further decoded pieces. The counters stateA, stateB, phase and phaseNext
 * are shared by every call and change as each step runs.
 */
package io.unico.sdk.capture

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

class StringDecoderAffixes {
    companion object {

        /**
         * decode maps characters through this table, and each call builds a translated local copy
         * entry by entry, leaving the field itself unchanged.
         */
        private var keyTable: CharArray? = null
        /**
         * Passed through a reflectively loaded method to obtain the key that decode subtracts,
         * multiplies by or shifts with.
         */
        private var keyValue = 0
        private var keyOffset = 0
        /**
         * Byte deltas that decodeBytes adds into its running sum when it builds reflective method
         * names.
         */
        private var encodedBytes: ByteArray? = null
        /**
         * Selects decode's first branch, which reads salt bytes, and it is tested before modeTwo,
         * so when both are set this one decides.
         */
        private var modeOne = false
        private var modeTwo = false

        /**
         * Filled once in the companion initializer with an interned decoded string, and exposed to
         * Java as a static field through JvmField.
         */
        @JvmField
        @Deprecated("")
        var prefix = ""

        @JvmField
        @Deprecated("")
        var middle = ""

        @JvmField
        @Deprecated("")
        var suffix = ""

        // Step counters; they only steer branches that are never taken
        private var stateA = 0
        private var stateB = 0
        private var phase = 0
        private var phaseNext = 0

        /**
         * Order matters: decodeBytes reads encodedBytes from initEncoded, and decode reads
         * keyTable, keyValue and the mode flags from initState, so both must run before the first
         * decode.
         */
        init {
            initEncoded()

            stateA = 0
            stateB = 1
            phase = 0
            phaseNext = 1

            initState()

            val capsA = TextUtils.getCapsMode("", 0, 0)
            var res: Any? = arrayOfNulls<Any>(1)
            // decode returns nothing and writes its result into the one-slot array. The shift is
            // 127, adjusted by a platform value, in each of the three calls.
            decode(null, null, 127 + capsA, "", res as Array<Any?>)
            prefix = (res[0] as String).intern()

            val scroll = ViewConfiguration.getScrollBarSize()
            res = arrayOfNulls<Any>(1)
            decode(null, null, 127 + (scroll shr 8), "", res as Array<Any?>)
            middle = (res[0] as String).intern()

            val fade = ViewConfiguration.getFadingEdgeLength()
            res = arrayOfNulls<Any>(1)
            decode(null, null, 127 - (fade shr 16), "", res as Array<Any?>)
            suffix = (res[0] as String).intern()

            // Trace with phase 0: the left side is 1 % 2 = 1. On the right, 96 xor 19 is 115, 99
            // xor 114 is 17, and (108 - 17) / 122 is 0, so the throw is not reached.
            phaseNext = (phase + 1) % 128
            if ((phase + 1) % 2 == (108 - (99 xor (96 xor 19) - 1)) / 122) throw NullPointerException()
        }

        /**
         * Returns s1 + first + s2 + second + s3 + third. Because String.plus accepts Any?, a null
         * argument is appended as the text "null" instead of failing.
         */
        @JvmStatic
        fun combine(first: String?, second: String?, third: String?): String {
            val offMin = TextUtils.getOffsetAfter("", 0)
            var res: Any? = arrayOfNulls<Any>(1)
            decode(null, null, 127 - offMin, "", res as Array<Any?>)
            val s1 = (res[0] as String).intern()

            // myPid() shr 22 is 0 for any pid below 4194304, so in that range the shift is 127.
            val pid = android.os.Process.myPid()
            res = arrayOfNulls<Any>(1)
            decode(null, null, 127 - (pid shr 22), "", res as Array<Any?>)
            val s2 = (res[0] as String).intern()

            val kbd = ViewConfiguration.getKeyRepeatDelay()
            res = arrayOfNulls<Any>(1)
            decode(null, null, 127 - (kbd shr 16), "", res as Array<Any?>)
            val s3 = (res[0] as String).intern()

            val out = s1 + first + s2 + second + s3 + third
            // Only phaseNext moves, and phase itself stays as it was.
            phaseNext = (phase + 35) % 128
            return out
        }

        // Decodes one obfuscated string into out[0]
        private fun decode(order: IntArray?, mode: String?, shift: Int, salt: String?, out: Array<Any?>) {
            // The parity test reads the shared stateA. For example, stateA 0 gives 93, which is
            // odd, so stateB becomes 93 and the call continues.
            val counter = stateA + 93
            stateB = counter % 128
            if (counter % 2 == 0) throw NullPointerException()
            val bytes = salt?.toByteArray(charset(""))
            val chars = mode?.toCharArray()
            // CharState holds the loop length and index, and it is handed to the reflective helper
            // as both arguments so the helper can update them.
            val st = CharState()

            // Each table entry passes through a reflectively loaded single-int method, and the
            // results form the local table used below. An empty table yields an empty copy.
            var table = keyTable
            if (table != null) {
                val length = table.size
                val tmp = CharArray(length)
                stateA = (stateB + 45) % 128
                var i = 0
                while (i < length) {
                    val base = table[i].code
                    val r = try {
                        var method = MethodCache.cache[568246513]
                        if (method == null) {
                            val loaded = MethodCache.loadClass(KeyEvent.normalizeMetaState(0) + 2318,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                45 - KeyEvent.normalizeMetaState(0)) as Class<*>
                            // The method name comes from decodeBytes, and the lookup is cached
                            // under a fixed key, so later iterations and calls reuse it.
                            method = loaded.getMethod(decodeBytes(0, 1, 0), Int::class.javaPrimitiveType)
                            MethodCache.cache[568246513] = method
                        }
                        (method as Method).invoke(null, base) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tmp[i] = r
                    i++
                    stateA = (stateB + 39) % 128
                }
                table = tmp
                stateB = (stateA + 33) % 128
            }

            // The key is computed once per call by passing keyValue through another cached
            // reflective method.
            val key = try {
                var method = MethodCache.cache[-851749484]
                if (method == null) {
                    val loaded = MethodCache.loadClass((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1425,
                        ((KeyEvent.getMaxKeyCode() shr 16) + 41065).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 54) as Class<*>
                    method = loaded.getMethod(decodeBytes(0, 0, 0), Int::class.javaPrimitiveType)
                    MethodCache.cache[-851749484] = method
                }
                (method as Method).invoke(null, keyValue) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Walks the salt bytes from the end. The loop body never changes st.index, so
            // advancing it is left to the helper invoked with st.
            if (modeOne) {
                st.length = bytes!!.size
                val out2 = CharArray(st.length)
                st.index = 0
                while (st.index < st.length) {
                    val step = stateA + 85
                    stateB = step % 128
                    // The parity of stateA plus 85 picks the mapping. Even shifts the byte left by
                    // shift to index the table and shifts the entry right by key. Odd adds shift
                    // to the byte and subtracts key from the entry.
                    if (step % 2 == 0) {
                        val base = table!![bytes[st.length - st.index].toInt() shl shift].code
                        val v = base ushr key
                        out2[st.index] = v.toChar()
                        try {
                            var method = MethodCache.cache[1434593025]
                            if (method == null) {
                                // The loader arguments mix constants with platform values, shifted
                                // right or reduced to their sign. All three loaders cache under
                                // the same key, so whichever runs first fills the slot.
                                val classId = (ViewConfiguration.getTapTimeout() shr 16) + 105
                                val marker = (35617 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                method = (MethodCache.loadClass(classId, marker,
                                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 36) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                                MethodCache.cache[1434593025] = method
                            }
                            (method as Method).invoke(null, st, st)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val base = table!![bytes[st.length - 1 - st.index] + shift].code
                        val v = base - key
                        out2[st.index] = v.toChar()
                        try {
                            var method = MethodCache.cache[1434593025]
                            if (method == null) {
                                method = (MethodCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 105,
                                    (35617 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 38) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                                MethodCache.cache[1434593025] = method
                            }
                            (method as Method).invoke(null, st, st)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(out2)
                return
            }
            // Walks the mode characters in reverse, indexing the table at each code minus shift
            // and subtracting key. As in the first branch, st.index is advanced only by the
            // reflective helper.
            if (modeTwo) {
                stateB = (stateA + 45) % 128
                st.length = chars!!.size
                val out2 = CharArray(st.length)
                st.index = 0
                while (st.index < st.length) {
                    val srcIndex = (st.length - 1 - st.index)
                    val srcChar = chars[srcIndex]
                    val base = table!![srcChar.code - shift].code
                    val v = base - key
                    out2[st.index] = v.toChar()
                    try {
                        var method = MethodCache.cache[1434593025]
                        if (method == null) {
                            val classId = 105 - View.combineMeasuredStates(0, 0)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val minVolume = AudioTrack.getMinVolume()
                            method = (MethodCache.loadClass(classId,
                                ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 35616).toChar(),
                                37 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            MethodCache.cache[1434593025] = method
                        }
                        (method as Method).invoke(null, st, st)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val score = String(out2)
                val step = stateB + 11
                stateA = step % 128
                // Another parity check on the shared counter, taken after the string is built but
                // before it is stored in out[0].
                if (step % 2 != 0) throw NullPointerException()
                out[0] = score
                return
            }
            // This path uses the order indices. The even branch reads from the end and steps
            // forward by one. The odd branch sets st.index to st.index % 1, which is always 0, so
            // it starts again at the first slot.
            st.length = order!!.size
            val out2 = CharArray(st.length)
            st.index = 0
            while (st.index < st.length) {
                val step = stateB + 93
                stateA = step % 128
                if (step % 2 != 0) {
                    out2[st.index] = (table!![order[st.length ushr 1 ushr st.index] - shift].code * key).toChar()
                    st.index = (st.index % 1)
                } else {
                    out2[st.index] = (table!![order[(st.length - 1 - st.index)] - shift].code - key).toChar()
                    st.index += 1
                }
            }
            out[0] = String(out2)
        }

        /**
         * Sets fixed starting values: an empty table, the key input, and both mode flags switched
         * on.
         */
        private fun initState() {
            keyTable = charArrayOf()
            keyValue = -765445047
            modeTwo = true
            modeOne = true
        }

        /**
         * encodedBytes starts as an empty array.
         */
        private fun initEncoded() {
            encodedBytes = byteArrayOf()
            keyOffset = 218
        }

        // Builds a name from the encoded bytes as a running sum
        private fun decodeBytes(count: Short, seed: Int, offset: Int): String {
            val arr = encodedBytes
            // The output holds 1 - 3 * count bytes. Trace with count 0, seed 1, offset 0: last is
            // 0, key is 4, acc is 116, and the loop writes one byte of 116 and stops before
            // reading arr.
            val last = 0 - count * 3
            var key = 4 * offset + 4
            var acc = 112 + 4 * seed
            val out = ByteArray(1 - count * 3)
            var idx = 0
            // When arr is null, the starting index and running sum are adjusted instead of being
            // read from the array.
            if (arr == null) {
                key++
                acc += last
            }
            while (true) {
                out[idx] = acc.toByte()
                if (idx == last) break
                idx++
                acc += arr!![key].toInt()
                key++
            }
            // ISO_8859_1 maps each byte to the char with the same code from 0 to 255, so the sums
            // become characters one to one.
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
