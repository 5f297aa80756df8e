/*
 * Keeps a list of StoredItem records as one JSON string in a PreferencesStore, using Gson in both
 * directions. load reads the string under a key produced at runtime by decode, parses it as an
 * array and passes it through IterableUtils.skip to get a mutable list. add and remove each load
 * the whole list, change it in memory, then call persist, which serializes the full list and
 * writes it back. Key tables and counters live in the companion, so every instance shares them,
 * and the init block sets them up before any instance method can call decode.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView
import com.google.gson.Gson
import shared.IterableUtils
import java.lang.reflect.Method

/**
 * Holds no cached list of its own, so each operation goes back to the store and sees the latest
 * persisted string.
 */
internal class GsonItemStorage(
    private val store: PreferencesStore,
    private val gson: Gson
) : ItemStorage {
    /**
     * Static state: one set of tables and counters serves all instances, and decode both reads and
     * updates it.
     */
    companion object {
        /**
         * Byte steps read by decodeName after its first byte; initNameBytes sets this to an empty
         * array.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Key words that decode runs through a reflective int-to-int method before using them as
         * round keys.
         */
        private var cipherKey: IntArray? = null
        /**
         * decodeCounterA/B and seedA/B are rewritten modulo 128 throughout; seedA and seedB also
         * pick branches in load and remove by parity.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        private var seedA = 0
        private var seedB = 0

        @JvmField
        var storageKey: String

        /**
         * initNameBytes and initCipherKey must run before decode, which reads both tables.
         */
        init {
            initNameBytes()
            decodeCounterA = 0
            decodeCounterB = 1
            seedA = 0
            seedB = 1
            initCipherKey()
            val out = arrayOfNulls<Any>(1)
            // The output length is a platform call's result plus 12, computed at runtime.
            decode(IntArray(0), ImageFormat.getBitsPerPixel(0) + 12, out)
            storageKey = (out[0] as String).intern()
            seedA = (seedB + 71) % 128
        }

        private fun initNameBytes() {
            nameBytes = ByteArray(0)
            nameSeed = 38
        }

        private fun initCipherKey() {
            cipherKey = intArrayOf()
        }

        // Rethrows the cause of a failed reflective call, or the failure itself.
        private fun throwCause(error: Throwable): Nothing {
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        // Decodes an encoded string of the given length into out[0].
        private fun decode(data: IntArray, length: Int, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            var key = cipherKey
            val keyMethodId: Int = -420434226
            if (key != null) {
                val size = key.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    decodeCounterA = (decodeCounterB + 27) % 128
                    val value = key[index]
                    val result: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        // ReflectionCache.methods is keyed by int id, so the class load and name
                        // lookup happen only on the first miss.
                        var method = ReflectionCache.methods.get(keyMethodId)
                        if (method == null) {
                            // The class coordinates are built from platform calls at runtime
                            // rather than fixed literals.
                            val type = ReflectionCache.loadClass(
                                2998 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (59854 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                45 - ExpandableListView.getPackedPositionGroup(0L)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            // With all-zero arguments decodeName yields the method name used for
                            // the lookup below.
                            decodeName(zero, zero, zero, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(keyMethodId, method)
                        }
                        // A static call: receiver is null and the boxed result is unboxed to Int.
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throwCause(e)
                    }
                    transformed[index] = result
                }
                key = transformed
            }
            // Rounds below read roundKey[0] through roundKey[17], so any non-empty data needs at
            // least 18 key entries.
            val size = key!!.size
            val roundKey = IntArray(size)
            // A second mapping pass over cipherKey; it reuses keyMethodId, so the method cached by
            // the first pass is found directly.
            var source = cipherKey
            if (source != null) {
                val sourceSize = source.size
                val transformed = IntArray(sourceSize)
                for (index in 0 until sourceSize) {
                    val value = source[index]
                    val result: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        var method = ReflectionCache.methods.get(keyMethodId)
                        if (method == null) {
                            val classId = View.getDefaultSize(0, 0) + 2999
                            val classChar = (59855 - Color.alpha(0)).toChar()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                classId,
                                classChar,
                                45 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, zero, zero, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(keyMethodId, method)
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throwCause(e)
                    }
                    transformed[index] = result
                }
                source = transformed
            }
            System.arraycopy(source!!, 0, roundKey, 0, size)
            state.index = 0
            decodeCounterB = (decodeCounterA + 61) % 128
            // Each block reads data[index] and data[index + 1], so data is consumed in pairs.
            while (state.index < data.size) {
                decodeCounterB = (decodeCounterA + 125) % 128
                // Each int splits into a high and a low 16-bit char that are rejoined below; for
                // example 0x00010002 gives chars 0x0001 and 0x0002, and left becomes 0x00010002
                // again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // roundKey is permuted before and after each block, so every block sees a
                // different key order.
                CipherState.permuteKey(roundKey)
                // Each round xors left with roundKey[round], mixes it, passes the state and mixed
                // value to a reflective round method, then moves right into left and the result
                // into right.
                for (round in 0 until 16) {
                    decodeCounterA = (decodeCounterB + 5) % 128
                    state.left = state.left xor roundKey[round]
                    val mixed = CipherState.mix(state.left)
                    val result: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ReflectionCache.methods.get(-1131739624)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                142 - Color.argb(0, 0, 0, 0),
                                Color.alpha(0).toChar(),
                                TextUtils.indexOf("", "") + 44
                            ) as Class<*>)
                                .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1131739624, method)
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throwCause(e)
                    }
                    state.left = state.right
                    state.right = result
                }
                // Swaps the halves once more, then applies roundKey[16] to right and roundKey[17]
                // to left.
                val previousLeft = state.left
                state.left = state.right
                state.right = previousLeft
                state.right = state.right xor roundKey[16]
                state.left = state.left xor roundKey[17]
                val finalLeft = state.left
                val finalRight = state.right
                // toChar keeps only the low 16 bits, so each half again yields a high and a low
                // char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKey(roundKey)
                // Output position is state.index * 2, so with index stepping by two each pair of
                // ints fills four consecutive chars.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Nothing else in this loop changes state.index; the loop depends on this call
                    // to advance it.
                    var method = ReflectionCache.methods.get(257699308)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val complexValue = TypedValue.complexToFloat(0)
                        val otherComplexValue = TypedValue.complexToFloat(0)
                        method = (ReflectionCache.loadClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 72,
                            ((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 52498).toChar(),
                            33 - (if (otherComplexValue > 0.0f) 1 else if (otherComplexValue == 0.0f) 0 else -1)
                        ) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(257699308, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throwCause(e)
                }
            }
            out[0] = String(chars, 0, length)
        }

        // Decodes a reflective method name into out[0].
        private fun decodeName(first: Byte, second: Byte, third: Byte, out: Array<Any?>) {
            val source = nameBytes
            var value = 104 - first * 3
            val doubled = third * 2
            var position = 4 - second * 3
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            // When nameBytes is null, value restarts at last plus the old position and position
            // moves on by one.
            if (source == null) {
                val previous = position
                position++
                value = last + previous
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = source!![position]
                position++
                value += step
            }
        }
    }

    /**
     * Overwrites the stored string with the full list, so callers must pass the complete list they
     * loaded, not just the changes.
     */
    private fun persist(items: MutableList<StoredItem>) {
        seedA = (seedB + 15) % 128
        val json = gson.toJson(items)
        val out = arrayOfNulls<Any>(1)
        decode(IntArray(0), TextUtils.getTrimmedLength("") + 11, out)
        val key = (out[0] as String).intern()
        store.put(key, json)
        seedA = (seedB + 69) % 128
    }

    /**
     * Loads, removes the first item whose key() equals key, and persists the list even when
     * nothing matched.
     */
    override fun remove(key: kotlin.String) {
        seedB = (seedA + 3) % 128
        val i = seedB % 2
        val items: MutableList<StoredItem>
        if (i == 0) {
            val `it` = load().iterator()
            throw NullPointerException()
        } else {
            items = load()
        }
        var match: StoredItem? = null
        // The loop breaks at the first match, so later items with the same key stay stored.
        for (item in items) {
            seedB = (seedA + 11) % 128
            if (item.key() == key) {
                match = item
                break
            }
        }
        if (match != null) {
            seedB = (seedA + 47) % 128
            items.remove(match)
            seedB = (seedA + 33) % 128
        }
        persist(items)
    }

    /**
     * Picks one of two read paths by the parity of seedA + 69; both read through
     * PreferencesStore.dispatch with a decoded key, parse with Gson and wrap the array via
     * IterableUtils.skip.
     */
    override fun load(): MutableList<StoredItem> {
        val i = seedA + 69
        seedB = i % 128
        val items: MutableList<StoredItem>
        if (i % 2 != 0) {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val out = arrayOfNulls<Any>(1)
            decode(IntArray(0), 11 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1), out)
            // The store and the interned key go in as an argument array; the result is cast to
            // String?, so an absent value is passed on as null.
            val json = PreferencesStore.dispatch(
                arrayOf<Any?>(store, (out[0] as String).intern()),
                -1055658268, 1055658268,
                System.identityHashCode(store)
            ) as String?
            try {
                val array: Array<StoredItem> = gson.fromJson(json, Array<StoredItem>::class.java)
                items = IterableUtils.skip(array)
            } catch (e: Exception) {
                // Any Exception during parsing or wrapping yields a fresh empty list, so a
                // following add persists a list holding only the new item.
                e.printStackTrace()
                return ArrayList<StoredItem>()
            }
        } else {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val out = arrayOfNulls<Any>(1)
            decode(IntArray(0), 18 shr (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1), out)
            val json = PreferencesStore.dispatch(
                arrayOf<Any?>(store, (out[0] as String).intern()),
                -1055658268, 1055658268,
                System.identityHashCode(store)
            ) as String?
            try {
                val array: Array<StoredItem> = gson.fromJson(json, Array<StoredItem>::class.java)
                items = IterableUtils.skip(array)
            } catch (e: Exception) {
                e.printStackTrace()
                return ArrayList<StoredItem>()
            }
        }
        // Runs only on the success path; the catch blocks return earlier.
        seedA = (seedB + 7) % 128
        return items
    }

    /**
     * Appends without checking for an existing item with the same key, so duplicates are kept and
     * the whole list is rewritten.
     */
    override fun add(item: StoredItem) {
        seedA = (seedB + 95) % 128
        val items = load()
        items.add(item)
        persist(items)
        seedA = (seedB + 11) % 128
    }
}
