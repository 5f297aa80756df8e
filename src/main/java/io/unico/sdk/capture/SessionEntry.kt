/*
 * Holds an immutable pair of an arbitrary session object and a boolean, with value equality, a
 * hash and a text form built from both. Each public method also advances two counters in the
 * companion object, startState and cameraState, modulo 128, and the parity of those sums picks
 * between branches. hashCode reaches the session's hashCode through a reflectively resolved Method
 * cached in MethodLookup. toString joins two strings produced by decodeString, which resolves its
 * helper methods through ReflectionCache, caches them and builds characters from encodedBytes or
 * shortKeys. The counters are static and unsynchronized, so all instances share them.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Both constructor values are private vals, so an entry never changes after creation; only the
 * companion counters move when it is used.
 */
class SessionEntry(private val session: Any, private val flag: Boolean) {

    /**
     * The branch only depends on the parity of startState + 113, which is also stored in
     * cameraState.
     */
    fun getSession(): Any {
        var counter = startState
        val i = counter + 113
        cameraState = i % 128
        val result: Any
        if (i % 2 == 0) {
            result = session
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 69 / 0
        } else {
            result = session
        }
        // counter still holds the startState read on entry, so cameraState ends as (startState +
        // 35) % 128; for example, startState 100 gives 135 % 128 = 7.
        counter += 35
        cameraState = counter % 128
        return result
    }

    /**
     * cameraState becomes (startState + 87) % 128, and flag is returned when that sum is odd; for
     * example, startState 0 gives 87.
     */
    fun getFlag(): Boolean {
        val i = startState + 87
        cameraState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return flag
    }

    /**
     * Identity is checked first; otherwise two entries are equal only when the sessions compare
     * equal with == (which calls equals) and the flags match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val i = cameraState + 55
            startState = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        // A null argument also lands here, since null is not a SessionEntry.
        if (other !is SessionEntry) {
            return false
        }
        val i: Int
        // The two mismatch cases update cameraState by different offsets (47 or 43), but both
        // return false.
        if (session != other.session) {
            i = startState + 47
        } else {
            if (flag == other.flag) {
                return true
            }
            i = startState + 43
        }
        cameraState = i % 128
        return false
    }

    /**
     * The parity of cameraState + 19, also stored in startState, picks the formula. Odd: the
     * session hash shifted right by 13, plus 1 for a true flag or 0 for a false one. Even: the
     * session hash times 31, plus the same 1 or 0. For example, hash 65536 with flag true gives 8
     * + 1 = 9 on the odd path and 2031616 + 1 = 2031617 on the even path.
     */
    override fun hashCode(): Int {
        val i = cameraState + 19
        startState = i % 128
        val branch = i % 2
        // Both branches read and write the same cache key, so whichever branch resolves the Method
        // first stores it for the other.
        val key: Int = 1692370056
        var extra = 1
        if (branch != 0) {
            val target = session
            val hash: Int = try {
                // A cache hit reuses the stored Method; only a miss resolves a class through
                // MethodLookup.findClass and looks up its public hashCode.
                var method: Any? = MethodLookup.values.get(key)
                if (method == null) {
                    method = (MethodLookup.findClass(
                        438 - TextUtils.indexOf("", '0', 0, 0),
                        42 - TextUtils.getOffsetBefore("", 0),
                        ((ViewConfiguration.getTapTimeout() shr 16) + 18042).toChar()
                    ) as Class<*>).getMethod("hashCode")
                    MethodLookup.values.put(key, method)
                }
                (method as Method).invoke(target) as Int
            } catch (e: Throwable) {
                // unwrap failures of the reflective call
                throw e.cause ?: e
            }
            // The arithmetic shift keeps the sign, so a negative session hash stays negative.
            val base = hash shr 13
            val flagBit = if (flag) 1 else 0
            if (flagBit != 0) {
                // Together these two steps leave cameraState at (cameraState + 120) % 128; only
                // the true-flag path runs them.
                startState = (cameraState + 99) % 128
                cameraState = (startState + 21) % 128
                return base + extra
            }
            extra = flagBit
            return base + extra
        }
        val target = session
        val hash: Int = try {
            var method: Any? = MethodLookup.values.get(key)
            if (method == null) {
                method = (MethodLookup.findClass(
                    439 - View.resolveSizeAndState(0, 0, 0),
                    42 - Color.alpha(0),
                    (18042 - View.resolveSize(0, 0)).toChar()
                ) as Class<*>).getMethod("hashCode")
                MethodLookup.values.put(key, method)
            }
            (method as Method).invoke(target) as Int
        } catch (e: Throwable) {
            // Reflective invocation wraps an exception thrown by the target, so its cause is
            // rethrown; a failure with no cause is rethrown as is.
            throw e.cause ?: e
        }
        // The multiplication wraps around silently on Int overflow.
        val base = hash * 31
        val flagBit = if (flag) 1 else 0
        // extra starts at 1, so a true flag adds 1 and a false flag resets it to 0 before the sum.
        if (flagBit != 1) {
            extra = flagBit
            return base + extra
        }
        startState = (cameraState + 99) % 128
        cameraState = (startState + 21) % 128
        return base + extra
    }

