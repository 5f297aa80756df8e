/*
 * Holds five settings values (three strings, a boolean and a CaptureListener) as a data class with
 * hand-written equals, hashCode and toString. Each of these methods, and isFlagged, also advances
 * the shared companion counters callCounter and callState, which modulo 128 keeps in 0..127.
 * toString does not hold its field labels as literals; it gets each one from decodeString, which
 * remaps a character table and a key through methods looked up by reflection and cached in
 * ReflectionCache, then writes its result into a one-element array. decodeMethodName builds the
 * names of those reflected methods, reading the byte table that the companion init block sets up.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * All five properties are private, so outside code reads only the boolean, and only through
 * isFlagged; everything else is visible only through equals, hashCode and toString.
 */
data class CaptureListenerSettings(private val third: String, private val first: String,
                           private val flag: Boolean,
                           private val listener: CaptureListener,
                           private val second: String) {

    /**
     * The flag is returned only when callState + 23 is even. For example, callState 1 gives step
     * 24, so callCounter becomes 24 and the flag comes back; an odd step throws
     * NullPointerException instead.
     */
    fun isFlagged(): Boolean {
        val step = callState + 23
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return flag
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; string and
     * listener comparisons go through their equals via the != operator.
     */
    override fun equals(other: Any?): Boolean {
        callState = (callCounter + 23) % 128
        if (this === other) return true
        if (other !is CaptureListenerSettings) return false
        val that = other
        if (this.third != that.third) return false
        if (this.first != that.first) {
            return false
        }
        if (this.flag != that.flag) {
            callState = (callCounter + 67) % 128
            return false
        }
        if (this.listener != that.listener) return false
        if (this.second != that.second) {
            return false
        }
        // callCounter is written only when all five fields match.
        callCounter = (callState + 25) % 128
        return true
    }

    /**
     * The parity of callCounter + 55 picks the formula. Starting from callCounter 0, step is 55
     * (odd), so the usual multiply-by-31 combination of third and first is used. An even step
     * divides by first's hashCode, which throws ArithmeticException when that hash is 0.
     */
    override fun hashCode(): Int {
        val step = callCounter + 55
        callState = step % 128
        val partial: Int
        var flagHash: Int
        if (step % 2 == 0) {
            partial = (this.third.hashCode() + 3) / this.first.hashCode() + 27
            flagHash = if (this.flag) 1 else 0
            // flagHash is already 0 or 1 here; a true flag only adds a callCounter update.
            if (flagHash != 0) {
                callCounter = (callState + 85) % 128
                flagHash = 1
            }
        } else {
            partial = (this.third.hashCode() * 31 + this.first.hashCode()) * 31
            flagHash = if (this.flag) 1 else 0
            if (flagHash != 0) {
                callCounter = (callState + 85) % 128
                flagHash = 1
            }
        }
        // Both branches share this tail, folding in the flag, the listener's hash and second with
        // the factor 31 at each step.
        return ((partial + flagHash) * 31 + this.listener.hashCode()) * 31 + this.second.hashCode()
    }

    /**
     * The result is a label, then the value, for each field in declaration order: third, first,
     * flag, listener, second. The offset for each label comes from a platform call made with zero
     * or empty arguments, for example KeyEvent.normalizeMetaState(0) + 127 for the header.
     */
    override fun toString(): String {
        val normalizeMetaState = KeyEvent.normalizeMetaState(0)
        val headerOut = arrayOfNulls<Any>(1)
        decodeString(null, null, normalizeMetaState + 127, "", headerOut)
        // Each decoded label is interned, so repeated toString calls share one String instance per
        // distinct label.
        val header = (headerOut[0] as String).intern()
        val third = this.third
        val combineMeasuredStates = View.combineMeasuredStates(0, 0)
        val firstOut = arrayOfNulls<Any>(1)
        decodeString(null, null, combineMeasuredStates + 127, "", firstOut)
        val firstLabel = (firstOut[0] as String).intern()
        val first = this.first
        val lastIndexOf = TextUtils.lastIndexOf("", '0', 0)
        val flagOut = arrayOfNulls<Any>(1)
        decodeString(null, null, 126 - lastIndexOf, "", flagOut)
        val flagLabel = (flagOut[0] as String).intern()
        val flag = this.flag
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val listenerOut = arrayOfNulls<Any>(1)
        decodeString(null, null,
            126 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
            "", listenerOut)
        val listenerLabel = (listenerOut[0] as String).intern()
        // The listener is rendered through its own toString, so this result depends on that
        // implementation.
        val listenerText = this.listener.toString()
        val normalizeMetaState1 = KeyEvent.normalizeMetaState(0)
        val secondOut = arrayOfNulls<Any>(1)
        decodeString(null, null, normalizeMetaState1 + 127, "", secondOut)
        val text = header + third + firstLabel + first + flagLabel + flag + listenerLabel + listenerText +
                (secondOut[0] as String).intern() + this.second + ""
        // callState is updated only after the text is fully built; if any decode step throws, it
        // keeps its earlier value.
        callState = (callCounter + 63) % 128
        return text
    }

    companion object {
        /**
         * Filled by initMethodNameTable from the init block; decodeMethodName reads it as a table
         * of deltas.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameKey = 0

        /**
         * Kotlin runs companion initializers and init blocks in textual order. This block has to
         * stay below the two declarations above it, or their initializers would overwrite what it
         * assigns.
         */
        init {
            initMethodNameTable()
        }

        /**
         * decodeStep and decodeState are the step counters for decodeString, and callCounter and
         * callState are the counters for the data-class methods. Each is updated with a mod-128
         * step.
         */
        private var decodeStep = 0
        private var decodeState = 1
        private var callCounter = 0
        private var callState = 1
        /**
         * Source table for decodeString; every call remaps a local copy, so this array itself is
         * never reassigned.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Passed to a reflected method to get the integer key that shifts every decoded character.
         */
        private var tableKey = -765445076
        /**
         * These two flags choose the input decodeString consumes: bytes from encoded first, then
         * the characters of text, and the codes array only when both are false.
         */
        private var decodeFromChars = true
        private var decodeFromBytes = true

        // Decodes an obfuscated string through the character table and stores it in out[0].
        private fun decodeString(codes: IntArray?, text: String?, offset: Int, encoded: String?, out: Array<Any?>) {
            // Only the input chosen by decodeFromBytes or decodeFromChars is dereferenced later
            // with !!, so the other arguments may be null.
            val bytes = encoded?.toByteArray(charset(""))
            val chars = text?.toCharArray()
            // state carries the running length and index. It is also passed, as both arguments, to
            // a reflected method after each character.
            val state = Error()
            var table = charTable
            // Each table entry is replaced by the Char that a reflected static method returns for
            // its code. That method is resolved once, under key 568246513, and then reused from
            // ReflectionCache.methodCache.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var index = 0
                while (index < length) {
                    val step = decodeStep + 91
                    decodeState = step % 128
                    if (step % 2 == 0) {
                        val c = table[index]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(c.code)
                            var method = ReflectionCache.methodCache.get(568246513)
                            if (method == null) {
                                val classId = Color.blue(0) + 2318
                                val classKey = View.combineMeasuredStates(0, 0).toChar()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val loaded = ReflectionCache.loadClass(classId, classKey,
                                    46 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)) as Class<*>
                                val nameKey: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(nameKey.toInt(), nameKey.toInt(), nameKey.toInt(), name)
                                method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(568246513, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps the target's exception in
                            // InvocationTargetException, so rethrowing the cause gives callers the
                            // method's own exception.
                            throw e.cause ?: e
                        }
                        mapped[index] = charValue
                        continue
                    }
                    val c = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.methodCache.get(568246513)
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(TextUtils.indexOf("", "") + 2318,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                (ViewConfiguration.getTouchSlop() shr 8) + 45) as Class<*>
                            val nameKey: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameKey.toInt(), nameKey.toInt(), nameKey.toInt(), name)
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(568246513, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                    index++
                }
                // Only the local reference switches to the remapped copy; later calls start again
                // from the unchanged charTable.
                table = mapped
            }
            // The key passes through a second cached method under -851749484, whose name is built
            // with valueKey 1 rather than 0.
            val key = tableKey
            val keyValue: Int
            try {
                val args = arrayOf<Any?>(key)
                var method = ReflectionCache.methodCache.get(-851749484)
                if (method == null) {
                    val loaded = ReflectionCache.loadClass(1425 - TextUtils.indexOf("", "", 0),
                        (41065 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 55) as Class<*>
                    val nameKey: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(nameKey.toInt(), nameKey.toInt(), (nameKey + 1).toByte().toInt(), name)
                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-851749484, method)
                }
                keyValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (decodeFromBytes) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                // Nothing in this loop increments state.index; it changes only if the reflected
                // call made with state alters it.
                while (state.index < state.length) {
                    val step = decodeStep + 45
                    decodeState = step % 128
                    if (step % 2 == 0) {
                        decoded[state.index] = (table!![bytes[(state.length / 0) shl state.index].toInt() shl offset].code
                                / keyValue).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methodCache.get(1434593025)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(105 - Color.green(0),
                                    (35617 - Color.green(0)).toChar(), 37 - (KeyEvent.getMaxKeyCode() shr 16)) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(1434593025, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Input is read from the end, so with length 3, index 0 reads bytes[2].
                        // The byte plus offset selects a table entry, and keyValue is subtracted
                        // from that entry's code.
                        decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code
                                - keyValue).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methodCache.get(1434593025)
                            if (method == null) {
                                val classId = View.resolveSizeAndState(0, 0, 0) + 105
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                method = (ReflectionCache.loadClass(classId,
                                    (35616 - (if (packedPositionForChild < 0L) -1
                                    else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 37) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(1434593025, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The loop is done once state.index reaches state.length, so the decoded array is
                // complete when it is wrapped in a String.
                out[0] = String(decoded)
                return
            }
            if (decodeFromChars) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Same reversed read as the byte path, but here the table index is the
                    // character code minus offset.
                    decoded[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code
                            - keyValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(1434593025)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(104 - android.os.Process.getGidForName(""),
                                (35616 - TextUtils.indexOf("", '0', 0)).toChar(), Color.red(0) + 37) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1434593025, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // decodeStep moves on once per decoded character, so later calls start from a
                    // different parity.
                    decodeStep = (decodeState + 51) % 128
                }
                out[0] = String(decoded)
                return
            }
            // This path keeps its own position variable and copies it into state.index at the top
            // of each pass, rather than relying on a reflected call.
            state.length = codes!!.size
            val decoded = CharArray(state.length)
            var position = 0
            while (true) {
                state.index = position
                if (state.index >= state.length) {
                    break
                }
                val step = decodeStep + 85
                decodeState = step % 128
                if (step % 2 == 0) {
                    decoded[state.index] = (table!![codes[state.length + state.index] * offset].code
                            + keyValue).toChar()
                    position = state.index % 1
                    continue
                }
                // Reversed read again: index 0 uses codes[length - 1], and offset is subtracted
                // before the table lookup.
                decoded[state.index] = (table!![codes[state.length - 1 - state.index] - offset].code
                        - keyValue).toChar()
                position = state.index + 1
            }
            out[0] = String(decoded)
        }

        /**
         * Sets the delta table and methodNameKey; as written, it runs only from the companion init
         * block.
         */
        private fun initMethodNameTable() {
            methodNameBytes = byteArrayOf()
            methodNameKey = 26
        }

        // Builds the name of a reflectively called method from the byte table and stores it in out[0].
        private fun decodeMethodName(sizeKey: Int, startKey: Int, valueKey: Int, out: Array<Any?>) {
            var position = 4 - startKey * 4
            var value = 116 - valueKey * 4
            val size = 1 - sizeKey * 2
            val source = methodNameBytes
            val result = ByteArray(size)
            var resultIndex: Int
            // With no table, the first byte becomes size - position instead of the value derived
            // from valueKey.
            if (source == null) {
                var next = position
                next++
                resultIndex = 0
                value = -position + size
                position = next
            } else {
                resultIndex = 0
            }
            while (true) {
                val nextIndex = resultIndex + 1
                result[resultIndex] = value.toByte()
                if (nextIndex == size) {
                    // This deprecated String constructor gives each char a high byte of 0 and its
                    // byte as the low part, so each byte maps to one char.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // For names longer than one byte, each next byte is the previous value minus the
                // table delta at the current position.
                val delta = source!![position]
                position++
                resultIndex = nextIndex
                value = -delta + value
            }
        }
    }
}
