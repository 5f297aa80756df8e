/*
 * Builds SilhouetteSessionProvider objects by fetching four dependencies from ServiceLocator and
 * wiring them through DefaultSessionRepository and DefaultSessionInteractor. One shared instance
 * is created in the companion's init block, after the static tables and flags that the message
 * helpers read have been set, and SilhouetteSessionModule registers that instance. The message
 * text used when a dependency is missing comes from decodeString, which maps characters through a
 * table and reflectively resolved methods, and from decodeStringAt, which builds bytes from
 * running differences. Reflected Method objects are stored in ReflectionCache.cache under fixed
 * integer keys, so later calls reuse them instead of loading the class again.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlin.NotImplementedError
import java.lang.reflect.Method

/**
 * Acts as a factory object: invoking it runs create, and each call builds a new provider together
 * with a new repository and interactor behind it.
 */
internal class SelfieSessionProvider : Function0<SilhouetteSessionProvider> {

    companion object {

        /**
         * Byte source read by decodeStringAt as its list of differences. initStrings sets it
         * before any decoding can run.
         */
        private var bytes: ByteArray? = null
        private var index = 0
        /**
         * Character table that decodeString maps and then indexes. initFields sets it before
         * INSTANCE exists.
         */
        private var tableChars: CharArray? = null
        /**
         * Passed to a reflectively resolved method inside decodeString. The Int that comes back is
         * subtracted from every table character.
         */
        private var seed = 0
        /**
         * useReverse and useForward select which loop decodeString runs. useReverse is checked
         * first, and each branch returns once it has filled objects[0].
         */
        private var useReverse = false
        private var useForward = false

        // Counters that only steer the obfuscated control flow
        private var streamOffset = 0
        private var streamPosition = 0
        private var invokeOffset = 0
        private var invokePosition = 0

        @JvmField
        val INSTANCE: SelfieSessionProvider

        /**
         * initStrings and initFields run before INSTANCE is assigned. As a result, the tables and
         * flags read by decodeString and decodeStringAt are already set by the time create can be
         * reached through INSTANCE.
         */
        init {
            initStrings()
            streamOffset = 0
            streamPosition = 1
            invokeOffset = 0
            invokePosition = 1
            initFields()
            INSTANCE = SelfieSessionProvider()
            invokeOffset = (invokePosition + 93) % 128
        }

        // Decodes an obfuscated string and stores it in objects[0]
        private fun decodeString(ints: IntArray?, charSource: String?, offset: Int, byteSource: String?, objects: Array<Any?>) {
            // byteArray is built only when byteSource is given. The reverse branch dereferences it
            // with !!, so that branch requires a non-null byteSource.
            val byteArray = if (byteSource != null) {
                streamOffset = (streamPosition + 99) % 128
                byteSource.toByteArray(charset(""))
            } else {
                null
            }
            val chars = charSource?.toCharArray()
            val decodeState = DecodeState()
            var table = tableChars
            // Each table character is passed through a reflectively resolved static method that
            // takes an Int and returns a Char. The mapped copy replaces only the local table and
            // leaves tableChars untouched.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (position in 0 until length) {
                    streamOffset = (streamPosition + 9) % 128
                    val value = table[position]
                    decoded[position] = try {
                        val args = arrayOf<Any?>(value.code)
                        // The Method is looked up once and stored under this key. Later characters
                        // and later calls skip loadClass and getMethod.
                        var method = ReflectionCache.cache[568246513]
                        if (method == null) {
                            val classId = -16774898 - Color.rgb(0, 0, 0)
                            val classKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            // Each loadClass argument combines a platform query with a constant.
                            // The third one adds the sign of the scroll friction (-1, 0 or 1) to
                            // 44.
                            val loaded = ReflectionCache.loadClass(classId, classKey,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 44) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeStringAt(first, second.toInt(), (second - 1).toShort(), name)
                            // The method name comes from decodeStringAt called with start 0,
                            // middle 1 and amount 0.
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache[568246513] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (thrown: Throwable) {
                        // Reflection wraps exceptions thrown by the target method. Rethrowing the
                        // cause lets the original exception propagate, and the wrapper itself is
                        // rethrown only when it has no cause.
                        throw thrown.cause ?: thrown
                    }
                }
                streamPosition = (streamOffset + 111) % 128
                table = decoded
            }
            // intValue is derived once per call from seed, and every branch below subtracts it
            // from the selected table character.
            val intValue = try {
                val args = arrayOf<Any?>(seed)
                var method = ReflectionCache.cache[-851749484]
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val classId = 1425 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                    val classKey = (41065 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val loaded = ReflectionCache.loadClass(classId, classKey,
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 53) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeStringAt(zero, zero.toInt(), zero.toShort(), name)
                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.cache[-851749484] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
            // Walks byteArray from its last element to its first, using each byte plus offset as
            // the table index. For example, with length 3 the first pass reads byteArray[2].
            if (useReverse) {
                decodeState.length = byteArray!!.size
                val result = CharArray(decodeState.length)
                decodeState.counter = 0
                while (decodeState.counter < decodeState.length) {
                    result[decodeState.counter] =
                        (table!![byteArray[decodeState.length - 1 - decodeState.counter] + offset].code - intValue).toChar()
                    // The loop body never changes decodeState.counter itself. Progress through the
                    // loop depends on this reflected call, which receives decodeState as both
                    // arguments.
                    try {
                        val args = arrayOf<Any?>(decodeState, decodeState)
                        var method = ReflectionCache.cache[1434593025]
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = (ReflectionCache.loadClass(
                                106 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 35616).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 37
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.cache[1434593025] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                }
                objects[0] = String(result)
                return
            }
            // Same shape as the reverse branch, but the table index is a character code of
            // charSource minus offset. This branch requires a non-null charSource.
            if (useForward) {
                decodeState.length = chars!!.size
                val result = CharArray(decodeState.length)
                decodeState.counter = 0
                while (decodeState.counter < decodeState.length) {
                    result[decodeState.counter] =
                        (table!![chars[decodeState.length - 1 - decodeState.counter].code - offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(decodeState, decodeState)
                        var method = ReflectionCache.cache[1434593025]
                        if (method == null) {
                            // This lookup uses its own loadClass arguments but shares the cache
                            // key with the reverse branch. Whichever branch runs first fills the
                            // slot.
                            val classId = Gravity.getAbsoluteGravity(0, 0) + 105
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            method = (ReflectionCache.loadClass(
                                classId,
                                (35618 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                                37 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.cache[1434593025] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                }
                objects[0] = String(result)
                return
            }
            // The fallback reads ints and requires a non-null ints array. The parity of
            // streamOffset + 7 picks the update used on each pass.
            decodeState.length = ints!!.size
            val result = CharArray(decodeState.length)
            decodeState.counter = 0
            while (decodeState.counter < decodeState.length) {
                val step = streamOffset + 7
                streamPosition = step % 128
                val next: Int
                if (step % 2 == 0) {
                    result[decodeState.counter] =
                        (table!![ints[decodeState.length / 0 + decodeState.counter] ushr offset].code * intValue).toChar()
                    next = decodeState.counter % 0
                } else {
                    // On an odd step, the code reads ints from the end, subtracts offset from the
                    // index and intValue from the character, and then advances the counter by one.
                    result[decodeState.counter] =
                        (table!![ints[decodeState.length - 1 - decodeState.counter] - offset].code - intValue).toChar()
                    next = decodeState.counter + 1
                }
                decodeState.counter = next
            }
            objects[0] = String(result)
        }

        /**
         * Sets an empty table, a fixed seed and both branch flags to true.
         */
        private fun initFields() {
            tableChars = CharArray(0)
            seed = -765444633
            useReverse = true
            useForward = true
        }

        /**
         * Sets the difference source for decodeStringAt to an empty array.
         */
        private fun initStrings() {
            bytes = ByteArray(0)
            index = 214
        }

        /**
         * Produces amount * 3 + 1 bytes. The first byte is middle * 4 + 112, and each later byte
         * is the previous value minus the source byte at position, where position starts at 4 -
         * start * 2.
         */
        private fun decodeStringAt(start: Byte, middle: Int, amount: Short, objects: Array<Any?>) {
            val maxLength = amount * 3
            var value = middle * 4 + 112
            var position = 4 - start * 2
            val source = bytes
            val result = ByteArray(maxLength + 1)
            var resultIndex = -1
            // With no source, the start position moves by one and the first value drops by
            // maxLength.
            if (source == null) {
                position++
                value += -maxLength
            }
            while (true) {
                resultIndex++
                result[resultIndex] = value.toByte()
                // The result is complete once index maxLength has been written. ISO-8859-1 turns
                // each byte into exactly one char.
                if (resultIndex == maxLength) {
                    objects[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = -source!![position]
                position++
                value += delta
            }
        }
    }

    /**
     * Function0 entry point that delegates to create and returns the provider it built.
     */
    override fun invoke(): SilhouetteSessionProvider {
        invokePosition = (invokeOffset + 29) % 128
        val provider = create()
        val step = invokeOffset + 109
        invokePosition = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return provider
    }

    /**
     * Looks up storage, client, config and tracker in that order. The first one that is missing
     * throws NotImplementedError, and the lookups after it are not reached.
     */
    fun create(): SilhouetteSessionProvider {
        val storage = ServiceLocator.get(SessionStorage::class) as SessionStorage?
        if (storage == null) {
            val simpleName = SessionStorage::class.simpleName
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val message = arrayOfNulls<Any>(1)
            // The offset is 127 plus the sign (-1, 0 or 1) of the packed position, and the message
            // is written into message[0].
            decodeString(null, null, (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 127,
                "",
                message)
            // The message begins with the missing type's simple name, followed by the string
            // produced by decodeString.
            throw NotImplementedError(simpleName + (message[0] as String).intern())
        }
        val client = ServiceLocator.get(SessionClient::class) as SessionClient?
        if (client == null) {
            val simpleName = SessionClient::class.simpleName
            val tapTimeout = ViewConfiguration.getTapTimeout()
            val message = arrayOfNulls<Any>(1)
            decodeString(null, null, (tapTimeout shr 16) + 127,
                "",
                message)
            throw NotImplementedError(simpleName + (message[0] as String).intern())
        }
        val config = ServiceLocator.get(SessionConfig::class) as SessionConfig?
        if (config == null) {
            val simpleName = SessionConfig::class.simpleName
            val resolveSize = View.resolveSize(0, 0)
            val message = arrayOfNulls<Any>(1)
            decodeString(null, null, 127 - resolveSize,
                "",
                message)
            throw NotImplementedError(simpleName + (message[0] as String).intern())
        }
        val tracker = ServiceLocator.get(SessionTracker::class) as SessionTracker?
        if (tracker == null) {
            val simpleName = SessionTracker::class.simpleName
            val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
            val message = arrayOfNulls<Any>(1)
            decodeString(null, null, 126 - bitsPerPixel,
                "",
                message)
            throw NotImplementedError(simpleName + (message[0] as String).intern())
        }
        // Only reached when all four dependencies exist. The repository holds them, and the
        // interactor pairs that repository with a new SessionMapper.
        return SilhouetteSessionProvider(
            DefaultSessionInteractor(
                DefaultSessionRepository(
                    storage,
                    client,
                    config,
                    tracker
                ),
                SessionMapper()
            )
        )
    }
}