    /**
     * The result has the shape prefix + session.toString() + separator + flag + ")", where prefix
     * and separator each come from decodeString. The platform calls supply the arguments for those
     * two decodes.
     */
    override fun toString(): String {
        val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
        val b = View.resolveSizeAndState(0, 0, 0).toByte()
        val indexOf = TextUtils.indexOf("", '0', 0)
        val s = (15 - (Process.myPid() shr 22)).toShort()
        val argb = Color.argb(0, 0, 0, 0)
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString((keyRepeatDelay shr 16) + 1644423931, b, 194828708 + indexOf, s, -27 - argb, prefixOut)
        // intern returns the pooled canonical copy of the decoded text.
        val prefix = (prefixOut[0] as String).intern()
        val sessionText = session.toString()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val b1 = (TextUtils.indexOf("", '0', 0) + 1).toByte()
        val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val s3 = (-116 - elapsedCpuTime.compareTo(0L)).toShort()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(
            1644423908 - elapsedRealtime.compareTo(0L), b1,
            194828734 - (fadingEdgeLength shr 16), s3,
            -27 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), separatorOut
        )
        // Concatenation writes flag as true or false.
        val result = prefix + sessionText + (separatorOut[0] as String).intern() + flag + ")"
        // cameraState becomes (startState + 17) % 128 only after the whole string is built.
        cameraState = (startState + 17) % 128
        return result
    }

    /**
     * State shared by every instance: two counter pairs, the seeds passed to the reflective
     * helpers, and the tables that decodeString reads characters from.
     */
    companion object {
        /**
         * Read by buildLookupName; the init block assigns it an empty array.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 168
        /**
         * Read by decodeString only in the branches where its local copy of encodedBytes is null.
         */
        private var shortKeys: ShortArray? = null
        /**
         * cursorA and cursorB are only updated inside decodeString, each modulo 128; their sum
         * with fixed offsets picks the per-byte branches.
         */
        private var cursorA: Int = 0;
        private var cursorB: Int = 1;
        /**
         * startState and cameraState are written by the instance methods and read back to pick
         * branches by parity.
         */
        private var startState: Int = 0;
        private var cameraState: Int = 1;
        /**
         * These seeds are passed to the helpers and are also xored with a 64-bit constant, and
         * toInt keeps only the low 32 bits of the result.
         */
        private var faceInferenceSeed = 1299752115
        private var errorSeed = -1189379340
        private var userClosedSeed = 619157415
        /**
         * decodeString takes its byte-table path whenever this field is non-null.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()

        init {
            keyBytes = byteArrayOf()
        }

        // Builds a method name used for the reflective lookups into objArr[0].
        private fun buildLookupName(b: Byte, s: Short, i: Int, objArr: Array<Any?>) {
            // The name has i * 3 + 1 characters, and each byte is read back unsigned (0..255). The
            // first value is 120 - b, and each later one is the previous one minus the next
            // keyBytes entry. With i = 0 the loop stores a single value and returns, so only b
            // decides the name and keyBytes is not read.
            val length = i * 3 + 1
            val bArr = keyBytes
            var value = 120 - b
            var index = 3 - s * 2
            val bArr2 = ByteArray(length)
            // This branch folds index into the start value and runs only when keyBytes is null.
            if (bArr == null) {
                value = -value + index
            }
            var pos = 0
            while (true) {
                bArr2[pos] = value.toByte()
                // The length check comes before the next keyBytes read, so the last step never
                // advances index.
                if (++pos == length) {
                    objArr[0] = String(CharArray(length) { (bArr2[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                value = -bArr!![index] + value
            }
        }

        // Decodes an encoded string literal into objArr[0].
        private fun decodeString(
            mixSeed: Int,
            xorKey: Byte,
            startIndex: Int,
            addKey: Short,
            lengthSeed: Int,
            objArr: Array<Any?>
        ) {
            // objArr[0] receives whatever builder holds at the end, which is an empty string when
            // the computed length is not positive.
            val state = DecodeState()
            val builder = StringBuilder()
            val seed = errorSeed
            // length comes from a static two-Int helper called with lengthSeed and errorSeed. Its
            // Method is cached under a key that the later startIndex lookup also uses.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = seed
                args[0] = lengthSeed
                var method: Any? = ReflectionCache.methods.get(-1125839853)
                if (method == null) {
                    val cls = ReflectionCache.findClass(
                        778 - ExpandableListView.getPackedPositionType(0L),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        66 - Color.argb(0, 0, 0, 0)
                    ) as Class<*>
                    val zero = 0.toByte()
                    val name = arrayOfNulls<Any>(1)
                    // getMethod needs a helper with exactly two Int parameters; otherwise
                    // NoSuchMethodException is thrown, and since it has no cause the catch
                    // rethrows it as is.
                    buildLookupName(zero, zero.toShort(), zero.toInt(), name)
                    method = cls.getMethod(name[0] as String, Int::class.java, Int::class.java)
                    ReflectionCache.methods.put(-1125839853, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // unwrap failures of the reflective call
                throw e.cause ?: e
            }
            val flagBit: Int
            // A result of -1 sets flagBit to 1, which turns on the table pass below and later
            // moves state.index by one.
            if (length == -1) {
                cursorB = (cursorA + 41) % 128
                flagBit = 1
            } else {
                flagBit = 0
            }
            if (flagBit != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    cursorA = (cursorB + 59) % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var pos = 0
                    // Each byte is converted by a cached single-Int helper and written at the same
                    // position of a new array.
                    while (pos < size) {
                        val step = cursorB + 5
                        cursorA = step % 128
                        if (step % 2 != 0) {
                            val value = bytes[pos]
                            val converted: Byte = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method: Any? = ReflectionCache.methods.get(1596591555)
                                if (method == null) {
                                    val cls = ReflectionCache.findClass(
                                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1929,
                                        (53091 - View.MeasureSpec.getSize(0)).toChar(),
                                        39 - TextUtils.indexOf("", '0', 0)
                                    ) as Class<*>
                                    val zero = 0.toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    buildLookupName(55.toByte(), zero.toShort(), zero.toInt(), name)
                                    method = cls.getMethod(name[0] as String, Int::class.java)
                                    ReflectionCache.methods.put(1596591555, method)
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[pos] = converted
                            continue
                        }
                        val value = bytes[pos]
                        val converted: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method: Any? = ReflectionCache.methods.get(1596591555)
                            if (method == null) {
                                val classId = ExpandableListView.getPackedPositionType(0L) + 1929
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val cls = ReflectionCache.findClass(
                                    classId,
                                    (packedPosition.compareTo(0L) + 53092).toChar(),
                                    40 - Color.alpha(0)
                                ) as Class<*>
                                val zero = 0.toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildLookupName(55.toByte(), zero.toShort(), zero.toInt(), name)
                                method = cls.getMethod(name[0] as String, Int::class.java)
                                ReflectionCache.methods.put(1596591555, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[pos] = converted
                        pos++
                    }
                    // decoded is only kept in this local, so the index read further down still
                    // uses the unconverted encodedBytes.
                    bytes = decoded
                }
                if (bytes != null) {
                    cursorB = (cursorA + 1) % 128
                    val original = encodedBytes
                    val faceSeed = faceInferenceSeed
                    // The same cached two-Int helper maps startIndex together with
                    // faceInferenceSeed to a table position.
                    val index: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = faceSeed
                        args[0] = startIndex
                        var method: Any? = ReflectionCache.methods.get(-1125839853)
                        if (method == null) {
                            val cls = ReflectionCache.findClass(
                                778 - TextUtils.indexOf("", "", 0),
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                Color.green(0) + 66
                            ) as Class<*>
                            val zero = 0.toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildLookupName(zero, zero.toShort(), zero.toInt(), name)
                            method = cls.getMethod(name[0] as String, Int::class.java, Int::class.java)
                            ReflectionCache.methods.put(-1125839853, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new length is the table byte plus the low 32 bits of errorSeed xor the
                    // constant, truncated to a signed byte, so it falls in -128..127.
                    length = ((original!![index].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte() +
                            (errorSeed.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toByte().toInt()
                } else {
                    // Without the byte table, length comes from shortKeys at startIndex plus the
                    // seed offset, truncated to a signed short.
                    length = ((shortKeys!![startIndex + (faceInferenceSeed.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()]
                        .toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toShort() +
                            (errorSeed.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
                    cursorA = (cursorB + 63) % 128
                }
            }
            // A length of zero or less skips all decoding and leaves builder empty.
            if (length > 0) {
                // Characters are read backwards starting from this index; flagBit adds one when
                // the first helper returned -1.
                state.index = startIndex + length - 2 +
                        (faceInferenceSeed.toLong() xor 0x4d8aeaa8b91b82eeL).toInt() + flagBit
                val closedSeed = userClosedSeed
                // The four-argument helper gets the state, mixSeed, userClosedSeed and builder.
                // Its return value is cast to StringBuilder, and the first character,
                // state.current, is appended to it.
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = closedSeed
                    args[1] = mixSeed
                    args[0] = state
                    var method: Any? = ReflectionCache.methods.get(1493736226)
                    if (method == null) {
                        val classId = TextUtils.indexOf("", "") + 1033
                        val classKey = (View.combineMeasuredStates(0, 0) + 35043).toChar()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val cls = ReflectionCache.findClass(
                            classId, classKey,
                            61 - elapsedRealtimeNanos.compareTo(0L)
                        ) as Class<*>
                        val zero = 0.toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildLookupName(53.toByte(), zero.toShort(), zero.toInt(), name)
                        method = cls.getMethod(
                            name[0] as String,
                            Any::class.java, Int::class.java, Int::class.java, Any::class.java
                        )
                        ReflectionCache.methods.put(1493736226, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // previous carries each character into the computation of the next one.
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var pos = 0
                    while (pos < size) {
                        val step = cursorB + 95
                        cursorA = step % 128
                        if (step % 2 != 0) {
                            decoded[pos] = (bytes[pos].toLong() or 0x4d8aeaa8b91b82eeL).toInt().toByte()
                            pos = pos ushr 1
                            continue
                        }
                        decoded[pos] = (bytes[pos].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                        pos++
                    }
                    bytes = decoded
                }
                // useBytes is 1 exactly when encodedBytes is non-null, and then it selects the
                // byte table over shortKeys for every step.
                val useBytes = if (bytes != null) 1 else 0
                state.count = 1
                // The helper already produced the first character, so the loop starts at count 1
                // and adds length - 1 more.
                while (state.count < length) {
                    if (useBytes != 0) {
                        // index is decremented after each read, so the table is walked toward
                        // lower positions.
                        val key = (encodedBytes!![state.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                        // Each value is the previous one plus ((key + addKey) truncated to a
                        // signed byte, xor xorKey). For example, previous 65, a truncated sum of 3
                        // and xorKey 1 give 65 + (3 xor 1) = 67.
                        state.current = state.previous + ((key + addKey).toByte().toInt() xor xorKey.toInt())
                    } else {
                        val key = (shortKeys!![state.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                        state.current = state.previous + ((key + addKey).toShort().toInt() xor xorKey.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The result is always written, even when no characters were decoded.
            objArr[0] = builder.toString()
        }
    }
}
