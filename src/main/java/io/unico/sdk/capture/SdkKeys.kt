/*
 * Holds three keys that Gson fills by field name: a ProductionKey object and two strings. They are
 * exposed through getters, value-based equals and hashCode, and a toString. Every member also
 * moves two shared companion counters, index and counter, which modulo arithmetic keeps in 0..127.
 * toString joins the fields with three labels built by decodeChars. decodeChars turns encodedChars
 * into characters through three methods it finds by reflection and caches in ReflectionCache under
 * fixed integer ids, and decodeString supplies those method names from encodedBytes.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * The three fields are private and only deserialization writes them, because no constructor or
 * setter in this class assigns them.
 */
class SdkKeys {

    /**
     * The JSON keys match the field names, and a key missing from the input leaves its field at
     * the null default.
     */
    @SerializedName("productionKey")
    private var productionKey: ProductionKey? = null

    @SerializedName("deviceKey")
    private var deviceKey: String? = null

    @SerializedName("publicKey")
    private var publicKey: String? = null

    /**
     * The first write to index is overwritten by the second, so the net effect is index = (counter
     * + 55) % 128; for example, counter 1 leaves index at 56.
     */
    fun getProductionKey(): ProductionKey? {
        val current = counter
        index = (current + 121) % 128
        val value = productionKey
        index = (current + 55) % 128
        return value
    }

    /**
     * The counters are chained: counter is taken from index, then index from the new counter; with
     * index 0, counter becomes 103 and index becomes (103 + 97) % 128 = 72.
     */
    fun getDeviceKey(): String? {
        counter = (index + 103) % 128
        val current = counter
        val value = deviceKey
        val next = current + 97
        index = next % 128
        if (next % 2 != 0) {
            val check = 16 / 0
        }
        return value
    }

    /**
     * Same chaining with other offsets: index 0 gives counter 95, then index (95 + 81) % 128 = 48.
     */
    fun getPublicKey(): String? {
        counter = (index + 95) % 128
        val current = counter
        val value = publicKey
        val next = current + 81
        index = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * A reference match returns before any counter is touched; otherwise the fields are compared
     * in declaration order, and each mismatch updates the counters before returning false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkKeys) {
            counter = (index + 115) % 128
            return false
        }

        // Kotlin's != calls equals and treats two nulls as equal, so null fields compare without
        // throwing.
        if (productionKey != other.productionKey) {
            counter = (index + 73) % 128
            return false
        }
        if (deviceKey != other.deviceKey) {
            index = (counter + 119) % 128
            val next = index + 67
            counter = next % 128
            if (next % 2 == 0) {
                val check = 23 / 0
            }
            return false
        }
        if (publicKey != other.publicKey) {
            index = (counter + 95) % 128
            return false
        }

