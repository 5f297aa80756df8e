/*
 * Resolves a drawable resource ID for the SDK icon through Resources.getIdentifier, using a name
 * and a type that are not held as literals but rebuilt at runtime by the companion's decode
 * routine. decode first works out a length, then builds the string one character at a time, each
 * character being the previous one plus an XOR-ed table entry. The first character and some index
 * values come from static methods that are looked up by reflection and cached in
 * MethodRegistry.cache. The companion's init block must fill the keys and tables before any decode
 * call, and it also decodes the two deprecated fields.
 */
package io.unico.sdk.capture

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.privora.acessobio_android.R

import java.lang.reflect.Method

class UnicoCheckCameraOpenerCamera(private val context: Context) {

    /**
     * Looks up the icon drawable by its encoded resource name; falls back to the bundled icon
     * when the host application does not provide one.
     */
    fun getIconResource(): Pair<Boolean, Int> {
        // Counters are kept in 0..127 by the % 128; they do not feed into the returned pair.
        callCounterNext = (callCounter + 45) % 128
        val resources: Resources = context.resources
        // The calls on empty or zero inputs here and below are folded into decode's arguments, so
        // each argument is a fixed constant shifted by whatever the library call returns; for
        // example, blue is Color.blue(0), which is 0, so the last argument is -98.
        val keyCode = KeyEvent.keyCodeFromString("")
        val nameKey = (Gravity.getAbsoluteGravity(0, 0) + 107).toByte()
        val found = TextUtils.indexOf("", '0', 0, 0)
        val nameShift = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort()
        val blue = Color.blue(0)
        val nameResult = arrayOfNulls<Any>(1)
        // decode writes its result into nameResult[0] instead of returning it, so the cast below
        // depends on decode always storing a String there, which it does even when the length is
        // not positive (an empty string).
        decode(-964358855 - keyCode, nameKey, 1322917654 - found, nameShift, blue - 98, nameResult)
        // intern() returns the pooled canonical instance of the decoded string.
        val name = (nameResult[0] as String).intern()
        val offsetBefore = TextUtils.getOffsetBefore("", 0)
        val typeKey = (-22 - MotionEvent.axisFromString("")).toByte()
        val metaState = KeyEvent.normalizeMetaState(0)
        val typeShift = View.getDefaultSize(0, 0).toShort()
        val green = Color.green(0)
        val typeResult = arrayOfNulls<Any>(1)
        decode(offsetBefore - 964358872, typeKey, 1322917679 - metaState, typeShift, green - 98, typeResult)
        // getIdentifier returns 0 when no resource of that name and type exists in the host
        // package, which is the case tested below.
        val identifier = resources.getIdentifier(
            name,
            (typeResult[0] as String).intern(),
            context.packageName
        )
        val pair: Pair<Boolean, Int>
        if (identifier != 0) {
            pair = Pair(true, identifier)
            // Only the found branch advances the counter; the fallback branch leaves it unchanged.
            callCounterNext = (callCounter + 83) % 128
        } else {
            // The fallback ID comes from the SDK's own R class, so the first element tells callers
            // whether the host supplied the drawable.
            pair = Pair(false, R.drawable.ic_unico)
        }
        return pair
    }

