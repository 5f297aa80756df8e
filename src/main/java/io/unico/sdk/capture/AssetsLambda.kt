/*
 * Supplies a UserService on demand: it looks up ContextAccess in ServiceLocator and wraps it in
 * Wrapper, or throws NotImplementedError whose message suffix is rebuilt at run time by
 * decryptString. decryptString maps code values through the cipherChars table and subtracts an
 * offset derived from seed, walking the input from last to first. decryptChar, decryptInt and the
 * index-advance step are reflected static methods, resolved once through MethodCache and stored
 * under fixed integer keys. Their method names come from decryptDefault. All four counters are
 * object-wide mutable state, updated modulo 128 on most calls.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.NotImplementedError

internal object AssetsLambda : () -> UserService {

    /**
     * Byte table read by decryptDefault; when it is null, decryptDefault seeds its accumulator
     * from position and length instead of the constant.
     */
    private var keyBytes: ByteArray? = byteArrayOf()
    private var keyOffset = 98
    /**
     * counterA and counterB are reduced with % 128 after each update, so they stay within 0..127.
     */
    private var counterA = 0
    private var counterB = 1
    private var callCounterA = 0
    private var callCounterB = 1
    /**
     * When non-null, decryptString maps every entry through decryptChar into a fresh array and
     * leaves this field unchanged.
     */
    private var cipherChars: CharArray? = charArrayOf()
    /**
     * Passed through decryptInt to get the amount subtracted from each looked-up character.
     */
    private var seed = -765445025
    /**
     * decodeFromBytes is checked first; if it is false, a false decodeFromChars selects the
     * IntArray input, and otherwise the characters of primarySource are used.
     */
    private var decodeFromChars = true
    private var decodeFromBytes = true

    init {
        // With the starting value 0, step is 15, which is odd, so the branch body is not entered
        // and callCounterB becomes 15.
        val step = callCounterA + 15
        callCounterB = step % 128
        if (step % 2 == 0) {
            val unused = 43 / 0
        }
    }

    override fun invoke(): UserService {
        // The counters are updated around the call; if userService throws, only the first update
        // has happened.
        callCounterB = (callCounterA + 103) % 128
        val value = userService()
        callCounterA = (callCounterB + 69) % 128
        return value
    }

    fun userService(): UserService {
        // The safe cast yields null for a missing service, but a registered object of another type
        // raises ClassCastException.
        return (ServiceLocator.find(ContextAccess::class) as ContextAccess?)?.let { service ->
            Wrapper(service)
        } ?: run {
            val simpleName = ContextAccess::class.simpleName
            val message = arrayOfNulls<Any>(1)
            // Color.blue(0) is 0, so the offset passed is 127, and the decoded text lands in
            // message[0].
            decryptString(null, null, Color.blue(0) + 127, "", message)
            throw NotImplementedError(simpleName + (message[0] as String).intern())
        }
    }

    private fun decryptString(
        encrypted: IntArray?,
        primarySource: String?,
        encryptedSize: Int,
        secondarySource: String?,
        out: Array<Any?>
    ) {
        // Shadows the keyBytes field, and only this local is read in the byte branch.
        val keyBytes = secondarySource?.toByteArray(charset(""))
        val sourceChars = if (primarySource != null) {
            counterB = (counterA + 11) % 128
            primarySource.toCharArray()
        } else {
            null
        }
        // Holds index and length, which the reflected advance method receives twice and updates.
        val state = DecodeState()
        var chars = cipherChars
        if (chars != null) {
            val step = counterA + 53
            counterB = step % 128
            val target = CharArray(chars.size)
            // the starting position depends on the counter parity
            for (i in (if (step % 2 == 0) 1 else 0) until chars.size) {
                counterB = (counterA + 89) % 128
                target[i] = decryptChar(chars[i])
            }
            chars = target
        }
        // Computed once per call and subtracted from every output character in both the byte
        // branch and the char branch.
        val offsetM = decryptInt(seed)
        if (decodeFromBytes) {
            counterB = (counterA + 93) % 128
            // Reads the key bytes from last to first, adding encryptedSize; for example, byte 3
            // with encryptedSize 127 selects chars[130].
            state.length = keyBytes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] =
                    (chars!![keyBytes[state.length - 1 - state.index] + encryptedSize].code - offsetM).toChar()
                // the loop relies on this call to move state.index on
                try {
                    var method = MethodCache.methods.get(1434593025)
                    if (method == null) {
                        // The sign test below reduces the returned degrees to -1, 0 or 1 before
                        // the class arguments are formed.
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (MethodCache.loadClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 105,
                            (Process.getGidForName("") + 35618).toChar(),
                            37 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        MethodCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (thrown: Throwable) {
                    // Unwraps the InvocationTargetException from reflection, so callers see the
                    // exception the target threw.
                    throw (thrown.cause ?: thrown)
                }
            }
            out[0] = String(result)
            return
        }
        if (!decodeFromChars) {
            state.length = encrypted!!.size
            val result = CharArray(state.length)
            var next = 0
            while (true) {
                state.index = next
                if (state.index >= state.length) {
                    break
                }
                val step = counterA + 25
                counterB = step % 128
                // The parity of counterA + 25 picks the form used for each character: a shifted
                // index with an unsigned shift, or a reversed index with subtraction.
                if (step % 2 == 0) {
                    result[state.index] =
                        (chars!![encrypted[(state.length + 1) shr state.index] - encryptedSize].code ushr offsetM).toChar()
                } else {
                    result[state.index] =
                        (chars!![encrypted[state.length - 1 - state.index] - encryptedSize].code - offsetM).toChar()
                }
                // The index is advanced here, not by a reflected call as in the other two
                // branches.
                next = state.index + 1
            }
            out[0] = String(result)
            return
        }
        // Uses each source character's code minus encryptedSize as the table index, again walking
        // from the end.
        state.length = sourceChars!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (true) {
            if (state.index >= state.length) {
                out[0] = String(result)
                return
            }
            result[state.index] =
                (chars!![sourceChars[state.length - 1 - state.index].code - encryptedSize].code - offsetM).toChar()
            // the loop relies on this call to move state.index on
            try {
                var method = MethodCache.methods.get(1434593025)
                if (method == null) {
                    method = (MethodCache.loadClass(
                        105 - View.resolveSizeAndState(0, 0, 0),
                        (View.resolveSize(0, 0) + 35617).toChar(),
                        View.resolveSize(0, 0) + 37
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    MethodCache.methods.put(1434593025, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (thrown: Throwable) {
                throw (thrown.cause ?: thrown)
            }
        }
    }

    /**
     * Turns the character into its code, passes it to a reflected static method that takes an int,
     * and casts the result back to Char; the method name comes from decryptDefault(-1, 0, 0).
     */
    private fun decryptChar(value: Char): Char {
        try {
            var method = MethodCache.methods.get(568246513)
            if (method == null) {
                val type = MethodCache.loadClass(
                    2318 - View.resolveSize(0, 0),
                    Color.alpha(0).toChar(),
                    TextUtils.getCapsMode("", 0, 0) + 45
                ) as Class<*>
                val first: Byte = -1
                val second = (first + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decryptDefault(first, second.toShort(), second, name)
                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                MethodCache.methods.put(568246513, method)
            }
            return (method as Method).invoke(null, value.code) as Char
        } catch (thrown: Throwable) {
            throw (thrown.cause ?: thrown)
        }
    }

    /**
     * Same caching pattern as decryptChar, but the name is built with opType 1, and the reflected
     * method maps an int to an int.
     */
    private fun decryptInt(value: Int): Int {
        try {
            var method = MethodCache.methods.get(-851749484)
            if (method == null) {
                val elapsed = SystemClock.elapsedRealtime()
                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                val type = MethodCache.loadClass(
                    1426 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                    (41064 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar(),
                    102 - AndroidCharacter.getMirror('0').code
                ) as Class<*>
                val first: Byte = -1
                val second = (first + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decryptDefault(first, second.toShort(), (second + 1).toByte(), name)
                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                MethodCache.methods.put(-851749484, method)
            }
            return (method as Method).invoke(null, value) as Int
        } catch (thrown: Throwable) {
            throw (thrown.cause ?: thrown)
        }
    }

    /**
     * Builds src * 4 + 1 characters as running sums over keyBytes, starting at 116 - opType * 4
     * and reading from index key + 5 onward; the result is written to out[0].
     */
    private fun decryptDefault(key: Byte, src: Short, opType: Byte, out: Array<Any?>) {
        val len = src * 4
        val data = keyBytes
        var acc = 116 - opType * 4
        var pos = key + 4
        val result = ByteArray(len + 1)
        var index = 0
        if (data == null) {
            acc = pos + len
        }
        while (true) {
            // toByte keeps only the low 8 bits, so an accumulator of 300 is stored as 44.
            result[index] = acc.toByte()
            pos++
            if (index == len) {
                // each byte becomes one character with a zero high byte
                out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                return
            }
            // pos has already been incremented, so with key -1 the first byte read is data[4].
            val next = data!![pos]
            index++
            acc = next + acc
        }
    }
}