        return true
    }

    /**
     * Precondition: all three fields must be non-null, since each is dereferenced with !!. The
     * hash is ((p * 31) + d) * 31 + k over the three field hashes, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        counter = (index + 63) % 128
        val result = ((((productionKey!!.hashCode() * 31) + deviceKey!!.hashCode()) * 31) + publicKey!!.hashCode())
        val next = counter + 87
        index = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The result has the shape label1 + productionKey + label2 + deviceKey + label3 + publicKey +
     * ")". Each label comes from decodeChars, with its length, key and offset computed from
     * platform calls rather than literals.
     */
    override fun toString(): String {
        val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
        val firstKey = Drawable.resolveOpacity(0, 0).toChar()
        val metaMask = KeyEvent.getModifierMetaStateMask().toByte()
        val first = arrayOfNulls<Any>(1)
        decodeChars(37 - bitsPerPixel, firstKey, -1 - metaMask, first)
        // decodeChars hands its result back through the one-element array, and intern returns the
        // canonical String instance for that text.
        val prefix = (first[0] as String).intern()
        val productionText = productionKey.toString()
        val lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0)
        val secondKey = (18442 - TextUtils.indexOf("", "")).toChar()
        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val second = arrayOfNulls<Any>(1)
        decodeChars(
            lastIndexOf + 13,
            secondKey,
            (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 37,
            second
        )
        val deviceLabel = (second[0] as String).intern()
        val currentDeviceKey = deviceKey
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val thirdKey = (3509 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar()
        val fadeDuration = ViewConfiguration.getScrollBarFadeDuration()
        val third = arrayOfNulls<Any>(1)
        decodeChars(
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 12,
            thirdKey,
            50 - (fadeDuration shr 16),
            third
        )
        // Null fields are rendered as the text "null" by string concatenation.
        val text = prefix + productionText + deviceLabel + currentDeviceKey + (third[0] as String).intern() + publicKey + ")"
        val next = counter + 117
        index = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {

        /**
         * Source bytes for decodeString; the init block below assigns it through initEncodedBytes
         * before any decoding can run.
         */
        private var encodedBytes: ByteArray? = null

        private var encodedOffset: Int = 0

        /**
         * Companion properties initialize in textual order, so this block runs after the two
         * properties above are set to their defaults and before the seeds below.
         */
        init {
            initEncodedBytes()
        }

        private var seedA: Int = 0

        private var seedB: Int = 1

        /**
         * index and counter live in the companion, so every SdkKeys instance reads and writes the
         * same pair.
         */
        private var index: Int = 0

        private var counter: Int = 1

        /**
         * decodeChars reads encodedChars[offset + i] for i in 0 until length, so offset + length
         * must not exceed its size.
         */
        private var encodedChars: CharArray = charArrayOf()

        /**
         * Passed unchanged as the third argument of the second reflective call for every
         * character.
         */
        private var longValue: Long = 2016422243727935716L

        private fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            // decodeChars derives decodeString seeds from this value: encodedOffset - 4 = 2, then
            // 2 - 2 = 0.
            encodedOffset = 6
        }

        // Rebuilds a string from the running sum of encodedBytes, starting at the given seeds.
        private fun decodeString(valueSeed: Byte, offsetSeed: Byte, lengthSeed: Byte, result: Array<Any?>) {
            // The running value starts at valueSeed * 4 + 98, reading starts at offsetSeed * 2 +
            // 4, and the output holds lengthSeed * 4 + 1 bytes; for example, lengthSeed 1 yields 5
            // bytes.
            var byteOffset1 = valueSeed * 4 + 98
            var readIndex = offsetSeed * 2 + 4
            val encoded = encodedBytes
            val numIterations = lengthSeed * 4
            val decoded = ByteArray(numIterations + 1)
            var writeIndex: Int

            if (encoded == null) {
                val start = readIndex
                readIndex++
                byteOffset1 = numIterations + start
                writeIndex = 0
            } else {
                writeIndex = 0
            }

            // Each byte is written before the end check, so numIterations + 1 bytes are produced
            // from numIterations deltas. Each later byte is the previous value plus the next
            // encoded byte, truncated by toByte.
            while (true) {
                decoded[writeIndex] = byteOffset1.toByte()
                val nextIndex = writeIndex + 1
                if (writeIndex == numIterations) {
                    // The hibyte constructor maps each byte straight to a char in U+0000..U+00FF
                    // with no charset decoding.
                    result[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                val delta = encoded!![readIndex]
                readIndex++
                byteOffset1 += delta
                writeIndex = nextIndex
            }
        }

        // Decodes a string from encodedChars; the arithmetic helpers are resolved by reflection and cached.
        private fun decodeChars(length: Int, key: Char, offset: Int, result: Array<Any?>) {
            // The first pass stores one Long per position in values, and the second pass turns
            // those Longs into characters.
            val cursor = IndexHolder()
            val values = LongArray(length)
            cursor.value = 0
            // cursor.value changes only inside the third reflective call, so this loop ends only
            // if that call advances it.
            while (cursor.value < length) {
                seedB = (seedA + 49) % 128
                val position = cursor.value
                val encodedChar = encodedChars[offset + cursor.value]
                val mixed = try {
                    val args = arrayOf<Any?>(encodedChar.code)
                    // On a cache miss, the class is loaded from computed arguments, the method
                    // name is rebuilt with decodeString, and the Method is stored. Later
                    // characters and later calls then skip the lookup.
                    var method = ReflectionCache.methods.get(-1334768125)
                    if (method == null) {
                        val classId = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2332
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ReflectionCache.loadClass(
                            classId,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 27
                        ) as Class<*>
                        val seed = (encodedBytes!![0] - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(seed, seed, seed, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1334768125, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the original one. A Throwable with no cause is
                    // rethrown as is.
                    throw e.cause ?: e
                }
                val combined = try {
                    // The arguments are the mapped value, the current position, longValue and the
                    // key's char code, matching the long, long, long, int signature looked up
                    // below.
                    val args = arrayOf<Any?>(mixed, cursor.value.toLong(), longValue, key.code)
                    var method = ReflectionCache.methods.get(2144519048)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "") + 682,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            View.MeasureSpec.getSize(0) + 27
                        ) as Class<*>
                        val seed = encodedBytes!![0]
                        val nextSeed = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(seed, nextSeed, nextSeed, name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(2144519048, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position was captured before the calls, so the result lands in the slot for the
                // character just read, even though the next call may move cursor.value.
                values[position] = combined
                try {
                    // The same IndexHolder is passed as both arguments; this call is what steps
                    // cursor forward.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods.get(1312423571)
                    if (method == null) {
                        val classId = 1889 - Color.argb(0, 0, 0, 0)
                        val classKey = View.MeasureSpec.getSize(0).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ReflectionCache.loadClass(
                            classId,
                            classKey,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 46
                        ) as Class<*>
                        val seed = (encodedOffset - 4).toByte()
                        val nextSeed = (seed - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(seed, nextSeed, nextSeed, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1312423571, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The second pass restarts the cursor at zero and again relies on the reflective call
            // to advance it.
            val chars = CharArray(length)
            cursor.value = 0
            while (cursor.value < length) {
                val step = seedA + 53
                seedB = step % 128
                if (step % 2 == 0) {
                    chars[cursor.value] = values[cursor.value].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methods.get(1312423571)
                        if (method == null) {
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = ReflectionCache.loadClass(
                                1890 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1),
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 46
                            ) as Class<*>
                            val seed = (encodedOffset - 4).toByte()
                            val nextSeed = (seed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeString(seed, nextSeed, nextSeed, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1312423571, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val check = 78 / 0
                    continue
                }
                // toInt then toChar keeps the low 16 bits; for example, 65601 becomes char code
                // 65.
                chars[cursor.value] = values[cursor.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods.get(1312423571)
                    if (method == null) {
                        val classId = 1889 - KeyEvent.getDeadChar(0, 0)
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.loadClass(
                            classId,
                            (1 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toChar(),
                            TextUtils.indexOf("", '0', 0) + 47
                        ) as Class<*>
                        val seed = (encodedOffset - 4).toByte()
                        val nextSeed = (seed - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(seed, nextSeed, nextSeed, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1312423571, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The text is returned through result[0]; callers cast it to String.
            result[0] = String(chars)
        }

    }
}
