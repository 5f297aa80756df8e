/*
 * Supplies the FocusHint exposed by this object through invoke(), looking up a FocusHintSource in
 * DependencyRegistry and casting it to FocusHint. The four rolling counters stateA to stateD are
 * rewritten on each call, and their parity picks the branch taken. decryptString builds strings
 * from the charKey table, and decodeBytes builds the reflective method names it needs.
 * ReflectionCache holds each looked-up Method under a fixed int key, so each name is built only
 * once.
 */
package io.unico.sdk.capture

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method

internal object FocusHintProvider : Function0<FocusHint> {

    /**
     * flagError and flagUser pick which input decryptString reads. initKeys sets both to true, so
     * the byte-array branch, which is checked first, is the one taken.
     */
    private var flagError: Boolean = false

    private var flagUser: Boolean = false

    /**
     * Each char of this table is passed through a reflected single-int method before use, and
     * decryptString indexes into the mapped copy, not into this array.
     */
    private var charKey: CharArray? = null

    /**
     * Not subtracted directly: a reflected method turns it into the keyOffset that decryptString
     * subtracts from every output char.
     */
    private var keySeed: Int = 0

    /**
     * Running-sum deltas that decodeBytes adds, one per output byte after the first.
     */
    private var seedBytes: ByteArray? = null

    private var seedOffset: Int = 0

    // Rolling counters that steer the opaque branches below.
    private var stateA: Int = 0

    private var stateB: Int = 1

    private var stateC: Int = 1

    private var stateD: Int = 0

    /**
     * initSeedBytes runs first and initKeys runs before stateC is set. Worked: stateD is 0, so
     * stateC becomes (0 + 11) % 128 = 11.
     */
    init {
        initSeedBytes()
        stateA = 0
        stateB = 1
        stateD = 0
        stateC = 1
        initKeys()
        stateC = (stateD + 11) % 128
    }

    /**
     * Worked from init: stateC is 11, so (11 + 39) = 50 is even and the else branch returns
     * getHint() directly, with stateD set to 50.
     */
    override fun invoke(): FocusHint {
        stateD = (stateC + 39) % 128
        return if ((stateC + 39) % 2 != 0) {
            getHint()
            (null as Any).hashCode()
            throw NullPointerException()
        } else {
            getHint()
        }
    }

    /**
     * If the registry has no FocusHintSource, it throws NotImplementedError, whose message is the
     * source's simple name followed by a decoded suffix. The idx argument is 128 minus the sign of
     * AudioTrack.getMaxVolume(), so it is 127 when that volume is positive.
     */
    fun getHint(): FocusHint {
        stateD = (stateC + 31) % 128
        val found = if ((stateC + 31) % 2 != 0) {
            val value = DependencyRegistry.find(FocusHintSource::class)
            40 / 0
            value
        } else {
            DependencyRegistry.find(FocusHintSource::class)
        } ?: run {
            val simpleName = FocusHintSource::class.simpleName
            val maxVolume = AudioTrack.getMaxVolume()
            val decryptString = decryptString(null, null,
                128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), "").intern()
            throw NotImplementedError(
                simpleName + decryptString)
        }
        // The found object must be both a FocusHintSource and a FocusHint; otherwise these casts
        // throw ClassCastException.
        val description = found as FocusHintSource
        // Worked from stateC 11: stateD is 42, stateC becomes 145 % 128 = 17, and next is 88,
        // which is even, so the hint is returned.
        stateC = (stateD + 103) % 128
        val hint = description as FocusHint
        val next = stateC + 71
        stateD = next % 128
        if (next % 2 != 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return hint
    }

