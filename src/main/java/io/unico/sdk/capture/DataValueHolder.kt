/*
 * Holds one string that Gson fills from the "dataValue" key, and gives it value-based equality,
 * hashing and a text form. The text form puts a prefix in front of the value. decodeString builds
 * that prefix at runtime: it walks the cipher characters and mixes two key arrays through static
 * methods that it looks up by reflection and caches in ReflectionCache. decodeName supplies
 * one-character method names from the name table that the companion's init block sets up, so that
 * setup runs before any lookup. Two static forwarders pass argument pairs to other reflectively
 * resolved static methods, and each instance member moves the shared counters.
 */
package io.unico.sdk.capture

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class DataValueHolder {
    /**
     * Gson matches this field to the JSON key by the annotation, so renaming the property does not
     * change the wire format.
     */
    @SerializedName("dataValue")
    private var dataValue: String? = null

    /**
     * Returns the field as deserialized, which may be null when the key was absent; the counter
     * updates around the read do not affect the returned value.
     */
    fun getValue(): String? {
        val i = (cursorC + 29) % 128
        cursorE = i
        val value = this.dataValue
        val i1 = i + 13
        cursorC = i1 % 128
        if (i1 % 2 == 0) {
            val zeroDivision = 80 / 0
        }
        return value
    }

    override fun equals(other: Any?): Boolean {
        val i = cursorC + 55
        cursorE = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }

        // An identity match short-circuits before the type check and the field comparison.
        if (this === other) {
            return true
        }

        if (other !is DataValueHolder) {
            return false
        }

        // Kotlin's != on String? uses structural equality, so two holders with equal text, or with
        // both values null, compare equal.
        if (this.dataValue != other.dataValue) {
            cursorC = (cursorE + 61) % 128
            return false
        }

        return true
    }

    /**
     * Must stay consistent with equals, which compares only dataValue, so only that field feeds
     * the hash.
     */
    override fun hashCode(): Int {
        cursorC = (cursorE + 85) % 128
        // A null value hashes to 0, so every holder with a null value lands in the same bucket.
        val result = dataValue?.hashCode() ?: 0
        cursorC = (cursorE + 15) % 128
        return result
    }

    override fun toString(): String {
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // Derives the character that decodeString XORs into the first key character.
        val operator = (36515 - TextUtils.indexOf("", '0', 0)).toChar()
        val out = arrayOfNulls<Any>(1)
        // The second argument maps the thread CPU time's sign to -1, 0 or 1 and then subtracts 1;
        // for example, a time of 500 gives 1 - 1 = 0.
        decodeString(
            "\u0000\u0000\u0000\u0000",
            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1,
            "",
            operator, "", out
        )
        // The decoded prefix is interned and then concatenated; a null dataValue is appended as
        // the text "null" rather than causing a failure.
        val result = (out[0] as String).intern() + dataValue
        cursorE = (cursorC + 71) % 128
        return result
    }

    companion object {
        /**
         * Read by decodeName; init sets it to an empty array, so it is non-null from then on.
         */
        private var nameTable: ByteArray? = null
        private var nameTableSeed = 0

        /**
         * decodeSeed and decodeCounter feed each other and are updated during decoding; both stay
         * within 0..127 because of the modulo.
         */
        private var decodeSeed = 0
        private var decodeCounter = 1

        // Control-flow counters updated on every member access.
        private var cursorE = 0
        private var cursorC = 1

        /**
         * These three keys are folded with KEY_MASK into one constant term in the per-character
         * XOR of decodeString.
         */
        private const val DECODE_LONG_KEY = -6129937771644565400L
        private const val DECODE_INT_KEY = 299911272
        private const val DECODE_CHAR_KEY = '\u148d'

        // Equal to 0xaaee161311e04868 read as a signed long.
        private const val KEY_MASK = -0x5511e9ecee1fb798L

        /**
         * Runs once when the companion is first used, before any reflective lookup calls
         * decodeName.
         */
        init {
            initNameTable()
        }

        private fun initNameTable() {
            nameTable = byteArrayOf()
            nameTableSeed = 232
        }

        // Decodes an obfuscated string; the key schedule is driven by reflectively resolved helpers.
        private fun decodeString(secondKey: String?, isEncrypted: Int, cipher: String?, operator: Char, firstKey: String?, secondaryDataFromOrigin: Array<Any?>) {
            // Each null input yields a null array here, but the !! uses below throw on null.
            // firstKey, secondKey and cipher are therefore all required, and firstKey must have at
            // least one character and secondKey at least three.
            val firstKeyChars: CharArray?
            if (firstKey != null) {
                decodeCounter = (decodeSeed + 79) % 128
                firstKeyChars = firstKey.toCharArray()
            } else {
                firstKeyChars = null
            }

            val cipherChars: CharArray?
            if (cipher != null) {
                val i1 = decodeSeed + 41
                decodeCounter = i1 % 128
                if (i1 % 2 == 0) {
                    cipherChars = cipher.toCharArray()
                    val zeroDivision = 18 / 0
                } else {
                    cipherChars = cipher.toCharArray()
                }
            } else {
                cipherChars = null
            }

            val secondKeyChars: CharArray?
            if (secondKey != null) {
                secondKeyChars = secondKey.toCharArray()
                decodeCounter = (decodeSeed + 125) % 128
            } else {
                secondKeyChars = null
            }

            val state = CipherState()
            // Both key arrays are copied so the in-loop writes to keys and keys2 never touch the
            // caller's strings.
            val length = firstKeyChars!!.size
            val keys = CharArray(length)
            val length1 = secondKeyChars!!.size
            val keys2 = CharArray(length1)
            System.arraycopy(firstKeyChars, 0, keys, 0, length)
            System.arraycopy(secondKeyChars, 0, keys2, 0, length1)
            keys[0] = (keys[0].code xor operator.code).toChar()
            // isEncrypted is added as a char offset to the third entry of the second key, so a
            // value of 0 leaves that entry unchanged.
            keys2[2] = (keys2[2].code + isEncrypted.toChar().code).toChar()
            val length2 = cipherChars!!.size
            val data = CharArray(length2)
            state.index = 0

            // Produces one output character per cipher character, so the result always has the
            // cipher's length.
            while (state.index < length2) {
                val first: Int
                val second: Int
                try {
                    val args = arrayOf<Any?>(state)
                    // Each resolved Method is stored under a fixed integer key, so the class load
                    // and name lookup happen only on the first decode.
                    var method = ReflectionCache.cache[1654971293]
                    if (method == null) {
                        val classId = TextUtils.getCapsMode("", 0, 0) + 1093
                        val classKey = (13106 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val type = ReflectionCache.loadClass(
                            classId, classKey,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 101
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.cache[1654971293] = method
                    }
                    // The first helper returns an index into keys2 and the second an index into
                    // keys, so both results must fall within those arrays' bounds.
                    first = (method as Method).invoke(null, *args) as Int

                    val args2 = arrayOf<Any?>(state)
                    var method2 = ReflectionCache.cache[1611408395]
                    if (method2 == null) {
                        method2 = (ReflectionCache.loadClass(
                            View.resolveSizeAndState(0, 0, 0) + 105,
                            (35617 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            36 - MotionEvent.axisFromString("")
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.cache[1611408395] = method2
                    }
                    second = (method2 as Method).invoke(null, *args2) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a target's exception in InvocationTargetException;
                    // rethrowing the cause lets the helper's own exception reach the caller.
                    throw e.cause ?: e
                }

                // The index modulo 4 cycles through the first four entries of keys, so keys needs
                // at least four entries once the cipher is that long.
                val x = keys[state.index % 4]
                val y = keys2[first]
                try {
                    // This helper receives the shared CipherState and mutates it; state.key is
                    // read back after the next call.
                    val args = arrayOf<Any?>(state, x.code * 32718, y.code)
                    var method = ReflectionCache.cache[-1984982868]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            1571 - ImageFormat.getBitsPerPixel(0),
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            50 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java)
                        ReflectionCache.cache[-1984982868] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The entries read here are the ones that are overwritten a few lines below, so
                // the order of reads before writes matters for later characters.
                val z = keys[second]
                val w = keys2[first]
                val char: Char
                try {
                    val args = arrayOf<Any?>(z.code * 32718, w.code)
                    var method = ReflectionCache.cache[-926706974]
                    if (method == null) {
                        val classId = 412 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val classKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ReflectionCache.loadClass(
                            classId, classKey,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 44
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 2, name)
                        method = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                        ReflectionCache.cache[-926706974] = method
                    }
                    char = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Writing back into both key arrays makes each character's key depend on every
                // earlier step, so characters cannot be decoded independently.
                keys2[second] = char
                keys[second] = state.key.toChar()
                // The cipher character is XORed with the updated key entry and the folded constant
                // term, then truncated back to a 16-bit char.
                data[state.index] = ((cipherChars[state.index].code xor keys[second].code).toLong()
                        xor (DECODE_LONG_KEY xor KEY_MASK)
                        xor (DECODE_INT_KEY.toLong() xor KEY_MASK).toInt().toLong()
                        xor (DECODE_CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
                decodeSeed = (decodeCounter + 67) % 128
            }

            // The result is returned through the one-element array rather than as a return value.
            secondaryDataFromOrigin[0] = String(data)
        }

        // Builds a method name from the name table.
        private fun decodeName(length: Int, newKeyLength: Int, start: Int, dest: Array<Any?>) {
            // Every call in this class passes 0 for length and newKeyLength, giving a one-byte
            // result and last = 0.
            val doubled = newKeyLength * 2
            var k = 3 - length * 3
            val table = nameTable
            var c = 111 - start
            val res = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i: Int
            // The null branch replaces the start-based byte with one computed from k; because init
            // always assigns the table, that branch is not taken after setup.
            if (table == null) {
                i = 0
                c = -k + last
            } else {
                i = 0
            }

            while (true) {
                k++
                res[i] = c.toByte()
                // With last = 0 the loop returns on its first pass, so the table is never read and
                // the name is the single byte derived from start.
                if (i == last) {
                    // This String constructor uses 0 as the high byte, so each byte becomes one
                    // char with code 0 to 255.
                    dest[0] = java.lang.String(res, 0).toString()
                    return
                }
                // This table read is reached only when a call requests more than one byte.
                val b = table!![k]
                i++
                c = -b + c
            }
        }

        // Invokes a reflectively resolved static handler with both arguments.
        @JvmStatic
        fun forwardToHandler(first: Any?, second: Any?) {
            try {
                val args = arrayOf(first, second)
                // The handler is resolved once and cached. It is invoked with a null receiver, so
                // the target must be a static method taking two Object parameters.
                var method = ReflectionCache.cache[27327316]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        3354 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (Process.myPid() shr 22).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 54
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.cache[27327316] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps the reflective wrapper so the handler's own exception propagates
                // unchanged.
                throw e.cause ?: e
            }
        }

        // Invokes a reflectively resolved static handler, whose name comes from the name table, with both arguments.
        @JvmStatic
        fun forwardToResolvedHandler(first: Any?, second: Any?) {
            try {
                val args = arrayOf(first, second)
                var method = ReflectionCache.cache[-1691766329]
                if (method == null) {
                    val classId = 1425 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    val classKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 41065).toChar()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val type = ReflectionCache.loadClass(
                        classId, classKey,
                        54 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    // The name comes from decodeName with start 9, so it is a different
                    // single-character name from those used inside decodeString.
                    decodeName(0, 0, 9, name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.cache[-1691766329] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // As in the other forwarder, the handler's own exception is rethrown rather than
                // the reflection wrapper.
                throw e.cause ?: e
            }
        }
    }
}
