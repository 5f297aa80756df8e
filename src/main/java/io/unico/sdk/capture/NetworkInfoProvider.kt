/*
 * Gets the platform connectivity and telephony services for a NetworkInfoSource implementation.
 * The init block asks decodeString for each service name, interns the result, passes it to
 * Context.getSystemService and casts it to the matching manager type. decodeString reads an
 * encoded input in reverse, shifts each code by an offset, looks the result up in a translated
 * table, and subtracts a value that a reflectively resolved helper returns. decodeName builds the
 * helper method names. Reflected Methods are kept in ReflectionCache so each lookup runs once, and
 * the companion counters are shared by every instance.
 */
package io.unico.sdk.capture

import android.content.Context
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * Open, so subclasses can reach the connectivity manager through the protected getter; the context
 * is used only for the service lookups during construction.
 */
open class NetworkInfoProvider(
    private val context: Context
) : NetworkInfoSource {

    /**
     * Assigned once in init; the cast throws ClassCastException if the returned service has
     * another type.
     */
    private val connectivityManager: ConnectivityManager

    private val telephonyManager: TelephonyManager

    init {
        // getMirror returns '0' unchanged because it has no mirrored form, so the offset passed
        // below is 175 - 48 = 127.
        val mirror = AndroidCharacter.getMirror('0')
        val connectivityName = arrayOfNulls<Any>(1)
        // Writes the service name into connectivityName[0]; the empty byteText selects the
        // byte-input path in decodeString.
        decodeString(null, null, 175 - mirror.code, "", connectivityName)
        connectivityManager =
            context.getSystemService((connectivityName[0] as String).intern()) as ConnectivityManager

        // A packed position of 0L decodes as the group type, 0, so this offset is also 127.
        val packedPositionType = ExpandableListView.getPackedPositionType(0L)
        val telephonyName = arrayOfNulls<Any>(1)
        decodeString(null, null, 127 - packedPositionType, "", telephonyName)
        telephonyManager =
            context.getSystemService((telephonyName[0] as String).intern()) as TelephonyManager
    }

    protected fun getConnectivityManager(): ConnectivityManager {
        val seed = accessSeed
        accessCounter = (seed + 23) % 128
        val manager = connectivityManager
        val step = seed + 27
        accessCounter = step % 128
        // accessSeed stays at 1 from the companion init, so step is 28, which is even, and the
        // manager is returned instead of the exception being thrown.
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return manager
    }

    companion object {
        /**
         * Read by decodeName as the sequence of differences applied after the first name byte.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        private var passCount: Int = 0
        private var passIndex: Int = 0
        private var accessCounter: Int = 0
        private var accessSeed: Int = 0
        /**
         * Every decodeString call translates this table into a local copy, and all lookups index
         * that copy.
         */
        private var decodeTable: CharArray? = null
        /**
         * Passed to the reflected helper, which returns the amount subtracted from each decoded
         * character.
         */
        private var decodeOffset: Int = 0
        /**
         * decodeString checks useByteInput first and then this flag, and uses the int-code path
         * only when both are false; both start true.
         */
        private var useCharInput: Boolean = false
        private var useByteInput: Boolean = false

        /**
         * Runs once, before any instance's init block can call decodeString.
         */
        init {
            nameSeed = 0
            initNameBytes()
            passCount = 0
            passIndex = 1
            accessCounter = 0
            accessSeed = 1
            decodeTable = charArrayOf()
            decodeOffset = -765445044
            useCharInput = true
            useByteInput = true
        }

        // Decodes an encoded string into out[0]; helper methods are resolved reflectively and cached.
        private fun decodeString(codes: IntArray?, text: String?, offset: Int, byteText: String?, out: Array<Any?>) {
            var bytes: ByteArray? = null
            // On the first call passCount is 0, so step becomes 13 here and then 118 after adding
            // 105; 118 is even, so the bytes are kept.
            var step = (passCount + 13) % 128
            passIndex = step
            if (byteText != null) {
                step += 105
                passCount = step % 128
                // An odd step encodes the text and then throws NullPointerException instead of
                // keeping the bytes.
                if (step % 2 != 0) {
                    byteText.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                bytes = byteText.toByteArray(Charsets.ISO_8859_1)
            }
            val textChars: CharArray?
            if (text != null) {
                passIndex = (passCount + 67) % 128
                textChars = text.toCharArray()
            } else {
                textChars = null
            }
            // cursor carries length and position through the reflective advance call, which
            // receives it as both arguments.
            val cursor = Error()
            var table = decodeTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                // Each entry goes through a helper that takes one int; the mapped copy is local,
                // so decodeTable itself is not changed.
                for (i in 0 until length) {
                    val c = table[i]
                    val charValue: Char = try {
                        var method = ReflectionCache.cache[568246513]
                        if (method == null) {
                            // The sign of the thread time (-1, 0 or 1) is added to 2317 to form
                            // the class id; this block runs only on a cache miss.
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = ReflectionCache.loadClass(
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 2317,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                45 - KeyEvent.normalizeMetaState(0)
                            ) as Class<*>
                            val zero = 0.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toInt(), zero.toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache[568246513] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective invocation wrapper, so callers see the helper's
                        // own exception; a throwable with no cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                }
                table = mapped
            }
            val offsetSeed = decodeOffset
            val intValue: Int = try {
                var method = ReflectionCache.cache[-851749484]
                if (method == null) {
                    val typeId = View.MeasureSpec.getMode(0) + 1425
                    val realtime = SystemClock.elapsedRealtimeNanos()
                    val owner = ReflectionCache.loadClass(
                        typeId,
                        ((if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 41064).toChar(),
                        53 - TextUtils.indexOf("", '0', 0, 0)
                    ) as Class<*>
                    // With nameSeed at 187, 187 and 5 is 1, so seed is 1 and lengthKey is 0, which
                    // gives decodeName a one-byte buffer.
                    val seed = (nameSeed and 5).toByte()
                    val lengthKey = (seed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(seed, lengthKey.toInt(), lengthKey.toInt(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.cache[-851749484] = method
                }
                (method as Method).invoke(null, offsetSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteInput) {
                // bytes is non-null only when byteText was given; on this path a null byteText
                // fails at the non-null assertion.
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                passIndex = (passCount + 77) % 128
                while (cursor.position < cursor.length) {
                    // Reads the bytes from last to first, so the output is reversed: for a 3-byte
                    // input, position 0 reads index 2. byte + offset must be a valid index into
                    // the table.
                    result[cursor.position] =
                        (table!![bytes[cursor.length - 1 - cursor.position] + offset].code - intValue).toChar()
                    // advances cursor.position
                    try {
                        var method = ReflectionCache.cache[1434593025]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = (ReflectionCache.loadClass(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 105,
                                (35617 - View.MeasureSpec.getMode(0)).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 37
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.cache[1434593025] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Returning here skips the char and int paths whenever useByteInput is set.
                out[0] = String(result)
                return
            }
            if (useCharInput) {
                passCount = (passIndex + 57) % 128
                cursor.length = textChars!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    passIndex = (passCount + 23) % 128
                    result[cursor.position] =
                        (table!![textChars[cursor.length - 1 - cursor.position].code - offset].code - intValue).toChar()
                    // advances cursor.position
                    try {
                        var method = ReflectionCache.cache[1434593025]
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val typeId = 105 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                            // myPid shifted right by 22 is 0 for any pid below 4194304, which
                            // keeps the key at 35617, the same key the byte path uses.
                            val key = ((android.os.Process.myPid() shr 22) + 35617).toChar()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = (ReflectionCache.loadClass(
                                typeId,
                                key,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 36
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.cache[1434593025] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val decoded = String(result)
                passCount = (passIndex + 77) % 128
                out[0] = decoded
                return
            }
            // Reached only when both flags are false; codes must be non-null here.
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            var next = 0
            while (true) {
                cursor.position = next
                if (cursor.position >= cursor.length) {
                    break
                }
                result[cursor.position] =
                    (table!![codes[cursor.length - 1 - cursor.position] - offset].code - intValue).toChar()
                // Unlike the other two paths, this loop advances the position itself, without a
                // reflective call.
                next = cursor.position + 1
            }
            out[0] = String(result)
        }

        private fun initNameBytes() {
            // Sets nameBytes to an empty array and nameSeed to 187, the value that decodeString
            // masks with 5.
            nameBytes = byteArrayOf()
            nameSeed = 187
        }

        // Builds a reflective method name from nameBytes into out[0].
        private fun decodeName(seed: Byte, lengthKey: Int, offsetKey: Int, out: Array<Any?>) {
            // For seed 1 with both keys 0: position starts at 3, the buffer holds 1 byte, last is
            // 0 and value is 112, so the first write reaches last and the method returns without
            // reading source.
            var position = 3 - offsetKey * 3
            val doubled = lengthKey * 2
            val source = nameBytes
            var value = 116 - seed * 4
            val buffer = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written = -1
            // With a null source the first value is recomputed from last and position; any name
            // longer than one byte would then fail at the later non-null assertion.
            if (source == null) {
                value = last + -position
                written = -1
            }
            while (true) {
                written++
                buffer[written] = value.toByte()
                if (written == last) {
                    // This constructor takes each byte as the low 8 bits of a char, with 0 as the
                    // high byte.
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                position++
                value += -source!![position]
            }
        }
    }
}
