/*
 * Holds nine capture settings, seven booleans and two strings, and turns them into a map with
 * string keys, an equality check, a hash and a text form. Every map key and every text fragment is
 * built at run time by the companion's two decoders rather than written as a literal. Both
 * decoders rebuild characters one at a time through helper methods that are looked up by
 * reflection on first use and kept in ReflectionCache under fixed integer ids, so later calls skip
 * the lookup. Counters stateA and stateB live in the companion and are moved by the instance
 * methods, and collectValues, hashCode and toString each throw when the value they derive from
 * them is odd.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * equals, hashCode and toString are written out by hand below, so a new constructor property has
 * to be added to each of them and to collectValues as well.
 */
data class CaptureFlagsConfig(
    private val flagOne: Boolean,
    private val flagTwo: Boolean,
    private val flagThree: Boolean,
    private val flagFour: Boolean,
    private val textOne: String,
    private val textTwo: String,
    private val flagFive: Boolean,
    private val flagSix: Boolean,
    private val flagSeven: Boolean
) {

    /**
     * Builds a map from decoded keys to the settings, then checks the shared counters before
     * returning it.
     */
    fun collectValues(): Map<String, Any> {
        // Moves stateB forward from stateA. With stateA at 0, stateB becomes 33, the check below
        // gives 33 + 13 = 46, which is even, so the map is returned and stateA becomes 46.
        stateB = (stateA + 33) % 128

        // Decoder arguments come from platform calls. Here a positive elapsed CPU time makes
        // compareTo return 1, so the offset passed is 1 - 1 = 0.
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val pair0 = decryptString("", 1 - elapsedCpuTime.compareTo(0L)).intern() to flagTwo
        val offsetAfter = TextUtils.getOffsetAfter("", 0)
        val pair1 = decryptString("", offsetAfter).intern() to flagTwo
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // The shift by 16 drops the low bits, so any fade duration below 65536 gives a char with
        // code 0.
        val fadeChar = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
        // decryptChars takes a start index into charTable, a character count and a key char.
        val pair2 = decryptChars(
            elapsedRealtime.compareTo(0L) - 1,
            packedPositionForChild.compareTo(0L) + 12,
            fadeChar
        ).intern() to flagThree
        val myPid = android.os.Process.myPid()
        val scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Reduces degrees to its sign as 1, 0 or -1 before the char conversion; -1 would wrap to
        // char code 65535.
        val degreesChar = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
        val pair3 = decryptChars((myPid shr 22) + 11, (scrollDefaultDelay shr 16) + 12, degreesChar).intern() to flagFour
        val edgeSlop = ViewConfiguration.getEdgeSlop()
        // pair4 and pair5 map decoded keys to the two string settings, and the other pairs map to
        // booleans.
        val pair4 = decryptString("", edgeSlop shr 16).intern() to textOne
        val defaultSize = View.getDefaultSize(0, 0)
        val pair5 = decryptString("", defaultSize).intern() to textTwo
        val keyCodeFromString = KeyEvent.keyCodeFromString("")
        val normalizeMetaState = KeyEvent.normalizeMetaState(0)
        val greenChar = Color.green(0).toChar()
        val pair6 = decryptChars(23 - keyCodeFromString, 15 - normalizeMetaState, greenChar).intern() to flagFive
        val indexOf = TextUtils.indexOf("", "", 0)
        val pair7 = decryptString("", indexOf).intern() to flagSix
        val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
        val lastIndexOf = TextUtils.lastIndexOf("", '0')
        // myTid() shr 22 is 0 for any thread id below 2^22, which gives char code 43722.
        val tidChar = (43722 - (android.os.Process.myTid() shr 22)).toChar()
        val pair8 = decryptChars(38 - (windowTouchSlop shr 8), 11 - lastIndexOf, tidChar).intern() to flagSeven

        // mapOf keeps the order of the pairs, and if two decoded keys are equal, the later pair's
        // value wins.
        val map = mapOf(pair0, pair1, pair2, pair3, pair4, pair5, pair6, pair7, pair8)
        // The parity check runs only after the map is built, so all the decoding above is done
        // even when the call then throws.
        val check = stateB + 13
        stateA = check % 128
        if (check % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return map
    }

    companion object {

        /**
         * Used as the key argument of the decryptString helper and, xored with a fixed constant,
         * as the key for CipherState.prepare.
         */
        private var keyLong: Long = 7494348549853879677L
        /**
         * Passed as the key argument to the second helper in decryptChars.
         */
        private var keyLong2: Long = 8986479922821539696L

        /**
         * decryptChars reads charTable[seed + i] for i from 0 until length, so seed + length must
         * not exceed its size or indexing throws.
         */
        private var charTable: CharArray = CharArray(0)
        /**
         * Bytes read by decryptByteArray when it builds a method name. initTables makes this
         * non-null before any decoder runs, and the byteTable!! reads in decryptChars rely on
         * that.
         */
        private var byteTable: ByteArray? = null
        private var byteTableBase: Int = 0

        /**
         * Counters used by the decoders. decryptChars throws a NullPointerException when tmpStateB
         * + 81 is odd.
         */
        private var tmpStateA: Int = 0
        private var tmpStateB: Int = 1
        /**
         * Counters used by the instance methods. As companion fields they are shared by every
         * instance and every caller.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1

        /**
         * Runs once, when the companion is first used, so the tables exist before any decoder
         * call.
         */
        init {
            initTables()
        }

        private fun initTables() {
            byteTable = ByteArray(0)
            byteTableBase = 160
        }

        // Encoded literals are decoded step by step through helper methods that are
        // loaded by reflection and cached under fixed ids.
        private fun decryptString(value: String?, offset: Int): String {
            // A null value leaves chars null and skips the counter update. Either way, prepare
            // builds the working array from chars, offset and the xored key.
            val chars: CharArray?
            if (value != null) {
                chars = value.toCharArray()
                tmpStateB = (tmpStateA + 59) % 128
            } else {
                chars = null
            }
            // state carries the loop position between this method and the reflected helpers.
            val state = CipherState()
            val data = CipherState.prepare(keyLong xor 0x9e339bfded3e5b77uL.toLong(), chars, offset)
            // The first four entries of data act as a header. Each later entry is xored with
            // header entry index % 4, so index 5 uses data[1], and the final String leaves the
            // header out.
            state.index = 4
            while (state.index < data.size) {
                tmpStateB = (tmpStateA + 37) % 128
                // offset is the index counted from the end of the header, e.g. index 4 gives
                // offset 0, and it is passed to the helper as the second argument.
                state.offset = state.index - 4
                val position = state.index
                val mixed = (data[state.index].code xor data[state.index % 4].code).toLong()
                val previous = state.offset.toLong()
                val key = keyLong
                val decoded = try {
                    // The Method is looked up once per id and then cached, so on later calls the
                    // branch below is skipped.
                    var method: Any? = ReflectionCache.methods.get(1091062713)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        // Both the class and the method name are computed at run time: loadClass
                        // gets three values derived from platform calls, and the name comes from
                        // decryptByteArray.
                        val helper = ReflectionCache.loadClass(
                            3163 - elapsedCpuTime.compareTo(0L),
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            36 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = helper.getMethod(
                            decryptByteArray(zero.toShort(), zero.toShort(), zero),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(1091062713, method)
                    }
                    (method as Method).invoke(null, mixed, previous, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a helper's failure in an InvocationTargetException;
                    // rethrowing the cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                // The decoded char overwrites its slot in place, while the header entries stay as
                // they were.
                data[position] = decoded
                // Nothing else in this loop changes state.index, so the loop ends only if this
                // helper advances it.
                try {
                    var method: Any? = ReflectionCache.methods.get(27327316)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            3353 - MotionEvent.axisFromString(""),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 54
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(27327316, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The result holds every entry after the four header entries.
            val result = String(data, 4, data.size - 4)
            tmpStateB = (tmpStateA + 59) % 128
            return result
        }

        // Builds a method name from the byte table.
        private fun decryptByteArray(scale: Short, shift: Short, offset: Byte): String {
            // The name has scale * 3 characters plus one. With scale 0, as in every call shown,
            // the loop stops on its first pass and returns one character whose code is the low
            // byte of 106 - shift, e.g. 106 when shift is 0.
            val length = scale * 3
            var index = 4 - offset * 2
            val source = byteTable
            var accumulator = 106 - shift
            val result = ByteArray(length + 1)
            var counter: Int
            // Without a table, the start index moves on and the accumulator drops by length.
            // Because the loop then dereferences source, only a zero length can finish.
            if (source == null) {
                counter = 0
                index++
                accumulator += -length
            } else {
                counter = 0
            }

            // Each pass stores the current accumulator and then subtracts the next table byte, so
            // entry k is 106 - shift minus the first k bytes read from index onward.
            while (true) {
                result[counter] = accumulator.toByte()
                if (counter == length) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into a
                    // char with that byte's unsigned value.
                    return java.lang.String(result, 0).toString()
                }
                val b1 = source!![index]
                ++counter
                ++index
                accumulator += -b1
            }
        }

        /**
         * Decodes length characters starting at charTable[seed] in two passes. The first pass
         * turns each char into a Long through two reflected helpers that use keyLong2 and the key
         * char, and the second narrows each Long back to a char.
         */
        private fun decryptChars(seed: Int, length: Int, key: Char): String {
            val iv = LoopState()
            // Holds one intermediate Long per output character.
            val data = LongArray(length)

            iv.index = 0
            while (iv.index < length) {
                val position = iv.index
                val encoded = charTable[seed + iv.index]
                // The first helper maps the char code to a Long, which the second helper then
                // mixes with the position, keyLong2 and the key char.
                val mixed = try {
                    var method: Any? = ReflectionCache.methods.get(-1954120275)
                    if (method == null) {
                        val first = TextUtils.indexOf("", '0', 0, 0) + 413
                        val second = ExpandableListView.getPackedPositionType(0L).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val helper = ReflectionCache.loadClass(
                            first,
                            second,
                            45 - elapsedRealtime.compareTo(0L)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = helper.getMethod(
                            decryptByteArray(zero.toShort(), (zero.toInt() or 7).toShort(), zero),
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1954120275, method)
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = iv.index.toLong()
                val hashKey = keyLong2
                val decoded = try {
                    var method: Any? = ReflectionCache.methods.get(472202916)
                    if (method == null) {
                        val first = 186 - View.combineMeasuredStates(0, 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (ReflectionCache.loadClass(
                            first,
                            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            uptimeMillis.compareTo(0L) + 37
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(472202916, method)
                    }
                    (method as Method).invoke(null, mixed, index, hashKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position is captured before the helpers run because the loop can only end if the
                // helper below advances iv.index, so the write lands in the slot that was just
                // decoded.
                data[position] = decoded
                try {
                    var method: Any? = ReflectionCache.methods.get(-1691766329)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val helper = ReflectionCache.loadClass(
                            1426 - elapsedCpuTime.compareTo(0L),
                            (Gravity.getAbsoluteGravity(0, 0) + 41065).toChar(),
                            53 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        // byteTable!! depends on initTables having run. The table size, narrowed
                        // to a byte, is passed both as the shift and, minus 4, as the offset when
                        // the name is built.
                        val tableSize = byteTable!!.size.toByte()
                        method = helper.getMethod(
                            decryptByteArray(0.toShort(), tableSize.toShort(), (tableSize - 4).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1691766329, method)
                    }
                    (method as Method).invoke(null, iv, iv)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The second pass keeps the low 16 bits of each Long as a char.
            val bytes = CharArray(length)
            // iv.index is reset here because the first pass left it at or past length.
            iv.index = 0
            tmpStateB = (tmpStateA + 115) % 128
            while (iv.index < length) {
                bytes[iv.index] = data[iv.index].toInt().toChar()
                try {
                    // This uses the same cache id as the first pass, so once that pass has run
                    // with a length above zero, the lookup below is skipped.
                    var method: Any? = ReflectionCache.methods.get(-1691766329)
                    if (method == null) {
                        val helper = ReflectionCache.loadClass(
                            1424 - TextUtils.lastIndexOf("", '0', 0),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 41065).toChar(),
                            Drawable.resolveOpacity(0, 0) + 54
                        ) as Class<*>
                        val tableSize = byteTable!!.size.toByte()
                        method = helper.getMethod(
                            decryptByteArray(0.toShort(), tableSize.toShort(), (tableSize - 4).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1691766329, method)
                    }
                    (method as Method).invoke(null, iv, iv)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val result = String(bytes)
            // An odd sum throws only after the whole string has been decoded.
            val check = tmpStateB + 81
            tmpStateA = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }
    }

    /**
     * Compares the properties in declaration order and stops at the first mismatch. Some mismatch
     * branches also move the shared counters, so calling equals can change how later
     * collectValues, hashCode or toString calls come out.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference returns true at once without touching the counters.
        if (this === other) return true

        return when (other) {
            !is CaptureFlagsConfig -> false
            else -> when (flagOne != other.flagOne) {
                true -> false
                else -> when (flagTwo != other.flagTwo) {
                    true -> false
                    else -> when (flagThree != other.flagThree) {
                        true -> false
                        else -> when (flagFour != other.flagFour) {
                            true -> false
                            else -> when (textOne != other.textOne) {
                                true -> {
                                    val check = stateB + 23
                                    stateA = check % 128
                                    check % 2 != 0
                                }
                                else -> when (textTwo != other.textTwo) {
                                    true -> false
                                    else -> when (flagFive != other.flagFive) {
                                        true -> {
                                            stateB = (stateA + 23) % 128
                                            stateA = (stateB + 15) % 128
                                            false
                                        }
                                        else -> when (flagSix != other.flagSix) {
                                            true -> false
                                            else -> when (flagSeven == other.flagSeven) {
                                                false -> {
                                                    val counter = stateA
                                                    val check = counter + 61
                                                    stateB = check % 128
                                                    val result = check % 2 == 0
                                                    stateB = (counter + 93) % 128
                                                    result
                                                }
                                                else -> true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Folds the properties together with the multiply-by-31 scheme, counting booleans as 1 or 0
     * and strings by their own hashCode. For example, flagOne true and flagTwo false give 31 * 1 +
     * 0 = 31 after the first two steps.
     */
    override fun hashCode(): Int {
        // The parity check comes first, so an odd stateB + 47 throws before any property is read;
        // a stateB of 33 gives 80, which is even.
        var counter = stateB
        val check = counter + 47
        stateA = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }

        var result = if (flagOne) 1 else 0
        if (flagOne) {
            stateA = (counter + 109) % 128
        }
        result = 31 * result + if (flagTwo) 1 else 0
        var third = if (flagThree) 1 else 0
        if (third != 0) {
            val step = counter + 81
            stateA = step % 128
            third = if (step % 2 != 0) 0 else 1
            counter += 63
            stateA = counter % 128
        }
        result = 31 * result + third
        if (flagFour) {
            stateB = (stateA + 5) % 128
        }
        result = 31 * result + if (flagFour) 1 else 0
        // String properties contribute their own hashCode, so equal texts add equal amounts.
        result = 31 * result + textOne.hashCode()
        result = 31 * result + textTwo.hashCode()
        result = 31 * result + if (flagFive) 1 else 0
        if (flagSix) {
            stateA = (stateB + 19) % 128
        }
        result = 31 * result + if (flagSix) 1 else 0
        result = 31 * result + if (flagSeven) 1 else 0
        return result
    }

    /**
     * Interleaves nine decoded fragments with the property values in a fixed order, so the text
     * depends on both decoders as well as on the settings.
     */
    override fun toString(): String {
        val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
        val indexOf = TextUtils.indexOf("", '0', 0)
        val measureChar = (View.MeasureSpec.makeMeasureSpec(0, 0) + 32589).toChar()
        val part0 = decryptChars(50 - (fadingEdgeLength shr 16), indexOf + 22, measureChar).intern()
        val lastIndexOf = TextUtils.lastIndexOf("", '0', 0)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val keyCodeChar = ((KeyEvent.getMaxKeyCode() shr 16) + 14318).toChar()
        val part1 = decryptChars(70 - lastIndexOf, globalActionKeyTimeout.compareTo(0L) + 12, keyCodeChar).intern()
        val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
        val part2 = decryptString("", resolveSizeAndState).intern()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val part3 = decryptString("", zoomControlsTimeout.compareTo(0L) - 1).intern()
        val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
        val maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize()
        val flingChar = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
        val part4 = decryptChars(packedPositionGroup + 84, (maximumDrawingCacheSize shr 24) + 10, flingChar).intern()
        val indexOf1 = TextUtils.indexOf("", '0', 0)
        val part5 = decryptString("", indexOf1 + 1).intern()
        val indexOf2 = TextUtils.indexOf("", '0')
        val part6 = decryptString("", -1 - indexOf2).intern()
        val myPid = android.os.Process.myPid()
        val part7 = decryptString("", myPid shr 22).intern()
        val length = PointF.length(0.0f, 0.0f)
        val keyCodeFromString = KeyEvent.keyCodeFromString("")
        val sizeChar = (25885 - View.MeasureSpec.getSize(0)).toChar()
        val part8 = decryptChars(
            94 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            keyCodeFromString + 15,
            sizeChar
        ).intern()

        // The trailing "" adds nothing to the text.
        val result = part0 + flagOne + part1 + flagTwo + part2 + flagThree + part3 + flagFour + part4 +
                textOne + part5 + textTwo + part6 + flagFive + part7 + flagSix + part8 + flagSeven + ""
        val check = stateB + 69
        stateA = check % 128
        // Like collectValues, this throws only after all the decoding and joining have been done.
        if (check % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }
}
