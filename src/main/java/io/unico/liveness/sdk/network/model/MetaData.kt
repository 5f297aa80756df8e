/*
 * MetaData wraps one nullable string that Gson reads and writes under the JSON key "property", and
 * its equals, hashCode and toString all depend on that value. Every one of those calls also
 * updates the shared counters counterA and counterB, each kept in the range 0 to 127 by taking it
 * modulo 128. toString builds its text by calling decryptString and appending property to the
 * result. decryptString works through its input in pairs of chars using a grid of key chars, and
 * it calls helper methods through reflection. It looks those methods up once, using a name from
 * decodeName, and keeps them in ReflectionCache.methodCache.
 */
package io.unico.liveness.sdk.network.model

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import io.unico.internal.CipherState
import io.unico.internal.ReflectionCache
import java.lang.reflect.Method

/**
 * property may be null when the JSON has no "property" field, and every member below handles that
 * null.
 */
public data class MetaData(
                           
                           @SerializedName("property")
                           val property: String?
) {
    /**
     * Each branch advances the shared counters before it returns, so the counter values depend on
     * the order in which calls were made.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            // Worked example: with counterA at 0, i is 25 and counterB becomes 25; 25 is odd, so
            // the guarded block is skipped.
            val i = counterA + 25
            counterB = i % 128
            if (i % 2 == 0) {
                11 / 0
            }
            return true
        }
        if (other !is MetaData) {
            val i = counterA + 113
            counterB = i % 128
            return if (i % 2 != 0) false else true
        }
        // Kotlin's != on String? is null-safe, so two null properties count as equal here and no
        // exception is thrown.
        if (property != other.property) {
            val i = counterB + 119
            counterA = i % 128
            return i % 2 != 0
        }
        return true
    }

    /**
     * A null property hashes to 0 and any other value uses String.hashCode. Two instances with
     * equal properties therefore get the same hash, which matches the comparison in equals.
     */
    override fun hashCode(): Int {
        val i = counterA + 21
        counterB = i % 128
        if (i % 2 == 0) {
            val value = property
            6 / 0
            if (value == null) {
                return 0
            }
        } else if (property == null) {
            return 0
        }
        val result = property!!.hashCode()
        // counterA is updated from counterB only after the hash is computed, so the counters never
        // change the value returned.
        counterA = (counterB + 97) % 128
        return result
    }

    /**
     * The prefix comes from decryptString, which takes an output length and a byte offset; both
     * are computed here from platform calls. The result is passed back through a one-element
     * array.
     */
    public override fun toString(): String {
        val objArr = arrayOfNulls<Any>(1)
        decryptString(17 - MotionEvent.axisFromString(""), (Gravity.getAbsoluteGravity(0, 0) + 43).toByte(), "", objArr)
        // Kotlin string concatenation writes a null property as "null", so toString never fails on
        // a null value.
        val result = (objArr[0] as String).intern() + property + ""
        val i = counterB + 89
        counterA = i % 128
        if (i % 2 != 0) {
            74 / 0
        }
        return result
    }
    /**
     * These fields belong to the companion and are shared by every MetaData instance. The counters
     * are changed by equals, hashCode, toString and decryptString.
     */
    public companion object {
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0
        private var rotationA: Int = 0
        private var rotationB: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var keyChars: CharArray? = null
        private var keyChar: Char = '\u0000'

        /**
         * The init block runs once, when the companion is first initialized. It must run before
         * decryptString, which reads keyChars and keyChar.
         */
        init  {
            initKeyBytes()
            
            rotationA = 0
            rotationB = 1
            counterA = 0
            counterB = 1
            keyChars = charArrayOf()
            keyChar = '\u2e26'
        }

        private fun initKeyBytes() {
            keyOffset = 235
            keyBytes = byteArrayOf()
        }

        // Decodes an obfuscated string with a digraph table cipher and stores it in objArr[0].
        private fun decryptString(i: Int, b: Byte, s: String, objArr: Array<Any?>) {
            // The input chars are read two at a time. i sets the output length and b is the amount
            // subtracted from chars that are not looked up in the grid.
            val charArray = s.toCharArray()
            val state = CipherState()
            // When keyChars is present, each of its chars is mapped through a reflectively called
            // method, and the mapped array becomes the grid used for lookups below.
            var charArray2 = keyChars
            if (charArray2 != null) {
                val length = charArray2.size
                val cArr = CharArray(length)
                rotationB = (rotationA + 39) % 128
                for (i2 in 0 until length) {
                    val c = charArray2[i2]
                    val decoded = try {
                        val args = arrayOf<Any?>(c.code)
                        // The Method is read from the cache first, so reflection and decodeName
                        // run only while that cache key is still empty.
                        var method = ReflectionCache.methodCache[-105353563]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 33718).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 2003,
                                33 - ExpandableListView.getPackedPositionGroup(0L)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.methodCache.put(-105353563, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // When a call made through reflection fails, the exception's cause (if
                        // any) is rethrown, so callers see the original exception.
                        throw e.cause ?: e
                    }
                    cArr[i2] = decoded
                }
                charArray2 = cArr
            }
            // keyChar is mapped through the same cached method, and the code of the result is used
            // as the grid width in every row * width + column index below.
            val extracted = keyChar
            val keyValue = try {
                val args = arrayOf<Any?>(extracted.code)
                var method = ReflectionCache.methodCache[-105353563]
                if (method == null) {
                    val c = (33717 - TextUtils.indexOf("", '0')).toChar()
                    val i1 = 2002 - (android.os.Process.myPid() shr 22)
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val cls = ReflectionCache.loadClass(
                        c,
                        i1,
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 32
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = cls.getMethod(name[0] as String, Int::class.java)
                    ReflectionCache.methodCache.put(-105353563, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // When i is odd, the last char is handled alone by subtracting b. For example, i = 5
            // gives length2 = 4: the char at index 4 is shifted, and pairs 0-1 and 2-3 go through
            // the loop.
            val cArr2 = CharArray(i)
            val length2: Int
            if (i % 2 != 0) {
                length2 = i - 1
                cArr2[length2] = (charArray[length2].code - b).toChar()
            } else {
                length2 = i
            }
            if (length2 > 1) {
                rotationB = (rotationA + 123) % 128
                state.position = 0
                // state.position advances by 2 on each pass, so position + 1 is always below
                // length2, which is even.
                while (state.position < length2) {
                    rotationA = (rotationB + 35) % 128
                    state.firstChar = charArray[state.position]
                    state.secondChar = charArray[state.position + 1]
                    // A pair made of two equal chars skips the grid entirely, and both chars are
                    // simply shifted down by b.
                    if (state.firstChar == state.secondChar) {
                        cArr2[state.position] =
                            (state.firstChar.code - b).toChar()
                        cArr2[state.position + 1] =
                            (state.secondChar.code - b).toChar()
                        rotationB = (rotationA + 97) % 128
                    } else {
                        // The same state object is passed in many argument positions together with
                        // the grid width. The int returned is then compared with
                        // state.secondColumn.
                        val intValue = try {
                            val args = arrayOf<Any?>(
                                state,
                                state,
                                keyValue.code,
                                state,
                                state,
                                keyValue.code,
                                state,
                                state,
                                keyValue.code,
                                state,
                                state,
                                keyValue.code,
                                state
                            )
                            var method = ReflectionCache.methodCache[-1250220914]
                            if (method == null) {
                                val c = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val cls = ReflectionCache.loadClass(
                                    c,
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1881,
                                    KeyEvent.getDeadChar(0, 0) + 34
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2 = (b1 + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(b1, b2, b2 - 1, name)
                                method = cls.getMethod(
                                    name[0] as String, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                )
                                ReflectionCache.methodCache.put(-1250220914, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this branch, the output index for the first char comes from a second
                        // reflective call. The second char is read straight from the grid at
                        // secondRow * width + secondColumn.
                        if (intValue == state.secondColumn) {
                            val intValue1 = try {
                                val args = arrayOf<Any?>(
                                    state,
                                    state,
                                    keyValue.code,
                                    keyValue.code,
                                    state,
                                    state,
                                    keyValue.code,
                                    keyValue.code,
                                    state,
                                    keyValue.code,
                                    state
                                )
                                var method = ReflectionCache.methodCache[-1690014509]
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(
                                        ((KeyEvent.getMaxKeyCode() shr 16) + 43197).toChar(),
                                        AndroidCharacter.getMirror('0').code + 261,
                                        31 - KeyEvent.getModifierMetaStateMask().toByte()
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                        Int::class.java, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(-1690014509, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondRow = state.secondRow
                            val secondColumn = state.secondColumn
                            cArr2[state.position] = charArray2!![intValue1]
                            cArr2[state.position + 1] = charArray2!![secondRow * keyValue.code + secondColumn]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn =
                                (state.firstColumn + keyValue.code - 1) % keyValue.code
                            state.secondColumn =
                                (state.secondColumn + keyValue.code - 1) % keyValue.code
                            val firstRow = state.firstRow
                            val firstColumn = state.firstColumn
                            val secondRow = state.secondRow
                            val secondColumn = state.secondColumn
                            cArr2[state.position] = charArray2!![firstRow * keyValue.code + firstColumn]
                            cArr2[state.position + 1] = charArray2!![secondRow * keyValue.code + secondColumn]
                        } else {
                            val firstRow = state.firstRow
                            val secondColumn = state.secondColumn
                            val secondRow = state.secondRow
                            val firstColumn = state.firstColumn
                            cArr2[state.position] = charArray2!![firstRow * keyValue.code + secondColumn]
                            cArr2[state.position + 1] =
                                charArray2!![secondRow * keyValue.code + firstColumn]
                        }
                    }
                    state.position += 2
                }
            }
            // This pass covers every output char, including an odd trailing char, and XORs each
            // one with the same constant.
            for (i5 in 0 until i) {
                rotationA = (rotationB + 43) % 128
                cArr2[i5] = (cArr2[i5].code xor 13722).toChar()
            }
            // The result goes into objArr[0] because each caller passes a one-element array and
            // reads the value back from it.
            objArr[0] = String(cArr2)
        }

        // Builds a reflective method name from keyBytes and stores it in objArr[0].
        private fun decodeName(b: Byte, b2: Byte, i: Int, objArr: Array<Any?>) {
            // The output array has 1 - 4*b slots. When b is 0 it holds one byte, and the loop
            // stores current and returns at index 0 without ever reading keyBytes.
            var current = b2 + 119
            var sourceIndex = i * 2 + 4
            val bArr = keyBytes
            val scaled = b * 4
            val bArr2 = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            // A null keyBytes changes only the starting value, which is then taken from
            // sourceIndex and last.
            if (bArr == null) {
                current = sourceIndex++ + -last
            }
            while (true) {
                index++
                bArr2[index] = current.toByte()
                if (index == last) {
                    // Each byte becomes a char with a zero high byte.
                    objArr[0] = String(CharArray(bArr2.size) { (bArr2[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each later byte is the previous value minus the next keyBytes entry, read from
                // sourceIndex onward.
                val delta = -bArr!![sourceIndex]
                sourceIndex++
                current += delta
            }
        }
    }
}
