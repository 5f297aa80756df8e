/*
 * Builds a FadingEdgeLengthProvider from two services found in ServiceRegistry, a GMSDetector and
 * a Gson instance. The companion creates one shared instance, and its invoke hands back the result
 * of findFadingEdgeLengthProvider, so the object works as a zero-argument factory. When a lookup
 * finds nothing, the error message combines the missing class's simple name with text from
 * decodeString. decodeString reads charData and passes each character through static methods found
 * by reflection and cached in ReflectionCache, with decodeMethodName producing their names. The
 * companion counters stateA to stateD change on several paths, and parity checks on them decide
 * whether to throw.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.math.sign

/**
 * Extends Lambda with arity 0 and implements Function0, so callers can treat it as a () -> Any;
 * the internal constructor is only called by the companion's initializer in the code shown.
 */
internal class ServiceProvider internal constructor() : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Starting from init, stateC is 0, so i is 69, which is odd, and the throwing branch is
        // skipped; stateD becomes 69.
        val i = stateC + 69
        stateD = i % 128
        if (i % 2 == 0) {
            findFadingEdgeLengthProvider()
            throw NullPointerException()
        }
        val fadingEdgeLengthProvider = findFadingEdgeLengthProvider()
        // Continuing the trace, 69 + 85 is 154, which is even, so no exception; stateC becomes 26,
        // and the next call gives 95 and then 180, so stateC stays even from call to call.
        val i1 = stateD + 85
        stateC = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return fadingEdgeLengthProvider
    }

    /**
     * Each call queries ServiceRegistry again and returns a new FadingEdgeLengthProviderImpl;
     * nothing is stored here between calls.
     */
    fun findFadingEdgeLengthProvider(): FadingEdgeLengthProvider {
        val detector = ServiceRegistry.findService(GMSDetector::class) ?: run {
            val simpleName = GMSDetector::class.simpleName
            // decodeString's key, offset and length come from platform constants combined with
            // fixed numbers: the offset is the shifted key-repeat timeout plus 71, and the length
            // is the modifier meta-state mask as a byte plus 29.
            val key = (KeyEvent.getMaxKeyCode() shr 16).toChar()
            val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
            val metaMask = KeyEvent.getModifierMetaStateMask().toByte()
            val out = arrayOfNulls<Any>(1)
            decodeString(key, (keyRepeatTimeout shr 16) + 71, metaMask + 29, out)
            // Kotlin's nullable String plus turns a null simpleName into the text "null", so the
            // message is always built before NotImplementedError is thrown.
            throw NotImplementedError(simpleName + (out[0] as String).intern())
        }
        // Same pattern as the detector lookup; a missing Gson stops construction with
        // NotImplementedError.
        val gson = ServiceRegistry.findService(Gson::class) ?: run {
            val simpleName = Gson::class.simpleName
            val key = ExpandableListView.getPackedPositionForGroup(0).sign.toChar()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val axisFromString = MotionEvent.axisFromString("")
            val out = arrayOfNulls<Any>(1)
            decodeString(
                key,
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 70,
                27 - axisFromString,
                out
            )
            throw NotImplementedError(simpleName + (out[0] as String).intern())
        }
        return FadingEdgeLengthProviderImpl(detector as GMSDetector, gson as Gson)
    }

    companion object {
        /**
         * Nullable source bytes for decodeMethodName, which takes a separate starting value when
         * this is null.
         */
        private var nameBytes: ByteArray? = null
        private var stringOffset = 0
        /**
         * lateinit, so initData must run before decodeString reads it or access fails with an
         * uninitialized-property error.
         */
        private lateinit var charData: CharArray
        /**
         * Passed unchanged as the third argument of the second reflected step in decodeString.
         */
        private var longKey = 0L
        /**
         * Counters kept within 0 to 127 by the % 128 updates; stateC and stateD drive the throw
         * checks in invoke and init.
         */
        private var stateA = 0
        private var stateB = 0
        private var stateC = 0
        private var stateD = 0

        @JvmField
        val instance: ServiceProvider

        /**
         * Order matters: the data setters run before instance is created, and the counters are
         * reset between them.
         */
        init {
            initNameBytes()
            stateA = 0
            stateB = 1
            stateC = 0
            stateD = 1
            initData()
            instance = ServiceProvider()
            // stateC is 0 here, so i is 125, which is odd, and the initializer finishes without
            // throwing.
            val i = stateC + 125
            stateD = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes a string from charData; each character passes through helper methods resolved by reflection.
        private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // Nothing in either loop increments position directly, so each loop ends only when the
            // reflected call taking the cursor moves it.
            val cursor = CharCursor()
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                // The index is captured before the calls, so the value is stored at the position
                // that was read even if the cursor moves.
                val index = cursor.position
                val encoded = charData[offset + cursor.position]
                // First step: the character code goes as an Int to a static method, resolved once
                // under its key and then reused from the cache.
                val mixed = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = ReflectionCache.cache.get(-1954120275)
                    if (method == null) {
                        val classId = 412 - TextUtils.indexOf("", "", 0)
                        val classKey = Gravity.getAbsoluteGravity(0, 0).toChar()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ReflectionCache.resolveClass(
                            classId, classKey, 44 - packedPositionForGroup.sign
                        ) as Class<*>
                        val base: Byte = -1
                        val count = (base + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(base, count.toShort(), count.toInt(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(-1954120275, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception.
                    throw e.cause ?: e
                }
                val position = cursor.position.toLong()
                val mixKey = longKey
                // Second step combines the first result with the current position, longKey and the
                // key's code into the stored Long.
                values[index] = try {
                    val args = arrayOf<Any?>(mixed, position, mixKey, key.code)
                    var method = ReflectionCache.cache.get(472202916)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ReflectionCache.resolveClass(
                            186 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 38
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.cache.put(472202916, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Third step passes the same cursor twice; its result is discarded, and it matters
                // only for how it changes the cursor.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.cache.get(-1691766329)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val type = ReflectionCache.resolveClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1425,
                            (41065 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            MotionEvent.axisFromString("") + 55
                        ) as Class<*>
                        val base: Byte = -1
                        val count = (base + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(base, count.toShort(), (count + 1).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-1691766329, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // stateA is recomputed from stateB rather than accumulated; with stateB at 1 it is
                // 54 after every pass.
                stateA = (stateB + 53) % 128
            }
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                stateA = (stateB + 1) % 128
                // toInt().toChar() keeps only the low 16 bits of each Long, which become one
                // UTF-16 unit.
                chars[cursor.position] = values[cursor.position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // Shares the cache key with the third step above, so once either loop has
                    // resolved the method, this lookup is skipped.
                    var method = ReflectionCache.cache.get(-1691766329)
                    if (method == null) {
                        val classId = TextUtils.indexOf("", "") + 1425
                        val classKey = (MotionEvent.axisFromString("") + 41066).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = ReflectionCache.resolveClass(
                            classId, classKey, 55 - uptimeMillis.sign
                        ) as Class<*>
                        val base: Byte = -1
                        val count = (base + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(base, count.toShort(), (count + 1).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-1691766329, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stateA = (stateB + 93) % 128
            }
            out[0] = String(chars)
        }

        @JvmStatic
        internal fun initData() {
            charData = charArrayOf()
            // Sets the character source and mixing key that decodeString reads; it must run before
            // any decoding.
            longKey = -4185055368019189673L
        }

        @JvmStatic
        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
            stringOffset = 91
        }

        // Builds a method name from nameBytes; each byte becomes one character.
        private fun decodeMethodName(base: Byte, count: Short, seed: Int, out: Array<Any?>) {
            // Every caller passes count 0, so last is 0, result holds one byte, and the loop
            // returns on its first pass without indexing bytes.
            var value = seed * 3 + 99
            val last = count * 2
            var source = base + 4
            val bytes = nameBytes
            val result = ByteArray(last + 1)
            var index = 0
            // With null nameBytes the starting value comes from source and last instead of seed.
            if (bytes == null) {
                value = source + last
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xFF maps negative bytes to characters 128 to 255 instead of
                    // sign-extended values.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                source++
                index++
                value += bytes!![source]
            }
        }
    }
}
