/*
 * Models capture outcomes as a sealed hierarchy with two cases: Listener wraps a ListenerPayload
 * and Code wraps an Int. Each case compares and hashes by its wrapped value, and its toString
 * joins a label from a private decode routine with that value. Each companion keeps its own key
 * bytes, character table and counters. The accessors and object methods advance those counters
 * modulo 128, and the counter parity chooses branches inside them. decode looks up helper methods
 * by reflection on first use, stores them in ReflectionCache.cache under fixed integer keys and
 * reuses them afterwards, with decodeName supplying the member names for those lookups.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * Only the nested Listener and Code classes can extend this type, so a when over CaptureState that
 * covers both needs no else branch.
 */
sealed class CaptureState {

    /**
     * Carries a ListenerPayload in a private field exposed only through the listener getter;
     * equality and hashing follow the payload.
     */
    class Listener(listener: ListenerPayload) : CaptureState() {

        /**
         * Held privately so that every read goes through the getter, which also advances the
         * shared counters.
         */
        private val value: ListenerPayload = listener

        /**
         * Returns the stored payload after writing lastState. With counterState at its initial 1,
         * the sum is 28, so lastState becomes 28 and the even branch returns value unchanged.
         */
        val listener: ListenerPayload
            get() {
                val i = counterState + 27
                lastState = i % 128
                val result: ListenerPayload
                if (i % 2 != 0) {
                    result = value
                    val i1 = 73 / 0
                } else {
                    result = value
                }
                return result
            }

        /**
         * Identity is checked first, then the type, so a Code is never equal to a Listener;
         * otherwise only payload equality decides. The counter writes never change the returned
         * Boolean.
         */
        override fun equals(other: Any?): Boolean {
            // Runs before any comparison, so even comparing an object with itself changes
            // lastState.
            lastState = (counterState + 5) % 128

            if (this === other) {
                return true
            }

            if (other !is Listener) {
                return false
            }

            // Kotlin != calls the payload's equals, so two Listeners built from equal but distinct
            // payloads compare equal.
            if (value != other.value) {
                // A mismatch moves both counters: with counterState 1, lastState becomes 98 and
                // counterState becomes (98 + 49) % 128 = 19.
                lastState = (counterState + 97) % 128
                counterState = (lastState + 49) % 128
                return false
            }
            return true
        }

        /**
         * Returns the payload's own hashCode, so Listeners that are equal by equals hash alike, as
         * HashMap and HashSet require.
         */
        override fun hashCode(): Int {
            val i = counterState + 85
            lastState = i % 128
            val hashCode: Int
            if (i % 2 != 0) {
                hashCode = value.hashCode()
                val i1 = 16 / 0
            } else {
                hashCode = value.hashCode()
            }
            val i1 = counterState + 37
            lastState = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            return hashCode
        }

        /**
         * The text is a decoded label, followed by the payload's string form and then an empty
         * string, so the payload's own toString shapes the end of the result.
         */
        override fun toString(): String {
            val indices = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode("", indices, false, out)
            // intern returns the pooled String instance for the label, so repeated calls share one
            // object for that part.
            val s = (out[0] as String).intern() + value + ""
            lastState = (counterState + 81) % 128
            return s
        }

