/*
 * Fetches the capture configuration from a remote endpoint and maps it into a CaptureConfig,
 * logging any exception and returning a fixed failure instead. fetchConfig builds a GET request
 * from the host provider's base URL, a path produced by decode and the caller's headers. It then
 * turns each response field into a config value, with a fallback of an empty string, false, 300 or
 * an empty list when the field is absent. The companion object holds shared mutable key fields and
 * counters that decode, timeoutOf, thresholdsOf and orFalse read and rewrite. Its init block must
 * set the name table and keys before the first decode call, because every decoded character
 * depends on them.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Depends on three injected collaborators: the request builder sends the call, the host provider
 * supplies the base URL, and the error tracker receives failures.
 */
class CaptureConfigRemoteSource(
    private val requestBuilder: HttpRequest,
    private val hostProvider: HostProvider,
    private val errorTracker: EventLogger
) : CaptureConfigSource {
    /**
     * Any exception thrown while building, sending or mapping the request is caught and becomes
     * ApiResult.Failure. When valueOrNull yields null, every field falls back to its default and
     * the result is still Success.
     */
    override suspend fun fetchConfig(
        headers: @JvmSuppressWildcards Map<String, String>,
    ): ApiResult<CaptureConfig> {
        return try {
            // Only the method and base URL are set here; the path is appended after decode has
            // produced it.
            val request = requestBuilder.method(HttpMethod.GET)
                .baseUrl(hostProvider.getBaseUrl())
            // This value is shifted right by 16 and passed to decode as the offset added to the
            // table's third character.
            val maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity()
            // The sign of the packed position maps to -1, 0 or 1 and then has 1 added, so the mask
            // char is 0, 1 or 2. For example, a position of 0 gives mask 1.
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val pathOut = arrayOfNulls<Any>(1)
            // decode returns nothing and writes its string into pathOut[0], so the cast on the
            // next use depends on decode having filled slot 0.
            decode(
                "", maximumFlingVelocity shr 16,
                "", ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar(),
                "", pathOut
            )
            // valueOrNull is called again for each field rather than once, so each field reads the
            // result separately.
            val result = request.path((pathOut[0] as String).intern())
                .headers(headers)
                .execute(RemoteConfigModels.Response::class.java)
            ApiResult.Success(
                CaptureConfig(
                    ApiResults.valueOrNull(result)?.let {
                        // The response is passed in a one-element array together with two
                        // constants and its identity hash. The return is cast to String? and
                        // replaced by an empty string when it is null.
                        RemoteConfigModels.Response.identifierOf(
                            arrayOf<Any?>(it), -1501549598, 1501549598, System.identityHashCode(it)
                        ) as String?
                    } ?: "",
                    ApiResults.valueOrNull(result)?.version ?: "",
                    orFalse(ApiResults.valueOrNull(result)?.capture?.autoCapture),
                    orFalse(ApiResults.valueOrNull(result)?.capture?.smartFrame),
                    orFalse(ApiResults.valueOrNull(result)?.capture?.liveness),
                    thresholdsOf(ApiResults.valueOrNull(result)),
                    timeoutOf(ApiResults.valueOrNull(result)),
                    featuresOf(ApiResults.valueOrNull(result)),
                ),
            )
        } catch (e: Exception) {
            // This index is subtracted from the constant to form the offset that decode adds to
            // the table's third character.
            val lastIndex = TextUtils.lastIndexOf("", '0', 0, 0)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val codeOut = arrayOfNulls<Any>(1)
            // The sign of the scroll friction becomes -1, 0 or 1 and then has 1 subtracted before
            // the char conversion. A positive friction gives mask 0, while a negative one gives
            // -2, which wraps to char 0xFFFE.
            decode(
                "", 1073770292 - lastIndex,
                "",
                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(), "", codeOut
            )
            // The decoded code and message are paired into the ErrorInfo that is attached to the
            // logged event.
            val code = (codeOut[0] as String).intern()
            val mode = View.MeasureSpec.getMode(0)
            val messageOut = arrayOfNulls<Any>(1)
            decode(
                "", mode, "",
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), "", messageOut
            )
            val message = (messageOut[0] as String).intern()
            // The exception is recorded through the tracker before returning, because the Failure
            // returned below carries none of its details.
            errorTracker.log(ErrorEvent(e, ErrorInfo(code, message)))
            // Every caught exception produces this same ApiError, whatever its cause.
            ApiResult.Failure(ApiError("", 73300))
        }
    }

    /**
     * Holds process-wide mutable state with no synchronization, so concurrent calls to decode or
     * the helpers share the same counters.
     */
    private companion object {
        /**
         * Read by methodName, which walks this table to build each byte after the first.
         */
        private var nameTable: ByteArray? = null
        private var nameTableSeed = 0
        /**
         * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant and folded into
         * every output character of decode.
         */
        private var keyLong = 0L
        private var keyInt = 0
        private var keyChar = '\u0000'

        // Rolling counters that drive the branch checks below
        private var decodeState = 0
        /**
         * Every update keeps these counters in the range 0 to 127 through % 128, and the parity
         * checks in the helpers read them.
         */
        private var decodeSeed = 0
        private var branchSeed = 0
        private var branchState = 0

        /**
         * All three labels are assigned once in init from decode output and interned.
         */
        val LABEL_PRIMARY: String
        val LABEL_SECONDARY: String
        val LABEL_TERTIARY: String

        /**
         * The order matters here: the name table and counters are set first and initKeys runs
         * before the first decode, because decode reads the key fields for every character.
         */
        init {
            initNameTable()
            decodeState = 0
            decodeSeed = 1
            branchSeed = 0
            branchState = 1
            initKeys()
            val primaryOut = arrayOfNulls<Any>(1)
            decode(
                "", View.resolveSize(0, 0),
                "", KeyEvent.normalizeMetaState(0).toChar(),
                "", primaryOut
            )
            LABEL_PRIMARY = (primaryOut[0] as String).intern()
            val maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity()
            val secondaryOut = arrayOfNulls<Any>(1)
            decode(
                "", 1073770293 - (maximumFlingVelocity shr 16),
                "",
                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(), "", secondaryOut
            )
            LABEL_SECONDARY = (secondaryOut[0] as String).intern()
            val tertiaryOut = arrayOfNulls<Any>(1)
            decode(
                "", TextUtils.indexOf("", '0', 0, 0) + 1,
                "", View.getDefaultSize(0, 0).toChar(),
                "", tertiaryOut
            )
            LABEL_TERTIARY = (tertiaryOut[0] as String).intern()
            // The counter is advanced after the labels are built, so the next helper call starts
            // from this state.
            branchState = (branchSeed + 85) % 128
        }

        /**
         * Returns the response's timeout, or 300 when either the response or its timeout is null.
         */
        private fun timeoutOf(
            response: RemoteConfigModels.Response?,
        ): Long {
            val step = branchState + 83
            branchSeed = step % 128
            if (step % 2 != 0) {
                77 / 0
                if (response == null) {
                    return 300L
                }
            } else if (response == null) {
                return 300L
            }
            // A non-null timeout is unboxed into a Long and returned as is, with no range check.
            val timeout = response.timeout
            if (timeout != null) {
                val next = branchSeed + 79
                branchState = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                val value: Long = timeout
                branchState = (branchSeed + 85) % 128
                return value
            }
            return 300L
        }

        /**
         * Maps each threshold item to an Entry with its name and value, and keeps the order of the
         * items. A null response, capture, thresholds or items list gives an empty list.
         */
        private fun thresholdsOf(response: RemoteConfigModels.Response?): List<CaptureConfig.Entry> {
            if (response != null) {
                val step = branchSeed + 11
                branchState = step % 128
                if (step % 2 == 0) {
                    response.capture
                    throw NullPointerException()
                }
                val capture = response.capture
                if (capture != null) {
                    val thresholds = capture.thresholds
                    if (thresholds != null) {
                        branchSeed = (branchState + 93) % 128
                        val items = thresholds.items
                        if (items != null) {
                            // Duplicate names are kept, because map copies each item without
                            // merging.
                            val list = items.map { item ->
                                CaptureConfig.Entry(item.name, item.value)
                            }
                            branchState = (branchSeed + 7) % 128
                            return list
                        }
                    }
                }
            }
            return emptyList()
        }

        /**
         * Builds the three feature flags in the order sound, vibration, flash, and uses false for
         * any that are missing.
         */
        private fun featuresOf(response: RemoteConfigModels.Response?): CaptureConfig.Options {
            return CaptureConfig.Options(
                orFalse(response?.features?.sound),
                orFalse(response?.features?.vibration),
                orFalse(response?.features?.flash),
            )
        }

        /**
         * Returns the value unchanged when it is non-null and false otherwise, and advances the
         * shared counters as it does so.
         */
        fun orFalse(value: Boolean?): Boolean {
            var step = (branchSeed + 15) % 128
            branchState = step
            val result: Boolean
            if (value != null) {
                step += 79
                branchSeed = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                result = value
            } else {
                result = false
            }
            return result
        }

        // Decodes an obfuscated string; the cipher steps are looked up reflectively and cached
        private fun decode(table: String, offset: Int, data: String, mask: Char, key: String, out: Array<Any?>) {
            // The entry counter is checked for parity before any work is done, and it is rewritten
            // on every call.
            val entry = decodeSeed + 53
            decodeState = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            // Preconditions: the key needs at least four characters because of the modulo-4 lookup
            // below, and the table needs at least three characters because its third one is
            // adjusted.
            val keyChars = key.toCharArray()
            decodeState = (decodeSeed + 25) % 128
            val dataChars = data.toCharArray()
            val tableChars = table.toCharArray()
            val state = CipherState()
            val keyLength = keyChars.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // Only these two copies are changed: the mask is XORed into the first key character
            // and the offset is added to the third table character.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val dataLength = dataChars.size
            val output = CharArray(dataLength)
            state.index = 0
            // One output character is produced for each data character, and state.index is both
            // the loop position and the value passed to the reflective steps.
            while (state.index < dataLength) {
                decodeSeed = (decodeState + 49) % 128
                var tableIndex = 0
                var keyIndex = 0
                try {
                    // Each reflective method is resolved once on first use and stored in
                    // MethodCache under a fixed integer key, so later iterations and calls reuse
                    // it.
                    var first: Any? = MethodCache.methods.get(1654971293)
                    if (first == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val classId = 1094 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val classKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 13107).toChar()
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = MethodCache.loadClass(
                            classId, classKey,
                            101 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1)
                        ) as Class<*>
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        methodName(b.toInt(), b1.toShort(), (b1 - 1).toByte(), nameOut)
                        first = owner.getMethod(nameOut[0] as String, Any::class.java)
                        MethodCache.methods.put(1654971293, first)
                    }
                    // The first cached method reads the state and returns the index used to pick
                    // from tableCopy.
                    tableIndex = (first as Method).invoke(null, state) as Int
                    var second: Any? = MethodCache.methods.get(1611408395)
                    if (second == null) {
                        second = (MethodCache.loadClass(
                            TextUtils.indexOf("", "", 0, 0) + 105,
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 35617).toChar(),
                            Color.rgb(0, 0, 0) + 16777253
                        ) as Class<*>).getMethod("", Any::class.java)
                        MethodCache.methods.put(1611408395, second)
                    }
                    keyIndex = (second as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception, so its cause is rethrown to surface the
                    // original error.
                    throw e.cause ?: e
                }
                // The key character cycles every four positions; for example, index 5 reads
                // keyCopy[1].
                val keyPart = keyCopy[state.index % 4]
                val tablePart = tableCopy[tableIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tablePart.code
                    // The arguments are state, then the key character times 32718, then the table
                    // character, in the order the three-parameter method below was looked up with.
                    args[1] = keyPart.code * 32718
                    args[0] = state
                    var step: Any? = MethodCache.methods.get(-1984982868)
                    if (step == null) {
                        val classId = ((Process.getThreadPriority(0) + 20) shr 6) + 1572
                        val classKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        val length = PointF.length(0.0f, 0.0f)
                        val owner = MethodCache.loadClass(
                            classId, classKey,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 50
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val nameOut = arrayOfNulls<Any>(1)
                        methodName(b.toInt(), b1.toShort(), (b1 - 1).toByte(), nameOut)
                        step = owner.getMethod(
                            nameOut[0] as String, Any::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        MethodCache.methods.put(-1984982868, step)
                    }
                    (step as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The third method takes two ints, the scaled key character and the table
                // character, and returns a Char that is written back into the table.
                val keyPart2 = keyCopy[keyIndex]
                val tablePart2 = tableCopy[tableIndex]
                var mixedChar = '\u0000'
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = tablePart2.code
                    args[0] = keyPart2.code * 32718
                    var mix: Any? = MethodCache.methods.get(-926706974)
                    if (mix == null) {
                        val classId = 412 - (Process.myTid() shr 22)
                        val classKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = MethodCache.loadClass(
                            classId, classKey,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 44
                        ) as Class<*>
                        val b: Byte = 2
                        val b1 = (b - 2).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        methodName(b.toInt(), b1.toShort(), (b1 - 1).toByte(), nameOut)
                        mix = owner.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        MethodCache.methods.put(-926706974, mix)
                    }
                    mixedChar = (mix as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both copies are rewritten at keyIndex, so later positions see the changed table
                // and key. state.value is read after the reflective steps have run on the state.
                tableCopy[keyIndex] = mixedChar
                keyCopy[keyIndex] = state.value.toChar()
                val position = state.index
                val dataChar = dataChars[state.index]
                // The updated key character is XORed with the data character and with values
                // derived from the three key fields, and the final toChar keeps only the low 16
                // bits.
                output[position] = ((keyCopy[keyIndex].code xor dataChar.code).toLong() xor
                    (keyLong xor 0xaaee161311e04868uL.toLong()) xor
                    (keyInt.toLong() xor 0xaaee161311e04868uL.toLong()).toInt().toLong() xor
                    (keyChar.code.toLong() xor 0xaaee161311e04868uL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
                decodeSeed = (decodeState + 19) % 128
            }
            // The result is delivered through out[0] instead of a return value, as every caller
            // expects.
            val decoded = String(output)
            decodeSeed = (decodeState + 121) % 128
            out[0] = decoded
        }

        /**
         * Assigns a fresh array, so any table set before this call is discarded.
         */
        private fun initNameTable() {
            nameTable = byteArrayOf()
            nameTableSeed = 160
        }

        /**
         * These constants feed the XOR in decode, so changing them changes every decoded string.
         */
        private fun initKeys() {
            keyLong = 7972329041667300809L
            keyInt = 299911272
            keyChar = '\u4868'
        }

        // Builds the name of a reflectively called cipher step from the name table
        private fun methodName(offset: Int, length: Short, start: Byte, out: Array<Any?>) {
            // Builds length*4+1 bytes. The first byte is 111 minus offset, and each later byte
            // subtracts the next table entry. For example, length 0 gives last 0, so one byte is
            // written and the loop returns before the table is read.
            val last = length * 4
            val table = nameTable
            var index = start + 4
            var current = 111 - offset
            val bytes = ByteArray(last + 1)
            var position: Int
            // When there is no table, the starting byte is lowered by last; with a table, it
            // starts at 111 minus offset.
            if (table == null) {
                current += -last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    // This String constructor takes a high byte of 0, so each byte becomes the
                    // char with the same unsigned value, from 0 to 255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                current += -table!![index]
                position = next
            }
        }
    }
}
