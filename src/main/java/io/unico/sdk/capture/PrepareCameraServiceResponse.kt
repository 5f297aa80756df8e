/*
 * Turns date strings into Date values and gives the whole minutes left until a date, behind the
 * DateConverter interface. The date pattern is not stored as text: decode rebuilds it from a
 * packed int array. It first passes an 18-entry key table through methods found by reflection and
 * cached in ReflectionCache.methodCache, then runs each pair of ints through 16 rounds of xor and
 * combine steps. The companion decodes once at class load into text, while parseDate decodes again
 * on every call. Counters in the companion are shared by every instance and move modulo 128 as
 * these methods run.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PrepareCameraServiceResponse : DateConverter {
    private companion object {
        private var seed = 0
        private var cursor = 1
        private var table: IntArray? = null
        private var lastPhase = 0
        @java.lang.Deprecated
        private var text: String
        private var phase = 1

        /**
         * Runs once, when the companion is first used. initTable must come before decode, because
         * decode reads table and would fail on the non-null assertion if it were still null.
         */
        init {
            phase = 1
            initTable()
            val encoded = intArrayOf(2109855784, 1368357634, -909443271, -1846329469, -952252294, -270787302, 861437309, -385426043, -1802177848, -300831399, 596688326, 364392678, 1116262645, -682124085)
            val out = arrayOfNulls<Any>(1)
            // MeasureSpec.getMode(0) is 0, so the length is 26, two short of the 28 chars that 14
            // ints unpack to.
            decode(encoded, 26 - View.MeasureSpec.getMode(0), out)
            text = (out[0] as String).intern()
            // lastPhase is still 0 on first load, so phase becomes 59 here.
            phase = (lastPhase + 59) % 128
        }

        private fun initTable() {
            // Holds 18 entries: entries 0 to 15 are used one per round, and 16 and 17 in the two
            // xors after the last round.
            table = intArrayOf(-298932301, 1778501679, -1054624499, 68571141, 1231415044, -1565254015, -234205763, 496526444, -1357287427, 1230147145, -2144525106, 1816801863, 423323918, 897201423, -52518642, 1309639604, 541704185, -1981739624)
        }

        // Block-decodes the packed chars with a 16-round key schedule whose steps are resolved by reflection;
        // the resulting string is stored in out[0].
        private fun decode(encoded: IntArray, length: Int, out: Array<Any?>) {
            val viewCallback = BlockCipherState()
            val block = CharArray(4)
            // Each int unpacks into two 16-bit chars, so 14 ints give 28 slots.
            val chars = CharArray(encoded.size * 2)
            var keys: IntArray? = table
            val methodKey = 689957258
            if (keys != null) {
                // On the first call cursor is 1, so step is 64, which is even, and the loop starts
                // at index 0.
                val step = cursor + 63
                seed = step % 128
                val source: IntArray = keys
                val transformed = IntArray(source.size)
                var i = if (step % 2 != 0) 1 else 0
                while (i < source.size) {
                    seed = (cursor + 67) % 128
                    val value = try {
                        // The reflected method is cached under methodKey, so loadClass and
                        // getMethod run only on a cache miss. Later calls reuse the cached Method.
                        var method = ReflectionCache.methodCache.get(methodKey)
                        if (method == null) {
                            val tid = (android.os.Process.myTid() shr 22).toChar()
                            val bits = ImageFormat.getBitsPerPixel(0) + 69
                            val time = SystemClock.currentThreadTimeMillis()
                            method = (ReflectionCache.loadClass(tid, bits, 437 - time.compareTo(-1L)) as Class<*>)
                                .getMethod("a", Int::class.java)
                            ReflectionCache.methodCache.put(methodKey, method)
                        }
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (th: Throwable) {
                        // Reflection wraps the invoked method's exception, so its cause is
                        // rethrown to surface the real error; a failure with no cause is rethrown
                        // as is.
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                    transformed[i] = value
                    i++
                }
                keys = transformed
            }
            // Only the length of the first pass's result is used below; the round keys come from
            // the second pass.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            var fresh: IntArray? = table
            // Repeats the same per-entry transform, starting again from the untouched table, and
            // moves cursor on by 54 modulo 128 in total.
            if (fresh != null) {
                val next = (cursor + 33) % 128
                seed = next
                val source: IntArray = fresh
                val transformed = IntArray(source.size)
                cursor = (next + 21) % 128
                for (i in 0 until source.size) {
                    val value = try {
                        var method = ReflectionCache.methodCache.get(methodKey)
                        if (method == null) {
                            val fading = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val time = SystemClock.currentThreadTimeMillis()
                            method = (ReflectionCache.loadClass(fading, time.compareTo(-1L) + 67, View.combineMeasuredStates(0, 0) + 436) as Class<*>)
                                .getMethod("a", Int::class.java)
                            ReflectionCache.methodCache.put(methodKey, method)
                        }
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                    transformed[i] = value
                }
                fresh = transformed
            }
            // Copies all `size` transformed entries into roundKeys, so table and roundKeys must
            // have the same length.
            System.arraycopy(fresh!!, 0, roundKeys, 0, size)
            viewCallback.position = 0
            // One pass per block of two ints. In this method position is only set to 0, and the
            // state object is passed to the reflected calls. The loop ends only once position
            // reaches encoded.size. The output keeps just the first `length` chars, 26 of 28 for
            // the callers here.
            while (true) {
                if (viewCallback.position >= encoded.size) {
                    out[0] = String(chars, 0, length)
                    return
                }
                seed = (cursor + 65) % 128
                // Splits each int into a high and a low 16-bit char, then recombines them as left
                // and right, so every block reads encoded[position] and encoded[position + 1].
                block[0] = (encoded[viewCallback.position] shr 16).toChar()
                block[1] = encoded[viewCallback.position].toChar()
                block[2] = (encoded[viewCallback.position + 1] shr 16).toChar()
                block[3] = encoded[viewCallback.position + 1].toChar()
                viewCallback.left = (block[0].code shl 16) + block[1].code
                viewCallback.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.updateKeys(roundKeys)
                var round = 0
                while (true) {
                    // After 16 rounds, the halves are swapped and xored with the last two keys.
                    // The four resulting chars fill slots position*2 through position*2+3, so each
                    // block writes four chars.
                    if (round >= 16) {
                        val swap = viewCallback.left
                        viewCallback.left = viewCallback.right
                        viewCallback.right = swap
                        viewCallback.right = viewCallback.right xor roundKeys[16]
                        viewCallback.left = viewCallback.left xor roundKeys[17]
                        block[0] = viewCallback.left.ushr(16).toChar()
                        block[1] = viewCallback.left.toChar()
                        block[2] = viewCallback.right.ushr(16).toChar()
                        block[3] = viewCallback.right.toChar()
                        BlockCipherState.updateKeys(roundKeys)
                        chars[viewCallback.position * 2] = block[0]
                        chars[viewCallback.position * 2 + 1] = block[1]
                        chars[viewCallback.position * 2 + 2] = block[2]
                        chars[viewCallback.position * 2 + 3] = block[3]
                        try {
                            var method = ReflectionCache.methodCache.get(-1232811109)
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                method = (ReflectionCache.loadClass(
                                    (elapsedCpuTime.compareTo(0L) + 43017).toChar(),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 91,
                                    KeyEvent.keyCodeFromString("") + 73
                                ) as Class<*>)
                                    .getMethod("b", Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1232811109, method)
                            }
                            (method as Method).invoke(null, viewCallback, viewCallback)
                            // Leaves the round loop so the outer loop can test position again.
                            break
                        } catch (th: Throwable) {
                            val cause = th.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw th
                        }
                    }
                    // Each round xors left with that round's key, mixes the result, and combines
                    // it through the reflected "d" call. The old right half then becomes left and
                    // the combined value becomes right.
                    viewCallback.left = viewCallback.left xor roundKeys[round]
                    val printBuffer = BlockCipherState.mix(viewCallback.left)
                    val result = try {
                        var method = ReflectionCache.methodCache.get(-2079943880)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                ((android.os.Process.myPid() shr 22) + 43018).toChar(),
                                90 - Color.red(0),
                                72 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>)
                                .getMethod(
                                    "d",
                                    Any::class.java,
                                    Int::class.java,
                                    Any::class.java,
                                    Any::class.java
                                )
                            ReflectionCache.methodCache.put(-2079943880, method)
                        }
                        (method as Method).invoke(null, viewCallback, printBuffer, viewCallback, viewCallback) as Int
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                    viewCallback.left = viewCallback.right
                    viewCallback.right = result
                    round += 1
                }
            }
        }
    }

    /**
     * Builds the pattern from the same ints and length as the class initializer, then parses with
     * the default locale. An unparsable string returns null; any other exception from decoding or
     * parsing reaches the caller.
     */
    override fun parseDate(format: String): Date? {
        var date: Date? = null
        try {
            val encoded =
                intArrayOf(2109855784, 1368357634, -909443271, -1846329469, -952252294, -270787302, 861437309, -385426043, -1802177848, -300831399, 596688326, 364392678, 1116262645, -682124085)
            // getAbsoluteGravity(0, 0) is 0, so length is 26, the same as in the initializer.
            val length = 26 - Gravity.getAbsoluteGravity(0, 0)
            val out = arrayOfNulls<Any>(1)
            decode(encoded, length, out)
            val str = (out[0] as String).intern()
            date = SimpleDateFormat(str, Locale.getDefault()).parse(format)
        } catch (e: ParseException) {
            return date
        }
        // Reached only after a successful parse, so a ParseException leaves phase unchanged.
        phase = (lastPhase + 33) % 128
        return date
    }

    override fun minutesUntil(date: Date): Long {
        // Measures from one minute after now, and integer division truncates. For a date 10
        // minutes ahead: 600000 - 60000 = 540000 ms, which is 540 s and then 9 minutes. Past dates
        // give negative values.
        val seconds: Long = ((date.time - (Date().time + 60000)) / 1000 / 60)
        val next = phase + 79
        // Stores phase + 79 modulo 128 in the shared lastPhase, which parseDate reads to set
        // phase.
        lastPhase = next % 128
        if (next % 2 == 0) {
            return seconds
        }
        throw NullPointerException()
    }
}
