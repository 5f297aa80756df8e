/*
 * Defines the login request body whose credentials are serialized under the key credentials,
 * wrapping a nested Credentials object that holds an email and a password. Equality and hashing
 * delegate to the credential values. toString builds its text from a prefix produced at run time
 * by decodeBytes, or by decryptChars inside Credentials. Those decoders resolve helper methods
 * reflectively through ReflectionCache, name them with buildMethodName and cache each Method under
 * a fixed integer key, so each lookup happens once. Each companion keeps counters modulo 128 that
 * most methods advance as a side effect, and these counters steer some branch choices.
 */
package io.unico.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * credentials may be null; hashCode then gives 0 and toString prints null in its place.
 */
class LoginRequest(@SerializedName("credentials") private val credentials: Credentials?) {

    companion object {
        /**
         * Mask shared by the decoding steps. Stored numbers are XORed with it and XORed again on
         * use. Since x xor k xor k equals x, the second XOR recovers the stored value before it is
         * narrowed with toInt, toByte or toShort.
         */
        private const val XOR_KEY_LONG: Long = -0x1a7cc1810e889204L

        /**
         * Byte table walked by buildMethodName. initTables sets it to an empty array, not null, so
         * buildMethodName takes its non-null path.
         */
        private var stringTable: ByteArray? = null
        private var stringSeed: Int = 0
        private var dataA: ShortArray? = null
        /**
         * opIndex and nextOpIndex are step counters. Each update takes a non-negative sum modulo
         * 128, so starting from 0 and 1 they stay in 0..127.
         */
        private var opIndex: Int = 0
        private var nextOpIndex: Int = 1
        /**
         * Counters advanced by equals, hashCode and toString in the same modulo-128 way. They live
         * in the companion, so all instances share them.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Seeds stored in masked form. decodeBytes unmasks seedA and seedB with XOR_KEY_LONG where
         * it uses them as numbers, and passes seedB, seedA and seedC to the reflective helpers
         * unchanged.
         */
        private var seedA: Int = -289452456
        private var seedB: Int = -243831303
        private var seedC: Int = 75258341
        /**
         * Byte source for decodeBytes. It starts empty, so loops that run over its size do no
         * iterations.
         */
        private var dataBytes: ByteArray? = ByteArray(0)

        /**
         * Runs after the property initializers above in declaration order, so it calls initTables
         * and then assigns the same starting values again.
         */
        init {
            initTables()
            opIndex = 0
            nextOpIndex = 1
            stateA = 0
            stateB = 1
            seedA = -289452456
            seedB = -243831303
            seedC = 75258341
            dataBytes = ByteArray(0)
        }

        private fun initTables() {
            stringTable = ByteArray(0)
            stringSeed = 119
        }

        // Rebuilds an obfuscated string; helper methods are resolved reflectively and cached by id.
        private fun decodeBytes(key: Byte, lengthKey: Int, offset: Int, builderSeed: Int, shift: Short, out: Array<Any?>) {
            // The result goes into out[0]. The first character comes from the helper cached under
            // 2015480015, and the rest come from a loop reading the source backward. When the
            // computed length is zero or negative, the result is the empty string.
            val state = DecodeState()
            val builder = StringBuilder()
            val seed = seedB
            // The length starts as the result of the helper cached under -2063850973, applied to
            // lengthKey and seedB. A value of -1 means the length must instead be read from the
            // data, which happens below.
            var length: Int = try {
                val args = arrayOf<Any?>(lengthKey, seed)
                // The cache is checked first, so the class load and getMethod only run on a miss.
                // On a miss, the found Method is stored under the same key.
                var method = ReflectionCache.methodCache.get(-2063850973)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val cls = ReflectionCache.loadClass(
                        (46516 - packedPosition.compareTo(0L)).toChar(),
                        TextUtils.getTrimmedLength("") + 2441, Color.blue(0) + 38
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    buildMethodName(14, 0, 0, name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-2063850973, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflective invoke wraps whatever the helper throws. Rethrowing the cause
                // surfaces the helper's own exception, and a throwable without a cause is rethrown
                // as is.
                throw e.cause ?: e
            }
            val fromTable: Boolean
            // fromTable records whether the length must come from the data tables. It also selects
            // the extra offset of 1 added to state.index further down.
            if (length == -1) {
                nextOpIndex = (opIndex + 67) % 128
                fromTable = true
            } else {
                fromTable = false
            }
            if (fromTable) {
                // Each byte of dataBytes passes through the helper cached under 1677967710 into a
                // fresh array of the same size, so dataBytes itself is not overwritten. Both size
                // branches allocate identically.
                var bytes = dataBytes
                if (bytes != null) {
                    val step = opIndex + 45
                    nextOpIndex = step % 128
                    val size: Int
                    val decoded: ByteArray
                    if (step % 2 == 0) {
                        size = bytes.size
                        decoded = ByteArray(size)
                    } else {
                        size = bytes.size
                        decoded = ByteArray(size)
                    }
                    var position = 0
                    while (position < size) {
                        val loopStep = opIndex + 123
                        nextOpIndex = loopStep % 128
                        if (loopStep % 2 == 0) {
                            val value = bytes[position]
                            val converted: Byte = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method = ReflectionCache.methodCache.get(1677967710)
                                if (method == null) {
                                    val c = (TextUtils.getCapsMode("", 0, 0) + 37092).toChar()
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val cls = ReflectionCache.loadClass(
                                        c,
                                        1718 - zoomControlsTimeout.compareTo(0L),
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 31
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    buildMethodName(0, 0, 0, name)
                                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(1677967710, method)
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = converted
                            position %= 0
                        } else {
                            // Same conversion as the branch above, reached when loopStep is odd.
                            // It shares cache key 1677967710, so whichever branch loads the Method
                            // first serves both.
                            val value = bytes[position]
                            val converted: Byte = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method = ReflectionCache.methodCache.get(1677967710)
                                if (method == null) {
                                    val c = (TextUtils.lastIndexOf("", '0') + 37093).toChar()
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    val cls = ReflectionCache.loadClass(
                                        c,
                                        1718 - currentThreadTimeMillis.compareTo(-1L),
                                        31 - View.MeasureSpec.getSize(0)
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    buildMethodName(0, 0, 0, name)
                                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(1677967710, method)
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = converted
                            position++
                        }
                        nextOpIndex = (opIndex + 77) % 128
                    }
                    bytes = decoded
                }
                // With converted bytes present, the length is read from dataBytes at an index that
                // the helper cached under -2063850973 computes from offset and seedA. Otherwise it
                // is read as a short from dataA at offset plus the unmasked seedA.
                if (bytes != null) {
                    val table = dataBytes
                    val seedValue = seedA
                    val index: Int = try {
                        val args = arrayOf<Any?>(offset, seedValue)
                        var method = ReflectionCache.methodCache.get(-2063850973)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (View.combineMeasuredStates(0, 0) + 46516).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2441,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 38
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(14, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-2063850973, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored byte is unmasked and narrowed to a byte, then the unmasked seedB
                    // is added and the sum is narrowed to a byte again. The length therefore lands
                    // in -128..127, and only a positive value produces characters.
                    length = ((table!![index].toLong() xor XOR_KEY_LONG).toInt().toByte()
                            + (seedB.toLong() xor XOR_KEY_LONG).toInt()).toByte().toInt()
                } else {
                    length = ((dataA!![offset + (seedA.toLong() xor XOR_KEY_LONG).toInt()].toLong() xor XOR_KEY_LONG)
                        .toInt().toShort() + (seedB.toLong() xor XOR_KEY_LONG).toInt()).toShort().toInt()
                }
            }
            // No characters are produced for a zero or negative length, which leaves out[0] empty.
            if (length > 0) {
                val base = (seedA.toLong() xor XOR_KEY_LONG).toInt()
                val extra: Int
                if (fromTable) {
                    nextOpIndex = (opIndex + 65) % 128
                    extra = 1
                } else {
                    nextOpIndex = (opIndex + 97) % 128
                    extra = 0
                }
                // This is the start index for the backward walk: offset plus length minus 2 plus
                // the unmasked seedA, plus 1 on the table path. For example, offset 10, length 5,
                // an unmasked seedA of 0 and fromTable true give 14.
                state.index = offset + length - 2 + base + extra
                val seedValue = seedC
                // The helper receives the state, builderSeed, seedC and the builder. state.current
                // is appended to whatever StringBuilder it returns, so only when that is builder
                // itself does the first character reach out[0].
                val result: Any? = try {
                    val args = arrayOf<Any?>(state, builderSeed, seedValue, builder)
                    var method = ReflectionCache.methodCache.get(2015480015)
                    if (method == null) {
                        val c = (View.MeasureSpec.getMode(0) + 33718).toChar()
                        val classIndex = 2002 - Gravity.getAbsoluteGravity(0, 0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val cls = ReflectionCache.loadClass(
                            c, classIndex,
                            34 - elapsedRealtimeNanos.compareTo(0L)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(13, 0, 0, name)
                        method = cls.getMethod(
                            name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionCache.methodCache.put(2015480015, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // previous seeds the running sum: each later character is the previous one plus a
                // decoded delta.
                state.previous = state.current
                // The loop below reads dataBytes directly and unmasks each byte itself. This copy
                // decides, by being non-null, whether the byte source or the short array dataA is
                // used.
                var bytes = dataBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        decoded[position] = (bytes[position].toLong() xor XOR_KEY_LONG).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes: Boolean
                if (bytes != null) {
                    opIndex = (nextOpIndex + 61) % 128
                    useBytes = true
                } else {
                    useBytes = false
                }
                // count starts at 1 because the first character is already appended, so the loop
                // adds length - 1 more while state.index moves downward. For example, previous 'a'
                // (97), a byte unmasking to 3, shift 0 and key 0 give 97 + (3 xor 0) = 100, so 'd'
                // follows.
                state.count = 1
                while (state.count < length) {
                    nextOpIndex = (opIndex + 1) % 128
                    if (useBytes) {
                        val value = (dataBytes!![state.index--].toLong() xor XOR_KEY_LONG).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        // The short path differs only in width: after shift is added the value is
                        // narrowed to a Short, so deltas can exceed the byte range.
                        val value = (dataA!![state.index--].toLong() xor XOR_KEY_LONG).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Assigned whenever the method returns normally, even when length was not positive, so
            // callers can cast out[0] to String.
            out[0] = builder.toString()
        }

        /**
         * Writes count * 4 + 1 bytes, starting at 122 - base * 4 and lowering each next byte by
         * the next table entry from position onward, and returns them as a string in out[0]. Every
         * call in this class passes count 0, so only the start byte is written; base 14 gives a
         * one-byte name of value 66.
         */
        private fun buildMethodName(base: Short, start: Byte, count: Short, out: Array<Any?>) {
            val last = count * 4
            var position = 4 - start * 2
            val table = stringTable
            var value = 122 - base * 4
            val bytes = ByteArray(last + 1)
            var index = -1
            // This null-table adjustment lowers the start value by last and skips one table entry.
            // initTables stores an empty array, so the branch does not run after class
            // initialization.
            if (table == null) {
                value += -last
                position++
            }
            // The byte is stored before the end check, so a last of 0 still writes exactly one
            // byte and never reads the table.
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // each byte maps onto the char with the same unsigned value
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table!![position]
                position++
            }
        }
    }

    /**
     * Identity is checked first. Otherwise two requests are equal when their credentials compare
     * equal through Credentials.equals, and Kotlin's == treats two null credentials as equal. Each
     * call also advances stateA or stateB.
     */
    override fun equals(other: Any?): Boolean {
        var step = (stateB + 7) % 128
        stateA = step
        if (this === other) {
            return true
        }
        if (other !is LoginRequest) {
            step += 103
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        if (credentials == other.credentials) {
            return true
        }
        stateA = (stateB + 109) % 128
        return false
    }

    /**
     * Null credentials hash to 0 and others to credentials.hashCode(), matching equals, which
     * compares the same field. The counter update does not change the result.
     */
    override fun hashCode(): Int {
        val credentials = this.credentials
        val step: Int
        val result: Int
        if (credentials == null) {
            step = stateB + 89
            result = 0
        } else {
            result = credentials.hashCode()
            step = stateB + 107
        }
        stateA = step % 128
        return result
    }

    override fun toString(): String {
        // These platform calls receive empty or zero inputs, and their results are folded into the
        // decodeBytes arguments by fixed offsets.
        val key = (-1 - TextUtils.indexOf("", '0', 0, 0)).toByte()
        val capsMode = TextUtils.getCapsMode("", 0, 0)
        val myPid = android.os.Process.myPid()
        val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // shift is 79 minus the sign of degrees, which is -1, 0 or 1.
        val shift = (79 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toShort()
        val prefix = arrayOfNulls<Any>(1)
        decodeBytes(key, 19 - capsMode, -533210020 - (myPid shr 22), 183815208 - resolveSizeAndState, shift, prefix)
        // The decoded prefix is interned, then credentials follows. String concatenation renders
        // it through Credentials.toString, or as null.
        val text = (prefix[0] as String).intern() + credentials + ""
        val step = stateA + 99
        stateB = step % 128
        if (step % 2 == 0) {
            val unused = 33 / 0
        }
        return text
    }

    /**
     * Holds the email and the password under those serialized keys. Both may be null, and equals,
     * hashCode and toString all read both fields.
     */
    class Credentials(
        @SerializedName("email") private val email: String?,
        @SerializedName("password") private val password: String?
    ) {
        /**
         * State kept separate from the outer class's companion, with its own table, counters and
         * masked key values.
         */
        companion object {
            private var stringTable: ByteArray? = null
            private var stringSeed: Int = 0
            private var opIndex: Int = 0
            private var nextOpIndex: Int = 1
            private var stateA: Int = 0
            private var stateB: Int = 1
            /**
             * keyCompleteLong, seedD and keyCompleteChar are stored masked. decryptChars XORs each
             * with 0x19c905af6d3e339aL to recover it, narrowing the int and char ones.
             */
            private var keyCompleteLong: Long = 1858022572277248922L
            private var seedD: Int = 1832792986
            private var keyCompleteChar: Char = '\u35d2'

            /**
             * Runs after the property initializers, so it calls initTables and reassigns the same
             * starting values.
             */
            init {
                initTables()
                opIndex = 0
                nextOpIndex = 1
                stateA = 0
                stateB = 1
                keyCompleteLong = 1858022572277248922L
                seedD = 1832792986
                keyCompleteChar = '\u35d2'
            }

            /**
             * Gives stringTable an empty, non-null array, which buildMethodName relies on.
             */
            private fun initTables() {
                stringTable = ByteArray(0)
                stringSeed = 77
            }

            // Decrypts a char sequence; the key schedule is driven by reflectively resolved helpers.
            private fun decryptChars(shift: Int, keyText: String?, cipherText: String?, tableText: String?, mask: Char, out: Array<Any?>) {
                // The result goes to out[0]. Each output char is the input char XORed with a key
                // char from a table-driven schedule and with three unmasked constants. keyText,
                // cipherText and tableText must be non-null because of the !! below. The key needs
                // at least four chars, since state.index % 4 selects from it, and the table at
                // least three.
                nextOpIndex = (opIndex + 33) % 128
                val table = tableText?.toCharArray()
                val data: CharArray?
                if (cipherText != null) {
                    data = cipherText.toCharArray()
                    nextOpIndex = (opIndex + 13) % 128
                } else {
                    data = null
                }
                val keyChars = keyText?.toCharArray()
                val state = CipherState()
                val keyLength = keyChars!!.size
                // The loop overwrites keyCopy and tableCopy in place, so they start as copies of
                // the input arrays.
                val keyCopy = CharArray(keyLength)
                val tableLength = table!!.size
                val tableCopy = CharArray(tableLength)
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                // Only the first key char is masked with mask, and only table entry 2 is shifted,
                // so shift reaches the output only through table lookups.
                keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
                tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
                val dataLength = data!!.size
                val result = CharArray(dataLength)
                state.index = 0
                // One output char is produced per input char. state.index serves as the loop
                // variable and is also the value the helpers read from state.
                while (state.index < dataLength) {
                    // tablePosition and swapPosition come from the helpers cached under 428235435
                    // and -1711647489, each given only the state object.
                    val tablePosition: Int = try {
                        val args = arrayOf<Any?>(state)
                        var method = ReflectionCache.methodCache.get(428235435)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                2246 - TextUtils.lastIndexOf("", '0'),
                                50 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(0, 0, stringTable!!.size.toByte().toShort(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java)
                            ReflectionCache.methodCache.put(428235435, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val swapPosition: Int = try {
                        val args = arrayOf<Any?>(state)
                        var method = ReflectionCache.methodCache.get(-1711647489)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            // This lookup passes an empty method name directly instead of building
                            // one with buildMethodName.
                            method = (ReflectionCache.loadClass(
                                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 43197).toChar(),
                                309 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                TextUtils.indexOf("", "", 0) + 32
                            ) as Class<*>).getMethod("", Any::class.java)
                            ReflectionCache.methodCache.put(-1711647489, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key char at state.index % 4 cycles through the first four key entries;
                    // for example, index 6 uses keyCopy[2].
                    val keyChar = keyCopy[state.index % 4]
                    val tableChar = tableCopy[tablePosition]
                    // This helper is called only to act on state; its return value is discarded,
                    // and state.value is read from state afterwards.
                    try {
                        val args = arrayOf<Any?>(state, keyChar.code * 32718, tableChar.code)
                        var method = ReflectionCache.methodCache.get(-990976189)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val minVolume = AudioTrack.getMinVolume()
                            val cls = ReflectionCache.loadClass(
                                (46516 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2441,
                                38 - View.combineMeasuredStates(0, 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(0, 0, 1, name)
                            method = cls.getMethod(
                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-990976189, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The swap step reads the key at swapPosition and the table at tablePosition.
                    // It then writes the mixed char into the table and state.value into the key,
                    // both at swapPosition, so later iterations see the updated entries.
                    val swapKeyChar = keyCopy[swapPosition]
                    val swapTableChar = tableCopy[tablePosition]
                    val mixed: Char = try {
                        val args = arrayOf<Any?>(swapKeyChar.code * 32718, swapTableChar.code)
                        var method = ReflectionCache.methodCache.get(-472419909)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = ReflectionCache.loadClass(
                                (39440 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                globalActionKeyTimeout.compareTo(0L) + 2034,
                                View.MeasureSpec.getSize(0) + 35
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(0, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-472419909, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tableCopy[swapPosition] = mixed
                    keyCopy[swapPosition] = state.value
                    // keyCopy[swapPosition] is the value just stored from state.value. XORing each
                    // masked constant with the mask cancels the masking. The long joins the chain
                    // whole, seedD is narrowed to Int and keyCompleteChar to a char before
                    // joining, and the total is narrowed to a char.
                    result[state.index] = (data[state.index].code.toLong()
                            xor keyCopy[swapPosition].code.toLong()
                            xor (keyCompleteLong xor 0x19c905af6d3e339aL)
                            xor (seedD.toLong() xor 0x19c905af6d3e339aL).toInt().toLong()
                            xor (keyCompleteChar.code.toLong() xor 0x19c905af6d3e339aL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    state.index++
                    nextOpIndex = (opIndex + 95) % 128
                }
                // The String is built from the whole result array, so its length equals the input
                // length.
                out[0] = String(result)
            }

            /**
             * Same scheme as the outer class with different constants and parameter order (start,
             * count, base): the start value is 116 - base * 2, and table entries are added. Every
             * call here passes count 0, so only the start byte is written; base 1 gives 114.
             */
            private fun buildMethodName(start: Byte, count: Short, base: Short, out: Array<Any?>) {
                var position = start * 3 + 4
                val last = count * 4
                val table = stringTable
                var value = 116 - base * 2
                val bytes = ByteArray(last + 1)
                var index = -1
                // This null-table branch skips one entry and raises the start by last. It does not
                // run while initTables stores an empty array.
                if (table == null) {
                    position++
                    value += last
                }
                while (true) {
                    index++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        // each byte maps onto the char with the same unsigned value
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    val next = table!![position]
                    position++
                    value += next
                }
            }
        }

        /**
         * Identity is checked first. Otherwise the two are equal only when email and password both
         * match under ==, which treats two nulls as equal.
         */
        override fun equals(other: Any?): Boolean {
            var step = stateB
            stateA = (step + 101) % 128
            if (this === other) {
                step += 95
                stateA = step % 128
                return true
            }
            if (other !is Credentials) {
                step += 71
                stateA = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return false
            }
            if (email != other.email) {
                return false
            }
            if (password != other.password) {
                return false
            }
            return true
        }

        /**
         * Combines the two hashes as emailHash * 31 + passwordHash, with a null email counting as
         * 0. For example, hashes 2 and 5 give 67.
         */
        override fun hashCode(): Int {
            val email = this.email
            var passwordHash = 0
            val emailHash = if (email != null) email.hashCode() else 0
            val password = this.password
            if (password == null) {
                val step = stateA + 119
                stateB = step % 128
                if (step % 2 == 0) {
                    passwordHash = 1
                }
            } else {
                passwordHash = password.hashCode()
                stateA = (stateB + 115) % 128
            }
            // This counter update runs on every call and does not affect the returned value.
            stateB = (stateA + 55) % 128
            return emailHash * 31 + passwordHash
        }

        override fun toString(): String {
            // Builds prefix + email + separator + password. The prefix and separator come from two
            // decryptChars calls that differ only in shift and mask, and null fields print as
            // null.
            val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()
            val mask = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 43062).toChar()
            val prefix = arrayOfNulls<Any>(1)
            decryptChars(doubleTapTimeout shr 16, "", "", "\u0000\u0000\u0000\u0000", mask, prefix)
            // Interned so that equal decoded prefixes share one String instance.
            val prefixText = (prefix[0] as String).intern()
            val email = this.email
            val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
            val separatorMask = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            val separator = arrayOfNulls<Any>(1)
            decryptChars(-213666033 - (fadingEdgeLength shr 16), "", "", "\u0000\u0000\u0000\u0000", separatorMask, separator)
            val text = prefixText + email + (separator[0] as String).intern() + password + ""
            stateA = (stateB + 65) % 128
            return text
        }
    }
}
