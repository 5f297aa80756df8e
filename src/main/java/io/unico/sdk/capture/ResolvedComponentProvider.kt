/*
 * Resolves the ResolvedComponent that this object hands out when called. invoke delegates to
 * resolveComponent, which asks ComponentRegistry for a RegisteredComponent and casts it, or throws
 * NotImplementedError with a message whose tail comes from decodeString. decodeString and
 * decodeText build strings at runtime from the key fields. decodeString also fetches helper
 * methods by reflection and caches each Method in ReflectionCache.methods under an integer id, so
 * each lookup runs once. The init block must run initKeyBytes and initDecoderKey before any
 * decoding, because both decoders read the fields those calls fill. Four counters advance modulo
 * 128 on every call, and their parity selects branches.
 */
package io.unico.sdk.capture

import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * Implements the function type () -> ResolvedComponent, so the object itself can be invoked like a
 * lambda to obtain the component.
 */
internal object ResolvedComponentProvider : () -> ResolvedComponent {

    /**
     * Byte source read by decodeText; it is filled by initKeyBytes.
     */
    private var keyBytes: ByteArray? = null

    private var keyOffset = 0

    /**
     * When true, decodeString decodes the encoded bytes; this flag is tested before
     * decodeFromChars.
     */
    private var decodeFromBytes = false

    /**
     * Lookup table indexed by each input code plus or minus shift; before use, every entry is
     * remapped through a static method fetched by reflection.
     */
    private var keyChars: CharArray? = null

    private var decodeFromChars = false

    /**
     * Passed to a method fetched by reflection, whose Int result is subtracted from every decoded
     * char.
     */
    private var keyShift = 0

    // Control-flow counters; their parity picks the taken branch.
    private var decodeFlowState = 0

    private var decodeFlowStateAlt = 0

    private var callFlowState = 0

    private var callFlowStateAlt = 0

    /**
     * Traced from these starting values, callFlowState ends at (1 + 121) % 128 = 122.
     */
    init {
        initKeyBytes()
        decodeFlowState = 0
        decodeFlowStateAlt = 1
        callFlowState = 0
        callFlowStateAlt = 1
        initDecoderKey()
        callFlowState = (callFlowStateAlt + 121) % 128
    }

    override fun invoke(): ResolvedComponent {
        // On the first call after init, step is 122 + 113 = 235, so callFlowStateAlt becomes 107.
        // The value is odd, so the normal path runs, and callFlowState finishes at (107 + 47) %
        // 128 = 26.
        val step = callFlowState + 113
        callFlowStateAlt = step % 128
        if (step % 2 == 0) {
            resolveComponent()
            throw NullPointerException()
        }
        val component = resolveComponent()
        callFlowState = (callFlowStateAlt + 47) % 128
        return component
    }

