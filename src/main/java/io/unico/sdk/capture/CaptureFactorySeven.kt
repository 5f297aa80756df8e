/*
 * Produces a CaptureComponent by looking up a CaptureDependency in DependencyLocator under a key
 * returned by decryptString, and throws NotImplementedError when the lookup finds nothing.
 * decryptString turns each char into a long through a transform method found by reflection, then
 * moves a shared CipherState forward with a second reflective method. Both Method objects are
 * cached in ReflectionCache under fixed ids. decodeString supplies the names used for those
 * reflective lookups. The init block sets the string table, counters and cipherKey that these
 * methods read.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * A Kotlin object, so its counters, key and table are one shared instance for every caller of
 * invoke.
 */
internal object CaptureFactorySeven : Lambda<Any>(0), Function0<Any> {
    /**
     * Set only by initCipherKey; decryptString combines it with a constant to get the subtrahend
     * or XOR mask applied to each transformed char.
     */
    private var cipherKey: Long = 0

    /**
     * decryptSeed is only ever 0, so each parity test in decryptString has a fixed outcome;
     * decryptState just receives the sums modulo 128.
     */
    private var decryptSeed = 0
    private var decryptState = 0
    private var invokeState = 0
    private var invokeSeed = 0

    /**
     * stringTable is the byte table whose entries decodeString subtracts one by one from a
     * starting value.
     */
    private var stringTableOffset = 0
    private var stringTable: ByteArray? = null

    init {
        initStringTable()
        decryptSeed = 0
        decryptState = 1
        invokeState = 0
        invokeSeed = 1

        initCipherKey()

        // With invokeSeed at 1, invokeState becomes (1 + 53) % 128 = 54.
        invokeState = (invokeSeed + 53) % 128
    }

    override fun invoke(): Any {
        // With invokeSeed at 1, next is 122, which is even, so the throwing branch is skipped and
        // createComponent's result is returned.
        val next = invokeSeed + 121
        invokeState = next % 128
        if (next % 2 != 0) {
            createComponent()
            throw NullPointerException()
        }
        return createComponent()
    }

    fun createComponent(): CaptureComponent {
        val minVolume = AudioTrack.getMinVolume()
        // The sign of the minimum volume (1, 0 or -1) is subtracted from 2179, so the seed is 2178
        // for a positive minimum and 2179 for zero; intern returns the canonical String instance.
        val key = decryptString("", 2179 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).intern()
        val dependency = DependencyLocator.find(CaptureDependency::class, key)
        // A non-null result is cast to CaptureDependency, so an object of another type would raise
        // ClassCastException here.
        if (dependency != null) {
            return CaptureComponent(dependency as CaptureDependency)
        }
        // Thread priorities from -20 to 19 become 0 to 39 after adding 20, and shifting right by 6
        // gives 0, so the seed is 14657.
        throw NotImplementedError(CaptureDependency::class.simpleName + decryptString("", (Process.getThreadPriority(0) + 20 shr 6) + 14657).intern())
    }

