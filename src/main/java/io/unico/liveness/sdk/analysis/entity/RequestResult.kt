/*
 * Holds a folder id, a Resolution and a list of AnalysisResult values, and moves them through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and RequestResultCreator reads
 * them back in that same order, handing each list element to AnalysisResult's own parcel code.
 * Equality and hashing cover all three properties. toString builds its text from three labels made
 * by decryptString, which substitutes character pairs through a grid and reaches helper methods by
 * reflection, caching each Method in MethodCache under an integer key. buildLookupName supplies
 * the method names for the lookups that don't name a method directly.
 */
package io.unico.liveness.sdk.analysis.entity

import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import io.unico.internal.CipherState
import io.unico.internal.MethodCache

import java.lang.reflect.Method

private var cursorA: Int = 0
private var cursorB: Int = 1

data class RequestResult(
        val folderId: String?,
        val resolution: Resolution,
        val analysisResults: List<AnalysisResult>
) : Parcelable {

    companion object {
        /**
         * Read by buildLookupName only after it writes the first name byte.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0
        /**
         * The source grid for decryptString. Each character is mapped through the reflective
         * int-to-char method into a new array before pairs are looked up in it.
         */
        private var encodedChars: CharArray? = null
        /**
         * Mapped through the same reflective method as the grid, and the resulting char's code is
         * used as the grid's row width.
         */
        private var encodedChar: Char = '\u0000'

        private var mediaSetCursor: Int = 0
        private var analysesCursor: Int = 0

        /**
         * A static field is needed for the Android Parcelable machinery to find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RequestResult> = RequestResultCreator()

        /**
         * Runs once when the companion is first loaded, before any decryptString or
         * buildLookupName call can read these fields.
         */
        init {
            keyBytes = byteArrayOf()
            keyOffset = 84

            mediaSetCursor = 0
            analysesCursor = 1
            encodedChars = charArrayOf()
            encodedChar = '\u2e27'

            analysesCursor = (mediaSetCursor + 15) % 128
        }

        /**
         * Decodes an obfuscated string: character pairs are substituted through a key grid whose
         * characters and lookups are resolved by reflection, then every character is XOR-masked.
         */
        private fun decryptString(count: Int, shift: Byte, input: String?, output: Array<Any?>) {
            // A null input leaves cs null, and any later read of cs then fails through the !!
            // operator.
            val cs: CharArray? = if (input != null) {
                val check = cursorB + 123
                cursorA = check % 128
                if (check % 2 != 0) {
                    input.toCharArray()
                    throw NullPointerException()
                }
                input.toCharArray()
            } else {
                null
            }

            // Holds the pair position, the two characters and their row and column fields, and is
            // handed to the reflective calls below along with the width.
            val state = CipherState()

            var grid = encodedChars
            if (grid != null) {
                val size = grid.size
                val mappedGrid = CharArray(size)
                // Fills a new array instead of overwriting encodedChars, so the companion's source
                // grid is the same on every call.
                for (position in 0 until size) {
                    val gridChar = grid[position]
                    val mapped = try {
                        val arguments = arrayOf<Any?>(gridChar.code)
                        // On a cache hit, the class load and the reflective lookup are skipped.
                        // The same key is used again for the width below.
                        var method = MethodCache.methods.get(-105353563)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = MethodCache.loadClass(
                                (33719 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 2002,
                                33 - TextUtils.indexOf("", "", 0, 0)
                            ) as Class<*>
                            // A seed of 1 gives a start of 0, so buildLookupName builds a one-byte
                            // name without reading keyBytes.
                            val nameSeed: Byte = 1
                            val nameStart = (nameSeed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildLookupName(nameSeed.toInt(), nameStart, nameStart, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(-105353563, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException, and rethrowing the cause lets callers see the
                        // original exception.
                        throw e.cause ?: e
                    }
                    mappedGrid[position] = mapped
                }
                grid = mappedGrid
            }

            // width.code is the grid's row length: the cell at row r and column c is read at index
            // r * width.code + c.
            val width = try {
                val arguments = arrayOf<Any?>(encodedChar.code)
                var method = MethodCache.methods.get(-105353563)
                if (method == null) {
                    val owner = MethodCache.loadClass(
                        (KeyEvent.getDeadChar(0, 0) + 33718).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 2002,
                        33 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    ) as Class<*>
                    val nameSeed: Byte = 1
                    val nameStart = (nameSeed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    buildLookupName(nameSeed.toInt(), nameStart, nameStart, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    MethodCache.methods.put(-105353563, method)
                }
                (method as Method).invoke(null, *arguments) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val decoded = CharArray(count)
            val pairLimit: Int

            // An odd trailing character is only shifted
            if (count % 2 != 0) {
                cursorB = (cursorA + 37) % 128
                // For count 5, pairLimit is 4, so pairs (0,1) and (2,3) are substituted and index
                // 4 is only shifted.
                pairLimit = count - 1
                decoded[pairLimit] = (cs!![pairLimit].code - shift).toChar()
            } else {
                pairLimit = count
            }

            // A pairLimit of 0, for an empty or one-character result, skips pair processing.
            if (pairLimit > 1) {
                cursorA = (cursorB + 49) % 128
                state.position = 0
                while (state.position < pairLimit) {
                    state.first = cs!![state.position]
                    state.second = cs[state.position + 1]
                    // Identical pair characters aren't looked up in the grid; both are just
                    // reduced by shift.
                    if (state.first == state.second) {
                        decoded[state.position] = (state.first.code - shift).toChar()
                        decoded[state.position + 1] = (state.second.code - shift).toChar()
                        cursorA = (cursorB + 99) % 128
                    } else {
                        // The thirteen arguments alternate state and width in the order of the
                        // parameter types used in the lookup, and the returned Int is compared
                        // with state.secondColumn below.
                        val located = try {
                            val arguments = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state
                            )
                            var method = MethodCache.methods.get(-1250220914)
                            if (method == null) {
                                val classKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val uptime = SystemClock.uptimeMillis()
                                val owner = MethodCache.loadClass(
                                    classKey,
                                    1883 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    35 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                                ) as Class<*>
                                // A seed of 0 also gives a one-byte name, which differs from the
                                // int-to-char lookup's name only through base.
                                val nameSeed: Byte = 0
                                val nameStart = nameSeed
                                val name = arrayOfNulls<Any>(1)
                                buildLookupName(nameSeed.toInt(), nameStart, nameStart, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                MethodCache.methods.put(-1250220914, method)
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // When the returned value equals state.secondColumn, the first character
                        // comes from a grid index computed by a second reflective call, and the
                        // second from the cell at state.secondRow and state.secondColumn.
                        if (located == state.secondColumn) {
                            val gridIndex = try {
                                val arguments = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = MethodCache.methods.get(-1690014509)
                                if (method == null) {
                                    // This lookup passes its method name as a literal instead of
                                    // using buildLookupName.
                                    method = (MethodCache.loadClass(
                                        (43196 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                        308 - ImageFormat.getBitsPerPixel(0),
                                        View.combineMeasuredStates(0, 0) + 32
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    MethodCache.methods.put(-1690014509, method)
                                }
                                (method as Method).invoke(null, *arguments) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondRow = state.secondRow
                            val secondColumn = state.secondColumn
                            decoded[state.position] = grid!![gridIndex]
                            decoded[state.position + 1] = grid[secondRow * width.code + secondColumn]
                        } else if (state.firstRow == state.secondRow) {
                            // Adding width.code before subtracting 1 keeps the value non-negative,
                            // since Kotlin's % takes the sign of the dividend.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            decoded[state.position] = grid!![state.firstRow * width.code + state.firstColumn]
                            decoded[state.position + 1] = grid[state.secondRow * width.code + state.secondColumn]
                        } else {
                            // Otherwise the columns are swapped. With width 5, a first character
                            // at row 1, column 2 and a second at row 3, column 0 decode to grid[5]
                            // and grid[17].
                            decoded[state.position] = grid!![state.firstRow * width.code + state.secondColumn]
                            decoded[state.position + 1] = grid[state.secondRow * width.code + state.firstColumn]
                        }
                    }
                    // Steps a whole pair. pairLimit is always even, so cs is never read past index
                    // pairLimit - 1.
                    state.position += 2
                }
            }

            // The mask covers all count characters, including the odd trailing one and identical
            // pairs.
            for (cursor in 0 until count) {
                decoded[cursor] = (decoded[cursor].code xor 13722).toChar()
            }

            // The result is put into output[0] instead of being returned, so callers pass a
            // one-element array and cast its entry to String.
            output[0] = String(decoded)
        }

        /**
         * Builds the name of a reflectively looked-up method from the key bytes.
         */
        private fun buildLookupName(base: Int, sizeFactor: Byte, keyStart: Byte, output: Array<Any?>) {
            val key = keyBytes
            // keyIndex starts at 3 - 2 * keyStart and is incremented before each key read.
            var keyIndex = 3 - keyStart * 2
            var offset = 120 - base
            val scaledSize = sizeFactor * 4
            // The name has 1 - 4 * sizeFactor bytes, so sizeFactor must be 0 or negative. With 0,
            // the array holds one byte.
            val lookupNameBytes = ByteArray(1 - scaledSize)
            var j = -1
            // A null key shifts the first byte by -keyIndex; any further byte would then fail at
            // key!!.
            if (key == null) {
                offset += -keyIndex
                j = -1
            }
            while (true) {
                j++
                lookupNameBytes[j] = offset.toByte()
                // Stops after writing index -scaledSize, the last slot. For sizeFactor 0 that
                // happens on the first pass, so the key is never read.
                if (j == 0 - scaledSize) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, one char
                    // per byte.
                    output[0] = String(lookupNameBytes, Charsets.ISO_8859_1)
                    return
                }
                keyIndex++
                offset += -key!![keyIndex]
            }
        }
    }

    /**
     * Write the object to parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        analysesCursor = (mediaSetCursor + 43) % 128
        // The write order is folderId, the resolution's enum name, the list size, then each
        // result. createFromParcel reads in exactly this order, so a change must be made in both.
        with(dest) {
            // writeString accepts null, which matches the nullable folderId read back by
            // readString.
            writeString(folderId)
            // The enum is stored by its name, so renaming a Resolution constant breaks reading
            // parcels written under the old name.
            writeString(resolution.name)
            writeInt(analysisResults.size)
            for (result in analysisResults) {
                mediaSetCursor = (analysesCursor + 63) % 128
                result.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        val mediaSet = mediaSetCursor
        analysesCursor = (mediaSet + 79) % 128
        val check = mediaSet + 1
        analysesCursor = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        // A value of 0 means the parcel holds no special objects such as file descriptors.
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val check = mediaSetCursor + 5
            analysesCursor = check % 128
            return check % 2 != 0
        }
        if (other !is RequestResult) {
            val check = analysesCursor + 65
            mediaSetCursor = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }

        // Compares folderId, resolution and analysisResults in that order and returns false at the
        // first mismatch. List equality compares the elements pairwise.
        if (folderId != other.folderId) return false
        if (resolution != other.resolution) {
            mediaSetCursor = (analysesCursor + 7) % 128
            return false
        }
        if (analysisResults != other.analysisResults) return false

        return true
    }

    override fun hashCode(): Int {
        // A null folderId contributes 0. A null id with an empty list and resolution R hashes to
        // 31 * R.hashCode() + 1, since an empty list hashes to 1.
        var result = folderId?.hashCode() ?: run {
            mediaSetCursor = (analysesCursor + 47) % 128
            analysesCursor = (mediaSetCursor + 21) % 128
            0
        }
        result = 31 * result + resolution.hashCode()
        result = 31 * result + analysisResults.hashCode()
        return result
    }

    class RequestResultCreator : Parcelable.Creator<RequestResult> {

        /**
         * Build the object from the parcelable.
         */
        override fun createFromParcel(src: Parcel): RequestResult = with(src) {
            val folderId = readString()
            // Throws if the stored name is null or matches no Resolution constant.
            val resolution = Resolution.valueOf(readString()!!)
            val analysesSize = readInt()
            // The size read back serves as the initial capacity and as the number of element
            // reads, and a negative size makes the ArrayList constructor throw.
            val analyses = ArrayList<AnalysisResult>(analysesSize)
            repeat(analysesSize) {
                // AnalysisResult.CREATOR must read exactly what AnalysisResult.writeToParcel
                // wrote, or the next element starts at the wrong place.
                analyses.add(AnalysisResult.CREATOR.createFromParcel(src))
            }
            return RequestResult(folderId, resolution, analyses)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<RequestResult?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the first label has 23
        // characters. firstShift is 117 because getDefaultSize(0, 0) returns 0.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val firstShift = (View.getDefaultSize(0, 0) + 117).toByte()
        var holder = arrayOfNulls<Any>(1)
        decryptString((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 23, firstShift, "", holder)
        // intern returns the pooled instance, so repeated calls share one String object per label.
        val firstPart = (holder[0] as String).intern()

        val mode = View.MeasureSpec.getMode(0)
        val secondShift = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 110).toByte()
        holder = arrayOfNulls(1)
        // getMode(0) is 0, so the second label has 13 characters.
        decryptString(13 - mode, secondShift, "", holder)
        val secondPart = (holder[0] as String).intern()

        val resolutionText = resolution.toString()

        val trimmedLength = TextUtils.getTrimmedLength("")
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val thirdShift = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 52).toByte()
        holder = arrayOfNulls(1)
        // The trimmed length of an empty text is 0, so the third label has 18 characters, and the
        // shift is 52 plus the sign of the zoom controls timeout.
        decryptString(18 - trimmedLength, thirdShift, "", holder)
        val thirdPart = (holder[0] as String).intern()

        // Concatenation writes a null folderId as the text null and formats analysisResults with
        // the list's own toString.
        val text = firstPart + folderId + secondPart + resolutionText + thirdPart + analysisResults + ""
        analysesCursor = (mediaSetCursor + 35) % 128

        return text
    }
}
