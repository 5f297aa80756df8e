/*
 * Holds one key/value record that Gson fills from the JSON fields key, value, id, createdAt and
 * updatedAt, and exposes key and value through getters. Records are compared field by field. The
 * getters, equals, hashCode and toString also update two counters, lastIndex and nextIndex, which
 * live in the companion object and are shared by all instances, so a call on one entry changes
 * what the next call on any entry reads. toString builds its text by placing separators from
 * decryptString between the fields. decryptString maps its input through a character table using
 * methods found by reflection and cached in ReflectionCache, and decodeBytes builds the names of
 * those methods from the key bytes that initKey sets.
 */
package io.unico.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.annotations.SerializedName

import java.lang.reflect.Method
import java.nio.charset.Charset

class KeyValueEntry {

    /**
     * Gson writes these private fields by reflection using the serialized names, so a property can
     * be renamed without changing the JSON mapping as long as its annotation stays.
     */
    @SerializedName("createdAt")
    private var createdAt: String? = null

    @SerializedName("updatedAt")
    private var updatedAt: String? = null

    @SerializedName("id")
    private var id: String? = null

    /**
     * Backing field for value, kept separate so the public value property can have its own getter.
     */
    @SerializedName("value")
    private var valueField: String? = null

    @SerializedName("key")
    private var keyField: String? = null

    val key: String?
        get() {
            // Takes one snapshot of nextIndex and writes lastIndex twice from it, so only the
            // second write remains; for example, nextIndex 1 leaves lastIndex at 92.
            val current = nextIndex
            lastIndex = (current + 105) % 128
            val r0: String? = keyField
            val check = current + 91
            lastIndex = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            return r0
        }

    val value: String?
        get() {
            // Advances nextIndex from lastIndex before returning valueField; for example,
            // lastIndex 92 gives nextIndex 101.
            val check = lastIndex + 9
            nextIndex = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return valueField
        }

    /**
     * Two entries are equal only when keyField, valueField, id, createdAt and updatedAt all match
     * under ==, which compares strings by content and counts two nulls as equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        val step: Int
        // A mismatch on type, key or id adds a different offset to nextIndex, so the lastIndex
        // stored below depends on which check failed.
        if (obj !is KeyValueEntry) {
            step = nextIndex + 123
        } else if (this.keyField != obj.keyField) {
            step = nextIndex + 103
        } else {
            if (this.valueField != obj.valueField) {
                val check = lastIndex + 77
                nextIndex = check % 128
                if (check % 2 == 0) {
                    throw NullPointerException()
                }
                return false
            }
            // Once key and value match, createdAt and then updatedAt decide the result without
            // touching the counters.
            if (this.id == obj.id) {
                if (this.createdAt != obj.createdAt) {
                    return false
                }
                return this.updatedAt == obj.updatedAt
            }
            step = nextIndex + 27
        }
        lastIndex = step % 128
        return false
    }

    /**
     * Hashes the five fields in the same order that equals compares them, so equal entries get
     * equal hashes, and a null field contributes 0; with only keyField set to hash h, the result
     * is h times 31 to the fourth power.
     */
    override fun hashCode(): Int {
        nextIndex = (lastIndex + 25) % 128
        val result: Int = this.keyField?.hashCode() ?: 0
        val valueHash = this.valueField?.hashCode() ?: 0
        val idHash = this.id?.hashCode() ?: 0
        val createdAtHash = this.createdAt?.hashCode() ?: 0
        val updatedAtHash = this.updatedAt?.hashCode() ?: 0
        val check = lastIndex + 109
        nextIndex = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return 31 * (31 * ((31 * ((31 * result) + valueHash)) + idHash) + createdAtHash) + updatedAtHash
    }

