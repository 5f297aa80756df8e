/*
 * Runs as a suspend function on a CoroutineScope: when the ActionController reports a licence
 * activation, it sets the indicator hint to the licence-check string. A private companion holds
 * two string routines that share static state. decryptString turns an encoded string into plain
 * text, two characters at a time, using a character table. It looks up helper methods through
 * reflection, building their names with decodeName, and caches each Method in
 * getPercentage.getString under a fixed integer key so the lookup runs once per key.
 */
package io.unico.internal

import android.graphics.Color
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.liveness.sdk.R
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that shows the license check hint while an online licence activation is running.
 */
internal class SetMediaSetLambda(private val locale: ActionController) :
    suspend (CoroutineScope) -> Unit {

    /**
     * Static state shared by both decoding routines; it is set once when the class loads, and
     * branchCounter is rewritten on each pass of decryptString's loops.
     */
    private companion object {
        private var decodeOffset: Int = 0
        private var encodedBytes: ByteArray? = null
        private var branchCounter: Int = 0
        private var branchSeed: Int = 1
        private var encryptedChars: CharArray = CharArray(0)
        private var keyChar: Char = '⸧'

        /**
         * Runs before any companion member is used, so decodeName always sees a non-null
         * encodedBytes.
         */
        init {
            initEncoding()
        }

        /**
         * Sets encodedBytes to an empty, non-null array, which sends decodeName down its non-null
         * branch.
         */
        private fun initEncoding() {
            encodedBytes = ByteArray(0)
            decodeOffset = 180
        }

        /**
         * Rebuilds a reflective method name from [encodedBytes] and stores it in result[0].
         */
        private fun decodeName(start: Int, step: Short, count: Int, result: Array<Any?>) {
            // The output size is 1 - 2*count and the loop ends when written reaches -2*count.
            // Every call here passes count 0, so one byte, 120 - start, is written and the loop
            // exits before source is read.
            var pos: Int = 3 - (step * 4)
            val doubled: Int = count * 2
            val source: ByteArray? = encodedBytes
            var value: Int = (120 - start)
            val bytes: ByteArray = ByteArray(1 - doubled)
            val last: Int = 0 - doubled
            var written: Int
            if (source == null) {
                value += pos
                written = 0
            } else {
                written = 0
            }
            while (true) {
                pos++
                bytes[written] = value.toByte()
                if (written == last) {
                    break
                }
                val next: Byte = source!![pos]
                written++
                value += next
            }
            result[0] = bytes.toString(Charsets.ISO_8859_1)
        }

        /**
         * Decodes an encoded string pair by pair through the [encryptedChars] table
         * and stores it in result[0].
         */
        private fun decryptString(length: Int, delta: Byte, str: String, result: Array<Any?>) {
            // branchSeed is only ever 1, so check is 84, which is even: the exception is skipped
            // and branchCounter becomes 84.
            val check: Int = branchSeed + 83
            branchCounter = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            val chars: CharArray = str.toCharArray()
            // index comes from getIndex and holds the loop's working state: the pair position
            // (setAnalyses), the two current characters, and the row and column values that the
            // later branches read.
            val index = getIndex()
            var alphabet: CharArray = encryptedChars
            // Everything that uses reflection sits inside this try, so failures are rethrown by
            // the catch at the end.
            try {
                val size: Int = alphabet.size
                val mapped: CharArray = CharArray(size)
                var pos = 0
                // Builds a new table of the same size by passing each entry of encryptedChars
                // through a Method that takes an int and returns a Char.
                while (pos < size) {
                    var charMethod: Any? = getPercentage.getString[-105353563]
                    // The Method is resolved and cached on the first miss only. The Class is
                    // obtained from getPercentage.setMediaSet, with arguments built from process
                    // ids and the sign of the action-key timeout.
                    if (charMethod == null) {
                        val tidKey: Char = (33718 - (android.os.Process.myTid() shr 22)).toChar()
                        val pidOffset: Int = (android.os.Process.myPid() shr 22) + 2002
                        val timeout: Long = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = getPercentage.setMediaSet(
                            tidKey,
                            pidOffset,
                            34 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(1, 0, 0, methodName)
                        charMethod = owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        getPercentage.getString[-105353563] = charMethod
                    }
                    mapped[pos] = ((charMethod as Method).invoke(null, alphabet[pos].code) as Char)
                    pos++
                    branchCounter = (branchSeed + 97) % 128
                }
                // From here on, the converted table is used as a square grid, indexed row * width
                // + col.
                alphabet = mapped

                val c: Char = keyChar
                // This reads the same cache key as the table loop, so it is already filled
                // whenever that loop ran at least once. Otherwise it is resolved here, with
                // arguments built from other ViewConfiguration values.
                var keyMethod: Any? = getPercentage.getString[-105353563]
                if (keyMethod == null) {
                    val scrollKey: Char = ((ViewConfiguration.getScrollBarSize() shr 8) + 33718).toChar()
                    val fadingOffset: Int = 2002 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val friction: Float = ViewConfiguration.getScrollFriction()
                    val owner = getPercentage.setMediaSet(
                        scrollKey,
                        fadingOffset,
                        34 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                    ) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(1, 0, 0, methodName)
                    keyMethod = owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    getPercentage.getString[-105353563] = keyMethod
                }
                // width is the grid's row length, taken from keyChar after the same Char
                // conversion. Every row/column modulo and every row * width + col index below
                // depends on it.
                val width: Int = ((keyMethod as Method).invoke(null, c.code) as Char).code

                val output = CharArray(length)
                val pairEnd: Int
                // With an odd length, the last character has no partner and is only shifted down
                // by delta. For length 5, pairEnd is 4: output[4] = chars[4] - delta, and pairs
                // (0,1) and (2,3) go through the loop.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    output[pairEnd] = ((chars[pairEnd].code - delta).toChar())
                } else {
                    pairEnd = length
                }
                // A length of 0 or 1 leaves pairEnd at 0, so no pairs are processed.
                if (pairEnd > 1) {
                    index.setAnalyses = 0
                    while (index.setAnalyses < pairEnd) {
                        index.setMediaSet = chars[index.setAnalyses]
                        index.getMediaSet = chars[index.setAnalyses + 1]
                        // When both characters of a pair are equal, the grid is skipped and each
                        // is only shifted down by delta.
                        if (index.setMediaSet == index.getMediaSet) {
                            output[index.setAnalyses] = (index.setMediaSet.code - delta).toChar()
                            output[index.setAnalyses + 1] = (index.getMediaSet.code - delta).toChar()
                        } else {
                            // This helper takes thirteen arguments: the index state and width,
                            // repeated in groups. Its int result is compared with
                            // index.getFolderId to choose the branch.
                            var pairMethod: Any? = getPercentage.getString[-1250220914]
                            if (pairMethod == null) {
                                val tidKey: Char = (android.os.Process.myTid() shr 22).toChar()
                                val cpuTime: Long = android.os.Process.getElapsedCpuTime()
                                val packed: Long = ExpandableListView.getPackedPositionForChild(0, 0)
                                val owner = getPercentage.setMediaSet(
                                    tidKey,
                                    1883 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                    33 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                                ) as Class<*>
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, methodName)
                                pairMethod = owner.getMethod(
                                    methodName[0] as String,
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
                                getPercentage.getString[-1250220914] = pairMethod
                            }
                            val pairValue: Int = (pairMethod as Method).invoke(
                                null,
                                index, index, width,
                                index, index, width,
                                index, index, width,
                                index, index, width,
                                index
                            ) as Int
                            // In this branch, a second cached helper gives the grid cell for the
                            // first character. The second character comes from row getAnalyses,
                            // column getFolderId.
                            if (pairValue == index.getFolderId) {
                                var cellMethod: Any? = getPercentage.getString[-1690014509]
                                if (cellMethod == null) {
                                    cellMethod = (getPercentage.setMediaSet(
                                        (43197 - Color.green(0)).toChar(),
                                        308 - ExpandableListView.getPackedPositionChild(0L),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 32
                                    ) as Class<*>).getMethod(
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
                                    getPercentage.getString[-1690014509] = cellMethod
                                }
                                val cell: Int = (cellMethod as Method).invoke(
                                    null,
                                    index, index, width, width,
                                    index, index, width, width,
                                    index, width, index
                                ) as Int
                                val row: Int = index.getAnalyses
                                val col: Int = index.getFolderId
                                output[index.setAnalyses] = alphabet[cell]
                                output[index.setAnalyses + 1] = alphabet[row * width + col]
                            } else if (index.AnalysisRequest == index.getAnalyses) {
                                index.AnalysisRequestAnalysisListener =
                                    (index.AnalysisRequestAnalysisListener + width - 1) % width
                                index.getFolderId = (index.getFolderId + width - 1) % width
                                val firstRow: Int = index.AnalysisRequest
                                val firstCol: Int = index.AnalysisRequestAnalysisListener
                                val secondRow: Int = index.getAnalyses
                                val secondCol: Int = index.getFolderId
                                output[index.setAnalyses] = alphabet[firstRow * width + firstCol]
                                output[index.setAnalyses + 1] = alphabet[secondRow * width + secondCol]
                            } else {
                                val firstRow: Int = index.AnalysisRequest
                                val secondCol: Int = index.getFolderId
                                val secondRow: Int = index.getAnalyses
                                val firstCol: Int = index.AnalysisRequestAnalysisListener
                                output[index.setAnalyses] = alphabet[firstRow * width + secondCol]
                                output[index.setAnalyses + 1] = alphabet[secondRow * width + firstCol]
                            }
                        }
                        // Moves to the next pair. The loop condition compares against pairEnd, so
                        // an odd trailing character is never read as part of a pair.
                        index.setAnalyses += 2
                        branchCounter = (branchSeed + 93) % 128
                    }
                }
                // Every output character, including the odd trailer and the delta-shifted pairs,
                // is XORed with the same constant before the string is built.
                for (i in 0 until length) output[i] =
                    (output[i].code.xor(13722).toChar())
                result[0] = String(output)
                return
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
        }
    }

    /**
     * Does nothing unless getLicenseActivation returns non-null; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (locale.getLicenseActivation() != null) {
            locale.getIndicator().updateHint(R.string.action_hint_license_check_after_capture)
        }
    }
}
