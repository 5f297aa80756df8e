/*
 * Wraps optional lookup and theme data as a keyed map, and gives value equality, hashing and a
 * text form over those two fields. The map keys and the fixed text in toString come from
 * decryptString. It rebuilds each string from shared static tables, using helper methods that are
 * loaded by reflection and cached in ReflectionCache.methodCache. Nearly every member also
 * advances the companion counters accessStep and accessParity mod 128, and some branches throw
 * depending on their parity, so a result can depend on how many calls came before.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * Both fields are optional; a null field becomes a null map value, a hash of 0, and the text null
 * in toString.
 */
class CapturePayload(
    private val lookup: LookupData?,
    private val themeSource: ThemeData?
) {

    /**
     * Returns one entry per field unless the two decoded keys coincide; each value is that field's
     * toMap() result, or null when the field is null.
     */
    fun toPayload(): Map<String, Any?> {
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // Each decryptString argument below is a fixed number offset by the sign, shift or value
        // of a platform call made on fixed inputs.
        val lookupXorKey = (TextUtils.indexOf("", "", 0, 0) - 78).toByte()
        val indexOf = TextUtils.indexOf("", "", 0)
        // PointF.length(0, 0) is the length of a zero vector, 0, so this sign check yields 0.
        val length = PointF.length(0.0f, 0.0f)
        val lookupDelta = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toShort()
        val normalizeMetaState = KeyEvent.normalizeMetaState(0)
        // intern() returns the canonical String instance, so repeated calls share one key object.
        val lookupKey = decryptString(
            -1820166698 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
            lookupXorKey,
            indexOf + 1252861258,
            lookupDelta,
            normalizeMetaState - 72
        ).intern()
        val lookupData = this.lookup
        val lookupMap: Map<String, Any?>?
        if (lookupData == null) {
            lookupMap = null
        } else {
            // The counters advance mod 128 before the field is read; on an odd step, toMap() is
            // called and a NullPointerException is thrown instead of building the map. Example:
            // with accessParity at its start value 1, step is 6, which is even, so the map is
            // built and accessStep becomes 6.
            val step = accessParity + 5
            accessStep = step % 128
            if (step % 2 != 0) {
                lookupData.toMap()
                throw NullPointerException()
            }
            lookupMap = lookupData.toMap()
        }
        val lookupEntry = lookupKey to lookupMap

        val uptimeMillis = SystemClock.uptimeMillis()
        val themeXorKey = (-93 - (android.os.Process.myTid() shr 22)).toByte()
        val maxVolume = AudioTrack.getMaxVolume()
        val themeDelta = View.resolveSize(0, 0).toShort()
        val length1 = PointF.length(0.0f, 0.0f)
        val themeKey = decryptString(
            -1820166699 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
            themeXorKey,
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1252861260,
            themeDelta,
            (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) - 70
        ).intern()
        val theme = themeSource
        var themeMap: Map<String, Any?>? = null
        if (theme != null) {
            // This mirrors the lookup branch with the counters' roles swapped and the throw on an
            // even step. Example: accessStep 6 gives step 11, which is odd, so the map is built
            // and accessParity becomes 11.
            val step = accessStep + 5
            accessParity = step % 128
            if (step % 2 == 0) {
                theme.toMap()
                throw NullPointerException()
            }
            themeMap = theme.toMap()
        } else {
            // A null theme still advances accessParity, so the counter moves on this path too.
            accessParity = (accessStep + 107) % 128
        }
        val themeEntry = themeKey to themeMap
        // mapOf keeps insertion order with the lookup entry first; if both keys were equal, the
        // theme entry would replace the lookup entry.
        return mapOf(lookupEntry, themeEntry)
    }

    /**
     * Once other is a different CapturePayload, the result is decided by comparing lookup and then
     * themeSource with their own equals; the counter updates on those paths do not change the
     * result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = accessStep + 111
            accessParity = step % 128
            return step % 2 != 0
        }
        // Any object that is not a CapturePayload, including null, is unequal, and the counters
        // are left untouched.
        if (other !is CapturePayload) return false

        if (lookup == other.lookup) {
            if (themeSource != other.themeSource) return false
            accessStep = (accessParity + 59) % 128
            return true
        }
        accessParity = (accessStep + 69) % 128
        return false
    }

    /**
     * This agrees with equals: it combines the two field hashes and uses 0 for a null field.
     */
    override fun hashCode(): Int {
        val lookupData = this.lookup
        var themeHash = 0
        val lookupHash: Int
        if (lookupData == null) {
            accessStep = (accessParity + 85) % 128
            lookupHash = 0
        } else {
            lookupHash = lookupData.hashCode()
        }
        val theme = this.themeSource
        if (theme == null) {
            accessParity = (accessStep + 119) % 128
        } else {
            themeHash = theme.hashCode()
        }
        // Example: a lookup hash of 2 and a null theme give 2 * 31 + 0 = 62; Int overflow wraps
        // around without error.
        return lookupHash * 31 + themeHash
    }

    /**
     * Builds prefix + lookup + separator + themeSource + a closing parenthesis, where prefix and
     * separator are decoded constants.
     */
    override fun toString(): String {
        val longPressTimeout = ViewConfiguration.getLongPressTimeout()
        val prefixXorKey = (-2 - KeyEvent.normalizeMetaState(0)).toByte()
        val deadChar = KeyEvent.getDeadChar(0, 0)
        val prefixDelta = (ViewConfiguration.getFadingEdgeLength() shr 16).toShort()
        val axisFromString = MotionEvent.axisFromString("")
        val prefix = decryptString(
            -1820166734 - (longPressTimeout shr 16),
            prefixXorKey,
            1252861266 + deadChar,
            prefixDelta,
            axisFromString - 60
        ).intern()
        // Calling toString on the nullable lookup yields the text null rather than throwing when
        // lookup is absent.
        val lookupText = lookup.toString()
        val scrollBarSize = ViewConfiguration.getScrollBarSize()
        val separatorXorKey = (41 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte()
        val alpha = Color.alpha(0)
        val separatorDelta = View.combineMeasuredStates(0, 0).toShort()
        val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
        val separator = decryptString(
            -1820166756 - (scrollBarSize shr 8),
            separatorXorKey,
            1252861280 - alpha,
            separatorDelta,
            (fadingEdgeLength shr 16) - 67
        ).intern()
        val result = "$prefix$lookupText$separator$themeSource)"
        val step = accessParity + 19
        accessStep = step % 128
        // The result is built before the parity check, so an odd step discards it and throws.
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * All fields here are static state, shared by every instance and every call.
     */
    companion object {
        /**
         * buildKey reads keyBytes, and one helper lookup also reads it for a name count; initKeys
         * sets it to an empty array.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0
        private var shortData: ShortArray? = null
        /**
         * decryptString advances decodeStep and decodeParity mod 128; when the reflective length
         * call returns -1, their parity decides whether the byte-table path runs.
         */
        private var decodeStep: Int = 0
        private var decodeParity: Int = 1
        /**
         * accessStep and accessParity are advanced by the instance methods above.
         */
        private var accessStep: Int = 0
        private var accessParity: Int = 1
        /**
         * keyBase and seedA feed the table index and length arithmetic; seedB is passed to the
         * helper that produces the first character of each decoded string.
         */
        private var keyBase: Int = 206133336
        private var seedA: Int = -1189379422
        private var seedB: Int = -714733442
        /**
         * byteData starts as an empty array rather than null, so the null checks on it in
         * decryptString pass.
         */
        private var byteData: ByteArray? = byteArrayOf()

        /**
         * Runs once when the companion is first initialized, before any instance method can reach
         * decryptString or buildKey.
         */
        init {
            initKeys()
        }

        // Builds a short reflective member name from the key table.
        private fun buildKey(i: Int, b: Byte, i2: Int): String {
            var offset = i2 + 4
            val key = keyBytes
            // The output holds b * 3 + 1 bytes; with b = 0 the loop writes only the first byte and
            // returns before reading keyBytes, so the !! below is not reached.
            val size = b * 3 + 1
            var value = 120 - i
            val result = ByteArray(size)
            var pos: Int
            if (key == null) {
                value += size
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                result[pos] = value.toByte()
                offset++
                if (next == size) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // size.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += key!![offset]
                pos = next
            }
        }

        // Decodes an encrypted string constant; reflection failures are rethrown as their cause.
        private fun decryptString(salt: Int, xorKey: Byte, position: Int, delta: Short, lengthSeed: Int): String {
            // A reflective call turns lengthSeed and seedA into the output length, which can be
            // replaced from the tables when it returns -1. A second reflective call then produces
            // the first character, and a loop appends the rest.
            val state = DecodeState()
            val builder = StringBuilder()
            val seed = seedA
            var length: Int = try {
                // Each reflective helper is resolved once by class id and built method name,
                // stored in methodCache under a fixed int key, and reused after that; three lookup
                // sites here share the key -1125839853.
                var method = ReflectionCache.methodCache[-1125839853]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        ExpandableListView.getPackedPositionType(0L) + 778,
                        View.MeasureSpec.getSize(0).toChar(),
                        66 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    ) as Class<*>
                    val nameCount: Byte = 0
                    val nameOffset: Byte = nameCount
                    method = type.getMethod(
                        buildKey(nameCount.toInt(), nameOffset, (nameOffset - 1).toByte().toInt()),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache[-1125839853] = method
                }
                (method as Method).invoke(null, lengthSeed, seed) as Int
            } catch (e: Throwable) {
                // InvocationTargetException wraps the helper's own exception, so rethrowing its
                // cause surfaces the real failure; a throwable with no cause is rethrown as it is.
                throw e.cause ?: e
            }

            val useByteData: Boolean
            // Only a -1 length with an odd step takes the table path; any other length is used as
            // returned.
            if (length == -1) {
                val step = decodeStep + 13
                decodeParity = step % 128
                useByteData = step % 2 != 0
            } else {
                useByteData = false
            }
            if (useByteData) {
                var data = byteData
                if (data != null) {
                    val step = decodeStep + 27
                    decodeParity = step % 128
                    val size = data.size
                    val decoded = ByteArray(size)
                    // Each byte of byteData is passed through another reflective helper into a
                    // fresh array; byteData itself is not replaced.
                    for (index in 0 until size) {
                        val value = data[index]
                        val decodedValue: Byte = try {
                            var method = ReflectionCache.methodCache[1596591555]
                            if (method == null) {
                                val classId = TextUtils.lastIndexOf("", '0') + 1930
                                val maxVolume = AudioTrack.getMaxVolume()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val type = ReflectionCache.loadClass(
                                    classId,
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 53090).toChar(),
                                    41 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                ) as Class<*>
                                val nameOffset: Byte = 0
                                method = type.getMethod(
                                    buildKey(55, nameOffset, (nameOffset - 1).toByte().toInt()),
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache[1596591555] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    data = decoded
                }
                // data is non-null whenever byteData is, so the shortData branch below runs only
                // when byteData is null.
                if (data != null) {
                    val step = decodeParity + 3
                    decodeStep = step % 128
                    val value: Int
                    // The parity of the step picks between two value formulas; both read byteData
                    // at an index that the reflective helper derives from position and keyBase.
                    if (step % 2 != 0) {
                        val source = byteData
                        val offset = keyBase
                        val index: Int = try {
                            var method = ReflectionCache.methodCache[-1125839853]
                            if (method == null) {
                                val classId = 778 - Color.red(0)
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    classId,
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                                    66 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                ) as Class<*>
                                val nameCount: Byte = 0
                                val nameOffset: Byte = nameCount
                                method = type.getMethod(
                                    buildKey(nameCount.toInt(), nameOffset, (nameOffset - 1).toByte().toInt()),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache[-1125839853] = method
                            }
                            (method as Method).invoke(null, position, offset) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        value = (source!![index].toLong() / 5587536298087514862L).toInt().toByte() -
                                (seedA.toLong() + 5587536298087514862L).toInt()
                    } else {
                        val source = byteData
                        val offset = keyBase
                        val index: Int = try {
                            var method = ReflectionCache.methodCache[-1125839853]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    778 - (android.os.Process.myPid() shr 22),
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 66
                                ) as Class<*>
                                val nameCount: Byte = 0
                                val nameOffset: Byte = nameCount
                                method = type.getMethod(
                                    buildKey(nameCount.toInt(), nameOffset, (nameOffset - 1).toByte().toInt()),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache[-1125839853] = method
                            }
                            (method as Method).invoke(null, position, offset) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        value = (source!![index].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte() +
                                (seedA.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()
                    }
                    // Truncating to Byte keeps the length within -128..127; a non-positive result
                    // skips decoding and yields an empty string.
                    length = value.toByte().toInt()
                } else {
                    length = ((shortData!![position + (keyBase.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()].toLong()
                            xor 0x4d8aeaa8b91b82eeL).toInt().toShort() +
                            (seedA.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less returns an empty string.
            if (length > 0) {
                val base = (keyBase.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()
                val adjust: Int
                if (useByteData) {
                    adjust = 1
                } else {
                    decodeParity = (decodeStep + 3) % 128
                    adjust = 0
                }
                // This is the starting index for a backward walk: the loop decrements it once for
                // each character after the first.
                state.index = position + length - 2 + base + adjust
                val seedValue = seedB
                // The helper receives state, salt, seedB and the builder; its result is cast to
                // StringBuilder, and state.current is appended to it as the first character.
                val target: Any? = try {
                    var method = ReflectionCache.methodCache[1493736226]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            AndroidCharacter.getMirror('0').code + 985,
                            (ImageFormat.getBitsPerPixel(0) + 35044).toChar(),
                            59 - ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>
                        val nameCount = (keyBytes!![1] + 1).toByte()
                        val nameOffset: Byte = 0
                        method = type.getMethod(
                            buildKey(nameCount.toInt(), nameOffset, (nameOffset - 1).toByte().toInt()),
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionCache.methodCache[1493736226] = method
                    }
                    (method as Method).invoke(null, state, salt, seedValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var data = byteData
                if (data != null) {
                    val size = data.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (data[index].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                    }
                    decodeStep = (decodeParity + 11) % 128
                    data = decoded
                }
                // fromBytes decides whether the loop reads from byteData or from shortData.
                val fromBytes = data != null
                state.counter = 1
                // Each later character is the previous character's code plus the table value,
                // shifted by delta and xored with xorKey, so every character depends on the one
                // before it. Example: previous code 100, (value + delta) = 5 and xorKey 0 give
                // code 105.
                while (state.counter < length) {
                    decodeStep = (decodeParity + 33) % 128
                    if (fromBytes) {
                        // state.index-- moves backward through the table, one entry per character.
                        val value = (byteData!![state.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                        state.current = (state.previous.code +
                                ((value + delta).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortData!![state.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                        state.current = (state.previous.code +
                                ((value + delta).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    // The loop appends length - 1 characters to builder.
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            return builder.toString()
        }

        /**
         * Sets keyBytes to an empty array and keyOffset to 228; the companion init is its only
         * caller.
         */
        private fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 228
        }
    }
}
