/*
 * Wraps four kinds of values as Parcelable subclasses of one sealed type: one Int, four Ints, one
 * Float and a list of IntArrays. Each subclass writes its fields to a Parcel in a fixed order, and
 * its nested Creator reads them back in that same order. Every subclass has its own companion
 * holding the CREATOR field, two counters stateA and stateB that many instance members update
 * modulo 128, and key data that init fills before CREATOR is assigned. toString builds its text
 * from label strings produced at runtime by a private decode routine in the companion, followed by
 * the wrapped values. The decode routines get helper methods through ReflectionCache, calling
 * loadClass and getMethod only when the entry for an integer key is null and storing the resulting
 * Method for later calls.
 */
package io.unico.internal

import android.graphics.Color
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Sealed, so the compiler knows the full set of direct subclasses and a when over a
 * ParcelableValue can be exhaustive; each subclass below implements describeContents and
 * writeToParcel itself and exposes its own CREATOR.
 */
internal sealed class ParcelableValue : Parcelable {
    /**
     * Holds one Int; its parcel form is exactly one int, written by writeToParcel and read back by
     * Creator.createFromParcel, and equality and hashing rest on that same Int.
     */
    class IntValue(private val value: Int) : ParcelableValue() {
        override fun describeContents(): Int {
            // The method returns 0, so the parcel form is declared to carry no file descriptors;
            // this line only advances stateB from stateA.
            stateB = (stateA + 13) % 128
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val i = stateB + 125
            stateA = i % 128
            // The branch taken depends on the parity of i. Traced from the state init leaves
            // (stateA 0, stateB 119): i = 119 + 125 = 244, stateA becomes 116, and 244 is even, so
            // flag is 1 and the first block is skipped.
            val flag = if (i % 2 != 0) 0 else 1
            if (flag == 0) {
                dest.writeInt(value)
                throw NullPointerException()
            }
            // The int written here is the only thing Creator.createFromParcel reads back, so the
            // two must stay in step if the parcel form changes.
            dest.writeInt(value)
            // Continuing the trace, next = 116 + 113 = 229, so stateB becomes 101; 229 is odd, so
            // the method returns after the single write.
            val next = stateA + 113
            stateB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Returns the wrapped Int when i is odd; for example, with stateA at 116, i = 221, stateB
         * becomes 93 and value is returned.
         */
        fun intValue(): Int {
            val i = stateA + 105
            stateB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * The text is a runtime-decoded label followed by the decimal form of value; decode's
         * shift and seed arguments are built from Android framework calls plus fixed offsets, so
         * changing those expressions changes the label that comes out.
         */
        override fun toString(): String {
            val offsetBefore = TextUtils.getOffsetBefore("", 0)
            val c = (View.MeasureSpec.getMode(0) + 39320).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decode(offsetBefore - 1250201751, "",
                    "",
                    "", c, decoded)
            // intern() returns the canonical String from the JVM pool, so every call shares one
            // instance of the label; the cast relies on decode having stored a String in
            // decoded[0].
            val s = (decoded[0] as String).intern() + value + ""
            stateA = (stateB + 13) % 128
            return s
        }

        /**
         * Checks identity first, then that other is an IntValue, then compares the wrapped Ints; a
         * null other fails the is check and yields false.
         */
        override fun equals(other: Any?): Boolean {
            var i = (stateA + 35) % 128
            stateB = i
            if (this === other) {
                i += 111
                stateA = i % 128
                return true
            }
            if (other !is IntValue) {
                return false
            }
            return value == other.value
        }

        /**
         * The hash is the wrapped Int itself, which keeps it consistent with equals, since equal
         * values give equal hashes; the counters are advanced around it, and the hash is read
         * before the parity test on next.
         */
        override fun hashCode(): Int {
            stateA = (stateB + 117) % 128
            val i = stateA
            val hash = value
            val next = i + 5
            stateB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return hash
        }

        /**
         * Rebuilds an IntValue by reading one int, the same single field writeToParcel writes.
         */
        class Creator : Parcelable.Creator<IntValue> {
            override fun createFromParcel(parcel: Parcel): IntValue = IntValue(parcel.readInt())

            /**
             * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
             * reading typed arrays.
             */
            override fun newArray(size: Int): Array<IntValue?> = arrayOfNulls(size)
        }

        /**
         * Companion state is per subclass: each of the four classes declares its own bytesA,
         * counters and keys, so calls on one class never move another class's counters.
         */
        companion object {
            /**
             * Source bytes for buildMethodName; a name longer than one byte would read successive
             * entries from here, starting at the computed position.
             */
            private var bytesA: ByteArray? = null
            private var bytesB = 0
            /**
             * These three keys are each XORed with the same 64-bit mask and then folded into every
             * output char in decode.
             */
            private var xorChar = '\u0000'
            private var xorLong = 0L
            private var xorInt = 0
            // Counters driven by the obfuscated control flow.
            private var counterA = 0
            private var counterB = 0
            /**
             * stateA and stateB are the counters the instance methods read and rewrite; each
             * update takes a non-negative sum modulo 128, so both stay within 0..127.
             */
            private var stateA = 0
            private var stateB = 0

            @kotlin.jvm.JvmField
            val CREATOR: Parcelable.Creator<IntValue>

            /**
             * Runs once, when the class is first used, in this order: name data, then counters,
             * then keys, then CREATOR. Any Creator or instance call therefore sees bytesA and the
             * XOR keys already set.
             */
            init {
                initMethodNameData()
                counterA = 0
                counterB = 1
                stateA = 0
                stateB = 1
                initKeys()
                CREATOR = Creator()
                // Leaves stateB at (0 + 119) % 128 = 119 with stateA at 0, the starting point for
                // the parity traces in the instance methods.
                stateB = (stateA + 119) % 128
            }

            /**
             * Sets bytesA to a non-null array, which makes buildMethodName skip its null-array
             * adjustment.
             */
            private fun initMethodNameData() {
                bytesA = byteArrayOf()
                bytesB = 238
            }

            /**
             * Fills the three XOR keys that decode combines with each output char; init calls this
             * before CREATOR is assigned.
             */
            private fun initKeys() {
                xorLong = -6318629695292650194L
                xorInt = 1832792986
                xorChar = '\u339a'
            }

            // Decodes an obfuscated string into result[0].
            private fun decode(shift: Int, keyText: String?, dataText: String?, tableText: String?, seed: Char, result: Array<Any?>) {
                // tableText becomes the working substitution table; a null tableText leaves table
                // null, which the table!! below turns into a NullPointerException, so all three
                // strings must be non-null.
                val table: CharArray? = if (tableText != null) {
                    counterA = (counterB + 29) % 128
                    val chars = tableText.toCharArray()
                    counterB = (counterA + 37) % 128
                    chars
                } else {
                    null
                }
                val data = dataText?.toCharArray()
                val key = keyText?.toCharArray()
                // state is created fresh on each call and passed to the reflective helpers on
                // every pass; state.index doubles as the loop position, and state.lastChar is read
                // back after the helper calls.
                val state = CharCipherState()
                val keyLength = key!!.size
                val keyCopy = CharArray(keyLength)
                val tableLength = table!!.size
                val tableCopy = CharArray(tableLength)
                // Key and table are copied into new arrays because the loop rewrites entries of
                // both, and each rewritten copy feeds the later passes.
                System.arraycopy(key, 0, keyCopy, 0, keyLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                // The seed is mixed into the first key char and shift is added to the third table
                // char before any output is produced, so the same strings with a different seed or
                // shift give different text; the table needs at least three chars.
                keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
                tableCopy[2] = tableCopy[2] + shift
                val dataLength = data!!.size
                val output = CharArray(dataLength)
                state.index = 0
                // Produces exactly one output char per data char, in order, so output has the same
                // length as data.
                while (state.index < dataLength) {
                    counterA = (counterB + 99) % 128
                    // tableIndex comes from a static helper that takes the state object; it is
                    // found on the first pass and cached under 428235435, and IntQuad's decode
                    // uses the same key, so whichever class resolves it first fills the entry for
                    // both.
                    val tableIndex = try {
                        var method: Any? = ReflectionCache.methods[428235435]
                        if (method == null) {
                            val c1 = View.MeasureSpec.getSize(0).toChar()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = ReflectionCache.loadClass(c1,
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2246,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 50) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            // The helper's name comes from buildMethodName with count 0, giving a
                            // single char; the seed here is bytesA's size narrowed to a byte.
                            buildMethodName(0, 0, bytesA!!.size.toByte().toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java)
                            ReflectionCache.methods[428235435] = method
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own exception, while a Throwable with no cause is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    // keyIndex is a second index from another cached helper; it selects both the
                    // key char read below and the table and key slots rewritten at the end of the
                    // pass.
                    val keyIndex = try {
                        var method: Any? = ReflectionCache.methods[-1711647489]
                        if (method == null) {
                            method = (ReflectionCache.loadClass((TextUtils.indexOf("", '0') + 43198).toChar(),
                                    309 - View.combineMeasuredStates(0, 0), View.MeasureSpec.getSize(0) + 32) as Class<*>)
                                    .getMethod("", Any::class.java)
                            ReflectionCache.methods[-1711647489] = method
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Cycles through the first four key chars, so the key must have at least four
                    // chars or this read goes out of bounds; for example, at index 6 it reads
                    // keyCopy[2].
                    val c1 = keyCopy[state.index % 4]
                    val c2 = tableCopy[tableIndex]
                    // This helper receives the state, the cycled key char times 32718, and the
                    // table char; its return value is discarded, and the only object it receives
                    // is state.
                    try {
                        var method: Any? = ReflectionCache.methods[-990976189]
                        if (method == null) {
                            val type = ReflectionCache.loadClass((46515
                                    - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), 2440 - TextUtils.indexOf("", '0'),
                                    38 - Color.red(0)) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(0, 0, 1, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-990976189] = method
                        }
                        (method as Method).invoke(null, state, c1.code * 32718, c2.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The next helper combines the key char and the table char at the two indexes
                    // into the replacement char for the table slot.
                    val c3 = keyCopy[keyIndex]
                    val c4 = tableCopy[tableIndex]
                    val replaced = try {
                        var method: Any? = ReflectionCache.methods[-472419909]
                        if (method == null) {
                            val c5 = (39439 - android.os.Process.getGidForName("")).toChar()
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val type = ReflectionCache.loadClass(c5,
                                    2036 - currentThreadTimeMillis.compareTo(-1L),
                                    View.getDefaultSize(0, 0) + 35) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-472419909] = method
                        }
                        (method as Method).invoke(null, c3.code * 32718, c4.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This feedback step rewrites the table slot and key slot at keyIndex, so each
                    // output char depends on every earlier pass; moving these writes after the
                    // output line would change the current char as well as all later ones.
                    tableCopy[keyIndex] = replaced
                    keyCopy[keyIndex] = state.lastChar
                    val position = state.index
                    val c5 = data[state.index]
                    // The output char is the updated key char XOR the data char XOR the three
                    // companion keys, each first XORed with the same 64-bit mask and narrowed;
                    // only the low 16 bits of the combined long survive the final
                    // toInt().toChar().
                    output[position] = ((keyCopy[keyIndex].code xor c5.code).toLong()
                            xor (xorLong xor 0x19c905af6d3e339aL)
                            xor (xorInt.toLong() xor 0x19c905af6d3e339aL).toInt().toLong()
                            xor (xorChar.code.toLong() xor 0x19c905af6d3e339aL).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                }
                result[0] = String(output)
            }

            // Builds a reflective method name from bytesA into result[0].
            private fun buildMethodName(start: Byte, count: Int, seed: Short, result: Array<Any?>) {
                // The first byte is 116 - 2 * seed, so seed 0 gives 116 and seed 1 gives 114;
                // position is where bytesA would be read next.
                var value = 116 - seed * 2
                var position = start * 2 + 4
                val bytes = bytesA
                // The name length is count * 4 + 1; every call in this class passes count 0, so
                // the name is one byte and the loop returns before touching bytesA.
                val length = count * 4 + 1
                val out = ByteArray(length)
                var written: Int
                // This branch runs only when bytesA is null, which init prevents by assigning
                // bytesA first; it shifts value and position before the first byte is written.
                if (bytes == null) {
                    var next = position
                    next++
                    written = 0
                    value = -position + length
                    position = next
                } else {
                    written = 0
                }
                while (true) {
                    val next = written + 1
                    out[written] = value.toByte()
                    if (next == length) {
                        // ISO_8859_1 maps each byte to the char with the same unsigned code in
                        // 0..255, so the name has exactly one char per byte.
                        result[0] = String(out, Charsets.ISO_8859_1)
                        return
                    }
                    val b = bytes!![position]
                    position++
                    written = next
                    // Each further byte is the previous value minus the next bytesA entry, a
                    // running difference, so changing one entry shifts every byte after it.
                    value = -b + value
                }
            }
        }
    }

    /**
     * Holds four Ints, written to the parcel as four consecutive ints in the order first, second,
     * third, fourth; equality, hashing and toString all walk the fields in that same order.
     */
    class IntQuad(private val first: Int, private val second: Int, private val third: Int, private val fourth: Int) : ParcelableValue() {
        /**
         * Returns 1 when i is even and 0 when it is odd; with stateA at 94 after init, i = 115 is
         * odd, stateB becomes 115 and 0 is returned.
         */
        override fun describeContents(): Int {
            val i = stateA + 21
            stateB = i % 128
            return if (i % 2 == 0) 1 else 0
        }

        /**
         * Both branches write the same four ints in the same order; only what follows the writes
         * differs between them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            val i = stateA + 15
            stateB = i % 128
            val odd = if (i % 2 == 0) 0 else 1
            // Traced as the first call after init (stateA 94): i = 109 is odd, so this branch
            // runs, stateB becomes 109 and stateA ends at (109 + 95) % 128 = 76.
            if (odd == 1) {
                with(dest) {
                    writeInt(first)
                    writeInt(second)
                    writeInt(third)
                    writeInt(fourth)
                }
                stateA = (stateB + 95) % 128
                return
            }
            with(dest) {
                writeInt(first)
                writeInt(second)
                writeInt(third)
                writeInt(fourth)
            }
            throw NullPointerException()
        }

        /**
         * Both branches load first into result; afterwards stateA becomes (next + 87) % 128, where
         * next is the stateB value just written.
         */
        fun firstValue(): Int {
            val i = stateA + 25
            var next = i % 128
            stateB = next
            val result: Int
            if (i % 2 == 0) {
                result = first
                45 / 0
            } else {
                result = first
            }
            next += 87
            stateA = next % 128
            return result
        }

        /**
         * Reads stateB once into current, so both writes to stateA derive from the same value; the
         * second write replaces the first, leaving stateA = (stateB + 17) % 128, for example 18
         * when stateB is 1.
         */
        fun secondValue(): Int {
            val current = stateB
            stateA = (current + 31) % 128
            val result = second
            stateA = (current + 17) % 128
            return result
        }

        /**
         * Returns third when stateB + 121 is even, which means when stateB is odd; from init's
         * stateB of 1, i = 122 and stateA becomes 122.
         */
        fun thirdValue(): Int {
            val i = stateB + 121
            stateA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return third
        }

        /**
         * Same shape as thirdValue with a step of 19: from stateB 1, i = 20 is even, stateA
         * becomes 20 and fourth is returned.
         */
        fun fourthValue(): Int {
            val i = stateB + 19
            stateA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return fourth
        }

        /**
         * Four labels are decoded one after another, each with its own shift and seed taken from
         * framework calls plus constants, and interleaved with the fields as label1, first,
         * label2, second, label3, third, label4, fourth.
         */
        override fun toString(): String {
            val green = Color.green(0)
            val c = (ExpandableListView.getPackedPositionGroup(0L) + 7810).toChar()
            val part1 = arrayOfNulls<Any>(1)
            decode(green - 1247537088, "",
                    "",
                    "", c, part1)
            val s = (part1[0] as String).intern()
            val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
            val c1 = (34051 - Color.green(0)).toChar()
            val part2 = arrayOfNulls<Any>(1)
            decode(160235071 - resolveSizeAndState, "", "",
                    "", c1, part2)
            val s1 = (part2[0] as String).intern()
            val indexOf = TextUtils.indexOf("", "")
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val c2 = (currentThreadTimeMillis.compareTo(-1L) + 40506).toChar()
            val part3 = arrayOfNulls<Any>(1)
            decode(1430736881 + indexOf, "", "",
                    "", c2, part3)
            val s2 = (part3[0] as String).intern()
            val alpha = Color.alpha(0)
            val uptimeMillis = SystemClock.uptimeMillis()
            val c3 = (39250 - uptimeMillis.compareTo(0L)).toChar()
            val part4 = arrayOfNulls<Any>(1)
            decode(alpha - 80806505, "", "",
                    "", c3, part4)
            val text = s + first + s1 + second + s2 + third + (part4[0] as String).intern() + fourth + ""
            stateA = (stateB + 75) % 128
            return text
        }

        /**
         * Compares identity, then type, then the fields from first to fourth; a difference in
         * second, third or fourth returns false, and four equal fields return true.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                stateA = (stateB + 31) % 128
                return true
            }
            if (other !is IntQuad) {
                return false
            }
            if (first != other.first) {
                val i = stateB + 105
                stateA = i % 128
                return i % 2 != 0
            }
            if (second != other.second) {
                stateA = (stateB + 87) % 128
                stateB = (stateA + 69) % 128
                return false
            }
            if (third != other.third) {
                stateA = (stateB + 99) % 128
                return false
            }
            if (fourth != other.fourth) {
                stateA = (stateB + 23) % 128
                return false
            }
            return true
        }

        /**
         * On the even-i path this is the usual 31-multiplier combination: for fields 1, 2, 3, 4 it
         * gives ((1*31 + 2)*31 + 3)*31 + 4 = 31810. The parity of stateB + 45 decides which path
         * runs.
         */
        override fun hashCode(): Int {
            val i = stateB + 45
            stateA = i % 128
            return (if (i % 2 != 0) (first * 80 + second shl 79) * third - 99
                    else ((first * 31 + second) * 31 + third) * 31) + fourth
        }

        class Creator : Parcelable.Creator<IntQuad> {
            /**
             * Kotlin evaluates constructor arguments left to right, so the four readInt calls
             * consume the ints in the order writeToParcel wrote them.
             */
            override fun createFromParcel(parcel: Parcel): IntQuad =
                    IntQuad(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<IntQuad?> = arrayOfNulls(size)
        }

        /**
         * Same layout as IntValue's companion, with its own copies; xorLong holds a different
         * value than IntValue's, while xorInt and xorChar hold the same ones.
         */
        companion object {
            private var bytesA: ByteArray? = null
            private var bytesB = 0
            private var xorLong = 0L
            private var xorChar = '\u0000'
            private var xorInt = 0
            // Counters driven by the obfuscated control flow.
            private var counterA = 0
            private var counterB = 0
            private var stateA = 0
            private var stateB = 0

            @kotlin.jvm.JvmField
            val CREATOR: Parcelable.Creator<IntQuad>

            /**
             * The order matches IntValue's init; the final step computes i = 1 + 93 = 94, so
             * stateA starts at 94, and since 94 is even the parity block is skipped.
             */
            init {
                initMethodNameData()
                counterA = 0
                counterB = 1
                stateA = 0
                stateB = 1
                initKeys()
                CREATOR = Creator()
                val i = stateB + 93
                stateA = i % 128
                if (i % 2 != 0) {
                    2 / 0
                }
            }

            private fun initMethodNameData() {
                bytesA = byteArrayOf()
                bytesB = 253
            }

            private fun initKeys() {
                xorLong = -3949624156515227966L
                xorInt = 1832792986
                xorChar = '\u339a'
            }

            // Decodes an obfuscated string into result[0].
            private fun decode(shift: Int, keyText: String?, dataText: String?, tableText: String?, seed: Char, result: Array<Any?>) {
                // Unlike IntValue's version, this one advances counterA and counterB while
                // converting each string; the steps that follow are the same, and the data char
                // and key char are XORed in the opposite order, which gives the same result.
                var next = (counterA + 125) % 128
                counterB = next
                val table: CharArray? = if (tableText != null) {
                    next += 23
                    counterA = next % 128
                    tableText.toCharArray()
                } else {
                    null
                }
                val data: CharArray? = if (dataText != null) {
                    counterA = (counterB + 77) % 128
                    dataText.toCharArray()
                } else {
                    null
                }
                val key: CharArray? = if (keyText != null) {
                    counterA = (counterB + 43) % 128
                    keyText.toCharArray()
                } else {
                    null
                }
                val state = CharCipherState()
                // key, table and data must all be non-null, because the !! checks throw otherwise.
                val keyLength = key!!.size
                val keyCopy = CharArray(keyLength)
                val tableLength = table!!.size
                val tableCopy = CharArray(tableLength)
                System.arraycopy(key, 0, keyCopy, 0, keyLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
                tableCopy[2] = tableCopy[2] + shift
                val dataLength = data!!.size
                val output = CharArray(dataLength)
                state.index = 0
                // One pass per data char; the helper keys 428235435, -1711647489, -990976189 and
                // -472419909 are the same ones IntValue's decode uses, so a Method cached by
                // either class serves both.
                while (state.index < dataLength) {
                    counterB = (counterA + 25) % 128
                    val tableIndex = try {
                        var method: Any? = ReflectionCache.methods[428235435]
                        if (method == null) {
                            // The loadClass arguments here are built from different framework
                            // calls than in IntValue, but once either class stores the entry, this
                            // lookup is skipped.
                            val type = ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                    shr 16).toChar(), 2247 - View.combineMeasuredStates(0, 0),
                                    MotionEvent.axisFromString("") + 51) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(0, 0, bytesA!!.size.toByte().toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java)
                            ReflectionCache.methods[428235435] = method
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val keyIndex = try {
                        var method: Any? = ReflectionCache.methods[-1711647489]
                        if (method == null) {
                            method = (ReflectionCache.loadClass((Color.green(0) + 43197).toChar(),
                                    309 - TextUtils.getOffsetAfter("", 0), View.resolveSize(0, 0) + 32) as Class<*>)
                                    .getMethod("", Any::class.java)
                            ReflectionCache.methods[-1711647489] = method
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // As in IntValue, the key needs at least four chars for this index % 4 read.
                    val c1 = keyCopy[state.index % 4]
                    val c2 = tableCopy[tableIndex]
                    try {
                        var method: Any? = ReflectionCache.methods[-990976189]
                        if (method == null) {
                            val c3 = (KeyEvent.getModifierMetaStateMask().toByte() + 46517).toChar()
                            val classId = 2441 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val type = ReflectionCache.loadClass(c3, classId,
                                    elapsedCpuTime.compareTo(0L) + 37) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(0, 0, 1, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-990976189] = method
                        }
                        (method as Method).invoke(null, state, c1.code * 32718, c2.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val c3 = keyCopy[keyIndex]
                    val c4 = tableCopy[tableIndex]
                    val replaced = try {
                        var method: Any? = ReflectionCache.methods[-472419909]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(((KeyEvent.getMaxKeyCode() shr 16)
                                    + 39440).toChar(), 2035 - (android.os.Process.getThreadPriority(0) + 20 shr 6),
                                    TextUtils.indexOf("", '0', 0) + 36) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-472419909] = method
                        }
                        (method as Method).invoke(null, c3.code * 32718, c4.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Rewrites the table and key at keyIndex before the output char is computed,
                    // so that char uses the updated key char.
                    tableCopy[keyIndex] = replaced
                    keyCopy[keyIndex] = state.lastChar
                    output[state.index] = ((data[state.index].code xor keyCopy[keyIndex].code).toLong()
                            xor (xorLong xor 0x19c905af6d3e339aL)
                            xor (xorInt.toLong() xor 0x19c905af6d3e339aL).toInt().toLong()
                            xor (xorChar.code.toLong() xor 0x19c905af6d3e339aL).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                }
                result[0] = String(output)
            }

            // Builds a reflective method name from bytesA into result[0].
            private fun buildMethodName(start: Int, count: Int, seed: Short, result: Array<Any?>) {
                val bytes = bytesA
                var position = start * 4 + 4
                val length = 1 - count * 3
                var value = 116 - seed * 2
                val out = ByteArray(length)
                var written: Int
                // Runs only when bytesA is null, which init prevents by assigning bytesA first.
                if (bytes == null) {
                    var next = position
                    next++
                    written = 0
                    value = -position + value
                    position = next
                } else {
                    written = 0
                }
                while (true) {
                    val next = written + 1
                    out[written] = value.toByte()
                    if (next == length) {
                        result[0] = String(out, Charsets.ISO_8859_1)
                        return
                    }
                    val b = bytes!![position]
                    position++
                    written = next
                    value = -b + value
                }
            }
        }
    }

    /**
     * Holds one Float, written with writeFloat and read back with readFloat; equality and hashing
     * work on the float's bit-level identity rather than on ==.
     */
    class FloatValue(private val analysisValue: Float) : ParcelableValue() {
        /**
         * Returns 1 when stateA + 57 is even and 0 otherwise; from init's stateA of 80, i = 137 is
         * odd and 0 is returned.
         */
        override fun describeContents(): Int {
            val i = stateA + 57
            stateB = i % 128
            return if (i % 2 == 0) 1 else 0
        }

        /**
         * Each branch writes analysisValue once with writeFloat, matching the single readFloat in
         * Creator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            val i = stateA + 65
            stateB = i % 128
            val even = if (i % 2 == 0) 1 else 0
            // From stateA 80, i = 145 is odd, so even is 0 and the else branch writes the float.
            if (even != 0) {
                dest.writeFloat(analysisValue)
                56 / 0
            } else {
                dest.writeFloat(analysisValue)
            }
        }

        /**
         * Returns analysisValue when stateA + 61 is odd; from stateA 80, i = 141 and stateB
         * becomes 13.
         */
        fun floatValue(): Float {
            val i = stateA + 61
            stateB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return analysisValue
        }

        /**
         * decode here takes an int array and an output length instead of strings; the length
         * argument decides how many decoded chars form the label that precedes the float.
         */
        override fun toString(): String {
            val data = intArrayOf()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val decoded = arrayOfNulls<Any>(1)
            decode(data, 18 - elapsedRealtime.compareTo(0L), decoded)
            val s = (decoded[0] as String).intern() + analysisValue + ""
            stateA = (stateB + 121) % 128
            return s
        }

        /**
         * Uses Float.compareTo rather than ==, so NaN equals NaN and 0.0f differs from -0.0f;
         * identity short-circuits to true first.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                stateB = (stateA + 35) % 128
                return true
            }
            if (other !is FloatValue) {
                val i = stateA + 71
                stateB = i % 128
                return i % 2 == 0
            }
            if (analysisValue.compareTo(other.analysisValue) != 0) {
                val i = stateB + 95
                stateA = i % 128
                return i % 2 != 0
            }
            return true
        }

        /**
         * toBits() maps every NaN to one canonical pattern and keeps the sign of zero, which
         * matches the compareTo-based equality above: values that are equal there get equal
         * hashes.
         */
        override fun hashCode(): Int {
            val i = stateA + 123
            stateB = i % 128
            val bits: Int
            if (i % 2 == 0) {
                bits = analysisValue.toBits()
                91 / 0
            } else {
                bits = analysisValue.toBits()
            }
            val next = stateA + 57
            stateB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return bits
        }

        /**
         * Rebuilds a FloatValue from the single float writeToParcel wrote.
         */
        class Creator : Parcelable.Creator<FloatValue> {
            override fun createFromParcel(parcel: Parcel): FloatValue = FloatValue(parcel.readFloat())

            override fun newArray(size: Int): Array<FloatValue?> = arrayOfNulls(size)
        }

        /**
         * encodedKeys holds the key words that decode expands into round keys; init sets it to a
         * non-null array, so decode takes its transforming branches.
         */
        companion object {
            private var bytesA: ByteArray? = null
            private var bytesB = 0
            private var encodedKeys: IntArray? = null
            // Counters driven by the obfuscated control flow.
            private var counterA = 0
            private var counterB = 0
            private var stateA = 0
            private var stateB = 0

            @kotlin.jvm.JvmField
            val CREATOR: Parcelable.Creator<FloatValue>

            /**
             * Init leaves stateA at (1 + 79) % 128 = 80, the starting point for the traces in the
             * instance methods.
             */
            init {
                initMethodNameData()
                counterA = 0
                counterB = 1
                stateA = 0
                stateB = 1
                initKeys()
                CREATOR = Creator()
                stateA = (stateB + 79) % 128
            }

            private fun initMethodNameData() {
                bytesA = byteArrayOf()
                bytesB = 189
            }

            /**
             * Sets encodedKeys to a non-null array, which makes decode pass each entry through its
             * key helper.
             */
            private fun initKeys() {
                encodedKeys = intArrayOf()
            }

            // Decodes an obfuscated string of the given length into result[0].
            private fun decode(data: IntArray, length: Int, result: Array<Any?>) {
                // Works on 32-bit halves: each pair of input ints is one block of four 16-bit
                // chars, and output has room for two chars per input int.
                val state = BlockCipherState()
                val block = CharArray(4)
                val output = CharArray(data.size * 2)
                var keys = encodedKeys
                val methodKey = 1923097960
                // When encodedKeys is set, every key word is passed through the one-argument
                // helper cached under 1923097960 into a new copy, and both parity branches
                // allocate the same size; keyCount comes from this copy.
                if (keys != null) {
                    val i = counterB + 71
                    counterA = i % 128
                    val size: Int
                    val copy: IntArray
                    if (i % 2 != 0) {
                        size = keys.size
                        copy = IntArray(size)
                    } else {
                        size = keys.size
                        copy = IntArray(size)
                    }
                    for (index in 0 until size) {
                        val key = keys[index]
                        copy[index] = try {
                            var method: Any? = ReflectionCache.methods[methodKey]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(((android.os.Process.myPid() shr 22)
                                        + 36526).toChar(), 100 - (android.os.Process.getThreadPriority(0) + 20 shr 6),
                                        34 - TextUtils.indexOf("", "", 0)) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methods[methodKey] = method
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    keys = copy
                }
                // keys must be non-null here; with encodedKeys null, the !! throws.
                val keyCount = keys!!.size
                val roundKeys = IntArray(keyCount)
                // The key words go through the same helper a second time, into source, and
                // roundKeys is filled from this second copy; both copies have the size of
                // encodedKeys.
                var source = encodedKeys
                if (source != null) {
                    val size = source.size
                    val copy = IntArray(size)
                    for (index in 0 until size) {
                        val key = source[index]
                        copy[index] = try {
                            var method: Any? = ReflectionCache.methods[methodKey]
                            if (method == null) {
                                val c = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 36526).toChar()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                method = (ReflectionCache.loadClass(c,
                                        elapsedRealtime.compareTo(0L) + 99,
                                        34 - Color.blue(0)) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methods[methodKey] = method
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    source = copy
                }
                // A null encodedKeys would leave source null and make arraycopy throw, but the
                // keys!! above fails first.
                System.arraycopy(source, 0, roundKeys, 0, keyCount)
                state.index = 0
                while (true) {
                    // The loop ends only when state.index reaches data.size, and the body itself
                    // never assigns state.index, apart from the reflective calls that receive
                    // state. The result keeps the first length chars of output, so length must not
                    // exceed data.size * 2.
                    if (state.index >= data.size) {
                        result[0] = String(output, 0, length)
                        return
                    }
                    counterB = (counterA + 47) % 128
                    // Splits the block's two ints into four 16-bit chars and rebuilds them as left
                    // and right, a round trip that keeps each int: 0x00010002 becomes chars 1 and
                    // 2, then (1 shl 16) + 2 = 65538. The read of data[index + 1] needs that index
                    // in range.
                    block[0] = (data[state.index] shr 16).toChar()
                    block[1] = data[state.index].toChar()
                    block[2] = (data[state.index + 1] shr 16).toChar()
                    block[3] = data[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // transformKeys is applied to roundKeys once before and once after each block.
                    BlockCipherState.transformKeys(roundKeys)
                    var round = 0
                    // Sixteen rounds: left is XORed with the round key and fed to roundFunction, a
                    // cached helper turns the result into next, and the halves rotate so the old
                    // right becomes left and next becomes right.
                    while (round < 16) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockCipherState.roundFunction(state.left)
                        val next = try {
                            var method: Any? = ReflectionCache.methods[1053420058]
                            if (method == null) {
                                val type = ReflectionCache.loadClass((-1
                                        - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                        (ViewConfiguration.getTapTimeout() shr 16) + 771,
                                        52 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                buildMethodName(0, 0, 0, name)
                                method = type.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java)
                                ReflectionCache.methods[1053420058] = method
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                        round++
                        counterA = (counterB + 49) % 128
                    }
                    // Undoes the last rotation, then XORs right with roundKeys[16] and left with
                    // roundKeys[17], so at least 18 round keys are needed.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    // ushr 16 extracts the high half without sign extension, and toChar() keeps
                    // the low 16 bits, so each half becomes exactly two chars.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    BlockCipherState.transformKeys(roundKeys)
                    // The four chars of the block land at positions index * 2 through index * 2 +
                    // 3.
                    output[state.index * 2] = block[0]
                    output[state.index * 2 + 1] = block[1]
                    output[state.index * 2 + 2] = block[2]
                    output[state.index * 2 + 3] = block[3]
                    // The last helper of the pass receives state twice; its result is not kept.
                    try {
                        var method: Any? = ReflectionCache.methods[963877930]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(KeyEvent.keyCodeFromString("").toChar(),
                                    TextUtils.getOffsetBefore("", 0),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 33) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[963877930] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    counterA = (counterB + 111) % 128
                }
            }

            // Builds a reflective method name from bytesA into result[0].
            private fun buildMethodName(start: Short, position: Short, seed: Short, result: Array<Any?>) {
                // The name length is start * 2 + 1 and the first byte is 65 - 2 * seed; every call
                // here passes start 0, giving a one-byte name, and each further byte would add the
                // next bytesA entry.
                val last = start * 2
                val bytes = bytesA
                var index = 4 - position * 2
                var value = 65 - seed * 2
                val out = ByteArray(last + 1)
                var written: Int
                if (bytes == null) {
                    written = 0
                    value = index + value
                    index++
                } else {
                    written = 0
                }
                while (true) {
                    out[written] = value.toByte()
                    if (written == last) {
                        result[0] = String(out, Charsets.ISO_8859_1)
                        return
                    }
                    val b = bytes!![index]
                    written++
                    value += b
                    index++
                }
            }
        }
    }

    /**
     * Holds a list of IntArray; the parcel form is the list size followed by each array as written
     * by Parcel.writeIntArray.
     */
    class IntArrayListValue(private val items: List<IntArray>) : ParcelableValue() {
        /**
         * Returns 0 when stateB + 13 is even. As the first call after init (stateA 14), stateB
         * becomes 61, i = 74 and 0 is returned.
         */
        override fun describeContents(): Int {
            stateB = (stateA + 47) % 128
            val i = stateB + 13
            stateA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return 0
        }

        /**
         * Writes the count first, then one writeIntArray per element in list order; Creator reads
         * these back with the same count and matching createIntArray calls.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            stateB = (stateA + 83) % 128
            val list = items
            with(dest) {
                writeInt(list.size)
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    stateA = (stateB + 95) % 128
                    writeIntArray(iterator.next())
                }
            }
        }

        /**
         * Both branches load the same list object held by this instance, not a copy; its arrays
         * are the same arrays too, so changes to them show through this value.
         */
        fun listValue(): List<IntArray> {
            val i = stateB + 81
            var next = i % 128
            stateA = next
            val result: List<IntArray>
            if (i % 2 != 0) {
                result = items
                20 / 0
            } else {
                result = items
            }
            next += 117
            stateB = next % 128
            return result
        }

        /**
         * The list is appended with its own toString, which prints each IntArray in the JVM's
         * type@hash form rather than its elements.
         */
        override fun toString(): String {
            val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
            val offset = (93 - KeyEvent.getDeadChar(0, 0)).toByte()
            val decoded = arrayOfNulls<Any>(1)
            decode(21 - (jumpTapTimeout shr 16), offset,
                    "", decoded)
            val s = (decoded[0] as String).intern() + items + ""
            val i = stateA + 11
            stateB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return s
        }

        /**
         * List equality compares elements with equals, and IntArray.equals is reference identity,
         * so two values holding different arrays with the same contents are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                stateB = (stateA + 97) % 128
                return true
            }
            if (other !is IntArrayListValue) {
                stateB = (stateA + 125) % 128
                return false
            }
            if (items != other.items) {
                return false
            }
            return true
        }

        /**
         * The hash comes from List.hashCode over the arrays' identity hashes, consistent with the
         * identity-based equality above.
         */
        override fun hashCode(): Int {
            val i = stateB + 79
            stateA = i % 128
            if (i % 2 != 0) {
                items.hashCode()
                throw NullPointerException()
            }
            val hash = items.hashCode()
            val next = stateB + 105
            stateA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return hash
        }

        class Creator : Parcelable.Creator<IntArrayListValue> {
            /**
             * Reads the count, then that many arrays with createIntArray; the !! fails for an
             * array that was written as null.
             */
            override fun createFromParcel(parcel: Parcel): IntArrayListValue {
                val itemsSize = parcel.readInt()
                val initItems = ArrayList<IntArray>(itemsSize)
                var i = 0
                while (i != itemsSize) {
                    initItems.add(parcel.createIntArray()!!)
                    i++
                }
                return IntArrayListValue(initItems)
            }

            override fun newArray(size: Int): Array<IntArrayListValue?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * encodedTable holds the substitution grid that decode rebuilds, and encodedWidth its row
         * width; both pass through a cached helper before use.
         */
        companion object {
            private var bytesA: ByteArray? = null
            private var bytesB = 0
            private var encodedWidth = '\u0000'
            private var encodedTable: CharArray? = null
            // Counters driven by the obfuscated control flow.
            private var counterA = 0
            private var counterB = 0
            private var stateA = 0
            private var stateB = 0

            @kotlin.jvm.JvmField
            val CREATOR: Parcelable.Creator<IntArrayListValue>

            /**
             * From stateB 1, i = 14 is even, so init finishes with stateA at 14 and the parity
             * block is skipped.
             */
            init {
                initMethodNameData()
                counterA = 0
                counterB = 1
                stateA = 0
                stateB = 1
                initKeys()
                CREATOR = Creator()
                val i = stateB + 13
                stateA = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
            }

            /**
             * Sets bytesA to a non-null array, so buildMethodName skips its null-array adjustment.
             */
            private fun initMethodNameData() {
                bytesA = byteArrayOf()
                bytesB = 211
            }

            private fun initKeys() {
                encodedTable = charArrayOf()
                encodedWidth = '\u2e26'
            }

            // Decodes an obfuscated string (pairwise table substitution) into result[0].
            private fun decode(length: Int, offset: Byte, text: String?, result: Array<Any?>) {
                // The parity check runs before anything else: with counterA at 0 right after init,
                // i = 13 is odd, counterB becomes 13 and decoding proceeds.
                val i = counterA + 13
                counterB = i % 128
                if (i % 2 == 0) {
                    throw NullPointerException()
                }
                val input = text?.toCharArray()
                val state = PlayfairState()
                var table = encodedTable
                // Each table char runs through the helper cached under -105353563 into a new
                // array, which replaces only the local table reference; encodedTable keeps its
                // stored chars.
                if (table != null) {
                    counterB = (counterA + 41) % 128
                    val size = table.size
                    val decodedTable = CharArray(size)
                    for (index in 0 until size) {
                        val c = table[index]
                        decodedTable[index] = try {
                            var method: Any? = ReflectionCache.methods[-105353563]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(((ViewConfiguration.getMinimumFlingVelocity()
                                        shr 16) + 33718).toChar(), Color.green(0) + 2002,
                                        33 - TextUtils.getOffsetBefore("", 0)) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                buildMethodName(0, 0, -1, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[-105353563] = method
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decodedTable
                }
                // The grid width w is the stored width char passed through the same helper, so
                // index row * w + col addresses cells in row-major order.
                val c = encodedWidth
                val width = try {
                    var method: Any? = ReflectionCache.methods[-105353563]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(((ViewConfiguration.getScrollBarFadeDuration()
                                shr 16) + 33718).toChar(), (ViewConfiguration.getWindowTouchSlop() shr 8) + 2002,
                                KeyEvent.normalizeMetaState(0) + 33) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(0, 0, -1, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-105353563] = method
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // With an odd length, the last char has no partner and is shifted down by offset
                // on its own; for length 5, pairsEnd is 4 and output[4] = input[4] - offset.
                val output = CharArray(length)
                val pairsEnd: Int
                if (length % 2 != 0) {
                    pairsEnd = length - 1
                    output[pairsEnd] = (input!![pairsEnd].code - offset).toChar()
                } else {
                    pairsEnd = length
                }
                // For length 0 or 1 there are no pairs, and only the final XOR runs.
                if (pairsEnd > 1) {
                    state.index = 0
                    while (state.index < pairsEnd) {
                        counterB = (counterA + 111) % 128
                        state.firstChar = input!![state.index]
                        state.secondChar = input[state.index + 1]
                        // A pair of two equal chars is handled by the parity branches below
                        // instead of the grid lookup.
                        if (state.firstChar == state.secondChar) {
                            val next = counterA + 23
                            counterB = next % 128
                            if (next % 2 == 0) {
                                output[state.index] = (state.firstChar.code * offset).toChar()
                                output[state.index ushr 1] = (state.secondChar.code / offset).toChar()
                            } else {
                                // Each char of the pair is shifted down by offset, the same step
                                // used for an unpaired last char.
                                output[state.index] = (state.firstChar.code - offset).toChar()
                                output[state.index + 1] = (state.secondChar.code - offset).toChar()
                            }
                        } else {
                            val w = width.code
                            // This helper receives state and the width four times; its result is
                            // compared with state.col2 to choose among the three grid cases below,
                            // which then read row1, col1, row2 and col2 from state.
                            val position = try {
                                var method: Any? = ReflectionCache.methods[-1250220914]
                                if (method == null) {
                                    val c1 = ExpandableListView.getPackedPositionType(0L).toChar()
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val type = ReflectionCache.loadClass(c1,
                                            1883 - elapsedCpuTime.compareTo(0L),
                                            34 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    buildMethodName(0, 1, -1, name)
                                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                    ReflectionCache.methods[-1250220914] = method
                                }
                                (method as Method).invoke(null, state, state, w, state, state, w, state, state, w,
                                        state, state, w, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // In the same-column case, the first output comes from an index
                            // returned by another cached helper, and the second is the cell at
                            // row2, col2.
                            if (position == state.col2) {
                                val sameColumn = try {
                                    var method: Any? = ReflectionCache.methods[-1690014509]
                                    if (method == null) {
                                        method = (ReflectionCache.loadClass((43245
                                                - AndroidCharacter.getMirror('0').code).toChar(),
                                                309 - View.combineMeasuredStates(0, 0),
                                                32 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) as Class<*>)
                                                .getMethod("", Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                                Int::class.javaPrimitiveType, Any::class.java)
                                        ReflectionCache.methods[-1690014509] = method
                                    }
                                    (method as Method).invoke(null, state, state, w, w, state, state, w, w, state,
                                            w, state) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val row2 = state.row2
                                val col2 = state.col2
                                output[state.index] = table!![sameColumn]
                                output[state.index + 1] = table[row2 * w + col2]
                            } else if (state.row1 == state.row2) {
                                state.col1 = (state.col1 + w - 1) % w
                                state.col2 = (state.col2 + w - 1) % w
                                val row1 = state.row1
                                val col1 = state.col1
                                val row2 = state.row2
                                val col2 = state.col2
                                output[state.index] = table!![row1 * w + col1]
                                output[state.index + 1] = table[row2 * w + col2]
                            } else {
                                val row1 = state.row1
                                val col2 = state.col2
                                val row2 = state.row2
                                val col1 = state.col1
                                output[state.index] = table!![row1 * w + col2]
                                output[state.index + 1] = table[row2 * w + col1]
                                counterB = (counterA + 117) % 128
                            }
                        }
                        // Moves to the next pair; pairs never overlap.
                        state.index += 2
                        counterA = (counterB + 57) % 128
                    }
                }
                // Every output char, paired or not, is finally XORed with 0x359a.
                for (index in 0 until length) {
                    output[index] = (output[index].code xor 0x359a).toChar()
                }
                result[0] = String(output)
            }

            // Builds a reflective method name from bytesA into result[0].
            private fun buildMethodName(start: Int, offset: Int, seed: Short, result: Array<Any?>) {
                val doubled = start * 2
                val bytes = bytesA
                var value = offset + 119
                var index = seed + 4
                val out = ByteArray(1 - doubled)
                val last = 0 - doubled
                var written: Int
                if (bytes == null) {
                    written = 0
                    value += -last
                } else {
                    written = 0
                }
                while (true) {
                    out[written] = value.toByte()
                    index++
                    if (written == last) {
                        result[0] = String(out, Charsets.ISO_8859_1)
                        return
                    }
                    val b = bytes!![index]
                    written++
                    value += -b
                }
            }
        }
    }
}
