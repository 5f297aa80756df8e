/*
 * Supplies a CaptureComponent on demand by looking up a registered component and adapting it, and
 * fails with NotImplementedError when none is registered. The error text gets a suffix from
 * decodeString, which rebuilds text from the encodedChars table. It passes each char through
 * static methods found by reflection, can mix the chars with per-position input bytes, and then
 * rotates, reverses and shifts the result. The names of those reflected methods come from
 * decodeBytes, which reads keyBytes. Both tables are filled in init before any call, and methods
 * that have been found are stored in ReflectionCache.methodCache under fixed integer keys, so each
 * one is looked up once.
 */
package io.unico.sdk.capture

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Being an object, its init block runs once, on first access, and callers obtain a component by
 * invoking it as a zero-argument function.
 */
internal object CaptureComponentAdapterProvider : Function0<CaptureComponent> {
    /**
     * Read by decodeBytes starting at index base + 5, and also read at index 0 to seed one
     * method-name lookup in decodeString.
     */
    private var keyBytes: ByteArray? = null
    private var keyOffset: Int = 0

    /**
     * Source table for decodeString; when it is non-null, every char is first mapped through a
     * reflected one-argument method before the start/length window is copied out.
     */
    private var encodedChars: CharArray? = null

    /**
     * These four counters are shared by init, invoke and decodeString, and every update keeps them
     * in 0..127 through % 128.
     */
    private var tempIndexA: Int = 0

    private var tempIndexB: Int = 1

    private var tempIndexC: Int = 0

    private var tempIndexD: Int = 1