    // Decodes a string from the key table, taking indices from the bytes of encoded, the chars of str or codes.
    private fun decryptString(codes: IntArray?, str: String?, idx: Int, encoded: String?): String {
        // Worked: with stateB at its initial 1, start is 114, which is even, so decoding goes on
        // and stateA becomes 114.
        val start = stateB + 113
        stateA = start % 128
        if (start % 2 != 0) {
            throw NullPointerException()
        }

        val bArray = encoded?.toByteArray(charset(""))
        val arr: CharArray?
        if (str != null) {
            arr = str.toCharArray()
            stateB = (stateA + 123) % 128
        } else {
            arr = null
        }
        // Shares its index and length with the reflected step method, which receives it as both
        // arguments.
        val timer = DecodeCursor()
        var copyArr = charKey
        if (copyArr != null) {
            val size = copyArr.size
            val result = CharArray(size)
            var i = 0
            while (i < size) {
                val c = copyArr[i]
                val charValue = try {
                    // Looked up once per key: the class comes from ReflectionCache.loadClass, the
                    // method name from decodeBytes, and the Method is then cached under 568246513.
                    var method = ReflectionCache.methods.get(568246513)
                    if (method == null) {
                        val classId = 2318 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val clazz = ReflectionCache.loadClass(classId,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            45 - (ViewConfiguration.getScrollDefaultDelay() shr 16)) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(568246513, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException, so the underlying
                    // cause is rethrown in its place.
                    throw e.cause ?: e
                }
                result[i] = charValue
                i++
            }
            copyArr = result
        }
        val seed = keySeed
        val keyOffset = try {
            var method = ReflectionCache.methods.get(-851749484)
            if (method == null) {
                val clazz = ReflectionCache.loadClass(1425 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    (TextUtils.getCapsMode("", 0, 0) + 41065).toChar(),
                    TextUtils.getCapsMode("", 0, 0) + 54) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeBytes(0, 0, 1, name)
                method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-851749484, method)
            }
            (method as Method).invoke(null, seed) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Output is filled from the end of the input backwards: position i reads input element
        // length - 1 - i. With the byte branch, idx is added to the byte; in the other two
        // branches, it is subtracted.
        if (flagUser) {
            timer.length = bArray!!.size
            val fromString = CharArray(timer.length)
            timer.index = 0
            // This loop does not increment timer.index itself. Only the reflected call, which
            // receives timer, can change it.
            while (timer.index < timer.length) {
                stateB = (stateA + 13) % 128
                fromString[timer.index] =
                    copyArr!![bArray[timer.length - 1 - timer.index] + idx] - keyOffset
                try {
                    var method = ReflectionCache.methods.get(1434593025)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = (ReflectionCache.loadClass(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 104,
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 35617).toChar(),
                            KeyEvent.keyCodeFromString("") + 37) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        // The step method is cached under the same key as in the flagError branch,
                        // so whichever branch runs first fills the cache for both.
                        ReflectionCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, timer, timer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stateB = (stateA + 83) % 128
            }
            return String(fromString)
        } else if (flagError) {
            timer.length = arr!!.size
            val fromString =
                CharArray(timer.length)
            timer.index = 0
            while (timer.index < timer.length) {
                fromString[timer.index] =
                    copyArr!![arr[timer.length - 1 - timer.index].code - idx] - keyOffset
                try {
                    var method = ReflectionCache.methods.get(1434593025)
                    if (method == null) {
                        val classId = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 105
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (ReflectionCache.loadClass(classId,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 35616).toChar(),
                            38 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, timer, timer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(fromString)
        } else {
            // This branch is used only when both flags are false, and it advances the cursor
            // directly instead of through reflection.
            timer.length = codes!!.size
            val fromString = CharArray(timer.length)
            timer.index = 0
            while (timer.index < timer.length) {
                fromString[timer.index] =
                    copyArr!![codes[timer.length - 1 - timer.index] - idx] - keyOffset
                timer.index++
            }
            return String(fromString)
        }
    }

    /**
     * Both flags are set to true here, so decryptString reads its bytes from encoded rather than
     * from str or codes.
     */
    private fun initKeys() {
        charKey = charArrayOf()
        keySeed = -765444651
        flagError = true
        flagUser = true
    }

    private fun initSeedBytes() {
        seedBytes = byteArrayOf()
        seedOffset = 243
    }

    // Builds a reflective method name from the seed bytes.
    private fun decodeBytes(
        idx: Short,
        len: Int,
        offset: Short,
        charArray: Array<Any?>
    ) {
        val seed = seedBytes
        // The output has idx * 2 + 1 bytes. The first byte is 116 - offset * 4, and each later
        // byte adds the next seed byte to the running value. Worked: the calls made here pass idx
        // 0, so size is 0, the loop stores one byte, and it returns before reading seedBytes.
        var pos = 3 - len * 3
        var value = 116 - offset * 4
        val size = idx * 2
        val arr = ByteArray(size + 1)
        var i2 = -1
        // When seedBytes is null, the starting position is folded into the first byte.
        if (seed == null) {
            i2 = -1
            value = pos + value
        }
        while (true) {
            i2++
            pos++
            arr[i2] = value.toByte()
            if (i2 == size) {
                // ISO_8859_1 maps each byte to exactly one char, so the name has idx * 2 + 1
                // chars.
                charArray[0] = String(arr, Charsets.ISO_8859_1)
                return
            }
            value = seed!![pos] + value
        }
    }
}
