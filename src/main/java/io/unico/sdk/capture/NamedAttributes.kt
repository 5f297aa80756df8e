/*
 * Holds a name string and a map of extras as a value whose equality covers both fields, and builds
 * its text form from two strings decoded when toString runs. Each accessor and override also
 * rewrites two counters, stateA and stateB, that live in the companion and are shared by every
 * instance; each write is taken modulo 128, so they stay between 0 and 127. toString calls
 * decodeChars twice. decodeChars reads a slice of the chars table and passes each code through
 * methods found by reflection and cached in ReflectionCache.methods. The names of those methods
 * come from decodeName, which builds them byte by byte.
 */
package io.unico.sdk.capture

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * Both constructor values are private and only read, so an instance's name and map reference never
 * change after construction.
 */
class NamedAttributes(private val nameField: String, private val extrasField: Map<Any, Any>) {
    fun name(): String {
        // Counter update only: for example, stateA 100 gives stateB (100 + 51) % 128 = 23; the
        // returned name does not depend on it.
        stateB = (stateA + 51) % 128
        val it = nameField
        stateA = (stateB + 51) % 128
        return it
    }

    fun extras(): Map<Any, Any> {
        val current = stateB
        // Both assignments write stateA, so after the call only (stateB + 97) % 128 remains in it.
        stateA = (current + 11) % 128
        val k = extrasField
        val next = current + 97
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return k
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val next = stateB + 49
            stateA = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return true
        }
        // Anything that is not a NamedAttributes, null included, is unequal; past this check the
        // smart cast lets other's private fields be read.
        if (other !is NamedAttributes) {
            return false
        }
        if (nameField != other.nameField) {
            stateA = (stateB + 69) % 128
            return false
        }
        // Map equality compares entries rather than identity, so two distinct maps holding the
        // same keys and values pass this check.
        if (extrasField != other.extrasField) {
            stateB = (stateA + 25) % 128
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The branch taken depends on the parity of stateB + 47; the even branch returns the
        // name's hash times 31 plus the extras' hash.
        val next = stateB + 47
        stateA = next % 128
        return if (next % 2 != 0) {
            nameField.hashCode() % 98 * extrasField.hashCode()
        } else {
            nameField.hashCode() * 31 + extrasField.hashCode()
        }
    }

    override fun toString(): String {
        // The prefix is 11 - resolveOpacity chars read from the chars table, starting at index
        // longPressTimeout shr 16 and keyed by prefixKey.
        val prefixKey = ((ViewConfiguration.getEdgeSlop() shr 16) + 50087).toChar()
        val longPressTimeout = ViewConfiguration.getLongPressTimeout()
        val resolveOpacity = Drawable.resolveOpacity(0, 0)
        val prefixOut = arrayOfNulls<Any>(1)
        decodeChars(prefixKey, longPressTimeout shr 16, 11 - resolveOpacity, prefixOut)
        // intern returns the pooled instance, so repeated toString calls share one String object
        // for the prefix.
        val prefix = (prefixOut[0] as String).intern()
        val currentName = nameField
        val length = PointF.length(0.0f, 0.0f)
        val separatorKey = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
        val normalizeMetaState = KeyEvent.normalizeMetaState(0)
        val resolveSize = View.resolveSize(0, 0)
        val separatorOut = arrayOfNulls<Any>(1)
        // The separator is resolveSize + 8 chars read from index normalizeMetaState + 11 onward,
        // keyed by separatorKey.
        decodeChars(separatorKey, normalizeMetaState + 11, resolveSize + 8, separatorOut)
        val onSystemClosedCameraTimeoutSession =
            prefix + currentName + (separatorOut[0] as String).intern() + extrasField + ")"
        stateB = (stateA + 67) % 128
        return onSystemClosedCameraTimeoutSession
    }

