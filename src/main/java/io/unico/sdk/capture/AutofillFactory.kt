/*
 * Supplies a CaptureComponent through a no-argument function object: invoke delegates to create,
 * which asks ServiceLocator for an info source and a content source and wraps both in
 * CaptureComponentImpl. If either lookup returns null, it throws NotImplementedError whose message
 * is the missing type's simple name plus a suffix built by decode. decode takes a slice of the
 * cipherChars table, maps characters through methods found by reflection and named by readName,
 * then may rotate, reverse and shift the result. The init block fills keyBytes and cipherChars
 * before any call can reach decode or readName. The counters are kept modulo 128, and the parity
 * of some of them picks branches.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/** @suppress */
internal object AutofillFactory : () -> CaptureComponent {
    /**
     * Source bytes for readName. When this is null, readName takes its other branch and derives
     * the first value from its position arguments.
     */
    private var keyBytes: ByteArray? = null
    private var keySeed: Int = 0
    /**
     * Character table that decode slices with the start and count from its key. It is filled by
     * initCipherChars, and a null table skips the per-character mapping pass.
     */
    private var cipherChars: CharArray? = null
    /**
     * decodeState and decodeMirror are stepped by fixed offsets modulo 128 inside decode. Their
     * parity picks between paired branches.
     */
    private var decodeState: Int = 0
    private var decodeMirror: Int = 0
    /**
     * These counters are only advanced by invoke and init and never change the result of invoke.
     */
    private var invokeState: Int = 0
    private var invokeSeed: Int = 0

    /**
     * Runs once on first access of the object. With invokeSeed set to 1, the last step sets
     * invokeState to (1 + 31) % 128 = 32.
     */
    init {
        initKey()
        decodeState = 0
        decodeMirror = 1
        invokeState = 0
        invokeSeed = 1
        initCipherChars()
        invokeState = (invokeSeed + 31) % 128
    }

    /**
     * Makes the object usable wherever a () -> CaptureComponent is expected. Each call returns
     * whatever create builds.
     */
    override fun invoke(): CaptureComponent {
        invokeState = (invokeSeed + 123) % 128
        val component = create()
        invokeState = (invokeSeed + 121) % 128
        return component
    }

