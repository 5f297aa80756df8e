/*
 * Builds a ScrollIndicators from seven dependencies looked up in ServiceLocator. If a dependency
 * is not registered, the lookup fails with its simple type name plus a suffix that decodeString
 * builds at run time. decodeString runs a 16-round block routine over pairs of ints. Its key
 * mapping and round step are methods loaded through ReflectionCache and kept in its methodCache
 * under fixed ids. The key-mapping method's name comes from decodeByteString. The top-level
 * counters are changed on each call, and they steer which branches and round steps decodeString
 * takes.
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
import android.widget.ExpandableListView
import java.lang.reflect.Method

private val encodedBytes: ByteArray? = byteArrayOf()

private val encodedBytesSeed: Int = 125

/**
 * counterA and counterB are rewritten modulo 128 in decodeString, and counterA plus 35 sets the
 * round step for a whole call.
 */
private var counterA: Int = 0
private var counterB: Int = 1
private var counterC: Int = 0

private val keyTable: IntArray = intArrayOf()

/**
 * Only buildScrollIndicators writes counterD after it is initialised.
 */
private var counterD: Int = (counterC + 3) % 128

internal fun buildScrollIndicators(): ScrollIndicators {
    // counterC stays 0 in this file, so step is 21 and counterD becomes 21; 21 is odd, so the call
    // goes straight to the final return.
    val step = counterC + 21
    counterD = step % 128
    if (step % 2 == 0) {
        createScrollIndicators()
        throw NullPointerException()
    }
    return createScrollIndicators()
}

internal fun createScrollIndicators(): ScrollIndicators {
    val minVolume = AudioTrack.getMinVolume()
    val ds = arrayOfNulls<Any>(1)
    // With the platform minimum volume of 0.0, signOf gives 0 and d is 28, the number of chars
    // kept from the decoded buffer.
    decodeString(intArrayOf(), signOf(minVolume) + 28, ds)
    val missingSuffix = (ds[0] as String).intern()
    // Kotlin infers each resolve type argument from the matching ScrollIndicators constructor
    // parameter, and all seven calls share one interned suffix.
    return ScrollIndicators(
        resolve(missingSuffix),
        resolve(missingSuffix),
        resolve(missingSuffix),
        resolve(missingSuffix),
        resolve(missingSuffix),
        resolve(missingSuffix),
        resolve(missingSuffix),
    )
}

// Looks the dependency up in the locator and fails with the type's simple name when it is not registered.
private inline fun <reified T : Any> resolve(missingSuffix: String): T {
    val instance = ServiceLocator.lookup(T::class)
        ?: throw NotImplementedError(T::class.simpleName + missingSuffix)
    // Because T is reified, this cast is checked and throws ClassCastException if the locator
    // returns an instance of another type.
    return instance as T
}