    // Decodes an encoded string; each char is transformed and the position advanced through reflectively resolved helpers.
    private fun decryptString(s: String, seed: Int): String {
        // With decryptSeed at 0, entry is 125, which is odd, so the exception is not thrown.
        val entry = decryptSeed + 125
        decryptState = entry % 128
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        val chars = s.toCharArray()
        // The same CipherState is passed as both object arguments to each reflective helper, which
        // reads its seed and index.
        val description = CipherState()
        description.seed = seed
        val length = chars.size
        val longs = LongArray(length)
        description.index = 0
        try {
            while (description.index < chars.size) {
                // step is 15 whenever decryptSeed is 0, so the odd branch that XORs with the key
                // is the one taken.
                val step = decryptSeed + 15
                decryptState = step % 128
                val index = description.index
                val c = chars[description.index]
                if (step % 2 == 0) {
                    // The Method is resolved once and cached under this id; later chars reuse it
                    // without further reflection.
                    var transform = ReflectionCache.methods.get(-36932451)
                    if (transform == null) {
                        val type = ReflectionCache.loadClass(
                            2064 - (ViewConfiguration.getTapTimeout() shr 16),
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 12642).toChar(),
                            Color.argb(0, 0, 0, 0) + 92
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0, 0, 0, name)
                        transform = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-36932451, transform)
                    }
                    val longValue = (transform as Method).invoke(null, c.code, description, description) as Long
                    longs[index] = longValue - (cipherKey - 9052642393220693108L)
                    var advance = ReflectionCache.methods.get(-682507279)
                    if (advance == null) {
                        val classId = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1033
                        val length1 = PointF.length(0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            classId,
                            ((if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 35043).toChar(),
                            60 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(1, 0, 0, name)
                        advance = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-682507279, advance)
                    }
                    (advance as Method).invoke(null, description, description)
                } else {
                    var transform = ReflectionCache.methods.get(-36932451)
                    if (transform == null) {
                        val type = ReflectionCache.loadClass(
                            2064 - View.resolveSizeAndState(0, 0, 0),
                            (ImageFormat.getBitsPerPixel(0) + 12643).toChar(),
                            92 - View.combineMeasuredStates(0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0, 0, 0, name)
                        transform = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-36932451, transform)
                    }
                    val longValue = (transform as Method).invoke(null, c.code, description, description) as Long
                    longs[index] = longValue xor (cipherKey xor -0x7da1724b2e8fbc74L)
                    var advance = ReflectionCache.methods.get(-682507279)
                    if (advance == null) {
                        val type = ReflectionCache.loadClass(
                            1033 - (Process.myPid() shr 22),
                            (Color.argb(0, 0, 0, 0) + 35043).toChar(),
                            60 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(1, 0, 0, name)
                        advance = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-682507279, advance)
                    }
                    (advance as Method).invoke(null, description, description)
                }
            }
            // The second pass resets the index and narrows each long to its low 16 bits as a char,
            // again relying on the advance helper to step through.
            val chars2 = CharArray(length)
            description.index = 0
            while (description.index < chars.size) {
                chars2[description.index] = longs[description.index].toInt().toChar()
                var advance = ReflectionCache.methods.get(-682507279)
                if (advance == null) {
                    val classId = 1033 - TextUtils.getCapsMode("", 0, 0)
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    // currentThreadTimeMillis is never negative, so compareTo(-1L) gives 1 and the
                    // char is 35043, the same as in the other branches.
                    val type = ReflectionCache.loadClass(
                        classId,
                        (currentThreadTimeMillis.compareTo(-1L) + 35042).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 60
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeString(1, 0, 0, name)
                    advance = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-682507279, advance)
                }
                (advance as Method).invoke(null, description, description)
            }
            return String(
                chars2
            )
        } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown to surface the helper's own exception.
            throw e.cause ?: e
        }
    }

    private fun initCipherKey() {
        cipherKey = 644367573431678975L
    }

    private fun initStringTable() {
        stringTable = byteArrayOf()
        stringTableOffset = 8
    }

    // Builds a short name from the string table; each further byte is the previous one minus a table entry.
    private fun decodeString(base: Byte, start: Int, count: Short, result: Array<Any?>) {
        val array = stringTable
        var value = 115 - base
        // Each caller passes count 0, so length is 1 and the loop stores only the starting value,
        // returning before it reads the table.
        val length = count * 4 + 1
        var position = 4 - start * 4
        val bArr = ByteArray(length)
        var index: Int
        // init sets stringTable to a non-null array, so the else branch normally runs and the
        // starting value stays 115 minus base.
        if (array == null) {
            val previous = position
            index = 0
            position++
            value = previous + -length
        } else {
            index = 0
        }
        while (true) {
            bArr[index] = value.toByte()
            if (++index == length) {
                // This String constructor takes a high byte of 0, so each byte becomes a char from
                // 0 to 255 by its unsigned value.
                result[0] = java.lang.String(bArr, 0).toString()
                return
            }
            // Each further byte is the previous value minus the table entry at the current
            // position.
            val delta = -array!![position]
            position++
            value += delta
        }
    }
}
