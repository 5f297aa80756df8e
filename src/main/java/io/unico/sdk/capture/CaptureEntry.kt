/*
 * Defines a sealed entry type with a mutable label, plus two singleton subclasses whose label and
 * second constructor argument are both computed by private decode routines when each class
 * initialises. TableDecodedEntry reads input codes from last to first and maps each through a
 * character table, which is first passed through a reflectively resolved static method; it then
 * subtracts a shift returned by a second reflective call. XorDecodedEntry turns each character
 * into a long through a reflective call, mixes it with a fixed 64-bit key and narrows the result
 * back to a char. Both find their helpers by loading a class through ReflectiveLookup.loadClass
 * and building a member name with decodeName, then caching the Method in
 * ReflectiveLookup.methodCache under an integer key so later calls skip the lookup. Each
 * companion's init block must fill its tables and keys before constructing INSTANCE, and failures
 * inside reflective calls are unwrapped and rethrown to the caller.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * label is a public mutable field that Java reads without a getter; value is a plain constructor
 * parameter with no val or var, so this class does not keep it as a property.
 */
sealed class CaptureEntry(@JvmField var label: String, value: String) {

    companion object {
        @Deprecated("")
        @JvmField
        var legacyKey: String? = null

        @Deprecated("")
        @JvmField
        var legacyName: String? = null

        @Deprecated("")
        @JvmField
        var legacyValue: String? = null

        @Deprecated("")
        @JvmField
        var legacyLabel: String? = null

        @Deprecated("")
        private lateinit var legacyTag: String

        /**
         * Forwards to CaptureEntry.primaryText() and adds no caching or null handling of its own.
         */
        fun getPrimaryText(): String {
            return CaptureEntry.primaryText()
        }

        fun getSecondaryText(): String {
            return CaptureEntry.secondaryText()
        }
    }

