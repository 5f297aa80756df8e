/*
 * Holds a nullable key and value, and exposes them as a two-entry map, as text, and through
 * equality and hashing. The labels used by asMap and toString are produced by decryptString.
 * decryptString runs its per-character steps through reflective methods, which are cached in
 * ReflectionCache after their first lookup. Every public method reads and rewrites the shared
 * companion counters phase and nextPhase, and asMap and toString also change cursor. Results can
 * therefore depend on the order in which calls were made on any instance. The companion init runs
 * initKeys before any decoding, so keyBytes is non-null when decodeBytes reads it.
 */
package io.unico.sdk.capture

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import common.Maps
import common.Pairs

internal class NullableKeyValueEntry(private val key: String?, private val value: Any?) {

    internal companion object {
        private var keyBytes: ByteArray? = null

        private var keyOffset: Int = 0

        /**
         * cursor, step, phase and nextPhase are kept modulo 0x80, so each stays within 0..127 once
         * it has been updated.
         */
        private var cursor: Int = 0

        private var step: Int = 1

        private var phase: Int = 0

        private var nextPhase: Int = 1

        /**
         * The seed is XORed with a fixed constant to seed prepare, and it is also passed unchanged
         * to the decode method for every character.
         */
        private var seed: Long = 7862808121103032964L

        init {
            initKeys()
        }

        private fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 26
        }

        // Decodes an encrypted string literal through reflectively loaded helpers.
        private fun decryptString(src: String?, mask: Int): String {
            cursor = (step + 105) % 0x80
            val t = if (src != null) {
                val tmpStep = (step + 5) % 0x80
                cursor = tmpStep
                src.toCharArray()
            } else {
                null
            }
            val decryptor = DecryptState()
            // The first four chars of the prepared array act as a header. Decoding starts at index
            // 4, and the decoded text later excludes this header.
            val converted = DecryptState.prepare(seed xor -0x61cc640212c1a489L, t, mask)
            decryptor.index = 4
            while (decryptor.index < converted.size) {
                decryptor.offset = decryptor.index - 4
                val target = decryptor.index
                // Each body char is XORed with the header char at index % 4. For example, index 6
                // is mixed with converted[2], and its offset is 2.
                val mixed = (converted[decryptor.index].code xor converted[decryptor.index % 4].code).toLong()
                val position = (decryptor.offset).toLong()
                val currentSeed = seed
                try {
                    // The lookup and the getMethod call are cached under a fixed id, so they run
                    // only on the first call and later calls reuse the cached Method.
                    var decodeMethod = ReflectionCache.methods.get(1091062713)
                    if (decodeMethod == null) {
                        val classId = 3162 - View.MeasureSpec.getMode(0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val decoderClass = ReflectionCache.loadClass(classId,
                                (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                36 - ImageFormat.getBitsPerPixel(0)) as Class<*>
                        decodeMethod = decoderClass.getMethod(decodeBytes(-1, 0, 0),
                                Long::class.java, Long::class.java, Long::class.java)
                        ReflectionCache.methods.put(1091062713, decodeMethod)
                    }
                    converted[target] = (decodeMethod as Method).invoke(null, mixed, position, currentSeed) as Char
                } catch (e: Throwable) {
                    // The cause is rethrown so that the reflective InvocationTargetException
                    // wrapper does not hide the real exception.
                    throw e.cause ?: e
                }
                try {
                    var advanceMethod = ReflectionCache.methods.get(27327316)
                    if (advanceMethod == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val threadTimeAgain = SystemClock.currentThreadTimeMillis()
                        advanceMethod = (ReflectionCache.loadClass(
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 3353,
                                (1 - (if (threadTimeAgain < -1L) -1 else if (threadTimeAgain == -1L) 0 else 1)).toChar(),
                                View.MeasureSpec.getSize(0) + 54) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(27327316, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, decryptor, decryptor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four header chars and keeps only the decoded body.
            val dest = String(converted, 4, converted.size - 4)
            return dest
        }

        // Builds a method name from the byte table.
        private fun decodeBytes(offset: Byte, key: Short, salt: Byte): String {
            var v = salt * 3 + 106
            val db = keyBytes
            var read = offset + 4
            val size = key * 2 + 1
            val result = CharArray(size)
            var write: Int
            if (db == null) {
                write = 0
                v = read + v
            } else {
                write = 0
            }
            while (true) {
                read++
                val next = write + 1
                result[write] = (v and 0xFF).toChar()
                if (next == size) {
                    return String(result)
                }
                // For longer outputs, each following char adds the next table byte to the running
                // value, and only its low 8 bits are kept.
                val delta = db!![read]
                write = next
                v += delta
            }
        }
    }

    fun asMap(): Map<String, Any?> {
        phase = (nextPhase + 19) % 0x80
        val combinedStates = View.combineMeasuredStates(0, 0)
        // Each label is interned, and each is paired with its own field. The key is stored under
        // the first label and the value under the second. combineMeasuredStates(0, 0) is 0, so the
        // mask passed is 1.
        val keyEntry = Pairs.create(decryptString("", 1 - combinedStates).intern(), key)
        val metaState = KeyEvent.normalizeMetaState(0)
        val map = Maps.of(keyEntry, Pairs.create(decryptString("", 1 - metaState).intern(), value))
        val r = phase + 91
        nextPhase = r % 0x80
        if (r % 2 == 0) {
            val trap = 80 / 0
        }
        return map
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            phase = (nextPhase + 65) % 0x80
            return true
        }
        if (other !is NullableKeyValueEntry) {
            val r = phase + 121
            nextPhase = r % 0x80
            return if (r % 2 != 0) false else true
        }
        // Keys and values are compared with Kotlin ==, which calls equals and treats two nulls as
        // equal.
        if (key != other.key) {
            val r = nextPhase + 121
            phase = r % 0x80
            if (r % 2 != 0) {
                val trap = 30 / 0
            }
            return false
        }
        if (value != other.value) {
            val p = phase + 47
            nextPhase = p % 0x80
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val r = phase + 89
        var wrapped = r % 0x80
        nextPhase = wrapped
        if (r % 2 == 0) {
            throw NullPointerException()
        }
        // This follows the usual 31-based combination. For example, key "a" (hash 97) with a value
        // whose hash is 5 gives 97 * 31 + 5 = 3012.
        val currentKey = key
        var valueHash = 0
        val keyHash: Int
        // A null key contributes 0 to the hash.
        if (currentKey == null) {
            wrapped += 27
            phase = wrapped % 0x80
            keyHash = 0
        } else {
            keyHash = currentKey.hashCode()
            nextPhase = (phase + 63) % 0x80
        }
        val currentValue = value
        // For a null value, the contribution is 1 or 0 depending on whether phase + 83 is even.
        // The result therefore varies with the shared counter state.
        if (currentValue == null) {
            val p = phase + 83
            nextPhase = p % 0x80
            if (p % 2 == 0) {
                valueHash = 1
            }
        } else {
            valueHash = currentValue.hashCode()
        }
        return keyHash * 31 + valueHash
    }

    override fun toString(): String {
        val threadId = Process.myTid()
        val prefix = decryptString("", 1 - (threadId shr 22)).intern()
        val currentKey = key
        val sizeAndState = View.resolveSizeAndState(0, 0, 0)
        // String templates render a null key or value as "null". The text consists of a decoded
        // prefix, the key, a decoded separator and the value.
        val text = prefix + currentKey + decryptString("", 1 - sizeAndState).intern() + value + ""
        val r = nextPhase + 73
        phase = r % 0x80
        if (r % 2 != 0) {
            val trap = 28 / 0
        }
        return text
    }
}