    companion object {
        /**
         * Every key and table entry is XOR-ed with this mask before use, and since the result is
         * then narrowed with toInt, toByte or toShort, only the mask's low 32, 8 or 16 bits take
         * part.
         */
        private const val XOR_MASK = 0x4d8aeaa8b91b82eeL

        /**
         * Read by decodeName when it needs more than one byte; set by initDecodeTable.
         */
        private var decodeTable: ByteArray? = null
        private var decodeBase = 0
        private var offsetMask = 0
        private var lengthMask = 0
        private var keyBytes: ByteArray? = null
        private var decoderSeed = 0
        /**
         * Used by decode in place of keyBytes whenever keyBytes is null or the counter step
         * selects it.
         */
        private var shortTable: ShortArray? = null
        private var decodeCounter = 0
        private var decodeCounterNext = 0
        private var callCounter = 0
        private var callCounterNext = 0

        @Deprecated("")
        @JvmField
        var resourceType: String

        @Deprecated("")
        @JvmField
        var resourceName: String

        /**
         * initDecodeTable and initKeys must run before the decode calls, because decode reads
         * lengthMask, offsetMask, keyBytes and decoderSeed, and decodeName reads decodeTable.
         */
        init {
            initDecodeTable()
            decodeCounter = 0
            decodeCounterNext = 1
            callCounter = 0
            callCounterNext = 1
            initKeys()
            val maxKeyCode = KeyEvent.getMaxKeyCode()
            val typeKey = (-21 - Gravity.getAbsoluteGravity(0, 0)).toByte()
            val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
            val typeShift = TextUtils.getOffsetBefore("", 0).toShort()
            val edgeSlop = ViewConfiguration.getEdgeSlop()
            val typeResult = arrayOfNulls<Any>(1)
            decode(
                -964358872 - (maxKeyCode shr 16), typeKey, 1322917679 + (fadingEdgeLength shr 16), typeShift,
                -98 - (edgeSlop shr 16), typeResult
            )
            // Both non-null public fields are assigned only here, so they have to be set inside
            // init for the companion to initialise.
            resourceType = (typeResult[0] as String).intern()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // The nested if maps the fraction to its sign, -1, 0 or 1, so nameKey stays within one
            // of 107.
            val nameKey = (107 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toByte()
            val pressedStateDuration = ViewConfiguration.getPressedStateDuration()
            val nameShift = (-1 - ImageFormat.getBitsPerPixel(0)).toShort()
            val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()
            val nameResult = arrayOfNulls<Any>(1)
            decode(
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 964358855, nameKey,
                (pressedStateDuration shr 16) + 1322917655, nameShift, (doubleTapTimeout shr 16) - 98, nameResult
            )
            resourceName = (nameResult[0] as String).intern()
            // The last step of init; after it, callCounter stays in 0..127.
            callCounter = (callCounterNext + 57) % 128
        }

        /**
         * Rebuilds a string from the static tables and writes it to out[0]; seed and the state
         * object go to a reflected call for the first character, while xorKey and addend adjust
         * every later character.
         */
        private fun decode(seed: Int, xorKey: Byte, offset: Int, addend: Short, lengthSeed: Int, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKey = lengthMask
            // The initial length comes from a reflected two-int static method applied to
            // lengthSeed and lengthMask; a result of -1 means the real length must be read from a
            // table instead.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthSeed
                // This cache key is shared with the lookup at 189, so whichever path runs first
                // stores the Method and the other reuses it.
                var method = MethodRegistry.cache.get(-1125839853)
                if (method == null) {
                    val type = MethodRegistry.findClass(
                        Color.blue(0) + 778,
                        Gravity.getAbsoluteGravity(0, 0).toChar(), KeyEvent.normalizeMetaState(0) + 66
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero.toInt(), zero.toInt(), zero.toShort(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MethodRegistry.cache.put(-1125839853, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException;
                // rethrowing the cause lets callers see the original exception.
                throw e.cause ?: e
            }
            val fromKeyBytes: Int
            if (length == -1) {
                decodeCounterNext = (decodeCounter + 1) % 128
                fromKeyBytes = 1
            } else {
                fromKeyBytes = 0
            }
            // Table path: the length is read from keyBytes or shortTable rather than taken from
            // the first reflected call.
            if (fromKeyBytes != 0) {
                var bytes = keyBytes
                if (bytes != null) {
                    val size = bytes.size
                    val converted = ByteArray(size)
                    // Each key byte is passed through a reflected single-int static method; the
                    // converted copy only decides which branch below runs.
                    for (index in 0 until size) {
                        val value = bytes[index]
                        val result: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodRegistry.cache.get(1596591555)
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val minVolume = AudioTrack.getMinVolume()
                                val type = MethodRegistry.findClass(
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1930,
                                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 53091).toChar(),
                                    Color.rgb(0, 0, 0) + 16777256
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeName(55, zero.toInt(), zero.toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                MethodRegistry.cache.put(1596591555, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = result
                    }
                    bytes = converted
                }
                // bytes is null only when keyBytes is null, and in that case the length is read
                // from shortTable instead.
                if (bytes != null) {
                    val table = keyBytes
                    val offsetKey = offsetMask
                    val tableIndex: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKey
                        args[0] = offset
                        var method = MethodRegistry.cache.get(-1125839853)
                        if (method == null) {
                            val base = (KeyEvent.getMaxKeyCode() shr 16) + 778
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = MethodRegistry.findClass(
                                base,
                                ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar(),
                                114 - AndroidCharacter.getMirror('0').code
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), zero.toInt(), zero.toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodRegistry.cache.put(-1125839853, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry at tableIndex is read from keyBytes, XOR-ed and cut to a byte,
                    // then lengthMask XOR-ed is added, and the sum is cut to a byte again, so this
                    // length is at most 127.
                    length = ((table!![tableIndex].toLong() xor XOR_MASK).toInt().toByte()
                            + (lengthMask.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // Here the index is offset plus the XOR-ed offsetMask, and the entry and the
                    // sum are cut to 16 bits, so the length can reach 32767.
                    length = ((shortTable!![offset + (offsetMask.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (lengthMask.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // When the length is zero or negative, no characters are appended and out[0] receives
            // an empty string.
            if (length > 0) {
                val positionKey = (offsetMask.toLong() xor XOR_MASK).toInt()
                val adjust: Int
                if (fromKeyBytes != 0) {
                    adjust = 1
                } else {
                    decodeCounterNext = (decodeCounter + 121) % 128
                    adjust = 0
                }
                // The position points at the last table entry of this string; the loop reads
                // downward with position--, taking length - 1 entries, and adjust adds one slot on
                // the keyBytes path.
                state.position = offset + length - 2 + positionKey + adjust
                val seedValue = decoderSeed
                // The first character comes from a reflected four-argument static method given the
                // state, the seed, decoderSeed and the builder; its result must be a StringBuilder
                // or the cast fails.
                val target: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seedValue
                    args[1] = seed
                    args[0] = state
                    var method = MethodRegistry.cache.get(1493736226)
                    if (method == null) {
                        val type = MethodRegistry.findClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1033,
                            (TextUtils.lastIndexOf("", '0', 0) + 35044).toChar(),
                            60 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(53, zero.toInt(), zero.toShort(), name)
                        method = type.getMethod(
                            name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        MethodRegistry.cache.put(1493736226, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                // previous is the running value: each later character is previous plus a delta, so
                // the whole string hangs on this first character.
                state.previous = state.current
                var bytes = keyBytes
                if (bytes != null) {
                    decodeCounterNext = (decodeCounter + 55) % 128
                    val size = bytes.size
                    val converted = ByteArray(size)
                    for (index in 0 until size) {
                        converted[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = converted
                }
                // keyBytes is read only when it is non-null and the counter step is even;
                // otherwise shortTable is used.
                val useKeyBytes: Int
                if (bytes != null) {
                    val step = decodeCounterNext + 79
                    decodeCounter = step % 128
                    if (step % 2 == 0) {
                        useKeyBytes = 1
                    } else {
                        useKeyBytes = 0
                    }
                } else {
                    useKeyBytes = 0
                }
                // step starts at 1 because the first character has already been appended, so the
                // loop adds length - 1 more.
                state.step = 1
                while (state.step < length) {
                    if (useKeyBytes != 0) {
                        // The delta is the XOR-ed entry plus addend, narrowed to a byte, then
                        // XOR-ed with xorKey and added to the previous character's code.
                        val value = (keyBytes!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                        state.current = (state.previous.code
                                + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        // Same rule as the byte path, but the entry and the sum with addend are
                        // narrowed to 16 bits.
                        val value = (shortTable!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code
                                + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.step++
                }
            }
            out[0] = builder.toString()
        }

        private fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeBase = 112
        }

        private fun initKeys() {
            offsetMask = 138306055
            lengthMask = -1189379441
            decoderSeed = -2141097518
            keyBytes = byteArrayOf()
        }

        /**
         * Builds a short ISO-8859-1 string of 1 - 3 × count bytes; the first byte is 120 - base
         * and each later byte adds the next decodeTable entry.
         */
        private fun decodeName(base: Int, count: Int, start: Short, out: Array<Any?>) {
            var position = 3 - start * 4
            val table = decodeTable
            val scaled = count * 3
            var value = 120 - base
            // With count 0, as in every call here, the array has one byte, so the loop writes 120
            // - base and returns at once without reading the table.
            val result = ByteArray(1 - scaled)
            var index: Int
            if (table == null) {
                // The position offset is added only when no table exists; in that case the string
                // is always one byte long, so the table is never read.
                value += position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                // Stops once the index reaches -scaled, which is the last slot of the array.
                if (index == 0 - scaled) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = table!![position]
                index++
                value += step
            }
        }
    }
}