    companion object {
        /**
         * Read by decodeName as a source of per-byte deltas; initKeys assigns it when the
         * companion is first initialised.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed = 0

        init {
            initKeys()
        }

        private fun initKeys() {
            keyBytes = byteArrayOf()
            keySeed = 246
        }

        private var cursor = 0
        private var step = 1
        private var stateA = 0
        private var stateB = 1
        /**
         * decodeChars reads indices symbolSize through symbolSize + stepStrings - 1, so every
         * requested slice has to lie inside this array.
         */
        private var chars: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument of the second reflective call for every char.
         */
        private var longSeed: Long = -5546643470114246174L

        // Decodes a slice of the char table through reflectively resolved helpers into operationValues[0].
        @JvmStatic
        private fun decodeChars(positionalMappingIterator: Char, symbolSize: Int, stepStrings: Int, operationValues: Array<Any?>) {
            // Neither loop increments index itself, so each pass ends only when the reflected
            // method invoked with position moves the index forward.
            val position = DecodeCursor()
            val decoded = LongArray(stepStrings)
            position.index = 0
            while (position.index < stepStrings) {
                val slot = position.index
                val code = chars[symbolSize + position.index]
                val mixed: Long = try {
                    // Each method is resolved once, stored under a fixed int key, and reused on
                    // later iterations and later calls.
                    var method: Any? = ReflectionCache.methods.get(-1954120275)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            412 - TextUtils.getTrimmedLength(""),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            TextUtils.indexOf("", '0') + 45
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, names)
                        method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1954120275, method)
                    }
                    (method as Method).invoke(null, code.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException;
                    // rethrowing the cause surfaces the invoked method's own exception, and the
                    // throwable itself is rethrown when it has no cause.
                    throw e.cause ?: e
                }
                val index = position.index.toLong()
                val seed = longSeed
                val value: Long = try {
                    var method: Any? = ReflectionCache.methods.get(472202916)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 186,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 38
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(472202916, method)
                    }
                    (method as Method).invoke(null, mixed, index, seed, positionalMappingIterator.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second stage combines the first stage's result with the char's index,
                // longSeed and the key char's code.
                decoded[slot] = value
                // Advances the cursor
                try {
                    var method: Any? = ReflectionCache.methods.get(-1691766329)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            View.getDefaultSize(0, 0) + 1425,
                            (41065 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 54
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, names)
                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1691766329, method)
                    }
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cursor = (step + 11) % 128
            }
            val rawMessages = CharArray(stepStrings)
            // Resets the shared cursor so the conversion pass starts again at slot 0.
            position.index = 0
            while (position.index < stepStrings) {
                cursor = (step + 87) % 128
                // toInt then toChar keeps only the low 16 bits; for example, 0x10041 becomes 0x41.
                rawMessages[position.index] = decoded[position.index].toInt().toChar()
                // Advances the cursor
                try {
                    var method: Any? = ReflectionCache.methods.get(-1691766329)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.loadClass(
                            1425 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 41064).toChar(),
                            TextUtils.getTrimmedLength("") + 54
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, names)
                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1691766329, method)
                    }
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is returned through the one-slot array, matching how toString reads
            // prefixOut[0] and separatorOut[0].
            operationValues[0] = String(rawMessages)
        }

        // Decodes a method name from keyBytes into operationValues[0].
        @JvmStatic
        private fun decodeName(env: Short, serviceMethod: Byte, methodDescriptor: Byte, operationValues: Array<Any?>) {
            val key = keyBytes
            // The output has size = env * 3 + 1 bytes. The first is start, and each later one is
            // the previous byte minus keyBytes[replePattern], with replePattern starting at
            // serviceMethod * 2 + 4.
            var start = methodDescriptor * 3 + 99
            var replePattern = serviceMethod * 2 + 4
            val size = env * 3 + 1
            val appendNameAndValue = ByteArray(size)
            var id = 0
            // When keyBytes is null, start is lowered by replePattern and reading begins one slot
            // later.
            if (key == null) {
                val next = replePattern + 1
                start = -replePattern + start
                replePattern = next
            }
            while (true) {
                val next = id + 1
                appendNameAndValue[id] = start.toByte()
                // The size check follows the write, so with env 0, as in every call shown, size is
                // 1 and the method returns after one byte without reading keyBytes.
                if (next == size) {
                    // Each byte becomes the low byte of a char, high byte zero
                    operationValues[0] = String(CharArray(size) { (appendNameAndValue[it].toInt() and 0xff).toChar() })
                    return
                }
                val delta = key!![replePattern]
                replePattern++
                id = next
                start = -delta + start
            }
        }
    }
}
