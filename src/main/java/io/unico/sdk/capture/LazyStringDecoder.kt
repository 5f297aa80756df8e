/*
 * Wraps a registered service for callers and decodes the text used in the error raised when no
 * service is registered. invoke calls resolve, which reads ServiceRegistry and either wraps the
 * found RegisteredService or throws a NotImplementedError built from the class name plus a decoded
 * suffix. decodeChars produces that suffix by a pairwise grid substitution over a character table
 * followed by a per-character XOR. Its helper methods are found by reflection, named through
 * buildDataString, and cached in ReflectionCache.methods under fixed integer keys. The companion's
 * static state (byte table, key characters and four counters) is set in its init block before
 * INSTANCE is created, and the decoding methods read it.
 */
package io.unico.sdk.capture

import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument Lambda whose invoke supplies the ServiceAdapter, so a shared INSTANCE can be
 * passed where a Function0 is expected.
 */
internal class LazyStringDecoder :
    Lambda<Any>(0), Function0<Any> {
    /**
     * Advances the C/D counter pair modulo 128 around the call to resolve and returns the adapter
     * resolve produced.
     */
    override fun invoke(): Any {
        val i: Int = LazyStringDecoder.sequenceIndexC + 105
        LazyStringDecoder.sequenceIndexD = i % 128
        if (i % 2 == 0) {
            resolve()
            throw NullPointerException()
        }
        val resolve2: ServiceAdapter = resolve()
        val i2: Int = LazyStringDecoder.sequenceIndexD + 47
        LazyStringDecoder.sequenceIndexC = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return resolve2
    }

    /**
     * Returns a DefaultServiceAdapter over the registered RegisteredService, or throws when the
     * registry holds none, so a caller never gets a null adapter.
     */
    fun resolve(): ServiceAdapter {
        val service: Any? = ServiceRegistry.get(RegisteredService::class)
        if (service != null) {
            return DefaultServiceAdapter(service as RegisteredService)
        }
        // The error message starts with the Kotlin simple name of RegisteredService, which is null
        // for anonymous or local classes and would then appear as the text "null".
        val simpleName: String? = RegisteredService::class.simpleName
        val mirror: Char = AndroidCharacter.getMirror('0')
        val b: Byte = ((KeyEvent.getMaxKeyCode() shr 16) + 88).toByte()
        val dArr = arrayOfNulls<Any>(1)
        decodeChars(76 - mirror.code, "", b, dArr)
        // intern() returns the canonical pooled copy of the decoded suffix before it is joined to
        // the name.
        throw NotImplementedError(simpleName + (dArr[0] as String).intern())
    }

    // Decodes a ciphered string of length i and stores the result in objArr[0].
    private fun decodeChars(i: Int, s: String?, b2: Byte, objArr: Array<Any?>) {
        // Each entry into the decoder steps sequenceIndexA from sequenceIndexB modulo 128; the A/B
        // pair is shared with the pair-loop setup and the exit check below.
        val i2: Int = LazyStringDecoder.sequenceIndexB + 25
        LazyStringDecoder.sequenceIndexA = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        // s is null-safe here, but the pair loop later uses cArr!!, so a null s with length i
        // above 1 raises a NullPointerException.
        val cArr: CharArray? = s?.toCharArray()
        val state = CipherState()
        var table: CharArray? = LazyStringDecoder.keyChars
        // When key characters exist, each one is passed through the cached reflected char-to-char
        // method, and the mapped copy replaces table for all lookups below.
        if (table != null) {
            val length: Int = table.size
            val cArr2 = CharArray(length)
            var i3: Int = 0
            while (i3 < length) {
                val i4: Int = LazyStringDecoder.sequenceIndexB + 59
                LazyStringDecoder.sequenceIndexA = i4 % 128
                if (i4 % 2 != 0) {
                    val c: Char = table[i3]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        // Method objects are cached by integer key, so the class lookup and the
                        // buildDataString name build run only on the first miss; later calls reuse
                        // the cached Method.
                        var o: Any? = ReflectionCache.methods.get(-852166558)
                        if (o == null) {
                            val i5: Int = TextUtils.indexOf("", '0', 0) + 1426
                            val complexToFloat: Float = TypedValue.complexToFloat(0)
                            val packedPositionForGroup: Long = ExpandableListView.getPackedPositionForGroup(0)
                            val c1 = ReflectionCache.loadClass(
                                i5,
                                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                    + 41065).toChar(),
                                54 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                            ) as Class<*>
                            val b3: Byte = 0
                            val b4: Byte = b3
                            val os2 = arrayOfNulls<Any>(1)
                            buildDataString(b3.toInt(), b4.toInt(), (b4 - 1).toShort(), os2)
                            o = c1.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-852166558, o)
                        }
                        (o as Method).invoke(null, *args) as Char
                    } catch (th: Throwable) {
                        // Reflection wraps errors from the invoked method in
                        // InvocationTargetException, so the cause is rethrown when present to
                        // surface the underlying error.
                        throw th.cause ?: th
                    }
                    cArr2[i3] = charValue
                    continue
                }
                val c: Char = table[i3]
                val charValue: Char = try {
                    val args = arrayOf<Any?>(c.code)
                    var o: Any? = ReflectionCache.methods.get(-852166558)
                    if (o == null) {
                        val c1 = ReflectionCache.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1425,
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 41065).toChar(),
                            53 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>
                        val b3: Byte = 0
                        val b4: Byte = b3
                        val os2 = arrayOfNulls<Any>(1)
                        buildDataString(b3.toInt(), b4.toInt(), (b4 - 1).toShort(), os2)
                        o = c1.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-852166558, o)
                    }
                    (o as Method).invoke(null, *args) as Char
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                cArr2[i3] = charValue
                i3++
            }
            // From here on, table means the mapped grid, not the raw keyChars.
            table = cArr2
        }
        val keyChar: Char = LazyStringDecoder.keyChar
        // The grid width comes from keyChar mapped through the same cached method as the table;
        // row r, column c is read as table[r * gridWidth + c].
        val gridWidth: Int = (try {
            val args = arrayOf<Any?>(keyChar.code)
            var o: Any? = ReflectionCache.methods.get(-852166558)
            if (o == null) {
                val elapsedRealtimeNanos: Long = SystemClock.elapsedRealtimeNanos()
                val elapsedRealtimeNanos1: Long = SystemClock.elapsedRealtimeNanos()
                val c = ReflectionCache.loadClass(
                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1424,
                    (41066 - (if (elapsedRealtimeNanos1 < 0L) -1 else if (elapsedRealtimeNanos1 == 0L) 0 else 1)).toChar(),
                    54 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                ) as Class<*>
                val b3: Byte = 0
                val b4: Byte = b3
                val os2 = arrayOfNulls<Any>(1)
                buildDataString(b3.toInt(), b4.toInt(), (b4 - 1).toShort(), os2)
                o = c.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-852166558, o)
            }
            (o as Method).invoke(null, *args) as Char
        } catch (th: Throwable) {
            throw th.cause ?: th
        }).code
        // Output buffer of the requested length i; characters are decoded in pairs, so an odd
        // length leaves one trailing character to handle alone.
        val cArr5 = CharArray(i)
        val nextInt: Int
        // Odd length example: for i = 7, nextInt becomes 6, index 6 is decoded by subtracting b2
        // alone, and the pair loop covers indices 0 to 5.
        if (i % 2 != 0) {
            nextInt = i - 1
            cArr5[nextInt] = (cArr!![nextInt].code - b2).toChar()
        } else {
            nextInt = i
        }
        // The pair loop's start position is picked from the parity of the updated A/B counter.
        if (nextInt > 1) {
            val i6: Int = LazyStringDecoder.sequenceIndexA + 13
            LazyStringDecoder.sequenceIndexB = i6 % 128
            if (i6 % 2 == 0) {
                state.position = 1
            } else {
                state.position = 0
            }
            // Each step consumes two input characters and writes two output characters at the same
            // positions.
            while (state.position < nextInt) {
                state.first = cArr!![state.position]
                state.second = cArr[state.position + 1]
                // A pair of identical characters has no grid rule, so each is shifted back by b2
                // on its own.
                if (state.first == state.second) {
                    cArr5[state.position] = (state.first.code - b2).toChar()
                    cArr5[state.position + 1] = (state.second.code - b2).toChar()
                } else {
                    // The 13-argument reflected call receives the state and gridWidth in a fixed
                    // interleaved order; after it returns, the code compares its result with
                    // state.secondColumn and reads the row and column fields from state.
                    val invoke: Int = try {
                        val args = arrayOfNulls<Any>(13)
                        args[12] = state
                        args[11] = gridWidth
                        args[10] = state
                        args[9] = state
                        args[8] = gridWidth
                        args[7] = state
                        args[6] = state
                        args[5] = gridWidth
                        args[4] = state
                        args[3] = state
                        args[2] = gridWidth
                        args[1] = state
                        args[0] = state
                        var o: Any? = ReflectionCache.methods.get(-1316062875)
                        if (o == null) {
                            val i7: Int = 342 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val c: Char = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            val length: Float = PointF.length(0.0f, 0.0f)
                            o = (ReflectionCache.loadClass(
                                i7, c,
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 35
                            ) as Class<*>)
                                .getMethod(
                                    "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                            ReflectionCache.methods.put(-1316062875, o)
                        }
                        (o as Method).invoke(null, *args) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    // Picks the substitution case: a match with secondColumn uses a second
                    // reflected index lookup, equal rows shift left within the row, and anything
                    // else swaps columns.
                    if (invoke == state.secondColumn) {
                        // The index returned by this 11-argument reflected call is used directly
                        // as a flat position in table for the first output character.
                        val invoke2: Int = try {
                            val args = arrayOfNulls<Any>(11)
                            args[10] = state
                            args[9] = gridWidth
                            args[8] = state
                            args[7] = gridWidth
                            args[6] = gridWidth
                            args[5] = state
                            args[4] = state
                            args[3] = gridWidth
                            args[2] = gridWidth
                            args[1] = state
                            args[0] = state
                            var o: Any? = ReflectionCache.methods.get(-1139171801)
                            if (o == null) {
                                val zoomControlsTimeout: Long = ViewConfiguration.getZoomControlsTimeout()
                                val packedPositionForChild: Long = ExpandableListView.getPackedPositionForChild(0, 0)
                                val c = ReflectionCache.loadClass(
                                    713 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                        + 64744).toChar(),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 66
                                ) as Class<*>
                                val b3: Byte = 1
                                val b4: Byte = (b3 - 1).toByte()
                                val os2 = arrayOfNulls<Any>(1)
                                buildDataString(b3.toInt(), b4.toInt(), (b4 - 1).toShort(), os2)
                                o = c.getMethod(
                                    os2[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methods.put(-1139171801, o)
                            }
                            (o as Method).invoke(null, *args) as Int
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        val i7 = state.secondRow
                        val i8 = state.secondColumn
                        cArr5[state.position] = table!![invoke2]
                        cArr5[state.position + 1] = table[i7 * gridWidth + i8]
                    } else if (state.firstRow == state.secondRow) {
                        LazyStringDecoder.sequenceIndexA = (LazyStringDecoder.sequenceIndexB + 7) % 128
                        // Same-row case moves both columns one step left with wraparound; with
                        // gridWidth 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes
                        // 2.
                        state.start = (state.start + gridWidth - 1) % gridWidth
                        state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth
                        val i9 = state.firstRow
                        val i10 = state.start
                        val i11 = state.secondRow
                        val i12 = state.secondColumn
                        cArr5[state.position] = table!![i9 * gridWidth + i10]
                        cArr5[state.position + 1] = table[i11 * gridWidth + i12]
                    } else {
                        // Rectangle case: each character keeps its own row and takes the other's
                        // column, so the first output uses secondColumn and the second uses start.
                        val i13 = state.firstRow
                        val i14 = state.secondColumn
                        val i15 = state.secondRow
                        val i16 = state.start
                        cArr5[state.position] = table!![i13 * gridWidth + i14]
                        cArr5[state.position + 1] = table[i15 * gridWidth + i16]
                    }
                }
                // Advances past the pair just written; the loop stops once position reaches
                // nextInt, so an odd trailing character is never read as part of a pair.
                state.position += 2
            }
        }
        // The XOR runs over the whole output, including the odd trailing character and the pairs
        // left unchanged by the equal-character case.
        for (i17 in 0 until i) {
            cArr5[i17] = (cArr5[i17].code xor 0x359a).toChar()
        }
        val str3 = String(cArr5)
        val i19: Int = LazyStringDecoder.sequenceIndexB + 105
        LazyStringDecoder.sequenceIndexA = i19 % 128
        if (i19 % 2 != 0) {
            val i20: Int = 40 / 0
            objArr[0] = str3
            return
        }
        // Result is returned through objArr[0] rather than a return value, and callers read it
        // back with a cast to String.
        objArr[0] = str3
    }

    /**
     * Static state shared by every call: the byte table and its length for buildDataString, the
     * key characters for the grid, and two counter pairs, A/B and C/D, kept modulo 128.
     */
    companion object {
        @JvmField
        val INSTANCE: LazyStringDecoder
        private var encodedBytes: ByteArray? = null
        private var encodedLength: Int = 0
        private var keyChar: Char = '\u0000'
        private var keyChars: CharArray? = null
        private var sequenceIndexA: Int = 0
        private var sequenceIndexB: Int = 1
        private var sequenceIndexC: Int = 0
        private var sequenceIndexD: Int = 1

        /**
         * The order matters: the byte table and keys are set before INSTANCE is constructed, so
         * the decoders see initialized statics from the first call.
         */
        init {
            initEncodedBytes()
            LazyStringDecoder.sequenceIndexA = 0
            LazyStringDecoder.sequenceIndexB = 1
            LazyStringDecoder.sequenceIndexC = 0
            LazyStringDecoder.sequenceIndexD = 1
            initKeys()
            INSTANCE = LazyStringDecoder()
            LazyStringDecoder.sequenceIndexD = (LazyStringDecoder.sequenceIndexC + 69) % 128
        }

        /**
         * Sets the grid key characters and the character that yields gridWidth; decodeChars reads
         * both on every call.
         */
        internal fun initKeys() {
            LazyStringDecoder.keyChars = CharArray(0)
            LazyStringDecoder.keyChar = '\u68ce'
        }

        /**
         * Sets the byte table read by buildDataString when it rebuilds method names.
         */
        internal fun initEncodedBytes() {
            LazyStringDecoder.encodedBytes = ByteArray(0)
            LazyStringDecoder.encodedLength = 126
        }

        // Rebuilds a name from encodedBytes and stores it in objArr[0].
        private fun buildDataString(i: Int, i2: Int, i3: Short, objArr: Array<Any?>) {
            // readLine is incremented before every table read, so the first byte read is at index
            // i3 + 5.
            var readLine: Int = i3 + 4
            val i4 = i2 * 3
            val bArr: ByteArray? = LazyStringDecoder.encodedBytes
            // i picks the starting byte value, i2 sets the output size as i2 * 3 + 1 bytes, and i3
            // sets where reading starts in the table.
            var interval: Int = i * 3 + 98
            val bArr2 = ByteArray(i4 + 1)
            var length: Int
            if (bArr == null) {
                interval += -readLine
                length = 0
            } else {
                length = 0
            }
            // Each pass stores the running value as a byte and then subtracts the next table byte;
            // with i2 = 0, as in every call here, the loop stops after storing the first byte and
            // never reads the table.
            while (true) {
                bArr2[length] = interval.toByte()
                val i6: Int = length + 1
                readLine++
                if (length == i4) {
                    // This String(byte[], int) constructor builds each char from the high byte 0
                    // and the stored byte taken as unsigned, so no charset is involved.
                    objArr[0] = java.lang.String(bArr2, 0).toString()
                    return
                }
                interval += -bArr!![readLine]
                length = i6
            }
        }
    }
}
