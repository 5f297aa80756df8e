/*
 * Runs a TensorFlow Lite model over a TensorImage or a Bitmap and returns a map from output name
 * to statusListenerdefault, as a TfLitePredictor subclass. Output descriptions load on a
 * background thread when the object is built, and the interpreter comes from the base class's
 * getInterpreterFuture; setAnalyses waits up to five seconds for each. onInterpreterLoaded
 * replaces the default input size with the model's own, which later resizing uses. The model name
 * comes from the companion's decodeString, which resolves helper methods by reflection and caches
 * them in getPercentage.getString. The companion counters tick and tock are shared, unsynchronized
 * state that nearly every method updates.
 */
package io.unico.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import io.unico.liveness.sdk.podium.entity.PodiumOutputInfo as getMediaNamesdk_8_12_5_serverBasedRelease
import io.unico.liveness.sdk.podium.utils.PodiumFilesHelper
import org.tensorflow.lite.DataType as VitalObserver
import org.tensorflow.lite.support.image.ImageProcessor as ActionEventActionEventSourceCompanion
import org.tensorflow.lite.support.image.TensorImage as ActionEventCellularCompanion
import org.tensorflow.lite.support.image.ops.ResizeOp as ActionEventApplication
import org.tensorflow.lite.Interpreter

/**
 * Takes a TensorImage per prediction and keeps the Context only to load output descriptions
 * through PodiumFilesHelper.
 */