/**
 * NaN fails both comparisons and so gives -1.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

// Reflective calls report the underlying cause instead of the invocation wrapper.
private inline fun <T> unwrapping(block: () -> T): T {
    try {
        return block()
    } catch (e: Throwable) {
        // A throwable with no cause is rethrown as it is.
        throw e.cause ?: e
    }
}

private fun keyMapperName(): String {
    val b: Byte = 0
    val b1 = (b - 1).toByte()
    val ds = arrayOfNulls<Any>(1)
    // b1 is -1 and the third argument works out to 0, so decodeByteString makes a single byte (0 *
    // 4 + 1).
    decodeByteString(b, b1, (b1 + 1).toByte().toInt(), ds)
    return ds[0] as String
}

// Block cipher over pairs of ints; the key schedule is mapped through dynamically loaded code first.
private fun decodeString(s: IntArray, d: Int, ds: Array<Any?>) {
    val ip = CipherState()
    val k1 = CharArray(4)
    // Each input int becomes two 16-bit chars, so the buffer holds twice as many chars as s has
    // ints.
    val decodeStringString = CharArray(s.size * 2)

    val firstSource = keyTable
    val firstPass = IntArray(firstSource.size)
    for (i in firstSource.indices) {
        firstPass[i] = unwrapping {
            // Both passes use cache id -420434226, so the method is looked up from the cache after
            // it is first stored.
            var method = ReflectionCache.methodCache.get(-420434226)
            if (method == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val owner = ReflectionCache.loadClass(
                    signOf(elapsedRealtime) + 2998,
                    (signOf(packedPosition) + 59855).toChar(),
                    (Process.myPid() shr 22) + 45
                ) as Class<*>
                // The method takes one primitive int and is called statically with a null
                // receiver.
                method = owner.getMethod(keyMapperName(), Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-420434226, method)
            }
            (method as Method).invoke(null, firstSource[i]) as Int
        }
    }

    val k = IntArray(firstPass.size)
    val secondSource = keyTable
    counterB = (counterA + 117) % 128
    val secondPass = IntArray(secondSource.size)
    var i = 0
    while (i < secondSource.size) {
        secondPass[i] = unwrapping {
            var method = ReflectionCache.methodCache.get(-420434226)
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    TextUtils.indexOf("", '0', 0) + 3000,
                    (KeyEvent.normalizeMetaState(0) + 59855).toChar(),
                    45 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                ) as Class<*>
                method = owner.getMethod(keyMapperName(), Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-420434226, method)
            }
            (method as Method).invoke(null, secondSource[i]) as Int
        }
        i++
        counterA = (counterB + 89) % 128
    }
    // k gets the second pass's values, and every array here has keyTable's length, so the copy
    // fits.
    System.arraycopy(secondPass, 0, k, 0, firstPass.size)

    ip.index = 0

    // Each block reads s[ip.index] and s[ip.index + 1], and the index moves forward only through
    // the call at the end of the block.
    while (ip.index < s.size) {
        k1[0] = (s[ip.index] shr 16).toChar()
        k1[1] = (s[ip.index]).toChar()
        k1[2] = (s[ip.index + 1] shr 16).toChar()
        k1[3] = (s[ip.index + 1]).toChar()
        // Chars are unsigned 16-bit values, so rejoining them rebuilds the int: 0x00010002 splits
        // into 1 and 2, and (1 shl 16) + 2 gives 65538 again.
        ip.left = (k1[0].code shl 16) + k1[1].code
        ip.right = (k1[2].code shl 16) + k1[3].code

        // reverseKeys is called again after the block, so k goes through it twice for every block.
        CipherState.reverseKeys(k)

        var round = 0
        while (round < 16) {
            // counterA does not change in this loop, so even is the same for every round of a
            // call: with counterA 0, step is 35, which is odd, so the round count goes up by 1 and
            // all 16 rounds run.
            val step = counterA + 35
            counterB = step % 128
            val even = step % 2 == 0
            ip.left = ip.left xor k[round]
            val mixed = CipherState.mix(ip.left)
            val next = unwrapping {
                var method = ReflectionCache.methodCache.get(-1131739624)
                if (method == null) {
                    val owner = if (even) {
                        ReflectionCache.loadClass(
                            142 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            View.MeasureSpec.getMode(0).toChar(),
                            Color.blue(0) + 44
                        )
                    } else {
                        val length = PointF.length(0.0f, 0.0f)
                        ReflectionCache.loadClass(
                            signOf(length) + 142,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            Process.getGidForName("") + 45
                        )
                    }
                    method = (owner as Class<*>).getMethod(
                        "",
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methodCache.put(-1131739624, method)
                }
                (method as Method).invoke(null, ip, mixed, ip, ip) as Int
            }
            ip.left = ip.right
            ip.right = next
            // When even is true, only rounds 0, 6 and 12 run.
            round += if (even) 6 else 1
        }

        // Undoing the last swap and then applying k[16] and k[17] means k must hold at least 18
        // entries.
        val swap = ip.left
        ip.left = ip.right
        ip.right = swap
        ip.right = ip.right xor k[16]
        ip.left = ip.left xor k[17]

        // ushr keeps the sign bit from spreading into the high half.
        k1[0] = (ip.left ushr 16).toChar()
        k1[1] = (ip.left).toChar()
        k1[2] = (ip.right ushr 16).toChar()
        k1[3] = (ip.right).toChar()

        CipherState.reverseKeys(k)

        decodeStringString[ip.index * 2] = k1[0]
        decodeStringString[ip.index * 2 + 1] = k1[1]
        decodeStringString[ip.index * 2 + 2] = k1[2]
        decodeStringString[ip.index * 2 + 3] = k1[3]

        // Advances the block index.
        unwrapping {
            var method = ReflectionCache.methodCache.get(257699308)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    72 - View.MeasureSpec.getMode(0),
                    (View.resolveSize(0, 0) + 52498).toChar(),
                    33 - (Process.myTid() shr 22)
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                ReflectionCache.methodCache.put(257699308, method)
            }
            (method as Method).invoke(null, ip, ip)
        }
    }

    // d must not be larger than s.size * 2, or the String constructor throws
    // IndexOutOfBoundsException.
    ds[0] = String(decodeStringString, 0, d)
}

private fun decodeByteString(byteSeed: Byte, counterY: Byte, decoded: Int, ds: Array<Any?>) {
    // The output is byteSeed * 4 + 1 bytes long, and the first byte is 104 minus three times
    // decoded.
    val length = byteSeed * 4 + 1
    var key = counterY + 4
    val encoded = encodedBytes
    var value = 104 - decoded * 3
    val decodeStringString = ByteArray(length)

    var index = 0
    if (encoded == null) {
        value += -length
    }
    while (true) {
        decodeStringString[index] = value.toByte()
        if (++index == length) {
            // ISO-8859-1 turns each byte into exactly one char.
            ds[0] = String(decodeStringString, Charsets.ISO_8859_1)
            return
        }
        key++
        value += -encoded!![key]
    }
}