        /**
         * This state is static, so it is shared by every Listener instance rather than kept per
         * object.
         */
        companion object {

            /**
             * Key bytes that decodeName walks from position offset * 2 + 4 onward; initKey sets
             * them.
             */
            private var keyBytes: ByteArray? = null
            private var keyOffset = 0
            /**
             * decodeCounterA and decodeCounterB are only touched by decode, where their parity
             * picks between branches.
             */
            private var decodeCounterA = 0
            private var decodeCounterB = 0
            /**
             * lastState and counterState are shared by the getter, equals, hashCode and toString,
             * so the order of those calls changes which branches later run.
             */
            private var lastState = 0
            private var counterState = 0
            /**
             * Character table that decode maps entry by entry and then slices; when it is null,
             * the mapping step is skipped.
             */
            private var encodedChars: CharArray? = null

            /**
             * Runs once when the companion is first used, so keyBytes and encodedChars are set
             * before any decode or decodeName call.
             */
            init {
                initKey()
                decodeCounterA = 0
                // decodeCounterB starts at 1, so the first decode computes 1 + 73 = 74 and sets
                // decodeCounterA to 74.
                decodeCounterB = 1
                lastState = 0
                counterState = 1
                encodedChars = charArrayOf()
            }

            /**
             * Sets keyBytes and keyOffset together as one step of companion setup.
             */
            private fun initKey() {
                keyBytes = byteArrayOf()
                keyOffset = 96
            }

            // Rebuilds a string from the encoded character table, the index set and the key bytes.
            private fun decode(input: String?, indices: IntArray, reverse: Boolean, out: Array<Any?>) {
                // The parity of decodeCounterB + 73 is checked before any decoding work, and its
                // remainder modulo 128 becomes decodeCounterA.
                val i = decodeCounterB + 73
                var i1 = i % 128
                decodeCounterA = i1
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                // bytes stays null when input is null, and that skips the whole keyed pass.
                // Otherwise each char becomes one byte under ISO-8859-1, so byte i steers the
                // handling of char i.
                var bytes: ByteArray? = null
                if (input != null) {
                    i1 += 29
                    decodeCounterB = i1 % 128
                    bytes = input.toByteArray(Charsets.ISO_8859_1)
                }
                val cursor = DecodeCursor()
                // indices must hold at least four values: the slice start, the slice length, a
                // shift subtracted at the end, and a left rotation applied after the keyed pass.
                val start = indices[0]
                val length = indices[1]
                val shift = indices[2]
                val rotation = indices[3]
                var table = encodedChars
                // When a table is present, each entry is passed as an int to a reflected one-int
                // method, and the returned chars form a new table.
                if (table != null) {
                    val tableLength = table.size
                    val decoded = CharArray(tableLength)
                    var index = 0
                    while (index < tableLength) {
                        val i7 = decodeCounterA + 111
                        decodeCounterB = i7 % 128
                        if (i7 % 2 == 0) {
                            val c = table[index]
                            val charValue: Char = try {
                                val args = arrayOf<Any?>(c.code)
                                // The Method is looked up under key -741071399. On a miss, the
                                // class comes from loadClass with three computed arguments and the
                                // name comes from decodeName, and the Method is stored so later
                                // characters skip the lookup.
                                var method = ReflectionCache.cache[-741071399]
                                if (method == null) {
                                    // TextUtils.indexOf on an empty string returns -1, so the
                                    // first loadClass argument is 1847 here. The same value is
                                    // computed on the other path as 1847 - Color.argb(0, 0, 0, 0).
                                    val classId = TextUtils.indexOf("", '0', 0, 0) + 1848
                                    // The char argument is the sign of this timeout minus one, so
                                    // it depends only on whether the timeout is negative, zero or
                                    // positive.
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val cls = ReflectionCache.loadClass(classId,
                                        ((if (globalActionKeyTimeout < 0L) -1
                                        else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar(),
                                        46 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>
                                    val names = arrayOfNulls<Any>(1)
                                    decodeName(56, 0, 0, names)
                                    method = cls.getMethod(names[0] as String, Int::class.java)
                                    ReflectionCache.cache[-741071399] = method
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps exceptions thrown by the target in
                                // InvocationTargetException. Rethrowing the cause surfaces the
                                // original exception, and errors without a cause are rethrown as
                                // they are.
                                throw e.cause ?: e
                            }
                            decoded[index] = charValue
                        } else {
                            val c = table[index]
                            val charValue: Char = try {
                                val args = arrayOf<Any?>(c.code)
                                var method = ReflectionCache.cache[-741071399]
                                if (method == null) {
                                    // Color.argb(0, 0, 0, 0) is 0 and indexOf on an empty string
                                    // is -1, so the arguments are 1847 and 46, matching the other
                                    // path.
                                    val cls = ReflectionCache.loadClass(1847 - Color.argb(0, 0, 0, 0),
                                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                        45 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>
                                    val names = arrayOfNulls<Any>(1)
                                    decodeName(56, 0, 0, names)
                                    method = cls.getMethod(names[0] as String, Int::class.java)
                                    ReflectionCache.cache[-741071399] = method
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = charValue
                            index++
                        }
                    }
                    // table now refers to the mapped copy; encodedChars itself is not changed.
                    table = decoded
                }
                var chars = CharArray(length)
                // Copies length chars starting at start. If start + length is larger than the
                // table, arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(table, start, chars, 0, length)
                // Each position is transformed from two ints: the current char and c, which is the
                // previous output char and zero for the first position, so every output depends on
                // the chain of earlier results.
                if (bytes != null) {
                    val keyed = CharArray(length)
                    cursor.index = 0
                    var c = '\u0000'
                    while (cursor.index < length) {
                        // A key byte of 1 selects the method cached under -1630594109; any other
                        // byte selects the one cached under 637854715.
                        if (bytes[cursor.index] == 1.toByte()) {
                            val i6 = decodeCounterB + 101
                            decodeCounterA = i6 % 128
                            if (i6 % 2 != 0) {
                                val position = cursor.index
                                val c1 = chars[cursor.index]
                                val charValue: Char = try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = c.code
                                    args[0] = c1.code
                                    var method = ReflectionCache.cache[-1630594109]
                                    if (method == null) {
                                        // Color.alpha(0) is 0 and makeMeasureSpec(0, 0) is 0, so
                                        // the first and third arguments are 654 and 58.
                                        val cls = ReflectionCache.loadClass(Color.alpha(0) + 654,
                                            (Process.myTid() shr 22).toChar(),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 58) as Class<*>
                                        val names = arrayOfNulls<Any>(1)
                                        decodeName(54, 0, 0, names)
                                        method = cls.getMethod(names[0] as String, Int::class.java, Int::class.java)
                                        ReflectionCache.cache[-1630594109] = method
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                keyed[position] = charValue
                                val i7 = 2 / 0
                            } else {
                                // Stores the result at the position read before the reflective
                                // call, so keyed and chars stay aligned index by index.
                                val position = cursor.index
                                val c1 = chars[cursor.index]
                                val charValue: Char = try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = c.code
                                    args[0] = c1.code
                                    var method = ReflectionCache.cache[-1630594109]
                                    if (method == null) {
                                        val uptimeMillis = SystemClock.uptimeMillis()
                                        // The sign of uptimeMillis plus 653 gives the first
                                        // argument; a positive uptime gives 654, the same as the
                                        // other path.
                                        val cls = ReflectionCache.loadClass((if (uptimeMillis < 0L) -1
                                            else if (uptimeMillis == 0L) 0 else 1) + 653,
                                            KeyEvent.normalizeMetaState(0).toChar(),
                                            ((Process.getThreadPriority(0) + 20) shr 6) + 58) as Class<*>
                                        val names = arrayOfNulls<Any>(1)
                                        decodeName(54, 0, 0, names)
                                        method = cls.getMethod(names[0] as String, Int::class.java, Int::class.java)
                                        ReflectionCache.cache[-1630594109] = method
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                keyed[position] = charValue
                            }
                        } else {
                            // Non-1 bytes use a different reflected two-int method but the same
                            // chaining through c.
                            val position = cursor.index
                            val c1 = chars[cursor.index]
                            val charValue: Char = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = c.code
                                args[0] = c1.code
                                var method = ReflectionCache.cache[637854715]
                                if (method == null) {
                                    // indexOf on an empty string returns -1, so the first argument
                                    // is 1928 + 1 = 1929; Color.green(0) is 0, so the third
                                    // argument is 40.
                                    val cls = ReflectionCache.loadClass(1928 - TextUtils.indexOf("", '0', 0),
                                        (TextUtils.getOffsetBefore("", 0) + 53091).toChar(),
                                        40 - Color.green(0)) as Class<*>
                                    val names = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 0, names)
                                    method = cls.getMethod(names[0] as String, Int::class.java, Int::class.java)
                                    ReflectionCache.cache[637854715] = method
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            keyed[position] = charValue
                        }
                        // c takes the char just produced, so the next position chains on it.
                        c = keyed[cursor.index]
                        // The cursor is passed twice to a reflected two-object method. No other
                        // line in this loop changes cursor.index, so the loop depends on this call
                        // to move it forward.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = ReflectionCache.cache[-1724945334]
                            if (method == null) {
                                val classId = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1969
                                val marker = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                                val minVolume = AudioTrack.getMinVolume()
                                val cls = ReflectionCache.loadClass(classId, marker,
                                    36 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeName(53, 0, 0, names)
                                method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.cache[-1724945334] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // From here on, chars holds the keyed result, and rotation, reversal and shift
                    // apply to it.
                    chars = keyed
                }
                // Rotates left by rotation. For length 5 and rotation 2, abcde becomes cdeab:
                // copy[0..1] lands at 3..4 and copy[2..4] lands at 0..2. rotation must not exceed
                // length.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val offset = length - rotation
                    System.arraycopy(copy, 0, chars, offset, rotation)
                    System.arraycopy(copy, rotation, chars, 0, offset)
                }
                // Reverses the chars into a new array when requested; this happens after rotation
                // and before the shift.
                if (reverse) {
                    val reversed = CharArray(length)
                    var i6 = 0
                    while (true) {
                        cursor.index = i6
                        if (cursor.index >= length) {
                            break
                        }
                        val i7 = decodeCounterA + 69
                        decodeCounterB = i7 % 128
                        if (i7 % 2 == 0) {
                            reversed[cursor.index] = chars[(length % cursor.index) ushr 1]
                            i6 = cursor.index shl 1
                            continue
                        }
                        // Position k takes the char at length - k - 1, so for length 3, position 0
                        // receives index 2 and abc becomes cba.
                        reversed[cursor.index] = chars[length - cursor.index - 1]
                        i6 = cursor.index + 1
                    }
                    chars = reversed
                }
                // Subtracts indices[2], which is the same value as shift, from every char code.
                // With shift 3, 'd' becomes 'a'.
                if (shift > 0) {
                    decodeCounterB = (decodeCounterA + 87) % 128
                    var i6 = 0
                    while (true) {
                        cursor.index = i6
                        if (cursor.index >= length) {
                            break
                        }
                        decodeCounterA = (decodeCounterB + 13) % 128
                        chars[cursor.index] = chars[cursor.index] - indices[2]
                        i6 = cursor.index + 1
                    }
                }
                // The method returns nothing, so the result travels through out[0] and callers
                // cast it to String.
                out[0] = String(chars)
            }

            // Rebuilds a reflective member name from the key bytes.
            private fun decodeName(base: Short, count: Short, offset: Int, out: Array<Any?>) {
                // The result holds count * 4 + 1 bytes. For count 1 and offset 0 it has 5 bytes
                // and reads key bytes 4 through 7; for count 0 it has one byte and reads no key
                // byte.
                val last = count * 4
                var position = offset * 2 + 4
                val key = keyBytes
                val result = ByteArray(last + 1)
                var index = -1
                // With keyBytes set, the first byte is 122 - base. When keyBytes is null, the
                // first byte comes from the position minus last instead.
                var value = if (key == null) position++ + -last else 122 - base
                while (true) {
                    index++
                    result[index] = value.toByte()
                    if (index == last) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    // Each later byte subtracts the next key byte from the running value, and
                    // toByte keeps only its low eight bits.
                    val b = key!![position]
                    position++
                    value += -b
                }
            }
        }
    }

    /**
     * Carries an Int code; two Codes are equal when their ints match, and the hash is the int
     * itself.
     */
    class Code(code: Int) : CaptureState() {

        private val value: Int = code

        /**
         * Returns the stored Int. With counterState 0, lastState becomes 17 and counterState
         * becomes (17 + 93) % 128 = 110.
         */
        val code: Int
            get() {
                val i = (counterState + 17) % 128
                lastState = i
                val result = value
                counterState = (i + 93) % 128
                return result
            }

        /**
         * Follows the same order as Listener.equals: identity first, then the Code type check,
         * then comparison of the ints.
         */
        override fun equals(other: Any?): Boolean {
            var i = counterState
            var i1 = (i + 3) % 128
            lastState = i1

            if (this === other) {
                return true
            }

            if (other !is Code) {
                // A non-Code argument moves counterState: starting from counterState 0, lastState
                // is 3 and counterState becomes (3 + 45) % 128 = 48.
                i1 += 45
                counterState = i1 % 128
                return false
            }

            if (value != other.value) {
                // Mismatched codes update both counters from the value read at entry; from
                // counterState 0, lastState is 23 and counterState is 116.
                i += 23
                lastState = i % 128
                counterState = (lastState + 93) % 128
                return false
            }
            return true
        }

        /**
         * Returns the int itself, so Code(5).hashCode() is 5. The first write to counterState is
         * replaced by the second, so only (prior + 1) % 128 remains.
         */
        override fun hashCode(): Int {
            val prior = lastState
            counterState = (prior + 119) % 128
            val result = value
            counterState = (prior + 1) % 128
            return result
        }

        /**
         * The result is the decoded label followed by the decimal form of the int, so code 42 ends
         * in "42".
         */
        override fun toString(): String {
            val indices = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode("", indices, false, out)
            val s = (out[0] as String).intern() + value + ""
            val i = counterState + 25
            lastState = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return s
        }

        /**
         * Static state shared by every Code instance, kept separate from the Listener companion's
         * state.
         */
        companion object {

            private var keyBytes: ByteArray? = null
            private var keyOffset = 0
            private var decodeCounterA = 0
            private var decodeCounterB = 0
            private var counterState = 0
            private var lastState = 0
            /**
             * When this table is null, decode skips the per-entry mapping.
             */
            private var encodedChars: CharArray? = null

            /**
             * keyOffset is set to 0 and then overwritten with 53 by initKey. decode later passes
             * that 53 to decodeName as the seed for the method name cached under -1724945334.
             */
            init {
                keyOffset = 0
                initKey()
                decodeCounterA = 0
                decodeCounterB = 1
                counterState = 0
                // The counters start at counterState 0 and lastState 1; the code getter and equals
                // read counterState, and hashCode reads lastState.
                lastState = 1
                encodedChars = charArrayOf()
            }

            private fun initKey() {
                keyBytes = byteArrayOf()
                keyOffset = 53
            }

            // Rebuilds a string from the encoded character table, the index set and the key bytes.
            private fun decode(input: String?, indices: IntArray, reverse: Boolean, out: Array<Any?>) {
                // Writes decodeCounterB from decodeCounterA without any parity check, then goes
                // straight to decoding.
                decodeCounterB = (decodeCounterA + 63) % 128
                // A null input gives null bytes, and then the keyed pass below is skipped.
                val bytes = input?.toByteArray(Charsets.ISO_8859_1)
                val cursor = DecodeCursor()
                val start = indices[0]
                val length = indices[1]
                val shift = indices[2]
                val rotation = indices[3]
                var table = encodedChars
                if (table != null) {
                    val tableLength = table.size
                    val decoded = CharArray(tableLength)
                    // Maps every table entry through the reflected one-int method cached under
                    // -741071399, loading it only on the first miss.
                    for (index in 0 until tableLength) {
                        val c = table[index]
                        val charValue: Char = try {
                            val args = arrayOf<Any?>(c.code)
                            var method = ReflectionCache.cache[-741071399]
                            if (method == null) {
                                val cls = ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                    shr 16) + 1847, TextUtils.getOffsetAfter("", 0).toChar(),
                                    46 - (Process.myTid() shr 22)) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                // With count 0 and offset 0, only the seed matters: the single
                                // byte produced is 122 - seed when keyBytes is set.
                                decodeName(0, 0, 0x38, names)
                                method = cls.getMethod(names[0] as String, Int::class.java)
                                ReflectionCache.cache[-741071399] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    }
                    table = decoded
                }
                var chars = CharArray(length)
                // start + length must fit inside the table, or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(table, start, chars, 0, length)
                if (bytes != null) {
                    val i4 = decodeCounterA + 85
                    decodeCounterB = i4 % 128
                    val keyed: CharArray
                    var c: Char
                    // The parity of decodeCounterA + 85 sets the starting cursor and the first c.
                    // From the initial decodeCounterA of 0 the sum is 85, which is odd, so the
                    // pass starts at index 0 with c as zero.
                    if (i4 % 2 == 0) {
                        keyed = CharArray(length)
                        cursor.index = 1
                        c = '\u0001'
                    } else {
                        keyed = CharArray(length)
                        cursor.index = 0
                        c = '\u0000'
                    }
                    while (cursor.index < length) {
                        decodeCounterA = (decodeCounterB + 71) % 128
                        // A key byte of 1 selects the two-int method cached under -1630594109; any
                        // other byte selects the one cached under 637854715.
                        if (bytes[cursor.index] == 1.toByte()) {
                            val position = cursor.index
                            val c1 = chars[cursor.index]
                            val charValue: Char = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = c.code
                                args[0] = c1.code
                                var method = ReflectionCache.cache[-1630594109]
                                if (method == null) {
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    // PointF.length(0, 0) is 0, so the first argument is 654; a
                                    // positive uptime adds 1 to 57, giving 58.
                                    val cls = ReflectionCache.loadClass((if (pointLength > 0.0f) 1
                                        else if (pointLength == 0.0f) 0 else -1) + 654,
                                        ((if (zoomControlsTimeout < 0L) -1
                                        else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar(),
                                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 57) as Class<*>
                                    val names = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 0x36, names)
                                    method = cls.getMethod(names[0] as String, Int::class.java, Int::class.java)
                                    ReflectionCache.cache[-1630594109] = method
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            keyed[position] = charValue
                        } else {
                            val position = cursor.index
                            val c1 = chars[cursor.index]
                            val charValue: Char = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = c.code
                                args[0] = c1.code
                                var method = ReflectionCache.cache[637854715]
                                if (method == null) {
                                    // makeMeasureSpec(0, 0) is 0, so the first argument is 1929;
                                    // Color.argb(0, 0, 0, 0) is 0, so the third is 40.
                                    val classId = 1929 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val cls = ReflectionCache.loadClass(classId,
                                        (53092 - (if (globalActionKeyTimeout < 0L) -1
                                        else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                        Color.argb(0, 0, 0, 0) + 40) as Class<*>
                                    val names = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 0, names)
                                    method = cls.getMethod(names[0] as String, Int::class.java, Int::class.java)
                                    ReflectionCache.cache[637854715] = method
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            keyed[position] = charValue
                        }
                        // c takes the char just written, so the next position's transform depends
                        // on it.
                        c = keyed[cursor.index]
                        // The reflected call receives the cursor twice. Nothing else in this loop
                        // changes cursor.index, so it is what moves the loop forward.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = ReflectionCache.cache[-1724945334]
                            if (method == null) {
                                // Color.blue(0) is 0 and makeMeasureSpec(0, 0) is 0, so the first
                                // and third arguments are 1969 and 36.
                                val cls = ReflectionCache.loadClass(1969 - Color.blue(0),
                                    TextUtils.getTrimmedLength("").toChar(),
                                    36 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeName(0, 0, keyOffset.toByte().toShort(), names)
                                method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.cache[-1724945334] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = keyed
                }
                // Left rotation: for length 4 and rotation 1, abcd becomes bcda. rotation must not
                // exceed length.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val offset = length - rotation
                    System.arraycopy(copy, 0, chars, offset, rotation)
                    System.arraycopy(copy, rotation, chars, 0, offset)
                }
                // Reversal runs after rotation, so rotation and reverse together give a different
                // order than reverse alone.
                if (reverse) {
                    decodeCounterA = (decodeCounterB + 109) % 128
                    val reversed = CharArray(length)
                    var i4 = 0
                    while (true) {
                        cursor.index = i4
                        if (cursor.index >= length) {
                            break
                        }
                        // Position k takes the char at length - k - 1.
                        reversed[cursor.index] = chars[length - cursor.index - 1]
                        i4 = cursor.index + 1
                    }
                    chars = reversed
                }
                // Subtracts the shift from each char code in place; for example, a shift of 1
                // turns 'b' into 'a'.
                if (shift > 0) {
                    decodeCounterA = (decodeCounterB + 13) % 128
                    var i4 = 0
                    while (true) {
                        cursor.index = i4
                        if (cursor.index >= length) {
                            break
                        }
                        chars[cursor.index] = chars[cursor.index] - indices[2]
                        i4 = cursor.index + 1
                    }
                }
                // The decoded string is handed back through out[0].
                out[0] = String(chars)
            }

            // Rebuilds a reflective member name from the key bytes.
            private fun decodeName(count: Int, offset: Int, seed: Short, out: Array<Any?>) {
                // The first byte starts as 122 - seed, so seed 53 gives 69.
                var value = 122 - seed
                val key = keyBytes
                // Key bytes are read from offset * 3 + 4 onward.
                var position = offset * 3 + 4
                val scaled = count * 3
                // The array holds 1 - count * 3 bytes. Count 0 gives one byte, and count -1 gives
                // four bytes, reading key bytes 4 through 6 for offset 0.
                val result = ByteArray(1 - scaled)
                var index = -1
                if (key == null) {
                    // Without keyBytes, the first byte becomes the position minus the seeded
                    // value, and the position advances by one.
                    value = position++ + -value
                }
                while (true) {
                    index++
                    result[index] = value.toByte()
                    // The loop ends once the index reaches -count * 3. For count 0 that happens
                    // right after the first byte, before keyBytes is read.
                    if (index == 0 - scaled) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    // Each later byte subtracts the next key byte from the running value, and only
                    // its low eight bits are kept.
                    val b = key!![position]
                    position++
                    value += -b
                }
            }
        }
    }
}