    fun resolveComponent(): ResolvedComponent {
        // A null result means no RegisteredComponent has been registered, which leads to the error
        // at the end of this method.
        val registered = ComponentRegistry.lookup(RegisteredComponent::class)
        if (registered != null) {
            // On the first call through invoke, callFlowState is still 122, so step is 191 and
            // next is 63. Adding 113 gives 176, so callFlowState becomes 48 and the even value
            // reaches the return.
            val step = callFlowState + 69
            var next = step % 128
            callFlowStateAlt = next
            if (step % 2 == 0) {
                val quotient = 78 / 0
            }
            if (registered == null) {
                val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
                val decoded = arrayOfNulls<Any>(1)
                decodeString(null, null, absoluteGravity + 127, "", decoded)
                throw NullPointerException((decoded[0] as String).intern())
            }
            // The registered object must be both a RegisteredComponent and a ResolvedComponent;
            // otherwise the as casts throw ClassCastException.
            val description = registered as RegisteredComponent
            next += 113
            callFlowState = next % 128
            if (next % 2 != 0) {
                val component = description as ResolvedComponent
                throw NullPointerException()
            }
            return description as ResolvedComponent
        }
        // The error text is the Kotlin simple name of RegisteredComponent followed by a decoded
        // suffix. The shift argument is 127 minus a framework call on the constant 0L.
        val simpleName = RegisteredComponent::class.simpleName
        val packedPositionType = ExpandableListView.getPackedPositionType(0L)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(null, null, 127 - packedPositionType, "", decoded)
        val suffix = (decoded[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    // Decodes an obfuscated string from byte, char or int codes into out[0].
    private fun decodeString(codes: IntArray?, text: String?, shift: Int, encoded: String?, out: Array<Any?>) {
        // Each output char at index i comes from the input element at length - 1 - i, so the order
        // is reversed; for length 3, index 0 reads element 2. That element, shifted by shift,
        // indexes the key table, and shiftValue is subtracted from the char found there.
        val step = decodeFlowStateAlt + 79
        decodeFlowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val bytes = encoded?.toByteArray(charset(""))
        val chars: CharArray?
        if (text != null) {
            val charStep = decodeFlowState + 123
            decodeFlowStateAlt = charStep % 128
            if (charStep % 2 == 0) {
                text.toCharArray()
                throw NullPointerException()
            }
            chars = text.toCharArray()
        } else {
            chars = null
        }
        // cursor holds the index and length shared with the step method that is called by
        // reflection inside the byte and char loops.
        val cursor = DecodeCursor()
        var key = keyChars
        if (key != null) {
            val length = key.size
            val mapped = CharArray(length)
            for (i in 0 until length) {
                val c = key[i]
                val charValue: Char
                try {
                    // The Method is cached under this id after the first lookup. Its class comes
                    // from ReflectionCache.loadClass and its name from decodeText.
                    var method = ReflectionCache.methods.get(568246513)
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            View.combineMeasuredStates(0, 0) + 2318,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            TextUtils.indexOf("", "", 0) + 45
                        ) as Class<*>
                        val b: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeText(b, b.toShort(), (b + 1).toByte().toShort(), name)
                        method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(568246513, method)
                    }
                    // Invoking with a null receiver calls a static method; the result must be a
                    // Char or the cast fails.
                    charValue = (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error.
                    throw e.cause ?: e
                }
                mapped[i] = charValue
            }
            key = mapped
        }
        val shiftValue: Int
        try {
            var method = ReflectionCache.methods.get(-851749484)
            if (method == null) {
                val classId = ExpandableListView.getPackedPositionType(0L) + 1425
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val holder = ReflectionCache.loadClass(
                    classId,
                    (41066 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                    KeyEvent.normalizeMetaState(0) + 54
                ) as Class<*>
                val b: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeText(b, b.toShort(), b.toShort(), name)
                method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-851749484, method)
            }
            shiftValue = (method as Method).invoke(null, keyShift) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // initDecoderKey sets both flags, so this branch runs whenever decoding gets this far.
        // encoded must then be non-null, or bytes!! throws.
        if (decodeFromBytes) {
            cursor.length = bytes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            // Nothing in this loop increments cursor.index; progress depends on the reflective
            // call that receives cursor twice.
            while (cursor.index < cursor.length) {
                decodeFlowStateAlt = (decodeFlowState + 101) % 128
                // This branch adds shift to the code, while the char and int branches subtract it.
                result[cursor.index] =
                    (key!![bytes[cursor.length - 1 - cursor.index] + shift].code - shiftValue).toChar()
                try {
                    var method = ReflectionCache.methods.get(1434593025)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionCache.loadClass(
                            104 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            (35616 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            37 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
            return
        }
        if (decodeFromChars) {
            cursor.length = chars!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            // As in the byte branch, cursor.index advances only through the reflective call below.
            while (cursor.index < cursor.length) {
                result[cursor.index] =
                    (key!![chars[cursor.length - 1 - cursor.index].code - shift].code - shiftValue).toChar()
                try {
                    var method = ReflectionCache.methods.get(1434593025)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            TextUtils.indexOf("", '0') + 106,
                            (MotionEvent.axisFromString("") + 35618).toChar(),
                            37 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
            return
        }
        // Reached only when both flags are false. codes must then be non-null, and this loop
        // advances the index itself.
        cursor.length = codes!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        decodeFlowState = (decodeFlowStateAlt + 35) % 128
        while (cursor.index < cursor.length) {
            result[cursor.index] =
                (key!![codes[cursor.length - 1 - cursor.index] - shift].code - shiftValue).toChar()
            cursor.index++
        }
        out[0] = String(result)
    }

    internal fun initDecoderKey() {
        keyChars = charArrayOf()
        // decodeString passes this value through a reflective method instead of using it directly.
        keyShift = -765444876
        decodeFromChars = true
        decodeFromBytes = true
    }

    internal fun initKeyBytes() {
        keyBytes = byteArrayOf()
        keyOffset = 253
    }

    // Decodes a reflective member name from keyBytes into out[0].
    private fun decodeText(b: Byte, s: Short, s1: Short, out: Array<Any?>) {
        // Each byte after the first is the previous value minus source[keyIndex], so the result is
        // a running difference over keyBytes. With b = 0 and s = 0, last is 0, so the loop writes
        // the single byte s1 * 4 + 112 and returns before reading source.
        var value = s1 * 4 + 112
        val last = s * 4
        var keyIndex = 3 - b * 4
        val source = keyBytes
        // The output holds last + 1 bytes, that is s * 4 + 1.
        val result = ByteArray(last + 1)
        var position: Int
        if (source == null) {
            position = 0
            value = -keyIndex + last
        } else {
            position = 0
        }
        while (true) {
            result[position] = value.toByte()
            val nextPosition = position + 1
            // keyIndex is incremented before its first use, so with b = 0 reading starts at index
            // 4.
            keyIndex++
            if (position == last) {
                // ISO-8859-1 maps each byte to exactly one char, so the string length equals last
                // + 1.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val current = source!![keyIndex]
            position = nextPosition
            value = -current + value
        }
    }
}
