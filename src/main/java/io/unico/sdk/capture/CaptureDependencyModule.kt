/*
 * Registers the capture bindings in DependencyContainer, and decodes at runtime the strings used
 * as qualifier names. The companion initializer fills the method-name table and the cipher key
 * before any decode call, then decodes two names into NAMED_QUALIFIER and ALTERNATE_QUALIFIER.
 * inject later decodes names the same way to register two ViewPositionHandler factories by name,
 * next to plain type registrations. decode runs a 16-round Feistel cipher whose key conversion and
 * round step are static methods reached by reflection and cached by numeric id in
 * ReflectionCache.methodCache.
 */
package io.unico.sdk.capture

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Its only instance member is inject, and every registration happens there; all decoding state
 * lives in the companion.
 */
class CaptureDependencyModule : DependencyModule {

    companion object {
        /**
         * Byte table that decodeMethodName reads as a running difference, filled by
         * initMethodNameTable.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed: Int = 0
        /**
         * Source of both the converted key and the round key in decode; the rounds read indexes 0
         * to 17, so it needs at least 18 words.
         */
        private var cipherKey: IntArray? = null
        /**
         * Step counters that move modulo 128 from decodeSeed and flowSeed.
         */
        private var decodeState: Int = 0
        private var decodeSeed: Int = 0
        private var flowSeed: Int = 0
        private var flowState: Int = 0

        /**
         * Decoded once in the static initializer and interned, so equal strings share one
         * instance.
         */
        @java.lang.Deprecated
        @JvmField
        val NAMED_QUALIFIER: String

        @java.lang.Deprecated
        @JvmField
        val ALTERNATE_QUALIFIER: String

        /**
         * The order matters, because decode reads cipherKey with !! and decodeMethodName reads
         * methodNameBytes, so both tables must be set first.
         */
        init {
            initMethodNameTable()
            decodeState = 0
            decodeSeed = 1
            flowSeed = 0
            flowState = 1
            initCipherKey()
            // The decode length comes from a platform call; for example, when getDeadChar returns
            // 0 the length is 7.
            val deadChar = KeyEvent.getDeadChar(0, 0)
            val firstOut = arrayOfNulls<Any>(1)
            decode(intArrayOf(), deadChar + 7, firstOut)
            NAMED_QUALIFIER = (firstOut[0] as String).intern()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val secondOut = arrayOfNulls<Any>(1)
            // The sign of the time since boot is positive on a running device, which gives a
            // length of 1 + 9 = 10.
            decode(
                intArrayOf(),
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 9,
                secondOut
            )
            ALTERNATE_QUALIFIER = (secondOut[0] as String).intern()
            // With flowSeed 0, step is 81, so flowState becomes 81 and the odd step skips the
            // throw.
            val step = flowSeed + 81
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /** Decrypts [encoded] block by block and stores the first [length] chars in out[0]. */
        private fun decode(encoded: IntArray, length: Int, out: Array<Any?>) {
            // Runs in three phases: it converts cipherKey word by word into key, which is used
            // only for its size; converts cipherKey again into roundKey; then decrypts encoded two
            // ints at a time and writes four chars per block.
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            var key = cipherKey
            // Both conversion loops use this cache id, so the reflective lookup runs at most once
            // across them.
            val keyMethodId: Int = -420434226
            if (key != null) {
                val keySize = key.size
                val converted = IntArray(keySize)
                for (i in 0 until keySize) {
                    decodeState = (decodeSeed + 119) % 128
                    val element = key[i]
                    val value = try {
                        val args = arrayOf<Any?>(element)
                        // The method is looked up lazily: the first miss loads the class, builds
                        // the method name and caches the method, and later elements reuse it.
                        var method = ReflectionCache.methodCache.get(keyMethodId)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // With typical values, uptime is positive, gravity 0 and the timeout
                            // shr 16 is 0, so the arguments are (2999, 59855, 45); the second
                            // loop's arguments resolve to the same triple.
                            val cls = ReflectionCache.loadClass(
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 2998,
                                (Gravity.getAbsoluteGravity(0, 0) + 59855).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 45
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(zero.toShort(), zero.toShort(), zero, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(keyMethodId, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown exceptions, so rethrowing the cause surfaces
                        // the invoked method's own exception.
                        throw e.cause ?: e
                    }
                    converted[i] = value
                }
                decodeState = (decodeSeed + 103) % 128
                key = converted
            }
            // Only the length of the converted key is used, and it sets the size of roundKey.
            val keyLength = key!!.size
            val roundKey = IntArray(keyLength)
            var sourceKey = cipherKey
            if (sourceKey != null) {
                decodeState = (decodeSeed + 113) % 128
                val sourceSize = sourceKey.size
                val converted = IntArray(sourceSize)
                for (i in 0 until sourceSize) {
                    val element = sourceKey[i]
                    val value = try {
                        val args = arrayOf<Any?>(element)
                        var method = ReflectionCache.methodCache.get(keyMethodId)
                        if (method == null) {
                            val classId = 2999 - KeyEvent.normalizeMetaState(0)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val cls = ReflectionCache.loadClass(
                                classId,
                                ((if (currentThreadTimeMillis < -1L) -1
                                else if (currentThreadTimeMillis == -1L) 0 else 1) + 59854).toChar(),
                                TextUtils.indexOf("", "") + 45
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(zero.toShort(), zero.toShort(), zero, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(keyMethodId, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[i] = value
                }
                sourceKey = converted
            }
            // Both conversions start from the same array, so sourceKey has exactly keyLength words
            // to copy.
            System.arraycopy(sourceKey, 0, roundKey, 0, keyLength)
            state.index = 0
            // Each pass reads encoded[index] and encoded[index + 1], so encoded is consumed in
            // pairs.
            while (state.index < encoded.size) {
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                // Rebuilds each 32-bit half from two 16-bit chars; for example, 0x12345678 splits
                // into 0x1234 and 0x5678 and rejoins to the same value.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // transformKey is applied to roundKey before the rounds and again after each block
                // is written.
                CipherState.transformKey(roundKey)
                // Each Feistel round XORs the left half with roundKey[round] and mixes it with
                // roundFunction. The reflected four-argument method then combines the result, the
                // left half takes the old right half, and the right half takes the result.
                for (round in 0 until 16) {
                    decodeState = (decodeSeed + 87) % 128
                    state.left = state.left xor roundKey[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ReflectionCache.methodCache.get(-1131739624)
                        if (method == null) {
                            val classId = 142 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = (ReflectionCache.loadClass(
                                classId,
                                (if (packedPositionForGroup < 0L) -1
                                else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                                View.getDefaultSize(0, 0) + 44
                            ) as Class<*>)
                                .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1131739624, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // Swapping the halves back undoes the last round's swap, and the two final XORs
                // use roundKey[16] and roundKey[17].
                val previousLeft = state.left
                state.left = state.right
                state.right = previousLeft
                state.right = state.right xor roundKey[16]
                state.left = state.left xor roundKey[17]
                // ushr keeps the high 16 bits without sign extension before they are narrowed to a
                // char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.transformKey(roundKey)
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // Advances the block index of the state.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(257699308)
                    if (method == null) {
                        // Cached under its own id, separate from the key-conversion and round
                        // methods.
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 72,
                            (52498 - (android.os.Process.myTid() shr 22)).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 34
                        ) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(257699308, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars; length must not exceed the size of chars, which
            // is twice the size of encoded, or the String constructor throws.
            out[0] = String(chars, 0, length)
        }

        /**
         * Must run before any decode, because decodeMethodName reads methodNameBytes.
         */
        private fun initMethodNameTable() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 35
        }

        private fun initCipherKey() {
            cipherKey = intArrayOf()
        }

        /** Builds a reflective method name from the method name table and stores it in out[0]. */
        private fun decodeMethodName(indexOffset: Short, valueOffset: Short, lengthOffset: Byte, out: Array<Any?>) {
            // With all offsets zero, value starts at 104, length is 1 and sourceIndex is 4, so the
            // loop writes the single byte 104 and returns without reading the table.
            var value = 104 - valueOffset * 4
            val length = 1 - lengthOffset * 3
            val source = methodNameBytes
            var sourceIndex = 4 - indexOffset * 3
            val result = ByteArray(length)
            var written: Int
            // When the table is missing, the start value is negated and offset by length, and the
            // read index moves forward by one.
            if (source == null) {
                value = -value + length
                sourceIndex++
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has length chars.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte is the previous value minus the next table byte.
                value = -source!![sourceIndex] + value
                sourceIndex++
                written = next
            }
        }
    }

    /**
     * Besides plain type registrations, it decodes two names at call time and registers a
     * ViewPositionHandler factory under each.
     */
    override fun inject() {
        flowState = (flowSeed + 5) % 128
        DependencyContainer.register(SurfaceListener::class, SurfaceListenerLambda.instance)
        DependencyContainer.register(HoverEventDispatcher::class, HoverEventDispatcherFactory)
        // The length of a zero vector is 0.0, so the decode length is 7 - 0 = 7.
        val pointLength = PointF.length(0.0f, 0.0f)
        val firstOut = arrayOfNulls<Any>(1)
        decode(intArrayOf(), 7 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1), firstOut)
        val firstName = (firstOut[0] as String).intern()
        DependencyContainer.registerNamed(firstName, ViewPositionHandler::class, ViewPositionHandlerFactory)
        // A zero complex value gives a fraction of 0.0, so the decode length is 0 + 10 = 10.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val secondOut = arrayOfNulls<Any>(1)
        decode(intArrayOf(), (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 10, secondOut)
        val secondName = (secondOut[0] as String).intern()
        // Same type as the registration above; only the decoded name tells the two
        // ViewPositionHandler factories apart.
        DependencyContainer.registerNamed(secondName, ViewPositionHandler::class, WindowInsetsFactory)
        DependencyContainer.register(CaptureDependencyHolder::class, VisibilityDispatchFactory)
        DependencyContainer.register(ComponentHolder::class, SecurityLambda)
        DependencyContainer.register(FocusedEventDispatcher::class, FocusedEventDispatcherFactory)
        DependencyContainer.register(KeyDispatcherState::class, InsetsStateSupplier)
        DependencyContainer.register(AccessibilityImportance::class, AccessibilityImportanceFactory)
        DependencyContainer.register(CaptureEventHandler::class, CaptureEventLambda.instance)
        flowState = (flowSeed + 57) % 128
    }
}