    override fun toString(): String {
        // MeasureSpec.getSize(0) is 0, so this separator is decoded with shift 127.
        val size = View.MeasureSpec.getSize(0)
        val firstOut = arrayOfNulls<Any>(1)
        decryptString(null, 127 - size, null, "", firstOut)
        // intern returns the pooled copy of each decoded separator.
        val firstPart = (firstOut[0] as String).intern()
        // Color.rgb(0, 0, 0) is opaque black, -16777216, so rgb + 16777343 also gives shift 127.
        val rgb = Color.rgb(0, 0, 0)
        val secondOut = arrayOfNulls<Any>(1)
        decryptString(null, rgb + 16777343, null, "", secondOut)
        val secondPart = (secondOut[0] as String).intern()
        // The packed position for group 0 is 0, so the shift passed below is 127 as well.
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val thirdOut = arrayOfNulls<Any>(1)
        decryptString(
            null,
            127 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
            null,
            "",
            thirdOut
        )
        val thirdPart = (thirdOut[0] as String).intern()
        val myTid = Process.myTid()
        val fourthOut = arrayOfNulls<Any>(1)
        // Shifting the thread id right by 22 adds 0 to the shift whenever the id is below 2^22.
        decryptString(null, (myTid shr 22) + 127, null, "", fourthOut)
        val fourthPart = (fourthOut[0] as String).intern()
        val rgb1 = Color.rgb(0, 0, 0)
        val fifthOut = arrayOfNulls<Any>(1)
        decryptString(null, rgb1 + 16777343, null, "", fifthOut)
        // Concatenation prints a null field as the text null, so the result never omits a field.
        val text = firstPart + this.keyField + secondPart + this.valueField + thirdPart + this.id + fourthPart +
            this.createdAt + (fifthOut[0] as String).intern() + this.updatedAt + ""
        lastIndex = (nextIndex + 45) % 128
        return text
    }