    /**
     * Builds the component from the two services registered in the [ServiceLocator].
     */
    fun create(): CaptureComponent {
        // The info source is checked first, so when both services are missing, the error names
        // CaptureInfoSource.
        val info = ServiceLocator.resolve(CaptureInfoSource::class)
        if (info != null) {
            val content = ServiceLocator.resolve(CaptureContentSource::class)
            if (content != null) {
                return CaptureComponentImpl(info as CaptureInfoSource, content as CaptureContentSource)
            }
            // The simple name is read before decode runs, so the message starts with the type name
            // and ends with the decoded suffix.
            val simpleName = CaptureContentSource::class.simpleName
            val out = arrayOfNulls<Any>(1)
            decode("", intArrayOf(), false, out)
            // intern returns the canonical pooled instance of the decoded suffix.
            throw NotImplementedError(simpleName + (out[0] as String).intern())
        }
        val simpleName = CaptureInfoSource::class.simpleName
        val out = arrayOfNulls<Any>(1)
        decode("", intArrayOf(), false, out)
        throw NotImplementedError(simpleName + (out[0] as String).intern())
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private fun decode(encoded: String?, key: IntArray, reverse: Boolean, out: Array<Any?>) {
        // Writing decodeMirror before the check means this step happens even when the method then
        // throws. With decodeState at 0, step is 59, which is odd, so decoding continues.
        val step = decodeState + 59
        decodeMirror = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // Null input leaves bytes null, and that skips the pairwise pass below.
        val bytes: ByteArray? = encoded?.toByteArray(charset(""))
        val index = IndexHolder()
        // The key layout is: start index into the table, number of characters, amount subtracted
        // per character, and rotation distance.
        val start = key[0]
        val count = key[1]
        val shift = key[2]
        val rotation = key[3]
        var source = cipherChars
        if (source != null) {
            val size = source.size
            val unmasked = CharArray(size)
            var i = 0
            // Mapping pass: each character of cipherChars goes through a one-int static method,
            // and the results form a new table before the slice is taken.
            while (i < size) {
                // With decodeState at 0, branch is 89, which is odd, so the second arm runs. Only
                // that arm advances i.
                val branch = decodeState + 89
                decodeMirror = branch % 128
                if (branch % 2 == 0) {
                    val c = source[i]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        // ReflectionCache.methods caches each resolved Method under a fixed int
                        // key, so the class load and getMethod happen only when that key has no
                        // entry.
                        var method = ReflectionCache.methods[-741071399]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val type = ReflectionCache.loadClass(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1847,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                46 - View.combineMeasuredStates(0, 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            readName(0, 0, 0, name)
                            // The method name comes from readName, and the declared parameter is a
                            // primitive int to match the boxed char code passed as the argument.
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-741071399] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause when one exists, so an exception from inside the
                        // invoked method surfaces instead of the reflective wrapper.
                        throw e.cause ?: e
                    }
                    unmasked[i] = charValue
                } else {
                    val c = source[i]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.methods[-741071399]
                        if (method == null) {
                            val classId = TextUtils.getOffsetBefore("", 0) + 1847
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = ReflectionCache.loadClass(
                                classId,
                                (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                                Color.argb(0, 0, 0, 0) + 46
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            readName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-741071399] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    unmasked[i] = charValue
                    i++
                }
            }
            // Later steps slice from this mapped table and no longer use the stored cipherChars.
            source = unmasked
        }
        var chars = CharArray(count)
        // Copies count characters starting at start. For example, start 4 and count 3 take table
        // positions 4, 5 and 6.
        System.arraycopy(source, start, chars, 0, count)
        // The pairwise pass runs only when an input string was given.
        if (bytes != null) {
            val decoded = CharArray(count)
            index.index = 0
            decodeMirror = (decodeState + 117) % 128
            var previous = '\u0000'
            // Each output character comes from the current sliced character and the previous
            // output character, starting from code 0. So a change at one position also changes
            // every position after it.
            while (index.index < count) {
                // A byte equal to 1 selects the method cached under -1630594109. Any other value
                // selects the one cached under 637854715. Both take (current, previous).
                if (bytes[index.index].toInt() == 1) {
                    decodeState = (decodeMirror + 31) % 128
                    val position = index.index
                    val current = chars[index.index]
                    val charValue: Char = try {
                        val args = arrayOfNulls<Any>(2)
                        // The argument order is current first, then previous, matching the two int
                        // parameters declared in getMethod.
                        args[1] = previous.code
                        args[0] = current.code
                        var method = ReflectionCache.methods[-1630594109]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                -16776562 - Color.rgb(0, 0, 0),
                                Color.blue(0).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 58
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            readName(0, 0, 2, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods[-1630594109] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = charValue
                } else {
                    val position = index.index
                    val current = chars[index.index]
                    val charValue: Char = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method = ReflectionCache.methods[637854715]
                        if (method == null) {
                            val classId = 1929 - ExpandableListView.getPackedPositionGroup(0L)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val degrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = ReflectionCache.loadClass(
                                classId,
                                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 53091).toChar(),
                                (if (degrees1 > 0.0) 1 else if (degrees1 == 0.0) 0 else -1) + 40
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            readName(0, 0, 0x38, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods[637854715] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = charValue
                }
                // The decoded character, not the source one, becomes the previous value for the
                // next position.
                previous = decoded[index.index]
                try {
                    // The same IndexHolder is passed twice to a reflective method. The loop relies
                    // on that call to advance index.index, since nothing else in this loop
                    // increments it.
                    val args = arrayOf<Any?>(index, index)
                    var method = ReflectionCache.methods[-1724945334]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1970,
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            TextUtils.indexOf("", '0') + 37
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        readName(0, 0, 3, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1724945334] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = decoded
        }
        // Rotation runs only for a positive distance. Which arm runs depends on the parity of
        // decodeState + 63.
        if (rotation > 0) {
            val branch = decodeState + 63
            decodeMirror = branch % 128
            if (branch % 2 == 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 1, count)
                System.arraycopy(copy, 1, chars, count / rotation, rotation)
                System.arraycopy(copy, rotation, chars, 1, count ushr rotation)
            } else {
                val copy = CharArray(count)
                // This arm rotates left by rotation. For count 5 and rotation 2, "abcde" becomes
                // "cdeab": copy[0..1] lands at positions 3 and 4, and copy[2..4] lands at
                // positions 0 to 2.
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
        }
        // Reversal is applied after rotation, so "abc" becomes "cba". The order of these steps
        // changes the result when both are active.
        if (reverse) {
            val reversed = CharArray(count)
            index.index = 0
            while (index.index < count) {
                decodeState = (decodeMirror + 1) % 128
                reversed[index.index] = chars[count - index.index - 1]
                index.index++
            }
            chars = reversed
        }
        // The check uses shift, but the loop reads key[2] again. Both are the same value.
        if (shift > 0) {
            var i = 0
            while (true) {
                index.index = i
                if (index.index >= count) {
                    break
                }
                // Subtracts the shift from each char code. For example, a shift of 3 turns code
                // 100 into 97.
                chars[index.index] = (chars[index.index].code - key[2]).toChar()
                i = index.index + 1
            }
        }
        // The result is returned through out[0] because the method itself returns Unit.
        out[0] = String(chars)
    }

    /**
     * Called from init before any decode. Replacing this table changes every string that decode
     * can produce.
     */
    internal fun initCipherChars() {
        cipherChars = charArrayOf()
    }

    /**
     * Called from init before readName can run. keyBytes non-null sends readName down its third +
     * 66 branch.
     */
    internal fun initKey() {
        keyBytes = byteArrayOf()
        keySeed = 22
    }

    // Builds a reflective member name from the key bytes and stores it in out[0].
    private fun readName(first: Int, second: Int, third: Int, out: Array<Any?>) {
        val bytes = keyBytes
        // With first and second both 0 in every shown call, position starts at 4, result has
        // length 1 and last is 0.
        var position = second * 3 + 4
        val offset = first * 3
        // The output length is 1 - 3 * first, which is positive only when first is 0 or less.
        val result = ByteArray(1 - offset)
        val last = 0 - offset
        var i: Int
        var value: Int
        if (bytes == null) {
            val initial = position
            i = 0
            position++
            value = initial + -last
        } else {
            // The first character code is third + 66. For example, third 2 gives 68 and third 0x38
            // gives 122.
            value = third + 66
            i = 0
        }
        while (true) {
            result[i] = value.toByte()
            // The loop stops after writing index last. When last is 0, only the first value is
            // written and no byte from keyBytes is read.
            if (i == last) {
                // Each byte is widened as unsigned, 0 to 255, to form one char, so the name is
                // read as Latin-1.
                out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                return
            }
            // Each later character subtracts the next key byte from the running value. So with a
            // starting value of 70 and bytes 3 and 5, the codes are 70, 67 and 62.
            val b = bytes!![position]
            i++
            position++
            value += -b
        }
    }
}
