/*
 * Loads a stored list of pending entries, appends them to a caller-supplied list, deletes the
 * stored copy and passes the whole list to an EntriesSender. Store keys are not written as
 * literals. transformChars builds each one at run time from a key table and a key value, and both
 * are first passed through methods found by reflection and cached in ReflectionCache.methods. The
 * companion object holds this shared decoding state together with counters that are stepped modulo
 * 128 as the code runs.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * entries is shared and changed in place: stored items are appended to it, so anything already in
 * it is sent along with them.
 */
internal class PendingEntriesSender(
    private val store: firstNonNull,
    private val sender: EntriesSender,
    private val entries: MutableList<entityManager>
) :
    PendingEntriesTask {
    /**
     * Returns the sender's answer, or false if any step throws an Exception. The stored list is
     * removed before sending, so after a failed send the items remain only in entries.
     */
    override fun sendPending(): Boolean {
        indexState = (baseValue + 35) % 128
        var result: Boolean
        try {
            val listKey = arrayOfNulls<Any>(1)
            // Gravity.getAbsoluteGravity(0, 0) returns 0 here, so the mask passed is 127.
            transformChars(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "", listKey)
            val storedEntries = store.readList((listKey[0] as String).intern())
            // A null list means nothing is stored. Each item must be a String, or the cast throws
            // and the catch turns the result into false.
            storedEntries?.forEach {
                entries.add(entityManager(it as String))
                indexState = (baseValue + 121) % 128
            }
            // PointF.length(0, 0) is 0, so the sign expression below picks 0 and the mask is 127
            // again, the same as for the list key.
            val length = PointF.length(0.0f, 0.0f)
            val removeKey = arrayOfNulls<Any>(1)
            transformChars(
                null, null,
                127 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                "", removeKey
            )
            store.remove((removeKey[0] as String).intern())
            // A null answer from the sender counts as a failure.
            result = sender.sendEntries(entries) ?: false
        } catch (e: Exception) {
            result = false
        }
        // With baseValue at its initial 1, counter is 16 and indexState becomes 16.
        val counter = baseValue + 15
        indexState = counter % 128
        if (counter % 2 != 0) {
            // Throws ArithmeticException when the counter is odd
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 95 / 0
        }
        return result
    }

    companion object {
        @JvmStatic
        private var encodedBytes: ByteArray? = ByteArray(0)
        @JvmStatic
        private var tableSize: Int = 30
        @JvmStatic
        private var stateA: Int = 0
        @JvmStatic
        private var stateB: Int = 1
        @JvmStatic
        private var indexState: Int = 0
        @JvmStatic
        private var baseValue: Int = 1

        @JvmStatic
        private var keyChars: CharArray? = CharArray(0)
        @JvmStatic
        private var keyValue: Int = -765445094
        @JvmStatic
        private var useChars: Boolean = true
        /**
         * useBytes takes priority over useChars. The int array path runs only when both are false.
         */
        @JvmStatic
        private var useBytes: Boolean = true

        /**
         * Builds a method name from the byte table and stores it in store[0].
         */
        @JvmStatic
        private fun makeStringFromBytes(key: Byte, table: Int, index: Short, store: Array<Any?>) {
            // Each output byte is a running sum: the first is 112 + key * 4, and each later one
            // adds the next table byte starting at offset.
            val offset = 4 - table * 2
            val bytes = encodedBytes
            var sum = 112 + key * 4
            // index 0, as at both call sites, gives a length of 1, so the loop stores only the
            // first sum and returns before it reads the table; index -1 would give a length of 4.
            val length = 1 - index * 3
            val result = ByteArray(length)
            var count = 0
            var idx = offset
            // A null table moves the start index by one and raises the first sum by length.
            if (bytes == null) {
                idx += 1
                sum += length
            }
            while (true) {
                result[count] = sum.toByte()
                count += 1
                if (count == length) {
                    break
                }
                sum += bytes!![idx]
                idx += 1
            }
            // toByte keeps the low 8 bits of each sum, and ISO_8859_1 maps each byte to the char
            // with the same unsigned value.
            store[0] = String(result, Charsets.ISO_8859_1)
            return
        }

        /**
         * Decodes a string with the key table through reflectively loaded helpers and stores it in store[0].
         */
        @JvmStatic
        private fun transformChars(arr: IntArray?, chars: String?, mask: Int, bytes: String?, store: Array<Any?>) {
            var str: ByteArray? = null
            if (bytes != null) {
                str = bytes.toByteArray(charset(""))
                stateA = (stateB + 89) % 128
            }
            val chars0 = chars?.toCharArray()
            val captured = DecodeState()
            // Each key char is replaced by the result of a reflective Int-to-Char call. The Method
            // is looked up once and cached under a fixed id, so later calls skip loading the
            // class.
            var keyArr = keyChars
            if (keyArr != null) {
                val size = keyArr.size
                val dst = CharArray(size)
                for (i in 0 until size) {
                    val ch = keyArr[i]
                    val mapped: Char
                    try {
                        val args = arrayOf<Any?>(ch.code)
                        var lookup = ReflectionCache.methods.get(568246513)
                        if (lookup == null) {
                            val clsInner = ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2318,
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                (Process.getThreadPriority(0) + 20 shr 6) + 45
                            ) as Class<*>
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            val result = arrayOfNulls<Any?>(1)
                            makeStringFromBytes(one, zero.toInt(), zero.toShort(), result)
                            lookup = clsInner.getMethod(result[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(568246513, lookup)
                        }
                        mapped = (lookup as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper so the helper's own exception reaches the
                        // caller.
                        throw e.cause ?: e
                    }
                    dst[i] = mapped
                }
                stateB = (stateA + 61) % 128
                keyArr = dst
            }
            // The key value goes through a second cached reflective method before it is used in
            // the subtraction.
            var key = keyValue
            try {
                val args = arrayOf<Any?>(key)
                var lookup = ReflectionCache.methods.get(-851749484)
                if (lookup == null) {
                    val classId = Color.green(0) + 1425
                    val friction = ViewConfiguration.getScrollFriction()
                    val cls = ReflectionCache.loadClass(
                        classId,
                        (41066 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                        54 - TextUtils.indexOf("", "", 0, 0)
                    ) as Class<*>
                    val zero: Byte = 0
                    val result1 = arrayOfNulls<Any?>(1)
                    makeStringFromBytes(zero, zero.toInt(), zero.toShort(), result1)
                    lookup = cls.getMethod(result1[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-851749484, lookup)
                }
                key = (lookup as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (useBytes) {
                stateA = (stateB + 71) % 128
                // The input is read from its last element backwards: output slot i takes input
                // length-1-i. For example, with size 3, dst[0] comes from str[2]. The input value
                // plus mask indexes keyArr, and key is subtracted from the char found there.
                captured.length = str!!.size
                val dst = CharArray(captured.length)
                captured.position = 0
                while (captured.position < captured.length) {
                    stateA = (stateB + 61) % 128
                    dst[captured.position] =
                        (keyArr!![str[captured.length - 1 - captured.position] + mask].code - key).toChar()
                    try {
                        // This loop does not increment captured.position itself; captured is
                        // passed twice to the cached reflective helper on each pass.
                        val args = arrayOf<Any?>(captured, captured)
                        var lookup0 = ReflectionCache.methods.get(1434593025)
                        if (lookup0 == null) {
                            val classId = View.resolveSize(0, 0) + 105
                            val complex = TypedValue.complexToFloat(0)
                            lookup0 = (ReflectionCache.loadClass(
                                classId,
                                ((if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 35617).toChar(),
                                TextUtils.indexOf("", '0', 0) + 38
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1434593025, lookup0)
                        }
                        (lookup0 as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                store[0] = String(dst)
                return
            }
            if (useChars) {
                stateB = (stateA + 59) % 128
                // The walk over the chars of chars is reversed in the same way, but mask is
                // subtracted from each char code instead of added.
                captured.length = chars0!!.size
                val dst = CharArray(captured.length)
                captured.position = 0
                while (captured.position < captured.length) {
                    dst[captured.position] =
                        (keyArr!![chars0[captured.length - 1 - captured.position].code - mask].code - key).toChar()
                    try {
                        val args = arrayOf<Any?>(captured, captured)
                        var lookup0 = ReflectionCache.methods.get(1434593025)
                        if (lookup0 == null) {
                            val classId = TextUtils.indexOf("", '0') + 106
                            val length = PointF.length(0.0f, 0.0f)
                            lookup0 = (ReflectionCache.loadClass(
                                classId,
                                ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 35617).toChar(),
                                37 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1434593025, lookup0)
                        }
                        (lookup0 as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                store[0] = String(dst)
                return
            }
            // Subtracts mask from each int and advances position directly, without the reflective
            // helper.
            captured.length = arr!!.size
            val dst = CharArray(captured.length)
            captured.position = 0
            while (captured.position < captured.length) {
                dst[captured.position] =
                    (keyArr!![arr[captured.length - 1 - captured.position] - mask].code - key).toChar()
                captured.position++
            }
            store[0] = String(dst)
        }
    }
}
