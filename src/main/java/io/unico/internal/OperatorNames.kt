/*
 * Holds a device's network and SIM operator names for Gson and gives them value equality and a
 * text form. toString asks the companion's decryptString for two fixed text pieces, a prefix and a
 * separator, and places the two names between them. decryptString builds text in three stages: it
 * maps a key table and a grid width through a method found by reflection, decodes the input two
 * characters at a time against that grid, then applies an XOR pass. Each method found by
 * reflection is stored in ReflectionCache.methods under a fixed integer key, so its lookup runs
 * only until it first succeeds. The counters tempIndexA and tempIndexB are companion state that
 * every call reads and changes.
 */
package io.unico.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Gson reads and writes the two properties under the JSON keys in the annotations; either may be
 * null.
 */
internal data class OperatorNames(

	@SerializedName("network_operator_name")
	private val networkOperatorName: String?,

	@SerializedName("sim_operator_name")
	private val simOperatorName: String?
) {

	/**
	 * Two instances are equal only when both names match, with null equal only to null.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OperatorNames) return false
		if (networkOperatorName != other.networkOperatorName) return false
		if (simOperatorName != other.simOperatorName) return false
		return true
	}

	/**
	 * Each null name counts as 0, so two null names hash to 0; otherwise the result is 31 times
	 * the network hash plus the SIM hash.
	 */
	override fun hashCode(): Int {
		var result = networkOperatorName?.hashCode() ?: 0
		result = 31 * result + (simOperatorName?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		// The sign of this packed position picks -1, 0 or 1, which is added to 29 to give the
		// prefix length.
		val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
		// Color.argb with all four components at 0 yields 0, so the per-character shift is 75.
		val prefixShift = (Color.argb(0, 0, 0, 0) + 75).toByte()
		val prefixOut = arrayOfNulls<Any>(1)
		decryptString(
			(if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 29,
			prefixShift,
			"",
			prefixOut
		)
		// Both decoded pieces are interned, so repeated calls share one String instance for each
		// piece.
		val prefix = (prefixOut[0] as String).intern()
		val emptyIndex = TextUtils.indexOf("", "", 0, 0)
		// The double-tap timeout is shifted right by 16 bits, so any timeout under 65536 ms adds 0
		// and the shift is 124.
		val separatorShift = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 124).toByte()
		val separatorOut = arrayOfNulls<Any>(1)
		decryptString(18 - emptyIndex, separatorShift, "", separatorOut)
		// Kotlin string templates and concatenation turn a null name into the text "null" rather
		// than failing.
		return prefix + networkOperatorName + (separatorOut[0] as String).intern() + simOperatorName + ""
	}
	companion object {
        /**
         * Round counter that decryptString sets from tempIndexA on each pair and reads in the
         * final XOR pass.
         */
        private var tempIndexB: Int=1
        /**
         * Round counter that decryptString sets at entry and again on each XOR step, always modulo
         * 128.
         */
        private var tempIndexA: Int=0
        /**
         * Table of grid characters; decryptString maps each entry through the reflective method
         * before using it as the grid.
         */
        private val keyChars: CharArray = charArrayOf()
        /**
         * Mapped through the same reflective method as the table; its character code becomes the
         * grid width.
         */
        private val keyChar: Char = '\u2e27'
        /**
         * Deltas that decodeKeyString subtracts one by one after writing the first byte.
         */
        private val keyBytes: ByteArray = byteArrayOf()
        private val keyOffset: Int = 125

        // Decodes an obfuscated string two characters at a time against a character table; the result goes to output[0].
        private fun decryptString(length: Int, shift: Byte, input: String?, output: Array<Any?>) {
            if (input != null) {
                // With input 4 and tempIndexB at 1, tempIndexA becomes 74; the modulo keeps it in
                // 0..127.
                tempIndexA = (tempIndexB + 73) % 128
            }

            val encrypted: CharArray? = input?.toCharArray()
            val index = CipherState()

            var keys: CharArray? = keyChars


            // When the table is null, this mapping is skipped and keys stays null.
            if (keys != null) {
                val keyLength = keys.size
                val decodedKeys = CharArray((keyLength))
                for (keyIndex in 0 until keyLength) {
                    val keyCharacter = keys[keyIndex]
                    try {
                        val mapArgs = arrayOf(keyCharacter.code)
                        // This cache slot is shared with the grid-width lookup below, so whichever
                        // runs first stores the method and the other reuses it.
                        var mapMethod: Any? = ReflectionCache.methods[-105353563]
                        if (mapMethod == null) {
                            val mapClass = ReflectionCache.loadClass(
                                (TextUtils.indexOf("", '0', 0, 0) + 33719).toChar(),
                                2002 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                33 - View.getDefaultSize(0, 0)
                            ) as Class<*>
                            val minusOne = (-1).toByte()
                            val plusOne = (-minusOne).toByte()
                            val nameOut = arrayOfNulls<Any>(1)

                            // The arguments evaluate to -1, 1 and 0, which decodeKeyString turns
                            // into a one-byte method name.
                            decodeKeyString(
                                minusOne.toInt(),
                                plusOne.toShort(),
                                (plusOne - 1).toByte().toInt(),
                                nameOut
                            )
                            mapMethod = mapClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-105353563] = mapMethod
                        }
                        decodedKeys[keyIndex] = (mapMethod as Method).invoke(null, *mapArgs) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // failure.
                        throw e.cause ?: e
                    }
                }
                keys = decodedKeys
            }

            val tableChar = keyChar

            // The mapped character's code is the number of columns, so a cell at row r and column
            // c sits at index r times width plus c.
            val gridWidth = try {
                val widthArgs = arrayOf(tableChar.code)
                var widthMethod: Any? = ReflectionCache.methods[-105353563]
                if (widthMethod == null) {
                    val widthClass = ReflectionCache.loadClass(
                        (33718 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 2002,
                        33 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    ) as Class<*>
                    val minusOne = (-1).toByte()
                    val plusOne = (-minusOne).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeKeyString(
                        minusOne.toInt(),
                        plusOne.toShort(),
                        (plusOne - 1).toByte().toInt(),
                        nameOut
                    )
                    widthMethod = widthClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-105353563] = widthMethod
                }
                (widthMethod as Method).invoke(null, *widthArgs) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val decoded = CharArray(length)

            var plen = length
            // An odd length decodes its last character on its own by subtracting the shift,
            // leaving an even count for the pair loop; for length 5, index 4 is shifted and the
            // pairs start at 0 and 2.
            if (plen % 2 != 0) {
                val index0 = plen - 1
                decoded[index0] = (encrypted!![index0].code - shift).toChar()
                plen = index0
            }

            if (plen > 1) {
                index.position = 0
                while (index.position < plen) {
                    tempIndexB = (tempIndexA + 41) % 128
                    index.firstChar = encrypted!![index.position]
                    index.secondChar = encrypted[index.position + 1]
                    // A pair of equal characters skips the grid and has the shift subtracted from
                    // each character.
                    if (index.firstChar == index.secondChar) {
                        decoded[index.position] = (index.firstChar.code - shift).toChar()
                        decoded[index.position + 1] = (index.secondChar.code - shift).toChar()
                    } else {
                        val pairResult = try {
                            var pairMethod: Any? = ReflectionCache.methods[-1250220914]

                            val state = gridWidth.code

                            // The CipherState instance goes in as several arguments, and its row
                            // and column fields are read after the call, so the reflective method
                            // must leave valid grid positions in it.
                            val pairArgs = arrayOfNulls<Any>(13)
                            pairArgs[12] = index
                            pairArgs[11] = state
                            pairArgs[10] = index
                            pairArgs[9] = index

                            val state2 = gridWidth.code
                            pairArgs[8] = state2
                            pairArgs[7] = index
                            pairArgs[6] = index
                            val state3 = gridWidth.code
                            pairArgs[5] = state3
                            pairArgs[4] = index
                            pairArgs[3] = index
                            pairArgs[2] = gridWidth.code
                            pairArgs[1] = index
                            pairArgs[0] = index

                            if (pairMethod == null) {
                                // The three values passed to loadClass are built from platform
                                // calls plus constants, and the elapsed-time sign adds -1, 0 or 1
                                // to 35.
                                val classChar = Color.blue(0).toChar()

                                val classOffset = 1882 - (ViewConfiguration.getTapTimeout() shr 16)

                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val pairClass = ReflectionCache.loadClass(
                                    classChar,
                                    classOffset,
                                    35 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                                ) as Class<*>

                                // Shifting left then right by 24 bits yields -1 here and 0 on the
                                // next line, so decodeKeyString receives -1, 0 and 0.
                                val minusOne = (-1 shl 24) shr 24
                                val zero = ((minusOne + 1 shl 24) shr 24).toByte()

                                val nameOut = arrayOfNulls<Any>(1)

                                decodeKeyString(minusOne, zero.toShort(), zero.toInt(), nameOut)
                                pairMethod = pairClass.getMethod(
                                    nameOut[0] as String,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methods[-1250220914] = pairMethod
                            }

                            (pairMethod as Method).invoke(null, *pairArgs) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // When the reflective result equals the second column, the first character
                        // comes from the index j returned by another reflective call, and the
                        // second from the second cell as it stands.
                        if (pairResult == index.secondColumn) {
                            val j = try {
                                val indexArgs = arrayOfNulls<Any>(11)
                                indexArgs[10] = 
                                    index
                                indexArgs[9] = gridWidth.code
                                indexArgs[8] = index
                                indexArgs[7] = gridWidth.code
                                indexArgs[6] = gridWidth.code
                                indexArgs[5] = index
                                indexArgs[4] = 
                                    index
                                indexArgs[3] = 
                                    gridWidth.code
                                indexArgs[2] = 
                                    gridWidth.code
                                indexArgs[1] = 
                                    index
                                indexArgs[0] = 
                                    index
                                var indexMethod: Any? = ReflectionCache.methods[-1690014509]
                                if (indexMethod == null) {
                                    val mode =
                                        View.MeasureSpec.getMode(0)
                                    val gid = android.os.Process.getGidForName("")

                                    val classChar = (43197 - mode).toChar()
                                    val indexClass = ReflectionCache.loadClass(
                                        classChar,
                                        308 - gid,
                                        31 - ImageFormat.getBitsPerPixel(0)
                                    ) as Class<*>

                                    // This method takes eleven parameters in the same order as
                                    // indexArgs, mixing object and int types.
                                    indexMethod = indexClass.getMethod(
                                        "",
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                    ReflectionCache.methods[-1690014509] = indexMethod
                                }

                                (indexMethod as Method).invoke(null, *indexArgs) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }

                            decoded[index.position] = keys!![j]
                            decoded[index.position + 1] =
                                keys[index.secondRow * gridWidth.code + index.secondColumn]
                        } else {
                            // Both cells in one row move one column left with wrap-around: with
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes
                            // 2.
                            if (index.firstRow == index.secondRow) {
                                index.firstColumn =
                                    (index.firstColumn + gridWidth.code - 1) % gridWidth.code
                                index.secondColumn = (index.secondColumn + gridWidth.code - 1) % gridWidth.code
                                decoded[index.position] =
                                    keys!![index.firstRow * gridWidth.code + index.firstColumn]
                                decoded[index.position + 1] =
                                    keys[index.secondRow * gridWidth.code + index.secondColumn]
                            } else {
                                // Cells in different rows swap columns: each keeps its row and
                                // takes the other cell's column.
                                decoded[index.position] =
                                    keys!![index.firstRow * gridWidth.code + index.secondColumn]
                                decoded[index.position + 1] =
                                    keys[index.secondRow * gridWidth.code + index.firstColumn]
                            }
                        }
                    }
                    // The loop steps two characters at a time, and since plen is even here,
                    // position + 1 never goes past plen.
                    index.position += 2
                }
            }

            var position = 0
            while (position < length) {
                // tempIndexB does not change inside this loop, so counter and its parity stay the
                // same on every step and every iteration takes the same branch.
                val counter = (tempIndexB + 117)
                tempIndexA = ((counter) % 128)
                if ((counter) % 2 != 0) {
                    // On the odd branch, only positions 0, 75, 150 and so on are XORed; the
                    // characters between keep their pair-decoded values.
                    decoded[position] = (decoded[position].code xor 0x69e7).toChar()
                    position = position + 75
                } else {
                    // On the even branch, every character is XORed with 13722 in turn.
                    decoded[position] = (decoded[position].code xor 13722).toChar()
                    position = position + 1
                }
            }
            // The result goes back through the single-slot output array and not as a return value.
            output[0] = String(decoded)
        }


        // Builds a method name from keyBytes; the result goes to output[0].
        private fun decodeKeyString(start: Int, base: Short, sizeFactor: Int, output: Array<Any?>) {
            // Every call here starts at -1 with a base of 0 or 1, so position begins at 3 and the
            // first byte is 120 or 119.
            var position = start + 4
            var value = 120 - base
            val bytes: ByteArray? = keyBytes
            // A sizeFactor of 0 gives size 1, so the loop writes one byte and returns before it
            // reads keyBytes.
            val size = 1 - sizeFactor * 3
            val out = ByteArray(size)
            var written = 0
            // With no table, the first byte is taken from size minus position instead of from
            // base.
            if (bytes == null) {
                value = -position + size
            }
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                position++
                if (next == size) {
                    // This String constructor sets each char's high byte to 0, so each byte
                    // becomes a char in the range 0 to 255.
                    output[0] = java.lang.String(out, 0).toString()
                    return
                }
                // position has already advanced, so the delta is read from the entry after the one
                // for the byte just written.
                val delta = bytes!![position]
                written = next
                // Each later byte is the previous value minus the next delta from the table.
                value = -delta + value
            }
        }

    }
}
