/*
 * Supplies a ComponentHolder on demand: invoking the lambda looks up a RegisteredComponent in
 * ServiceRegistry and wraps it, or throws with a message built at run time when none is
 * registered. Messages and a method name come from the companion's decodeString and decodeName.
 * These read shared static state (name table, seed, character key) that the companion's init block
 * sets before INSTANCE is created. decodeString resolves its per-character helpers through
 * reflection once and keeps them in ReflectionCache.methods under fixed ids, so later calls reuse
 * them.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

internal class ComponentHolderLookup : Lambda<ComponentHolder>(0), () -> ComponentHolder {

    /**
     * Wraps the registered RegisteredComponent in a new holder. When nothing is registered, the
     * thrown NotImplementedError message is the class's simple name followed by a decoded suffix.
     */
    fun lookupChangedState(): ComponentHolder {
        val found = ServiceRegistry.getOrNull(RegisteredComponent::class)
        if (found != null) {
            if (found != null) {
                val changed = found as RegisteredComponent
                return ComponentHolder(changed)
            }
            val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
            val indexOf = TextUtils.indexOf("", '0', 0, 0)
            val packedPositionType = ExpandableListView.getPackedPositionType(0L)
            val out = arrayOfNulls<Any>(1)
            decodeString(
                true, packedPositionGroup + 36,
                "",
                93 - indexOf, packedPositionType + 201, out
            )
            // The decoded text is interned before becoming the exception message.
            throw NullPointerException((out[0] as String).intern())
        }
        // simpleName is nullable; string concatenation would render a null name as "null".
        val simpleName = RegisteredComponent::class.simpleName
        val resolveOpacity = Drawable.resolveOpacity(0, 0)
        val alpha = Color.alpha(0)
        val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
        // decodeString returns nothing directly; it writes its single result into out[0], which
        // the caller casts and interns.
        val out = arrayOfNulls<Any>(1)
        decodeString(
            true, 26 - resolveOpacity,
            "",
            alpha + 28, 194 - bitsPerPixel, out
        )
        val suffix = (out[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    override fun invoke(): ComponentHolder {
        // The counters are updated around the lookup. Since invokeCounter is private and only set
        // to 0 in init, next is 93, which is odd, so the holder is returned rather than the
        // NullPointerException.
        invokeParity = (invokeCounter + 103) % 128
        val changed = lookupChangedState()
        val next = invokeCounter + 93
        invokeParity = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return changed
    }

    companion object {
        /**
         * nameBytes and nameSeed belong to decodeName, charKey to decodeString, and the counter
         * and parity pairs to decodeString and invoke respectively.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var charKey = 0
        private var decodeCounter = 0
        private var decodeParity = 0
        private var invokeCounter = 0
        private var invokeParity = 0

        @JvmField
        val INSTANCE: ComponentHolderLookup

        /**
         * Order matters: the name table and character key are set up before INSTANCE is
         * constructed, so the static state is ready by the time anything runs through it.
         */
        init {
            initNameTable()
            decodeCounter = 0
            decodeParity = 1
            invokeCounter = 0
            invokeParity = 1
            initCharKey()
            INSTANCE = ComponentHolderLookup()
            invokeParity = (invokeCounter + 5) % 128
        }

        // Shifts each encoded character, passes it through a reflectively resolved transform,
        // then optionally rotates and reverses the result.
        private fun decodeString(
            reverse: Boolean,
            rotation: Int,
            encoded: String?,
            length: Int,
            offset: Int,
            out: Array<Any?>
        ) {
            decodeParity = (decodeCounter + 31) % 128
            // The loop is bounded by length, not by the string's size. A null encoded string fails
            // on the first !! access, and a string shorter than length fails with an index error,
            // whenever length is positive.
            val source = encoded?.toCharArray()
            val state = CipherState()
            var result = CharArray(length)
            // The loop body never increments state.index itself. It moves forward only through the
            // reflective helper, which receives state as both arguments.
            state.index = 0
            while (state.index < length) {
                decodeCounter = (decodeParity + 9) % 128
                state.current = source!![state.index]
                // Applies the offset first. For example, offset 5 on 'a' (97) gives 102, 'f'. The
                // Int-to-Char conversion keeps only the low 16 bits.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val ch = result[position]
                val key = charKey
                val transformed: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = ch.code
                    // Lookups are memoised under a fixed key, so class resolution and name
                    // decoding happen only on the first miss.
                    var method: Any? = ReflectionCache.methods.get(2143533142)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.resolveClass(
                            java.lang.Long.signum(zoomControlsTimeout) + 953,
                            Drawable.resolveOpacity(0, 0).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 79
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        // The method name is produced by decodeName rather than given as a
                        // literal.
                        decodeName(zero, zero.toShort(), zero.toInt(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(2143533142, method)
                    }
                    // The helper is invoked statically (null receiver) with the char code and
                    // charKey as Int arguments. The Char it returns replaces the offset char.
                    transformed = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception to callers.
                    throw e.cause ?: e
                }
                result[position] = transformed
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methods.get(413938983)
                    if (method == null) {
                        val classId = -16776873 - Color.rgb(0, 0, 0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (ReflectionCache.resolveClass(
                            classId,
                            (1 - java.lang.Long.signum(uptimeMillis)).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 36
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(413938983, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. With length 5 and rotation 2, "abcde" becomes
            // "cdeab". A rotation above length makes the arraycopy lengths negative, which throws.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            if (reverse) {
                // The parity of decodeCounter + 33 picks the start index. An even sum starts at 1,
                // so reversed[0] keeps its default zero char.
                val next = decodeCounter + 33
                decodeParity = next % 128
                val reversed: CharArray
                if (next % 2 == 0) {
                    reversed = CharArray(length)
                    state.index = 1
                } else {
                    reversed = CharArray(length)
                    state.index = 0
                }
                while (state.index < length) {
                    // Mirrors positions: with length 4, index 0 takes result[3] and index 3 takes
                    // result[0].
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methods.get(413938983)
                        if (method == null) {
                            val classId = 342 - TextUtils.indexOf("", '0')
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (ReflectionCache.resolveClass(
                                classId,
                                (java.lang.Long.signum(globalActionKeyTimeout) - 1).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 35
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(413938983, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // A new String is built from the final chars, reversed or not.
            out[0] = String(result)
        }

        private fun initCharKey() {
            charKey = -1987507761
        }

        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 119
        }

        // Rebuilds a method name from the byte table; each byte maps to the char of its unsigned value.
        private fun decodeName(base: Byte, start: Short, count: Int, out: Array<Any?>) {
            // Produces count*3+1 chars. The first is 121 - base*3, and each later one subtracts
            // the next table byte. Reads begin at index 4 - start*3 because position is
            // incremented before each read.
            val last = count * 3
            var position = 3 - start * 3
            val table = nameBytes
            var value = 121 - base * 3
            val bytes = ByteArray(last + 1)
            var written: Int
            if (table == null) {
                written = 0
                // Without a table the starting value is lowered by last. Any count above zero
                // would then fail at the table access.
                value += -last
            } else {
                written = 0
            }
            while (true) {
                bytes[written] = value.toByte()
                // The loop stops right after writing index last, so a count of 0 yields one char
                // taken from the starting value alone.
                if (written == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = table!![position]
                written++
                value += -step
            }
        }
    }
}