    companion object {
        /**
         * Source bytes for decodeBytes; decryptString reads its first byte to seed the names of
         * the reflected methods.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var decodeCounter = 0
        private var decodeStep = 1
        private var lastIndex = 0
        private var nextIndex = 1
        /**
         * Table that decoded characters are read from; decryptString maps a copy of it and leaves
         * this field as it is.
         */
        private var charTable: CharArray? = CharArray(0)
        /**
         * Passed to a reflected method whose Int result is subtracted from every decoded
         * character.
         */
        private var shiftSeed = -448221313
        /**
         * Choose the decode path: byte input when useByteInput is set, otherwise char input when
         * useCharInput is set, otherwise int input.
         */
        private var useCharInput = true
        private var useByteInput = true

        /**
         * Runs once when the companion is first used, resetting the counters and loading the key
         * before any decode can happen.
         */
        init {
            decodeCounter = 0
            decodeStep = 1
            lastIndex = 0
            nextIndex = 1
            initKey()
        }

        /**
         * Sets an empty key and the fixed offset.
         */
        private fun initKey() {
            keyBytes = ByteArray(0)
            keyOffset = 148
        }

        // Maps each input element through the reflectively transformed char table; in the byte and char
        // modes the reflected call on the container advances its index.
        private fun decryptString(
            charInput: String?,
            shift: Int,
            intInput: IntArray?,
            byteInput: String?,
            out: Array<Any?>
        ) {
            var bytes: ByteArray? = null
            var step = (decodeStep + 77) % 128
            decodeCounter = step
            // Bytes exist only when byteInput is non-null, and the byte path uses them with !!, so
            // any call that reaches that path must pass byteInput.
            if (byteInput != null) {
                step += 41
                decodeStep = step % 128
                bytes = byteInput.toByteArray(Charset.forName(""))
            }

            var chars: CharArray? = null
            if (charInput != null) {
                val parity = decodeCounter + 7
                decodeStep = parity % 128
                chars = charInput.toCharArray()
                if (parity % 2 == 0) {
                    71 / 0
                }
            }
            // The container holds index and length so that a reflected call can move the loop
            // position; the byte and char loops depend on that call to advance, while the int loop
            // increments the index itself.
            val container = BytesContainer()
            var table = this.charTable
            if (table != null) {
                decodeStep = (decodeCounter + 51) % 128
                val length = table.size
                val mapped = CharArray(length)
                for (position in 0 until length) {
                    val original = table[position]
                    val mappedChar: Char
                    try {
                        val args = arrayOf<Any?>(original.code)
                        // The resolved Method is cached under a fixed key in
                        // ReflectionCache.methodCache, so the class lookup and name decoding run
                        // only on the first miss.
                        var method: Any? = ReflectionCache.methodCache[-1903672821]
                        if (method == null) {
                            val cls = ReflectionCache.lookupClass(
                                (5104 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                KeyEvent.normalizeMetaState(0) + 911,
                                36 - Drawable.resolveOpacity(0, 0)
                            ) as Class<*>
                            val first: Byte = keyBytes!![0]
                            val name = arrayOfNulls<Any>(1)
                            // The method name comes from decodeBytes seeded with the first key
                            // byte, so keyBytes must hold at least one byte at this point.
                            decodeBytes((first - 1).toByte().toInt(), first.toInt(), first.toInt(), name)
                            method = cls.getMethod(name[0] as String, Integer.TYPE)
                            ReflectionCache.methodCache[-1903672821] = method
                        }
                        mappedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors in InvocationTargetException, and rethrowing
                        // the cause gives the caller the original error.
                        throw e.cause ?: e
                    }
                    mapped[position] = mappedChar
                }
                // From here on, table refers to the mapped copy.
                table = mapped
            }
            val seed = this.shiftSeed
            val tableShift: Int
            try {
                val args = arrayOf<Any?>(seed)
                var method: Any? = ReflectionCache.methodCache[821754110]
                if (method == null) {
                    val tidChar = (Process.myTid() shr 22).toChar()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    method = (ReflectionCache.lookupClass(
                        tidChar,
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 228,
                        34 - Drawable.resolveOpacity(0, 0)
                    ) as Class<*>).getMethod("", Integer.TYPE)
                    ReflectionCache.methodCache[821754110] = method
                }
                // tableShift is computed once for each call and applied to every output character.
                tableShift = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteInput) {
                container.length = bytes!!.size
                val decoded = CharArray(container.length)
                container.index = 0
                while (container.index < container.length) {
                    // Input is read back to front: output position i takes input element
                    // length-1-i, so the result is the reversed input after mapping. A byte b
                    // becomes table[b + shift] minus tableShift; for example, b = 2 with shift 127
                    // reads table[129].
                    decoded[container.index] =
                        (table!![bytes[container.length - 1 - container.index] + shift].code - tableShift).toChar()
                    try {
                        val args = arrayOf<Any?>(container, container)
                        var method: Any? = ReflectionCache.methodCache[-1784288645]
                        if (method == null) {
                            val cls = ReflectionCache.lookupClass(
                                View.MeasureSpec.getSize(0).toChar(),
                                2479 - KeyEvent.keyCodeFromString(""),
                                View.resolveSize(0, 0) + 34
                            ) as Class<*>
                            val first: Byte = keyBytes!![0]
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(
                                (first - 1).toByte().toInt(),
                                first.toInt(),
                                (first + 1).toByte().toInt(),
                                name
                            )
                            method = cls.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache[-1784288645] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            if (useCharInput) {
                container.length = chars!!.size
                val decoded = CharArray(container.length)
                container.index = 0
                while (container.index < container.length) {
                    decodeStep = (decodeCounter + 119) % 128
                    decoded[container.index] =
                        (table!![chars[container.length - 1 - container.index].code - shift].code - tableShift).toChar()
                    try {
                        val args = arrayOf<Any?>(container, container)
                        var method: Any? = ReflectionCache.methodCache[-1784288645]
                        if (method == null) {
                            val cls = ReflectionCache.lookupClass(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 2479,
                                33 - Process.getGidForName("")
                            ) as Class<*>
                            val first: Byte = keyBytes!![0]
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(
                                (first - 1).toByte().toInt(),
                                first.toInt(),
                                (first + 1).toByte().toInt(),
                                name
                            )
                            method = cls.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache[-1784288645] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            container.length = intInput!!.size
            val decoded = CharArray(container.length)
            container.index = 0
            while (container.index < container.length) {
                decoded[container.index] =
                    (table!![intInput[container.length - 1 - container.index] - shift].code - tableShift).toChar()
                container.index++
            }
            out[0] = String(decoded)
        }

        // Builds a one-byte-per-char string from running sums over the key bytes.
        private fun decodeBytes(start: Int, halfLength: Int, seed: Int, out: Array<Any?>) {
            // position starts four past start, and every later output byte adds the next key byte
            // to a running value, so output byte k is the initial value plus the sum of key bytes
            // start+5 through start+4+k.
            var position = start + 4
            val doubled = halfLength * 2
            val source = keyBytes
            // The array is one byte longer than last, and the loop writes indices 0 through last;
            // halfLength -2, for example, gives doubled -4, last 4 and five bytes.
            val decoded = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            var value: Int
            // With no key bytes, the first value comes from position and last; otherwise it is 109
            // minus twice seed, so seed 3 starts at 103.
            if (source == null) {
                value = position + last
                index = 0
            } else {
                index = 0
                value = 109 - seed * 2
            }
            while (true) {
                decoded[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO-8859-1 maps each byte to the character with the same unsigned value,
                    // giving exactly one character per byte.
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += source!![position]
                index = next
            }
        }
    }
}
