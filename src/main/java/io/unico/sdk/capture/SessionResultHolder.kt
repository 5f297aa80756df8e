/*
 * Keeps a capture session's FaceTecSessionResult behind a property whose getter and setter also
 * step two shared counters. It also builds strings at runtime from data stored in the companion:
 * the companion's init fills the byte source, the char source and the key, then decodes three
 * strings into static fields, and createInstance decodes three more into a StringTriple. Decoding
 * goes through convertEncodedData, which for each character calls methods found by reflection and
 * cached in ReflectionCache, naming them through buildMemberName. All counters and sources live in
 * the companion, so every subclass and instance shares them.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.facetec.sdk.FaceTecSessionResult

import java.lang.reflect.Method

/**
 * Base class holding the [FaceTecSessionResult] of a capture session.
 */
abstract class SessionResultHolder {

    /**
     * Each access advances the shared counters modulo 128 as a side effect, while the stored value
     * is returned unchanged. Example: with secondaryFlowState at 1, a read sets primaryFlowState
     * to 120 and secondaryFlowState to 19.
     */
    protected var sessionResult: FaceTecSessionResult? = null
        get() {
            val state = (secondaryFlowState + 119) % 128
            primaryFlowState = state
            val result = field
            secondaryFlowState = (state + 27) % 128
            return result
        }
        set(value) {
            // A write steps the same counters with other offsets. Starting from secondaryFlowState
            // 1, it leaves primaryFlowState at 68 and secondaryFlowState at 113.
            val state = (secondaryFlowState + 67) % 128
            primaryFlowState = state
            field = value
            secondaryFlowState = (state + 45) % 128
        }

