/*
 * Wraps a nullable package name as a value object whose map form and text form use keys built at
 * runtime by a private string decoder. buildMap and toString each pass decodeString a seed taken
 * from a platform value, then pair or join the result with packageName, while equals and hashCode
 * look only at packageName. Every method also moves two shared companion counters modulo 128, so a
 * call on any instance changes state seen by all of them. decodeString builds each character
 * through a helper method loaded by reflection and cached in ReflectionCache, and decodeName
 * supplies that method's name from the byte table.
 */
package io.unico.sdk.capture

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.MapBuilder
import o.PairBuilder

class PackageNameParameter(private val packageName: String?) {
    fun buildMap(): Map<String, Any?> {
        // The parity of counterB plus 117 picks which mirrored character gives the seed; with
        // counterB at its initial 1, i is 118, which is even, so the seed comes from the mirror of
        // '0'.
        val i = counterB + 117
        counterA = i % 128
        val key: String
        if (i % 2 != 0) {
            val mirror = AndroidCharacter.getMirror('z')
            key = decodeString("", 9 ushr mirror.code)
        } else {
            val mirror = AndroidCharacter.getMirror('0')
            key = decodeString("", 49 - mirror.code)
        }
        // The decoded key is interned before pairing, and packageName may be null, so the map
        // value can be null.
        val map = MapBuilder.build(
                PairBuilder.create(
                        key.intern(), packageName))
        val next = counterA + 27
        counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return map
    }

    override fun equals(other: Any?): Boolean {
        var current = counterA
        val i = current + 23
        counterB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        // The counter update on this path uses the copy read at entry, not the value just written
        // to counterB.
        if (this === other) {
            current += 3
            counterB = current % 128
            return true
        }
        // The type check also sends a null other to false.
        if (other !is PackageNameParameter) {
            return false
        }
        // Kotlin's != on String? compares with equals and handles null, so two null names count as
        // equal.
        if (packageName != other.packageName) {
            val next = counterA + 99
            counterB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        counterB = (counterA + 111) % 128
        val value = packageName
        val hashCode: Int
        // A null name hashes to 0, which matches equals treating two nulls as equal.
        if (value == null) {
            hashCode = 0
        } else {
            hashCode = value.hashCode()
            counterA = (counterB + 49) % 128
        }
        return hashCode
    }

    override fun toString(): String {
        // The sign of the scroll friction becomes a seed of 1, 0 or -1.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val prefix = decodeString("", if (scrollFriction > 0.0f)
            1
        else
            if (scrollFriction == 0.0f) 0 else -1)
        // Joining a null packageName yields the text "null" rather than throwing.
        val result = prefix.intern() + packageName + ""
        val i = counterA + 7
        counterB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        private var decodeTable: ByteArray? = null
        private var decodeBase = 0
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        private var counterA = 0
        private var counterB = 0
        private var decodeKey = 0L

        /**
         * Runs once, when the companion is first used, so the table, counters and key are set
         * before any decodeString call.
         */
        init {
            initDecodeTable()
            decodeCounterA = 0
            decodeCounterB = 1
            counterA = 0
            counterB = 1
            decodeKey = -1490676486080625872L
        }

        private fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeBase = 223
        }

        // Decodes an obfuscated string literal, resolving the per-character helpers by reflection.
        private fun decodeString(
                encoded: String?,
                seed: Int
        ): String {
            decodeCounterB = (decodeCounterA + 67) % 128
            val chars = encoded?.toCharArray()
            val cursor = DecodeCursor()
            // The prepared array's first four entries serve as a prefix: the loop starts at index
            // 4, mixes with index % 4, and the result drops them.
            val decoded = DecodeCursor.prepare(decodeKey xor -0x61cc640212c1a489L, chars, seed)
            cursor.index = 4
            while (cursor.index < decoded.size) {
                decodeCounterA = (decodeCounterB + 99) % 128
                cursor.position = cursor.index - 4
                val target = cursor.index
                // Each entry from index 4 on is XORed with one of the four prefix entries in turn;
                // for example, index 6 mixes with entry 2.
                val mixed = (decoded[cursor.index].code xor decoded[cursor.index % 4].code).toLong()
                val position = cursor.position.toLong()
                val key = decodeKey
                val charValue = try {
                    val args = arrayOf<Any?>(mixed, position, key)
                    // The helper method is looked up once and stored under a fixed key, so later
                    // characters and calls reuse it.
                    var method = ReflectionCache.cache[1091062713]
                    if (method == null) {
                        val classId = 3162 - View.resolveSize(0, 0)
                        val classTag = Gravity.getAbsoluteGravity(0, 0).toChar()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val helperClass = ReflectionCache.loadClass(classId, classTag,
                                38 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), zero, zero, nameOut)
                        method = helperClass.getMethod(nameOut[0] as String,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionCache.cache[1091062713] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps what the helper throws, so the cause is rethrown to surface
                    // the helper's own exception.
                    throw e.cause ?: e
                }
                // target was read before the helper calls, which receive cursor and may change its
                // fields.
                decoded[target] = charValue
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.cache[27327316]
                    if (method == null) {
                        method = (ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout() shr 16) + 3354,
                                TextUtils.indexOf("", "", 0).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 54) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.cache[27327316] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCounterB = (decodeCounterA + 81) % 128
            }
            // Drops the four prefix entries.
            val result = String(decoded, 4, decoded.size - 4)
            decodeCounterA = (decodeCounterB + 43) % 128
            return result
        }

        // Builds a short name from the decode table; each byte is taken as one Latin-1 character.
        private fun decodeName(length: Int, tableOffset: Byte, initial: Byte, out: Array<Any?>) {
            val table = decodeTable
            val doubled = length * 2
            // With length 0 the byte array holds one byte, so the first pass writes it and returns
            // before the table is read.
            var tableIndex = 4 - tableOffset * 2
            var value = initial * 4 + 106
            val bytes = ByteArray(1 - doubled)
            var outIndex = -1
            // When no table exists, the start value is shifted by the table index, and the index
            // moves on.
            if (table == null) {
                value = tableIndex++ + value
            }
            while (true) {
                outIndex++
                bytes[outIndex] = value.toByte()
                if (outIndex == 0 - doubled) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![tableIndex]
                tableIndex++
                value += delta
            }
        }
    }
}