class isVirtualEnvironmentDetected(private val context: Context) :
    TfLitePredictor<ActionEventCellularCompanion, Map<String, statusListenerdefault>>() {
    companion object {
        /**
         * Key bytes read by decodeMethodName, and a key whose low bits set decodeString's name
         * offset and count; loadMethodNameData fills both.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameKey = 0

        /**
         * Stays after the two declarations above, because companion initializers run in text order
         * and a later initializer would overwrite what loadMethodNameData sets.
         */
        init {
            loadMethodNameData()
        }

        // Counters advanced along the control flow; only their parity is ever checked.
        private var decodeTick = 0
        private var decodeTock = 1
        private var tick = 0
        private var tock = 1

        /**
         * Character table that decodeString remaps entry by entry; alphabetWidth, remapped the
         * same way, gives the row width used to index it as a grid.
         */
        private var alphabet: CharArray? = charArrayOf()
        private var alphabetWidth = '\u2e26'

        private fun loadMethodNameData() {
            methodNameBytes = byteArrayOf()
            methodNameKey = 139
        }

        // Decodes an obfuscated string: characters are substituted pairwise through a lookup table, then XOR-ed.
        private fun decodeString(length: Int, shift: Byte, encoded: String?, out: Array<Any?>) {
            // Left null when encoded is null; a later read of source then fails with a
            // NullPointerException.
            val source: CharArray?
            if (encoded != null) {
                decodeTick = (decodeTock + 25) % 128
                source = encoded.toCharArray()
            } else {
                source = null
            }
            // The index object carries the pair cursor (setAnalyses), the two current characters,
            // and the row and column fields that the reflective selector fills in.
            val index = getIndex()
            var table = alphabet
            if (table != null) {
                val mappedTable = CharArray(table.size)
                for (position in table.indices) {
                    val mapped = try {
                        // Resolved once, then cached under this key; the width lookup below uses
                        // the same key, so whichever path runs first stores the Method for both.
                        var method = getPercentage.getString[-105353563]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val sign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                            val owner = getPercentage.setMediaSet(
                                (33719 - sign).toChar(),
                                2002 - View.resolveSize(0, 0),
                                View.resolveSizeAndState(0, 0, 0) + 33
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Integer.TYPE)
                            getPercentage.getString[-105353563] = method
                        }
                        (method as Method).invoke(null, table[position].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException, so the
                        // underlying cause is rethrown when present.
                        throw e.cause ?: e
                    }
                    mappedTable[position] = mapped
                }
                table = mappedTable
            }
            val widthChar = try {
                var method = getPercentage.getString[-105353563]
                if (method == null) {
                    val owner = getPercentage.setMediaSet(
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 33718).toChar(),
                        2002 - (Process.myPid() shr 22),
                        (ViewConfiguration.getTouchSlop() shr 8) + 33
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String, Integer.TYPE)
                    getPercentage.getString[-105353563] = method
                }
                (method as Method).invoke(null, alphabetWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Row width for the grid: the entry at row r, column c sits at r * width + c.
            val width = widthChar.code
            val result = CharArray(length)
            val evenLength: Int
            // With an odd length the final character has no partner, so only the shift is
            // subtracted from it, and pairing covers the first length - 1 characters.
            if (length % 2 != 0) {
                evenLength = length - 1
                result[evenLength] = (source!![evenLength].code - shift).toChar()
                decodeTock = (decodeTick + 71) % 128
            } else {
                evenLength = length
            }
            if (evenLength > 1) {
                decodeTick = (decodeTock + 9) % 128
                index.setAnalyses = 0
                while (index.setAnalyses < evenLength) {
                    index.setMediaSet = source!![index.setAnalyses]
                    index.getMediaSet = source[index.setAnalyses + 1]
                    // Identical characters in a pair are not looked up in the table; each just has
                    // the shift subtracted.
                    if (index.setMediaSet == index.getMediaSet) {
                        result[index.setAnalyses] = (index.setMediaSet.code - shift).toChar()
                        result[index.setAnalyses + 1] = (index.getMediaSet.code - shift).toChar()
                    } else {
                        // The helper receives index and width several times and writes row and
                        // column results into index; the Int it returns is compared with
                        // index.getFolderId to pick one of three cases.
                        val selector = try {
                            val args = arrayOf<Any?>(
                                index, index, width, index, index, width, index,
                                index, width, index, index, width, index
                            )
                            var method = getPercentage.getString[-1250220914]
                            if (method == null) {
                                val owner = getPercentage.setMediaSet(
                                    (MotionEvent.axisFromString("") + 1).toChar(),
                                    -16775334 - Color.rgb(0, 0, 0),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 34
                                ) as Class<*>
                                // With methodNameKey 139, 139 and 5 is 1, so nameOffset is 1 and
                                // nameCount 0, which makes decodeMethodName produce a one-byte
                                // name.
                                val nameOffset = (methodNameKey and 5).toByte()
                                val nameCount = (nameOffset - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(nameOffset, nameCount, nameCount.toShort(), name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java
                                )
                                getPercentage.getString[-1250220914] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // First case: a second reflective helper computes the first character's
                        // table position, and the second comes from getAnalyses and getFolderId.
                        if (selector == index.getFolderId) {
                            val position = try {
                                val args = arrayOf<Any?>(
                                    index, index, width, width, index, index,
                                    width, width, index, width, index
                                )
                                var method = getPercentage.getString[-1690014509]
                                if (method == null) {
                                    method = (getPercentage.setMediaSet(
                                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 43197).toChar(),
                                        309 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        (Process.myTid() shr 22) + 32
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                    getPercentage.getString[-1690014509] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondRow = index.getAnalyses
                            val secondColumn = index.getFolderId
                            result[index.setAnalyses] = table!![position]
                            result[index.setAnalyses + 1] = table[secondRow * width + secondColumn]
                        } else if (index.AnalysisRequest == index.getAnalyses) {
                            index.AnalysisRequestAnalysisListener =
                                (index.AnalysisRequestAnalysisListener + width - 1) % width
                            index.getFolderId = (index.getFolderId + width - 1) % width
                            val firstRow = index.AnalysisRequest
                            val firstColumn = index.AnalysisRequestAnalysisListener
                            val secondRow = index.getAnalyses
                            val secondColumn = index.getFolderId
                            result[index.setAnalyses] = table!![firstRow * width + firstColumn]
                            result[index.setAnalyses + 1] = table[secondRow * width + secondColumn]
                        } else {
                            val firstRow = index.AnalysisRequest
                            val firstColumn = index.getFolderId
                            val secondRow = index.getAnalyses
                            val secondColumn = index.AnalysisRequestAnalysisListener
                            result[index.setAnalyses] = table!![firstRow * width + firstColumn]
                            result[index.setAnalyses + 1] = table[secondRow * width + secondColumn]
                        }
                    }
                    index.setAnalyses += 2
                }
            }
            decodeTock = (decodeTick + 111) % 128
            for (position in 0 until length) {
                // Every character, including shift-only ones, is XOR-ed with 0x359a as the last
                // step.
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from the key bytes; each byte maps to one Latin-1 character.
        private fun decodeMethodName(offset: Byte, count: Byte, start: Short, out: Array<Any?>) {
            // Each step writes the running value as one byte and then subtracts the next key byte;
            // length is count * 4 + 1, so count 0 writes one byte and returns before reading the
            // key.
            var value = offset + 119
            val length = count * 4 + 1
            val data = methodNameBytes
            var position = 4 - start * 4
            val bytes = ByteArray(length)
            var written = 0
            // With no key bytes, the start value drops by length and the read position moves one
            // forward.
            if (data == null) {
                value += -length
                position++
            }
            while (true) {
                bytes[written] = value.toByte()
                if (++written == length) {
                    // ISO-8859-1 maps each byte value 0 to 255 to the character with that code, so
                    // the string length equals the byte count.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -data!![position]
                position++
            }
        }
    }

    /**
     * Default until onInterpreterLoaded reads the real input shape; Size holds width first, so
     * this means 240 wide and 320 high.
     */
    private var modelInputSize: Size = Size(240, 320)

    /**
     * The load starts as soon as the object is built; shutdown right after submit lets the queued
     * task finish and then lets the worker thread end.
     */
    private val outputsFuture: Future<Map<String, getMediaNamesdk_8_12_5_serverBasedRelease>> =
        Executors.newSingleThreadExecutor().let { executor ->
            executor.submit(Callable {
                tock = (tick + 5) % 128
                val outputs = PodiumFilesHelper.getPodiumOutputInfo(context)
                tick = (tock + 3) % 128
                outputs
            }).also { executor.shutdown() }
        }

    /**
     * Reports modelInputSize, so the value before and after the interpreter loads may differ.
     */
    val inputSize: Size
        get() {
            val current = tock
            tick = (current + 51) % 128
            val size = modelInputSize
            tick = (current + 5) % 128
            return size
        }

    /**
     * Delegates to setAnalyses and returns its map unchanged.
     */
    override fun predict(image: ActionEventCellularCompanion): Map<String, statusListenerdefault> {
        tock = (tick + 63) % 128
        val result = setAnalyses(image)
        tock = (tick + 47) % 128
        return result
    }

    fun setAnalyses(image: ActionEventCellularCompanion): Map<String, statusListenerdefault> {
        // runCatching turns a timeout, a failed future or an inference error into an empty map
        // through getOrDefault.
        return runCatching {
            val outputs = outputsFuture.get(5, TimeUnit.SECONDS)
            if (outputs == null) {
                tock = (tick + 73) % 128
                // The lambda is inline, so this return leaves setAnalyses itself with an empty map
                // rather than only the lambda.
                return emptyMap()
            }
            val interpreter = getInterpreterFuture().get(5, TimeUnit.SECONDS)
            if (interpreter == null) {
                tick = (tock + 77) % 128
                return emptyMap()
            }
            // Buffers are keyed by output tensor index, the form runForMultipleInputsOutputs
            // expects, so each result lands in the buffer for its index.
            val outputBuffers = outputs.values.associate { it.index to it.toPodiumOutput() }
            tick = (tock + 55) % 128
            var image2 = image
            // Only height is compared; an image of the right height but a different width goes to
            // the model without resizing.
            if (image2.getHeight() != modelInputSize.height) {
                // Resizing runs on a copy made with the source image's data type.
                val copy = ActionEventCellularCompanion.createFrom(image2, image2.getDataType())
                image2 = ActionEventActionEventSourceCompanion.Builder()
                    .add(ActionEventApplication(modelInputSize.height, modelInputSize.width, ActionEventApplication.ResizeMethod.BILINEAR))
                    .build()
                    .process(copy)
            }
            interpreter.runForMultipleInputsOutputs(arrayOf(image2.getTensorBuffer().getBuffer()), outputBuffers)
            // Each output name is paired with its converted result; outputs whose conversion gives
            // null are left out of the map.
            outputs.mapNotNull { (name, output) ->
                output.getAnalysisOutput(outputBuffers[output.index]!!)?.let {
                    tock = (tick + 69) % 128
                    name to it
                }
            }.toMap()
        }.getOrDefault(emptyMap())
    }

    fun classifyBitmap(input: Bitmap): Map<String, statusListenerdefault> {
        // ResizeOp takes height before width, the reverse of Size, so the target matches
        // modelInputSize.
        val processor = ActionEventActionEventSourceCompanion.Builder()
            .add(ActionEventApplication(modelInputSize.height, modelInputSize.width, ActionEventApplication.ResizeMethod.BILINEAR))
            .build()

        // The Bitmap loads into a FLOAT32 image, which is then resized and passed to setAnalyses.
        val actionEventCellularCompanion = ActionEventCellularCompanion(VitalObserver.FLOAT32)
        actionEventCellularCompanion.load(input)
        val result = setAnalyses(processor.process(actionEventCellularCompanion))
        val next = tick + 83
        tock = next % 128
        if (next % 2 == 0) {
            val trap = 62 / 0
        }
        return result
    }

    override fun onInterpreterLoaded(interpreter: Interpreter) {
        super.onInterpreterLoaded(interpreter)
        // The shape is read as height at index 1 and width at index 2; for example [1, 320, 240,
        // 3] gives Size(240, 320), the same as the default.
        val i = interpreter.getInputTensor(0).PMQJZLJQBP9HNL()
        modelInputSize = Size(i[2], i[1])
        tock = (tick + 31) % 128
    }

    override fun modelName(): String {
        // The parity of tock + 81 picks one of two parameter sets for decodeString; for example
        // tock 1 gives 82, which is even and takes the second branch.
        val next = tock + 81
        tick = next % 128
        val decoded: Any?
        if (next % 2 != 0) {
            val threadPriority = Process.getThreadPriority(1)
            val shift = (59 ushr AndroidCharacter.getMirror('V').code).toByte()
            val result = arrayOfNulls<Any>(1)
            decodeString((threadPriority * 87 - 126) * 65, shift, "", result)
            decoded = result[0]
        } else {
            val threadPriority = Process.getThreadPriority(0)
            val shift = (AndroidCharacter.getMirror('0').code - 32).toByte()
            val result = arrayOfNulls<Any>(1)
            decodeString(13 - ((threadPriority + 20) shr 6), shift, "", result)
            decoded = result[0]
        }
        // Interning makes repeated calls return one shared String instance for equal text.
        val text = (decoded as String).intern()
        tock = (tick + 43) % 128
        return text
    }
}
