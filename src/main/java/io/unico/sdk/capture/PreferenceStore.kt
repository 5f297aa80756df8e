/*
 * Keeps string values per key in SharedPreferences behind the StorageBackend interface. Saving
 * appends the new value to any non-blank stored text with a joiner string between them, reading
 * splits the stored text back into a list, and clearing removes the key. The joiner and the
 * separator are built at run time by decodeString, which finds helper methods by reflection,
 * caches them in ReflectionCache.methods and rebuilds chars from charTable. decodeMethodName
 * builds some of those method names from byteTable. All public methods and helpers update the
 * shared companion counters stateCurrent and stateStep modulo 128, and the parity of a counter
 * picks the branch taken, so each outcome depends on the order of earlier calls.
 */
package io.unico.sdk.capture

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class PreferenceStore(private val preferences: SharedPreferences) : StorageBackend {
    override fun save(entry: StorageEntry): Boolean {
        // On a first call, stateStep is still 1, so the counter is 54. stateCurrent becomes 54,
        // and the even branch goes on to write.
        val counter = stateStep + 53
        stateCurrent = counter % 128
        if (counter % 2 == 0) {
            val editor = preferences.edit()
            // Only String values are stored. Any other value gives false, and the editor is
            // dropped without a commit, so nothing changes.
            val saved = if (entry.value is String) {
                appendValue(entry, editor).also { stateStep = (stateCurrent + 39) % 128 }
            } else {
                false
            }
            val check = stateStep + 121
            stateCurrent = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            return saved
        }
        preferences.edit()
        entry.value is String
        throw NullPointerException()
    }

    override fun read(key: String): List<Any>? {
        // A missing key yields the default empty string, which counts as blank.
        val existing = preferences.getString(key, "")
        var values: List<Any>? = null
        if (existing != null) {
            val counter = stateStep + 39
            stateCurrent = counter % 128
            // With stateStep at 1, the counter is 40, which is even, so the read goes on to the
            // blank check below.
            if (counter % 2 != 0) {
                existing.isBlank()
                throw NullPointerException()
            }
            // Blank or missing stored text gives null, not an empty list.
            if (!existing.isBlank()) {
                // The split pieces are copied into a mutable list. Stored text with no separator
                // in it gives a one-element list.
                values = splitValues(existing).toMutableList()
                stateStep = (stateCurrent + 59) % 128
                return values
            }
        }
        stateCurrent = (stateStep + 23) % 128
        return values
    }

    override fun clear(key: String) {
        val counter = stateCurrent + 85
        stateStep = counter % 128
        // Both branches remove the key with apply(), which updates the in-memory preferences at
        // once and writes them to disk in the background.
        if (counter % 2 == 0) {
            preferences.edit().remove(key).apply()
            throw NullPointerException()
        }
        preferences.edit().remove(key).apply()
    }

    /** Appends the value to an already stored one, or stores it alone. */
    private fun appendValue(entry: StorageEntry, editor: SharedPreferences.Editor): Boolean {
        // The stored text is re-read from the preferences rather than from the editor, so the
        // joiner goes between the last committed text and the new value.
        val existing = preferences.getString(entry.key, "")
        existing?.takeIf { !it.isBlank() }?.let {
            val entryKey = entry.key
            // The key char, offset and length for decodeString are all derived from platform
            // calls.
            val keyChar = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            val offset = TextUtils.getOffsetAfter("", 0)
            val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(keyChar, offset, 3 - (fadingEdgeLength shr 16), decoded)
            // For stored text "a" and a new value "b", the result is "a", then the decoded joiner,
            // then "b".
            editor.putString(entryKey, buildString {
                append(it)
                append((decoded[0] as String).intern())
                append(entry.value)
            })
        } ?: run {
            stateStep = (stateCurrent + 33) % 128
            editor.putString(entry.key, entry.value.toString())
            stateStep = (stateCurrent + 71) % 128
        }

        // commit() writes synchronously, and its success flag becomes the result of save.
        return editor.commit()
    }

    companion object {
        /**
         * Supplies the bytes that decodeMethodName adds to its running value.
         */
        private var byteTable: ByteArray = byteArrayOf()

        private var byteSeed: Int = 118

        private var stateIndex: Int = 0
        /**
         * stateIndex is recomputed from stateNext on each pass of the decodeString loops.
         */
        private var stateNext: Int = 1
        /**
         * These counters live in the companion, so all instances share them. Each update is
         * reduced modulo 128, which keeps them in 0..127.
         */
        private var stateCurrent: Int = 0
        private var stateStep: Int = 1

        /**
         * Holds the encoded chars that decodeString reads from its offset onward.
         */
        private var charTable: CharArray = charArrayOf()

        /**
         * Passed as the seed argument to the second reflected helper for every char.
         */
        private var seedLong: Long = 3519325917904446632L

        @JvmField
        var decodedLabel: String = run {
            val keyChar = (TextUtils.indexOf("", '0') + 12456).toChar()
            val pressedStateDuration = ViewConfiguration.getPressedStateDuration()
            val offsetBefore = TextUtils.getOffsetBefore("", 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(keyChar, 3 - (pressedStateDuration shr 16), 1 - offsetBefore, decoded)
            (decoded[0] as String).intern()
        }

        /**
         * Runs after the property initializers above, in declaration order. Since stateStep is 1,
         * it sets stateCurrent to 44.
         */
        init {
            stateCurrent = (stateStep + 43) % 128
        }

        /**
         * The separator is decoded again on every call. split with a string delimiter keeps empty
         * pieces between adjacent separators and at either end.
         */
        private fun splitValues(s: String): List<String> {
            stateStep = (stateCurrent + 107) % 128

            val keyChar = (Color.blue(0) + 12455).toChar()
            val combinedStates = View.combineMeasuredStates(0, 0)
            val threadPriority = Process.getThreadPriority(0)
            val separator = arrayOfNulls<Any>(1)
            decodeString(keyChar, combinedStates + 3, 1 - ((threadPriority + 20) shr 6), separator)
            return s.split((separator[0] as String).intern()).also { stateCurrent = (stateStep + 15) % 128 }
        }

        /** Decodes [length] chars of [charTable] from [offset] through reflectively loaded helpers into out[0]. */
        private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // Inside each loop pass, cursor.index is changed only by the reflected helper that
            // receives the cursor, so each loop ends only if that helper advances the index.
            val cursor = DecodeCursor()
            // Holds one decoded long per output char until the second loop turns them into chars.
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                stateIndex = (stateNext + 71) % 128
                val position = cursor.index
                // offset + index must stay inside charTable, or this read throws
                // ArrayIndexOutOfBoundsException.
                val encoded = charTable[offset + cursor.index]
                val charValue = try {
                    // The Method is looked up once and stored under a fixed key, and later calls
                    // reuse the cached one.
                    var method = ReflectionCache.methods[-1954120275]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 412,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            43 - TextUtils.indexOf("", '0', 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero, zero, zero, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-1954120275] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception. An error with no
                    // cause, such as a failed lookup, is rethrown as it is.
                    throw e.cause ?: e
                }
                val index = cursor.index.toLong()
                val seed = seedLong
                val decodedValue = try {
                    var method = ReflectionCache.methods[472202916]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            View.MeasureSpec.getMode(0) + 186,
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            -16777178 - Color.rgb(0, 0, 0)
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[472202916] = method
                    }
                    (method as Method).invoke(null, charValue, index, seed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decodedValue
                try {
                    // This uses the same cache key as the second loop, so the helper found here is
                    // reused there.
                    var method = ReflectionCache.methods[-1691766329]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val classId = 1424 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        val classKey = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 41065).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.loadClass(
                            classId,
                            classKey,
                            54 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero, one, (one - 1).toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1691766329] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stateIndex = (stateNext + 77) % 128
            }
            // The second pass turns each decoded long into a char; toInt().toChar() keeps only the
            // low 16 bits.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                stateIndex = (stateNext + 89) % 128
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methods[-1691766329]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            TextUtils.indexOf("", '0', 0) + 1426,
                            (41065 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            54 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero, one, (one - 1).toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1691766329] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // out is a one-slot array used as an out-parameter. Callers read out[0] and cast it to
            // String.
            out[0] = String(chars)
        }

        /** Builds a method name from [byteTable] into out[0]. */
        private fun decodeMethodName(first: Byte, second: Byte, third: Byte, out: Array<Any?>) {
            // The result has third*4+1 chars, so a third of 0 gives a single char.
            val limit = third * 4
            val table = byteTable
            // The first char comes from second*3+99. Each later char adds the next byteTable entry
            // to the running value, starting at index 4 - first*2.
            var value = second * 3 + 99
            var source = 4 - first * 2
            val bytes = ByteArray(limit + 1)
            var position = 0
            while (true) {
                // toByte() keeps the low 8 bits, so the running Int may leave byte range without
                // an error.
                bytes[position] = value.toByte()
                if (position == limit) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += table[source]
                source++
                position++
            }
        }
    }
}
