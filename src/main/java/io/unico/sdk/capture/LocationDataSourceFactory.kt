/*
 * Builds the location data source on demand. The companion's single provider has an invoke that
 * delegates to createDataSource. That method pulls a LocationManager and a Geocoder out of
 * ServiceLocator and wraps them in LocationDataSourceImpl. If either lookup comes back null, it
 * throws NotImplementedError instead, with a message made of the missing class's simple name plus
 * a suffix built by decryptChars. decryptChars and decodeBytes share the companion's chunkTable
 * and counters, and the Methods they need are resolved once and then reused from
 * ReflectionCache.methodCache.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.location.Geocoder
import android.location.LocationManager
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.NotImplementedError

/**
 * The private constructor leaves the companion's provider as the only instance, and LocationModule
 * registers that instance with ServiceLocator for LocationDataSource.
 */
internal class LocationDataSourceFactory private constructor() : Function0<LocationDataSource> {
    override fun invoke(): LocationDataSource {
        // callTock + 65 is reduced modulo 128 into callTick, which keeps it within 0..127, while
        // the parity of the unreduced sum picks the branch below.
        val i = callTock + 65
        callTick = i % 128
        if (i % 2 != 0) {
            createDataSource()
            throw NullPointerException()
        }
        return createDataSource()
    }

    fun createDataSource(): LocationDataSource {
        // Both dependencies must already be registered, and a null from resolve ends construction
        // with NotImplementedError rather than returning a partly built source.
        val foundManager = ServiceLocator.resolve(LocationManager::class)
        if (foundManager == null) {
            val simpleName = LocationManager::class.simpleName
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val trimmedLength = TextUtils.getTrimmedLength("")
            val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
            val result = arrayOfNulls<Any>(1)
            // The suffix is rebuilt on every failure from rotation, length and delta values that
            // are derived from platform calls through sign and shift arithmetic, and it is
            // interned before being joined to the class name.
            decryptChars(false, 2 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                "", 28 - trimmedLength, packedPositionChild + 185, result)
            val suffix = (result[0] as String).intern()
            throw NotImplementedError(simpleName + suffix)
        }
        val manager = foundManager as LocationManager
        val foundGeocoder = ServiceLocator.resolve(Geocoder::class)
        if (foundGeocoder == null) {
            val simpleName = Geocoder::class.simpleName
            val maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity()
            val deadChar = KeyEvent.getDeadChar(0, 0)
            val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
            val result = arrayOfNulls<Any>(1)
            decryptChars(false, (maximumFlingVelocity shr 16) + 2,
                "", deadChar + 28, 184 - (jumpTapTimeout shr 16), result)
            val suffix = (result[0] as String).intern()
            throw NotImplementedError(simpleName + suffix)
        }
        val geocoder = foundGeocoder as Geocoder
        // The resolved manager and geocoder are passed to LocationDataSourceImpl in that order.
        return LocationDataSourceImpl(manager, geocoder)
    }

    // Decodes an obfuscated string into result[0].
    private fun decryptChars(reverse: Boolean, rotation: Int, input: String?, length: Int, delta: Int, result: Array<Any?>) {
        // source stays null when input is null, but the loop below dereferences it with !!, so a
        // null input only works when length is 0.
        val source: CharArray?
        if (input != null) {
            decodeTick = (decodeTock + 91) % 128
            source = input.toCharArray()
        } else {
            source = null
        }
        val state = ShiftCipherState()
        var chars = CharArray(length)
        state.index = 0
        // The loop never advances state.index itself; each pass hands state to the reflected
        // method cached under 413938983, and the loop ends only once the index has reached length.
        while (state.index < length) {
            state.current = source!![state.index]
            // Each output char starts as the source char shifted up by delta (code 65 with delta 3
            // gives 68) and is then replaced by the reflected two-int method's result for that
            // code and charKey.
            chars[state.index] = (delta + state.current.code).toChar()
            val index = state.index
            val c = chars[index]
            val key = charKey
            chars[index] = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = c.code
                // The Method is looked up once per cache key, and later iterations and later calls
                // reuse the cached entry without calling loadClass or getMethod again.
                var method = ReflectionCache.methodCache[2143533142]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L) + 954,
                        (-1 - MotionEvent.axisFromString("")).toChar(), Color.green(0) + 79) as Class<*>
                    val first = chunkTable!![0]
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(first, first, first.toInt(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[2143533142] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps callee failures in InvocationTargetException, so rethrowing
                // the cause surfaces the callee's own exception, and e itself is rethrown when it
                // has no cause.
                throw e.cause ?: e
            }
            try {
                val args = arrayOf<Any?>(state, state)
                var method = ReflectionCache.methodCache[413938983]
                if (method == null) {
                    val classId = 343 - TextUtils.getCapsMode("", 0, 0)
                    val classKey = View.getDefaultSize(0, 0).toChar()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    method = (ReflectionCache.loadClass(classId, classKey,
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 34) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[413938983] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation, so for length 5 and rotation 2, "abcde" becomes "cdeab".
        // rotation must not exceed length, or arraycopy throws.
        if (rotation > 0) {
            state.rotation = rotation
            // The snapshot is needed because both moves write into chars, which would otherwise be
            // overwritten before it is fully read.
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            decodeTock = (decodeTick + 41) % 128
        }
        // Reversal runs after rotation, so the two always compose in this order, and here too
        // state.index moves only through the reflected call.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.methodCache[413938983]
                    if (method == null) {
                        val classId = MotionEvent.axisFromString("") + 344
                        val minVolume = AudioTrack.getMinVolume()
                        method = (ReflectionCache.loadClass(classId,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            35 - ((Process.getThreadPriority(0) + 20) shr 6)) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[413938983] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decodeTick = (decodeTock + 75) % 128
            chars = reversed
        }
        result[0] = String(chars)
    }

    companion object {
        /**
         * chunkTable supplies the per-step increments that decodeBytes adds to its running byte
         * value.
         */
        private var chunkTable: ByteArray? = byteArrayOf()
        private const val chunkSeed = 17
        /**
         * decodeTick and decodeTock are only read and written by each other modulo 128, and no
         * decoded character depends on them.
         */
        private var decodeTick = 0
        private var decodeTock = 1
        /**
         * callTock steers the branch in invoke, while callTick only ever receives values in this
         * class.
         */
        private var callTick = 0
        private var callTock = 1
        /**
         * charKey is the second argument of the reflected per-character method in decryptChars.
         */
        private var charKey = -1987507718
        /**
         * This is the single shared instance that LocationModule.inject registers with
         * ServiceLocator.
         */
        val provider = LocationDataSourceFactory()

        init {
            callTick = (callTock + 73) % 128
        }

        // Decodes a method name from chunkTable into result[0].
        private fun decodeBytes(start: Byte, offset: Byte, count: Int, result: Array<Any?>) {
            // Produces count * 2 + 1 bytes as a running sum. The first byte is start * 4 + 121,
            // and each later byte adds the next chunkTable entry, starting at o = offset * 3 + 4.
            // With count 1 the three bytes are v, v + t[o] and v + t[o] + t[o + 1], each cut to 8
            // bits.
            val size = count * 2 + 1
            var index = offset * 3 + 4
            val table = chunkTable
            var value = start * 4 + 121
            val bytes = ByteArray(size)
            var pos: Int
            if (table == null) {
                val previous = index
                pos = 0
                index++
                value += previous
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (++pos == size) {
                    // ISO-8859-1 maps each byte to exactly one char, and negative bytes become
                    // codes 128..255.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = table!![index]
                index++
                value += step
            }
        }
    }
}