    /**
     * The private constructor means code outside this class can only reach the entry through
     * INSTANCE, which the companion's init block builds. Both constructor arguments run decode
     * during the superclass call, so the companion's table state must already be set.
     */
    class TableDecodedEntry private constructor() : CaptureEntry(
        run {
            /**
             * The sign of the packed group position picks the offset: a positive value gives 126,
             * zero gives 127 and a negative value gives 128. decode then uses this offset on every
             * input code when it indexes the table.
             */
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val out = arrayOfNulls<Any>(1)
            /**
             * decode puts its string into out[0] instead of returning it; the cast throws if
             * nothing was written, and intern() makes equal labels share one String instance.
             */
            decode(
                127 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                null, null,
                "",
                out
            )
            (out[0] as String).intern()
        },
        run {
            // getModifierMetaStateMask() returns an Int, and toByte() keeps only its low eight
            // bits as a signed byte, so the offset is 126 minus that possibly negative byte.
            val metaMask = KeyEvent.getModifierMetaStateMask().toByte()
            val out = arrayOfNulls<Any>(1)
            decode(
                126 - metaMask, null, null,
                "",
                out
            )
            (out[0] as String).intern()
        }
    ) {
        companion object {
            private var nameBytes: ByteArray? = null
            private var nameOffset = 0
            /**
             * keyChars is the lookup table that decode indexes; keyOffset is the argument handed
             * to the reflective call that yields the per-character shift.
             */
            private var keyChars: CharArray? = null
            /**
             * initKey sets both flags. decode checks useByteInput first, so while both are true
             * the encoded-bytes path always runs and useCharInput is never consulted.
             */
            private var useByteInput = false
            private var useCharInput = false
            private var keyOffset = 0

            // Counters that only steer control flow.
            private var flowCounter = 0
            private var flowSeed = 0
            private var initSeed = 0
            private var initCounter = 0

            @JvmField
            val INSTANCE: TableDecodedEntry

            /**
             * The order matters: initNameBytes and initKey must run before the constructor call,
             * because the constructor arguments call decode and decodeName, which read nameBytes,
             * keyChars, keyOffset and the input flags.
             */
            init {
                initNameBytes()
                flowCounter = 0
                flowSeed = 1
                initSeed = 0
                initCounter = 1
                initKey()
                INSTANCE = TableDecodedEntry()
                // initSeed is still 0 here, so initCounter ends at 25.
                initCounter = (initSeed + 25) % 128
            }

            // Maps each input code, last one first, through the key table and removes the key offset.
            private fun decode(offset: Int, codes: IntArray?, text: String?, encoded: String?, out: Array<Any?>) {
                // flowSeed is 1 after init, so the first call sets flowCounter to 18; no later
                // step in this method reads it.
                flowCounter = (flowSeed + 17) % 128
                val encodedBytes = encoded?.toByteArray(charset(""))
                val textChars = text?.toCharArray()
                // The cursor carries index and length between the loops below and the reflectively
                // invoked helper that receives it.
                val cursor = DecodeCursor()
                // table starts as the shared keyChars and, when present, is replaced by a newly
                // mapped copy, so decode never writes into the companion's array.
                var table = keyChars
                lateinit var failure: Throwable
                // The do-while(false) block runs once and acts as a break target: any reflective
                // failure jumps past it to the rethrow code at the end.
                decoding@ do {
                    if (table != null) {
                        val length = table.size
                        val decodedTable = CharArray(length)
                        for (i in 0 until length) {
                            val c = table[i]
                            val charValue = try {
                                val args = arrayOf<Any?>(c.code)
                                // On a cache miss the class is loaded, the name is built by
                                // decodeName and the Method is stored; later lookups with the same
                                // key reuse the cached Method.
                                var method: Any? = ReflectiveLookup.methodCache.get(568246513)
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    // Color.alpha(0) is 0, so the third loadClass argument is 45;
                                    // the first argument is 2318 adjusted by the sign of the
                                    // minimum track volume.
                                    val type = ReflectiveLookup.loadClass(
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2318,
                                        View.MeasureSpec.getMode(0).toChar(),
                                        Color.alpha(0) + 45
                                    ) as Class<*>
                                    // With start -1 and lengthSeed 0, decodeName builds a name of
                                    // 1 - 2*0 = 1 byte and returns before it indexes nameBytes.
                                    val start: Byte = -1
                                    val lengthSeed = (start + 1).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(start.toShort(), lengthSeed, lengthSeed.toInt(), nameOut)
                                    // The target must be static and take a primitive int, because
                                    // invoke is called with a null receiver and the table
                                    // character's code.
                                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                    ReflectiveLookup.methodCache.put(568246513, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                failure = e
                                break@decoding
                            }
                            decodedTable[i] = charValue
                        }
                        table = decodedTable
                    }
                    // The shift is computed once per call from keyOffset and then subtracted from
                    // every char looked up in the table.
                    val currentKeyOffset = keyOffset
                    val shift = try {
                        val args = arrayOf<Any?>(currentKeyOffset)
                        var method: Any? = ReflectiveLookup.methodCache.get(-851749484)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectiveLookup.loadClass(
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1424,
                                ((android.os.Process.myTid() shr 22) + 41065).toChar(),
                                54 - ExpandableListView.getPackedPositionType(0L)
                            ) as Class<*>
                            val start: Byte = -1
                            val lengthSeed = (start + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            // base here is lengthSeed + 1, that is 1, so decodeName starts its
                            // value 4 lower than in the table-mapping lookup while the name is
                            // still one byte long.
                            decodeName(start.toShort(), lengthSeed, (lengthSeed + 1).toByte().toInt(), nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectiveLookup.methodCache.put(-851749484, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        failure = e
                        break@decoding
                    }
                    // Byte path: output position i takes encoded byte length-1-i, so the text
                    // comes out reversed; with three bytes, result[0] uses byte 2. The byte plus
                    // offset indexes the table, and the shift is subtracted from the char found
                    // there.
                    if (useByteInput) {
                        flowCounter = (flowSeed + 11) % 128
                        cursor.length = encodedBytes!!.size
                        val result = CharArray(cursor.length)
                        cursor.index = 0
                        // Nothing in this loop increments cursor.index itself; the loop ends only
                        // when the reflectively invoked method, which receives the cursor as both
                        // arguments, moves the index forward.
                        while (cursor.index < cursor.length) {
                            result[cursor.index] =
                                (table!![encodedBytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                // The byte and char paths share this cache key, so whichever path
                                // runs first stores the Method that the other path reuses.
                                var method: Any? = ReflectiveLookup.methodCache.get(1434593025)
                                if (method == null) {
                                    val base = (android.os.Process.myPid() shr 22) + 105
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    method = (ReflectiveLookup.loadClass(
                                        base,
                                        ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                                + 35617).toChar(),
                                        36 - KeyEvent.getModifierMetaStateMask().toByte()
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    ReflectiveLookup.methodCache.put(1434593025, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                failure = e
                                break@decoding
                            }
                        }
                        out[0] = String(result)
                        return
                    }
                    // Char path: as on the byte path, but the char code minus offset indexes the
                    // table, so a char of code 130 with offset 127 reads table[3].
                    if (useCharInput) {
                        cursor.length = textChars!!.size
                        val result = CharArray(cursor.length)
                        cursor.index = 0
                        while (cursor.index < cursor.length) {
                            result[cursor.index] =
                                (table!![textChars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var method: Any? = ReflectiveLookup.methodCache.get(1434593025)
                                if (method == null) {
                                    val base = View.resolveSize(0, 0) + 105
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    method = (ReflectiveLookup.loadClass(
                                        base,
                                        ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                                + 35617).toChar(),
                                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 36
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    ReflectiveLookup.methodCache.put(1434593025, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                failure = e
                                break@decoding
                            }
                        }
                        out[0] = String(result)
                        return
                    }
                    // Fallback when neither flag is set: the int codes are read directly, minus
                    // offset, and the cursor is advanced here rather than through a reflective
                    // call. codes must be non-null here or the !! throws.
                    cursor.length = codes!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        result[cursor.index] =
                            (table!![codes[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                        cursor.index++
                    }
                    out[0] = String(result)
                    return
                } while (false)
                // Reached only after a break. When the wrapped cause is present it is rethrown, so
                // callers see the target method's own exception instead of
                // InvocationTargetException; a failure with no cause is rethrown unchanged.
                val cause = failure.cause
                if (cause != null) {
                    throw cause
                }
                throw failure
            }

            /**
             * Called once from init. nameOffset is stored next to the table, but decodeName
             * indexes from its own start argument.
             */
            private fun initNameBytes() {
                nameBytes = byteArrayOf()
                nameOffset = 219
            }

            /**
             * With both flags true, decode takes the byte path; keyOffset is passed unchanged to
             * the reflective shift lookup.
             */
            private fun initKey() {
                keyChars = charArrayOf()
                keyOffset = -765444912
                useCharInput = true
                useByteInput = true
            }

            // Rebuilds a reflective member name from the running differences in nameBytes.
            private fun decodeName(start: Short, lengthSeed: Byte, base: Int, out: Array<Any?>) {
                // position is advanced before each write, so the first difference read is at start
                // + 5; with start -1 that is index 4.
                var position = start + 4
                val doubled = lengthSeed * 2
                val source = nameBytes
                // Each unit of base lowers the first byte by 4: base 0 starts at 116, base 1 at
                // 112.
                var value = 116 - base * 4
                // The name has 1 - 2*lengthSeed bytes and last is its final index; lengthSeed 0
                // gives a single byte, so the loop returns before it reads source.
                val result = ByteArray(1 - doubled)
                val last = 0 - doubled
                var index: Int
                // When no table is set, the first byte is raised by -last instead; with lengthSeed
                // 0 this adds nothing.
                if (source == null) {
                    index = 0
                    value += -last
                } else {
                    index = 0
                }
                while (true) {
                    position++
                    result[index] = value.toByte()
                    if (index == last) {
                        // ISO_8859_1 maps each byte to the char with the same unsigned value, so
                        // the bytes become the name one for one.
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    val delta = source!![position]
                    index++
                    value += -delta
                }
            }
        }
    }

    /**
     * As with TableDecodedEntry, callers get this entry only through INSTANCE; both constructor
     * arguments come from decode, using an int key derived from a platform constant.
     */
    class XorDecodedEntry private constructor() : CaptureEntry(
        run {
            /**
             * getEdgeSlop() is a small pixel count, so shr 16 gives 0 for any value below 65536
             * and the key is 61463.
             */
            val edgeSlop = ViewConfiguration.getEdgeSlop()
            val out = arrayOfNulls<Any>(1)
            decode(
                "",
                61463 - (edgeSlop shr 16), out
            )
            (out[0] as String).intern()
        },
        run {
            // resolveSizeAndState with size 0 and an UNSPECIFIED spec of 0 returns 0, which leaves
            // the key at 15859.
            val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
            val out = arrayOfNulls<Any>(1)
            decode(
                "",
                15859 - resolveSizeAndState, out
            )
            (out[0] as String).intern()
        }
    ) {
        companion object {
            private var nameBytes: ByteArray? = null
            private var nameOffset = 0
            /**
             * initKey sets xorKey, which is combined with a fixed 64-bit mask for every character;
             * decode only reads it.
             */
            private var xorKey: Long = 0L

            // Counters that only steer control flow.
            private var flowCounter = 0
            private var flowSeed = 0
            private var initSeed = 0
            private var initCounter = 0

            @JvmField
            val INSTANCE: XorDecodedEntry

            /**
             * initKey must run before the INSTANCE constructor, because the constructor arguments
             * call decode, which reads xorKey.
             */
            init {
                initNameBytes()
                flowCounter = 0
                flowSeed = 1
                initSeed = 0
                initCounter = 1
                initKey()
                INSTANCE = XorDecodedEntry()
                // initSeed is 0, so next is 119 and initCounter becomes 119.
                val next = initSeed + 119
                initCounter = next % 128
                if (next % 2 == 0) {
                    94 / 0
                }
            }

            // Combines every character with the long key, then narrows the results back to chars.
            private fun decode(text: String?, key: Int, out: Array<Any?>) {
                // text must be non-null, or the !! below throws. key is stored on the cursor,
                // which is passed to every reflective helper.
                val chars = text?.toCharArray()
                val cursor = KeyedDecodeCursor()
                cursor.key = key
                val length = chars!!.size
                // In the first pass, values receives one long per character, produced by a
                // reflective call and then combined with the key mask; the second pass narrows
                // those longs into chars.
                val values = LongArray(length)
                cursor.index = 0
                // With flowSeed 1 from init, the first call sets flowCounter to 20. It stays fixed
                // for the whole call, so each step below has the same parity for every character.
                flowCounter = (flowSeed + 19) % 128
                lateinit var failure: Throwable
                decoding@ while (true) {
                    if (cursor.index >= chars.size) {
                        val result = CharArray(length)
                        cursor.index = 0
                        while (true) {
                            if (cursor.index >= chars.size) {
                                out[0] = String(result)
                                return
                            }
                            // step is flowCounter + 107, which is 127 on the first call. That is
                            // odd, so each character takes the path below the if. The even branch
                            // stores the char and, once the helper succeeds, throws
                            // NullPointerException.
                            val step = flowCounter + 107
                            flowSeed = step % 128
                            if (step % 2 == 0) {
                                result[cursor.index] = values[cursor.index].toInt().toChar()
                                try {
                                    val args = arrayOf<Any?>(cursor, cursor)
                                    var method: Any? = ReflectiveLookup.methodCache.get(-682507279)
                                    if (method == null) {
                                        val type = ReflectiveLookup.loadClass(
                                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1033,
                                            (-16742173 - Color.rgb(0, 0, 0)).toChar(),
                                            60 - (android.os.Process.myTid() shr 22)
                                        ) as Class<*>
                                        // seed, lengthSeed and base are all 0, so decodeName
                                        // returns a one-byte name: last is 0 and the loop stops
                                        // before it reads nameBytes.
                                        val seed: Byte = 0
                                        val lengthSeed = seed
                                        val nameOut = arrayOfNulls<Any>(1)
                                        decodeName(seed.toShort(), lengthSeed.toShort(), lengthSeed.toInt(), nameOut)
                                        method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                        ReflectiveLookup.methodCache.put(-682507279, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    failure = e
                                    break@decoding
                                }
                                throw NullPointerException()
                            }
                            // toInt().toChar() keeps the low 16 bits of each long, so any higher
                            // bits left by the key mix are dropped.
                            result[cursor.index] = values[cursor.index].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var method: Any? = ReflectiveLookup.methodCache.get(-682507279)
                                if (method == null) {
                                    val type = ReflectiveLookup.loadClass(
                                        1032 - android.os.Process.getGidForName(""),
                                        (KeyEvent.getDeadChar(0, 0) + 35043).toChar(),
                                        59 - MotionEvent.axisFromString("")
                                    ) as Class<*>
                                    val seed: Byte = 0
                                    val lengthSeed = seed
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(seed.toShort(), lengthSeed.toShort(), lengthSeed.toInt(), nameOut)
                                    method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    ReflectiveLookup.methodCache.put(-682507279, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                failure = e
                                break@decoding
                            }
                        }
                    }
                    // step is flowCounter + 77, which is 97 on the first call. That is odd, so the
                    // else branch runs and xors the helper's result with the mask; an even step
                    // subtracts the mask instead.
                    val step = flowCounter + 77
                    flowSeed = step % 128
                    if (step % 2 == 0) {
                        val position = cursor.index
                        val c = chars[cursor.index]
                        val longValue = try {
                            // The helper receives the char code and the cursor twice. It must be a
                            // static method taking (int, Object, Object) and returning a long, to
                            // match the getMethod lookup and the cast below.
                            val args = arrayOfNulls<Any>(3)
                            args[2] = cursor
                            args[1] = cursor
                            args[0] = c.code
                            var method: Any? = ReflectiveLookup.methodCache.get(-36932451)
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val type = ReflectiveLookup.loadClass(
                                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 2063,
                                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 12642).toChar(),
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 92
                                ) as Class<*>
                                // seed 1 with lengthSeed 0 gives a one-byte name that starts one
                                // higher than in the seed-0 lookups, so the two helpers get
                                // different names from the same nameBytes.
                                val seed: Byte = 1
                                val lengthSeed = (seed - 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(seed.toShort(), lengthSeed.toShort(), lengthSeed.toInt(), nameOut)
                                method = type.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                                )
                                ReflectiveLookup.methodCache.put(-36932451, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            failure = e
                            break@decoding
                        }
                        // xorKey is xored with the constant mask each time; on this even-step path
                        // the result is subtracted from the helper's long rather than xored into
                        // it.
                        values[position] = longValue - (xorKey xor 0x825e8db4d170438cUL.toLong())
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = ReflectiveLookup.methodCache.get(-682507279)
                            if (method == null) {
                                val type = ReflectiveLookup.loadClass(
                                    1033 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (35042 - TextUtils.lastIndexOf("", '0')).toChar(),
                                    60 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                ) as Class<*>
                                val seed: Byte = 0
                                val lengthSeed = seed
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(seed.toShort(), lengthSeed.toShort(), lengthSeed.toInt(), nameOut)
                                method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectiveLookup.methodCache.put(-682507279, method)
                            }
                            (method as Method).invoke(null, *args)
                            // continue goes back to the outer loop for the next character once the
                            // helper has advanced the cursor. If the helper throws, control falls
                            // through to the break below and the failure is rethrown.
                            continue
                        } catch (e: Throwable) {
                            failure = e
                        }
                    } else {
                        val position = cursor.index
                        val c = chars[cursor.index]
                        val longValue = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = cursor
                            args[1] = cursor
                            args[0] = c.code
                            var method: Any? = ReflectiveLookup.methodCache.get(-36932451)
                            if (method == null) {
                                val type = ReflectiveLookup.loadClass(
                                    android.os.Process.getGidForName("") + 2065,
                                    ((android.os.Process.myTid() shr 22) + 12642).toChar(),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 92
                                ) as Class<*>
                                val seed: Byte = 1
                                val lengthSeed = (seed - 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(seed.toShort(), lengthSeed.toShort(), lengthSeed.toInt(), nameOut)
                                method = type.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                                )
                                ReflectiveLookup.methodCache.put(-36932451, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            failure = e
                            break@decoding
                        }
                        values[position] = longValue xor (xorKey xor 0x825e8db4d170438cUL.toLong())
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = ReflectiveLookup.methodCache.get(-682507279)
                            if (method == null) {
                                val base = Color.red(0) + 1033
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val type = ReflectiveLookup.loadClass(
                                    base,
                                    ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                            + 35042).toChar(),
                                    60 - TextUtils.getOffsetAfter("", 0)
                                ) as Class<*>
                                val seed: Byte = 0
                                val lengthSeed = seed
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(seed.toShort(), lengthSeed.toShort(), lengthSeed.toInt(), nameOut)
                                method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectiveLookup.methodCache.put(-682507279, method)
                            }
                            (method as Method).invoke(null, *args)
                            continue
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // Reached only when the helper that advances the index has thrown; it leaves
                    // the loop with failure set.
                    break
                }
                // The failure is unwrapped the same way as at the end of TableDecodedEntry.decode.
                val cause = failure.cause
                if (cause != null) {
                    throw cause
                }
                throw failure
            }

            private fun initNameBytes() {
                nameBytes = byteArrayOf()
                nameOffset = 48
            }

            /**
             * The key is fixed during class initialisation, and decode never reassigns it.
             */
            private fun initKey() {
                xorKey = 2904082618235849570L
            }

            // Rebuilds a reflective member name from the running sums of nameBytes.
            private fun decodeName(start: Short, lengthSeed: Short, base: Int, out: Array<Any?>) {
                // Unlike TableDecodedEntry.decodeName, each byte is added to the running value and
                // position advances after the read, so reading starts at 4 - 3*lengthSeed.
                var value = start + 114
                var position = 4 - lengthSeed * 3
                val source = nameBytes
                // last = base*3 makes the name 3*base + 1 bytes long. Every caller passes base 0,
                // so the name is one byte and nameBytes is never indexed.
                val last = base * 3
                val result = ByteArray(last + 1)
                var index: Int
                if (source == null) {
                    // Without a table, the first byte is raised by the starting position and
                    // position moves one step further.
                    value += position
                    position++
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    // toByte() keeps the low eight bits, so sums above 127 wrap before they are
                    // written.
                    result[index] = value.toByte()
                    if (index == last) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    val delta = source!![position]
                    index++
                    value = delta + value
                    position++
                }
            }
        }
    }
}