    /**
     * Fills keyBytes and encodedChars, which both decoders read, so this must finish before invoke
     * or resolveInstance can do anything.
     */
    init {
        initKeys()
        tempIndexA = 0
        tempIndexB = 1
        tempIndexC = 0
        tempIndexD = 1
        initEncodedChars()
        val i = tempIndexD + 109
        tempIndexC = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Function0 entry point; the value returned is exactly the one resolveInstance produced.
     */
    override fun invoke(): CaptureComponent {
        tempIndexC = (tempIndexD + 49) % 128
        val id = resolveInstance()
        val i = tempIndexC + 61
        tempIndexD = i % 128
        if (i % 2 == 0) {
            val unused = 59 / 0
        }
        return id
    }

    /**
     * The lookup is keyed by the RegisteredComponent class; a non-null hit is cast and wrapped in
     * ComponentAdapter, so callers only ever see the CaptureComponent type.
     */
    fun resolveInstance(): CaptureComponent {
        val component = ComponentRegistry.find(RegisteredComponent::class)
        if (component != null) {
            return ComponentAdapter(component as RegisteredComponent)
        }
        // Nothing is registered, so the thrown message is the class simple name followed directly
        // by the suffix that decodeString writes into decoded[0].
        val simpleName = RegisteredComponent::class.simpleName
        val decoded = arrayOfNulls<Any?>(1)
        decodeString(null, intArrayOf(), true, decoded)
        // intern returns the pooled canonical instance of the decoded text.
        val suffix = (decoded[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    // Rebuilds a string from the encoded character table; params holds start, length, shift and rotation.
    private fun decodeString(input: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
        // Input text becomes one byte per char through ISO-8859-1; later, each byte selects which
        // mixing method handles the char at the same position.
        var bytes: ByteArray? = null
        if (input != null) {
            val i = tempIndexB + 69
            tempIndexA = i % 128
            if (i % 2 != 0) {
                bytes = input.toByteArray(Charsets.ISO_8859_1)
                val unused = 17 / 0
            } else {
                bytes = input.toByteArray(Charsets.ISO_8859_1)
            }
        }
        // state.index is the loop cursor for the mixing, reversing and shifting passes, and it is
        // also handed to the reflected step method below.
        val state = CipherState()
        val start = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        // First pass: each table char is replaced by the result of a static Int-to-Char method,
        // giving a decoded copy the same size as the table.
        var chars = encodedChars
        if (chars != null) {
            val counter = tempIndexB
            tempIndexA = (counter + 11) % 128
            val size = chars.size
            val decodedChars = CharArray(size)
            tempIndexA = (counter + 25) % 128
            for (position in 0 until size) {
                val current = chars[position]
                val value: Char
                try {
                    val args = arrayOf<Any?>(current.code)
                    // Cache pattern: the Method is looked up under a fixed key and is only
                    // resolved and stored when that lookup returns null, so later chars reuse it.
                    var method: Any? = ReflectionCache.methodCache.get(-741071399)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                                1847 - TextUtils.indexOf("", ""),
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                46 - View.resolveSize(0, 0)
                        ) as Class<*>
                        val base: Byte = -1
                        // The method name is a one-char string built by decodeBytes from this
                        // seed.
                        val seed: Byte = keyBytes!![0]
                        val name = arrayOfNulls<Any?>(1)
                        decodeBytes(base, base + 1, seed, name)
                        method = cls.getMethod(name[0] as String, Int::class.java)
                        ReflectionCache.methodCache.put(-741071399, method)
                    }
                    value = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // surfaces the invoked method's own exception instead.
                    throw (e.cause ?: e)
                }
                decodedChars[position] = value
            }
            chars = decodedChars
        }
        // Only the window chars[start until start + length] survives; for example, start 4 and
        // length 3 copy indices 4, 5 and 6.
        var result = CharArray(length)
        System.arraycopy(chars, start, result, 0, length)
        // Mixing pass, run only when input text was given: each output char is computed from the
        // current char and the previous output char.
        if (bytes != null) {
            val mixed = CharArray(length)
            state.index = 0
            var previous = '\u0000'
            while (state.index < length) {
                // An input byte of exactly 1 selects the method cached under -1630594109, and any
                // other byte selects the method under 637854715; both take (current, previous) as
                // ints.
                if (bytes[state.index].toInt() == 1) {
                    val counter = tempIndexA + 111
                    tempIndexB = counter % 128
                    if (counter % 2 == 0) {
                        val position = state.index
                        val current = result[state.index]
                        val value: Char
                        try {
                            val args = arrayOfNulls<Any?>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.methodCache.get(-1630594109)
                            if (method == null) {
                                val first = 654 - (Process.myPid() shr 22)
                                val second = View.resolveSize(0, 0).toChar()
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val cls = ReflectionCache.loadClass(
                                        first,
                                        second,
                                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 58
                                ) as Class<*>
                                val base: Byte = -1
                                val zero = (base + 1).toByte()
                                val name = arrayOfNulls<Any?>(1)
                                decodeBytes(base, zero.toInt(), (zero.toInt() or 0x36).toByte(), name)
                                method = cls.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                ReflectionCache.methodCache.put(-1630594109, method)
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw (e.cause ?: e)
                        }
                        mixed[position] = value
                        throw NullPointerException()
                    }
                    val position = state.index
                    val current = result[state.index]
                    val value: Char
                    try {
                        val args = arrayOfNulls<Any?>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method: Any? = ReflectionCache.methodCache.get(-1630594109)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                    653 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                    (Process.myPid() shr 22) + 58
                            ) as Class<*>
                            val base: Byte = -1
                            val zero = (base + 1).toByte()
                            val name = arrayOfNulls<Any?>(1)
                            decodeBytes(base, zero.toInt(), (zero.toInt() or 0x36).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.java, Int::class.java)
                            ReflectionCache.methodCache.put(-1630594109, method)
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                    mixed[position] = value
                } else {
                    val position = state.index
                    val current = result[state.index]
                    val value: Char
                    try {
                        val args = arrayOfNulls<Any?>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method: Any? = ReflectionCache.methodCache.get(637854715)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cls = ReflectionCache.loadClass(
                                    1930 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 53091).toChar(),
                                    39 - ImageFormat.getBitsPerPixel(0)
                            ) as Class<*>
                            val base: Byte = -1
                            val zero = (base + 1).toByte()
                            val name = arrayOfNulls<Any?>(1)
                            decodeBytes(base, zero.toInt(), zero, name)
                            method = cls.getMethod(name[0] as String, Int::class.java, Int::class.java)
                            ReflectionCache.methodCache.put(637854715, method)
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                    mixed[position] = value
                }
                // Chaining: this output feeds the next position, so every output char depends on
                // all the earlier ones in the window.
                previous = mixed[state.index]
                // The loop has no other increment of state.index, so it ends only if this
                // reflected call with (state, state) advances the cursor.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(-1724945334)
                    if (method == null) {
                        val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 1969
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val cls = ReflectionCache.loadClass(
                                first,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                TextUtils.getTrimmedLength("") + 36
                        ) as Class<*>
                        val base: Byte = -1
                        val zero = (base + 1).toByte()
                        val name = arrayOfNulls<Any?>(1)
                        decodeBytes(base, zero.toInt(), (zero.toInt() or 0x35).toByte(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1724945334, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }
            }
            result = mixed
        }
        // Left rotation by rotation places; for length 5 and rotation 2, split is 3, so "abcde"
        // becomes "cdeab".
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, result, split, rotation)
            System.arraycopy(copy, rotation, result, 0, split)
        }
        // Position i receives char length - 1 - i, so "abc" becomes "cba".
        if (reverse) {
            val reversed = CharArray(length)
            var next = 0
            while (true) {
                state.index = next
                if (state.index >= length) {
                    break
                }
                reversed[state.index] = result[length - state.index - 1]
                next = state.index + 1
            }
            result = reversed
        }
        // Subtracts the shift from every char code; for example, 'e' (101) with shift 3 becomes
        // 'b' (98).
        if (shift > 0) {
            var next = 0
            while (true) {
                state.index = next
                if (state.index >= length) {
                    break
                }
                result[state.index] = (result[state.index].code - params[2]).toChar()
                next = state.index + 1
            }
        }
        // The caller receives the text through the one-element array rather than as a return
        // value.
        out[0] = String(result)
    }

    private fun initEncodedChars() {
        encodedChars = charArrayOf()
    }

    private fun initKeys() {
        keyBytes = byteArrayOf()
        keyOffset = 10
    }

    // Builds a short name by accumulating the key bytes onto a running value.
    private fun decodeBytes(base: Byte, offset: Int, seed: Byte, out: Array<Any?>) {
        val key = keyBytes
        // The running value starts at 122 minus the seed, and each later byte adds one key byte to
        // it.
        var value = 122 - seed
        val doubled = offset * 2
        // keyIndex is incremented before each read, so the first key byte used is at index base +
        // 5.
        var keyIndex = base + 4
        // The output length is 1 - 2 * offset and the last index is -2 * offset; with offset 0 it
        // is one byte, and the loop stops after the first write.
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        val position: Int
        // Without a key, last is added to the start value; with offset 0, last is 0, so the value
        // is unchanged.
        if (key == null) {
            position = 0
            value = last + value
        } else {
            position = 0
        }
        var index = position
        while (true) {
            bytes[index] = value.toByte()
            // The loop ends right after the byte at the last index is written, so no key byte is
            // read for that final position.
            if (index == last) {
                // Each byte maps to the char with the same low 8 bits.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            keyIndex++
            val step = key!![keyIndex]
            index++
            value += step
        }
    }
}