    companion object {

        /**
         * Byte source read by buildMemberName; initEncodedData sets it before any decoding runs.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedBytesSeed = 0
        /**
         * Passed to the reflected mixing call for every character, so every decoded string goes
         * through it.
         */
        private var decodeKey = 0L
        /**
         * Source characters for convertEncodedData, indexed from the startPos that each caller
         * supplies.
         */
        private var encodedChars: CharArray? = null
        private var decodeFlowState = 0
        /**
         * Only the parity of this value matters. convertEncodedData adds 89 and picks its branch
         * by whether the sum is odd. Init sets it to 1, giving 90, so the branch that reads
         * startPos plus position is the one that runs.
         */
        private var decodeFlowSeed = 0
        /**
         * These counters are stepped modulo 128 by the sessionResult accessors, by init and by
         * createInstance, and the last check in init depends on primaryFlowState.
         */
        private var primaryFlowState = 0
        private var secondaryFlowState = 0

        /**
         * Filled once by the companion init with a decoded, interned string; since it is a public
         * mutable field, Java callers can also reassign it.
         */
        @JvmField
        @Deprecated("")
        var firstValue: String? = null

        @JvmField
        @Deprecated("")
        var secondValue: String? = null

        @JvmField
        @Deprecated("")
        var thirdValue: String? = null

        /**
         * The sources have to be in place before the first convertEncodedData call. Decoding reads
         * encodedChars and decodeKey, and buildMemberName reads encodedBytes, which is why both
         * init helpers run before the three decodes.
         */
        init {
            initEncodedData()
            decodeFlowState = 0
            // Must be set before decoding, because every decode step reads its parity to choose a
            // branch.
            decodeFlowSeed = 1
            primaryFlowState = 0
            secondaryFlowState = 1
            initEncodedChars()
            // Each of the three strings gets its key, start position and length from platform
            // calls combined with constants. The results are interned, so equal decoded strings
            // share one instance.
            val firstKey = TextUtils.getCapsMode("", 0, 0).toChar()
            val capsMode = TextUtils.getCapsMode("", 0, 0)
            val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
            firstValue = convertEncodedData(firstKey, 15 - capsMode, 6 - (scrollBarFadeDuration shr 16)).intern()
            val secondKey = (33600 - TextUtils.indexOf("", "", 0)).toChar()
            val mirror = AndroidCharacter.getMirror('0')
            val resolvedSize = View.resolveSizeAndState(0, 0, 0)
            secondValue = convertEncodedData(secondKey, 55 - mirror.code, resolvedSize + 8).intern()
            val thirdKey = TextUtils.getOffsetBefore("", 0).toChar()
            val gid = android.os.Process.getGidForName("")
            val length = PointF.length(0.0f, 0.0f)
            thirdValue = convertEncodedData(
                thirdKey,
                -1 - gid,
                7 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            ).intern()
            // primaryFlowState is still 0 here, because decoding never touches it. flow is
            // therefore 17, which is odd, so the throw below is not reached and secondaryFlowState
            // ends at 17.
            val flow = primaryFlowState + 17
            secondaryFlowState = flow % 128
            if (flow % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Sets the char source and the 64-bit key together, so convertEncodedData sees both once
         * this has run.
         */
        private fun initEncodedChars() {
            encodedChars = charArrayOf()
            decodeKey = -2069845846948754543L
        }

        /**
         * Sets the byte source that buildMemberName reads, along with its seed; the init calls
         * this before the first decode.
         */
        private fun initEncodedData() {
            encodedBytes = byteArrayOf()
            encodedBytesSeed = 120
        }

        @JvmStatic
        protected fun createInstance(): StringTriple {
            val firstKey = KeyEvent.normalizeMetaState(0).toChar()
            val tapTimeout = ViewConfiguration.getTapTimeout()
            val indexOf = TextUtils.indexOf("", "", 0, 0)
            val first = convertEncodedData(firstKey, tapTimeout shr 16, 7 - indexOf).intern()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val secondKey = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 33599).toChar()
            val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
            val trimmedLength = TextUtils.getTrimmedLength("")
            val second = convertEncodedData(secondKey, (scrollBarFadeDuration shr 16) + 7, trimmedLength + 8).intern()
            // The third key comes from the running process id shifted right by 22, so it follows
            // the current process.
            val thirdKey = (android.os.Process.myPid() shr 22).toChar()
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val third = convertEncodedData(
                thirdKey,
                (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 14,
                6 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            ).intern()
            val instance = StringTriple(first, second, third)
            secondaryFlowState = (primaryFlowState + 53) % 128
            return instance
        }

        /**
         * Decodes [length] characters of [encodedChars] from [startPos] with methods
         * looked up through [ReflectionCache].
         */
        private fun convertEncodedData(key: Char, startPos: Int, length: Int): String {
            // cursor.position is the shared index for both phases. Apart from the resets to 0,
            // only the reflected step call, which receives the cursor, can move it forward, so
            // both loops end only through that call.
            val cursor = DecodeCursor()
            // Holds one Long per output character; the first phase fills it and the second phase
            // narrows each entry to a char.
            val buffer = LongArray(length)
            cursor.position = 0
            // Every path that leaves the loop without returning assigns this first, so the final
            // throw always has a value to use.
            lateinit var failure: Throwable
            decode@ while (true) {
                // Second phase: once every position is filled, position is reset and each buffered
                // value is turned into a char.
                if (cursor.position >= length) {
                    val chars = CharArray(length)
                    cursor.position = 0
                    while (cursor.position < length) {
                        // toInt().toChar() keeps only the low 16 bits of each mixed Long.
                        chars[cursor.position] = buffer[cursor.position].toInt().toChar()
                        try {
                            // Methods are cached in ReflectionCache.methods under fixed int keys,
                            // so the class load and getMethod run only while the key is missing.
                            // The step method uses the same key in both phases and both branches.
                            var method = ReflectionCache.methods.get(-1691766329)
                            if (method == null) {
                                val classId = 1425 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                val classKey = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 41065).toChar()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val cursorClass = ReflectionCache.loadClass(
                                    classId,
                                    classKey,
                                    55 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                ) as Class<*>
                                val zero: Byte = 0
                                method = cursorClass.getMethod(
                                    buildMemberName(zero, zero, zero),
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(-1691766329, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            // break@decode is needed here because a plain break would leave only
                            // the inner char loop, which would then fall through to returning a
                            // partly built string.
                            failure = e
                            break@decode
                        }
                        decodeFlowState = (decodeFlowSeed + 115) % 128
                    }
                    return String(chars)
                }
                // First phase: the parity of decodeFlowSeed plus 89 picks one of two branches.
                // They differ only in how the source index is formed and in the platform values
                // passed to loadClass.
                val flow = decodeFlowSeed + 89
                decodeFlowState = flow % 128
                if (flow % 2 != 0) {
                    val index = cursor.position
                    // This branch reads encodedChars at startPos shifted right by the position,
                    // rather than startPos plus position, and runs only when decodeFlowSeed is
                    // even.
                    val encoded = encodedChars!![startPos shr cursor.position]
                    val charValue = try {
                        // The character code goes through a reflected static call whose result is
                        // cast to Long. A different result type fails the cast, and the catch
                        // below records that failure like any other.
                        var method = ReflectionCache.methods.get(-1954120275)
                        if (method == null) {
                            val charClass = ReflectionCache.loadClass(
                                412 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                View.MeasureSpec.getMode(0) + 44
                            ) as Class<*>
                            val zero: Byte = 0
                            // Passing a second byte of 1 to buildMemberName gives a different name
                            // from the step method's all-zero arguments.
                            val one = (zero + 1).toByte()
                            method = charClass.getMethod(
                                buildMemberName(zero, one, (one - 1).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1954120275, method)
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                    // The mixing call receives the char value, the position, decodeKey and the
                    // caller's key code, and its Long result is what the buffer keeps for this
                    // index.
                    val position = cursor.position.toLong()
                    val keyValue = decodeKey
                    val mixed = try {
                        var method = ReflectionCache.methods.get(472202916)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ReflectionCache.loadClass(
                                187 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                38 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            ) as Class<*>).getMethod(
                                "",
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(472202916, method)
                        }
                        (method as Method).invoke(null, charValue, position, keyValue, key.code) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                    // index was captured before the reflected calls, so the result goes into the
                    // slot for the position that was read even if a call changed the cursor.
                    buffer[index] = mixed
                    try {
                        var method = ReflectionCache.methods.get(-1691766329)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val cursorClass = ReflectionCache.loadClass(
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1424,
                                (KeyEvent.getDeadChar(0, 0) + 41065).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 54
                            ) as Class<*>
                            val zero: Byte = 0
                            method = cursorClass.getMethod(
                                buildMemberName(zero, zero, zero),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-1691766329, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                        // continue moves on to the next position. Getting past it means the step
                        // call threw, and the loop then stops at the break below.
                        continue
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val index = cursor.position
                    // With decodeFlowSeed at 1, as the init sets it, this is the branch that runs.
                    // encodedChars is read at startPos plus the current position, so the source
                    // index moves along with the cursor.
                    val encoded = encodedChars!![startPos + cursor.position]
                    val charValue = try {
                        var method = ReflectionCache.methods.get(-1954120275)
                        if (method == null) {
                            val charClass = ReflectionCache.loadClass(
                                AndroidCharacter.getMirror('0').code + 364,
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                44 - Color.blue(0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = charClass.getMethod(
                                buildMemberName(zero, one, (one - 1).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1954120275, method)
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                    val position = cursor.position.toLong()
                    val keyValue = decodeKey
                    val mixed = try {
                        var method = ReflectionCache.methods.get(472202916)
                        if (method == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val maxVolume1 = AudioTrack.getMaxVolume()
                            method = (ReflectionCache.loadClass(
                                186 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                39 - (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1)
                            ) as Class<*>).getMethod(
                                "",
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(472202916, method)
                        }
                        (method as Method).invoke(null, charValue, position, keyValue, key.code) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                    buffer[index] = mixed
                    try {
                        var method = ReflectionCache.methods.get(-1691766329)
                        if (method == null) {
                            val cursorClass = ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1425,
                                (41113 - AndroidCharacter.getMirror('0').code).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 54
                            ) as Class<*>
                            val zero: Byte = 0
                            method = cursorClass.getMethod(
                                buildMemberName(zero, zero, zero),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-1691766329, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                        continue
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                break
            }
            // Reflection wraps a thrown exception in one whose cause is the original. The cause is
            // therefore rethrown when present, and the caught throwable otherwise.
            throw failure.cause ?: failure
        }

        /**
         * Builds a member name. first sets the output length as 1 minus 3 times first, second sets
         * the starting value as 102 minus 3 times second, and third sets the read offset as 3
         * minus 2 times third. Each pass writes value as one byte and, unless that was the last
         * slot, then subtracts the next byte of encodedBytes from it. Every call here passes first
         * as 0, so the array has one slot and the loop returns after its first write. encodedBytes
         * is never read and the name is one character long.
         */
        private fun buildMemberName(first: Byte, second: Byte, third: Byte): String {
            var source = 3 - third * 2
            val count = first * 3
            val bytes = encodedBytes
            var value = 102 - second * 3
            val out = ByteArray(1 - count)
            var index = -1
            // When encodedBytes is null, the starting value is negated and offset by source before
            // the first write.
            if (bytes == null) {
                value = -value + source
                index = -1
            }
            while (true) {
                index++
                out[index] = value.toByte()
                source++
                if (index == 0 - count) {
                    // Each byte becomes one character with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // For longer outputs, each next value is the current value minus encodedBytes at
                // source, and source advances by one on every pass.
                value = -bytes!![source] + value
            }
        }
    }
}
