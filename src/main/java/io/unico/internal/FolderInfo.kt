/*
 * Models one folder record read from JSON through Gson's SerializedName keys, and exposes its
 * media list, field-by-field equality and hashing, and a labelled text form. toString does not
 * hold its labels as literals. It builds each label at run time through the companion's routines
 * decodeSwapped and decodeXor, then joins labels and field values in declaration order. Those
 * routines find their per-character helper methods by reflection and keep them in
 * ReflectionCache.methods under fixed integer keys, so each is looked up only once. The
 * companion's counters, step values and keys are static and shared by every instance, and
 * mediaList, toString, equals and hashCode all change them.
 */
package io.unico.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.annotations.SerializedName

import io.unico.liveness.sdk.network.model.Media
import io.unico.liveness.sdk.network.model.MetaData

import java.lang.reflect.Method

/**
 * The fields are private and nothing in the class assigns them, so their values come only from
 * Gson's reflective fill. Outside code reads them only through mediaList, toString, equals and
 * hashCode.
 */
class FolderInfo {

    @SerializedName("time_created")
    private var timeCreated: Double = 0.toDouble()

    @SerializedName("time_updated")
    private var timeUpdated: Double? = null

    @SerializedName("meta_data")
    private var metaData: MetaData? = null

    @SerializedName("folder_id")
    private var folderId: String? = null

    @SerializedName("resolution_time")
    private var resolutionTime: String? = null

    @SerializedName("resolution_status")
    private var resolutionStatus: String? = null

    @SerializedName("resolution_endpoint")
    private var resolutionEndpoint: String? = null

    @SerializedName("resolution_state_hash")
    private var resolutionStateHash: String? = null

    @SerializedName("resolution_comment")
    private var resolutionComment: String? = null

    @SerializedName("resolution_suggest")
    private var resolutionSuggest: String? = null

    @SerializedName("is_archive")
    private var isArchive: Boolean? = null

    @SerializedName("media")
    private var media: List<Media>? = null

    /**
     * Returns the stored list without copying it, so callers share the same instance. Starting
     * from the initial counters (A = 0), B becomes 45 and step becomes 100, which sets A to 100.
     * Step is even, so the list is returned.
     */
    val mediaList: List<Media>?
        get() {
            // Every counter update takes a non-negative sum modulo 128, so both counters stay
            // within 0 to 127.
            flowCounterB = (flowCounterA + 45) % 128
            val media = this.media
            val step = flowCounterB + 55
            flowCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return media
        }

    /**
     * Each label is produced the same way: a shift and a mask are computed from platform calls, a
     * decode routine writes into a one-element array, and the result is interned. The field value
     * follows each label, and nullable values appear as the text null.
     */
    override fun toString(): String {
        val mode = View.MeasureSpec.getMode(0)
        // prefixMask is XORed into the key's first char inside decodeSwapped, and mode is added to
        // the table's third char.
        val prefixMask = (KeyEvent.getDeadChar(0, 0) + 1926).toChar()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeSwapped(mode, "", "", "\u0000\u0000\u0000\u0000", prefixMask, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        // No label comes between prefix and this value, so the prefix label covers the first
        // field.
        val timeCreated = this.timeCreated
        val packedPositionType = ExpandableListView.getPackedPositionType(0L)
        val timeUpdatedOut = arrayOfNulls<Any>(1)
        decodeXor("", 1 - packedPositionType, timeUpdatedOut)
        val timeUpdatedLabel = (timeUpdatedOut[0] as String).intern()
        // Calling toString on a nullable Double gives the text null instead of throwing.
        val timeUpdatedText = timeUpdated.toString()
        val rgb = Color.rgb(0, 0, 0)
        val metaDataMask = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
        val metaDataOut = arrayOfNulls<Any>(1)
        decodeSwapped(-100559263 - rgb, "", "", "\u0000\u0000\u0000\u0000", metaDataMask, metaDataOut)
        val metaDataLabel = (metaDataOut[0] as String).intern()
        val metaDataText = metaData.toString()
        val defaultSize = View.getDefaultSize(0, 0)
        val folderIdMask = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
        val folderIdOut = arrayOfNulls<Any>(1)
        decodeSwapped(-1600285117 - defaultSize, "", "", "\u0000\u0000\u0000\u0000", folderIdMask, folderIdOut)
        val folderIdLabel = (folderIdOut[0] as String).intern()
        val folderId = this.folderId
        val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
        val resolutionTimeMask = (17091 - TextUtils.indexOf("", "")).toChar()
        val resolutionTimeOut = arrayOfNulls<Any>(1)
        decodeSwapped(-1667659253 - (scrollBarFadeDuration shr 16), "", "", "\u0000\u0000\u0000\u0000",
                resolutionTimeMask, resolutionTimeOut)
        val resolutionTimeLabel = (resolutionTimeOut[0] as String).intern()
        val resolutionTime = this.resolutionTime
        val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
        val resolutionStatusMask = (12191 - TextUtils.indexOf("", "", 0, 0)).toChar()
        val resolutionStatusOut = arrayOfNulls<Any>(1)
        decodeSwapped(packedPositionChild - 2023169734, "", "", "\u0000\u0000\u0000\u0000",
                resolutionStatusMask, resolutionStatusOut)
        val resolutionStatusLabel = (resolutionStatusOut[0] as String).intern()
        val resolutionStatus = this.resolutionStatus
        val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
        val resolutionEndpointMask = View.resolveSizeAndState(0, 0, 0).toChar()
        val resolutionEndpointOut = arrayOfNulls<Any>(1)
        decodeSwapped(1000066724 - (minimumFlingVelocity shr 16), "", "", "\u0000\u0000\u0000\u0000",
                resolutionEndpointMask, resolutionEndpointOut)
        val resolutionEndpointLabel = (resolutionEndpointOut[0] as String).intern()
        val resolutionEndpoint = this.resolutionEndpoint
        val resolveOpacity = Drawable.resolveOpacity(0, 0)
        val resolutionStateHashMask = View.resolveSize(0, 0).toChar()
        val resolutionStateHashOut = arrayOfNulls<Any>(1)
        decodeSwapped(resolveOpacity, "", "", "\u0000\u0000\u0000\u0000",
                resolutionStateHashMask, resolutionStateHashOut)
        val resolutionStateHashLabel = (resolutionStateHashOut[0] as String).intern()
        val resolutionStateHash = this.resolutionStateHash
        val indexOf = TextUtils.indexOf("", '0', 0, 0)
        val resolutionCommentMask = KeyEvent.normalizeMetaState(0).toChar()
        val resolutionCommentOut = arrayOfNulls<Any>(1)
        decodeSwapped(indexOf + 1, "", "", "\u0000\u0000\u0000\u0000",
                resolutionCommentMask, resolutionCommentOut)
        val resolutionCommentLabel = (resolutionCommentOut[0] as String).intern()
        val resolutionComment = this.resolutionComment
        // Only the sign of the elapsed time is used, so the shift passed to decodeXor is -1, 0 or
        // 1.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val resolutionSuggestOut = arrayOfNulls<Any>(1)
        decodeXor("",
                if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1,
                resolutionSuggestOut)
        val resolutionSuggestLabel = (resolutionSuggestOut[0] as String).intern()
        val resolutionSuggest = this.resolutionSuggest
        val myPid = android.os.Process.myPid()
        val maxVolume = AudioTrack.getMaxVolume()
        // Only the sign of the maximum volume matters here. A positive volume gives mask 0, zero
        // gives -1 narrowed to a char, and a negative value gives -2 narrowed.
        val isArchiveMask = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
        val isArchiveOut = arrayOfNulls<Any>(1)
        // Shifting the process id right by 22 keeps only its bits above bit 21.
        decodeSwapped(myPid shr 22, "", "", "\u0000\u0000\u0000\u0000", isArchiveMask, isArchiveOut)
        val isArchiveLabel = (isArchiveOut[0] as String).intern()
        val isArchiveText = isArchive.toString()
        // The negated indexOf result is the shift for the last label, which precedes the media
        // list.
        val mediaShift = -TextUtils.indexOf("", '0', 0, 0)
        val mediaOut = arrayOfNulls<Any>(1)
        decodeXor("", mediaShift, mediaOut)
        // The order of concatenation follows the field declarations. The trailing empty string
        // does not change the text.
        val text = prefix + timeCreated + timeUpdatedLabel + timeUpdatedText + metaDataLabel + metaDataText +
                folderIdLabel + folderId + resolutionTimeLabel + resolutionTime + resolutionStatusLabel +
                resolutionStatus + resolutionEndpointLabel + resolutionEndpoint + resolutionStateHashLabel +
                resolutionStateHash + resolutionCommentLabel + resolutionComment + resolutionSuggestLabel +
                resolutionSuggest + isArchiveLabel + isArchiveText + (mediaOut[0] as String).intern() +
                media + ""
        // The counter update happens after the text is built, so the text does not depend on the
        // counter values.
        val step = flowCounterA + 49
        flowCounterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Because FolderInfo is not open, the is check matches only FolderInfo instances. Fields are
     * compared in declaration order, and the first mismatch decides the result.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FolderInfo) {
            val step = flowCounterB + 17
            flowCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }

        // Double.compareTo treats NaN as equal to NaN and treats 0.0 and -0.0 as different. This
        // agrees with the bit-based hash in hashCode.
        if (timeCreated.compareTo(o.timeCreated) != 0) {
            val step = flowCounterA + 111
            flowCounterB = step % 128
            return step % 2 == 0
        }
        // Kotlin's == on nullable values is null-safe: two nulls are equal, and null never equals
        // a non-null value.
        if (timeUpdated != o.timeUpdated) return false
        if (metaData != o.metaData) return false
        if (folderId != o.folderId) {
            val step = flowCounterA + 107
            flowCounterB = step % 128
            return step % 2 == 0
        }
        // The rest of the fields are compared only inside this branch. A mismatched resolutionTime
        // falls through to the final return false.
        if (resolutionTime == o.resolutionTime) {
            if (resolutionStatus != o.resolutionStatus) {
                flowCounterB = (flowCounterA + 55) % 128
                return false
            }
            if (resolutionEndpoint != o.resolutionEndpoint) return false
            if (resolutionStateHash != o.resolutionStateHash) {
                flowCounterA = (flowCounterB + 47) % 128
                return false
            }
            if (resolutionComment != o.resolutionComment) {
                flowCounterB = (flowCounterA + 17) % 128
                return false
            }
            if (resolutionSuggest != o.resolutionSuggest) return false
            if (isArchive != o.isArchive) {
                val step = flowCounterA + 29
                flowCounterB = step % 128
                return step % 2 == 0
            }
            // List equality compares sizes and then elements in order, using each Media's own
            // equals.
            if (media == o.media) return true
            val step = flowCounterA + 55
            flowCounterB = step % 128
            if (step % 2 == 0) return true
        }
        return false
    }

    /**
     * Combines the same fields that equals compares, in the same order, using the usual
     * multiply-by-31 step. When a nullable field is null, the running result is multiplied by 31
     * and nothing is added.
     */
    override fun hashCode(): Int {
        var result: Int
        val temp: Long
        // Folding the 64-bit pattern matches Double.hashCode. For example, 1.0 has bits
        // 0x3FF0000000000000, and XORing them with their upper half gives 1072693248.
        temp = java.lang.Double.doubleToLongBits(timeCreated)
        result = (temp xor (temp ushr 32)).toInt()
        // The !! cannot fail here because of the null check, but the field is a mutable var that
        // another thread could change between the check and the read.
        result = 31 * result + if (timeUpdated != null) timeUpdated!!.hashCode() else 0
        result = 31 * result + if (metaData != null) metaData!!.hashCode() else 0
        result = 31 * result + if (folderId != null) folderId!!.hashCode() else {
            val step = flowCounterA + 55
            flowCounterB = step % 128
            if (step % 2 == 0) 1 else 0
        }
        result = 31 * result + if (resolutionTime != null) resolutionTime!!.hashCode() else {
            flowCounterB = (flowCounterA + 21) % 128
            0
        }
        result = 31 * result + if (resolutionStatus != null) {
            val hash = resolutionStatus!!.hashCode()
            flowCounterB = (flowCounterA + 91) % 128
            hash
        } else {
            flowCounterB = (flowCounterA + 59) % 128
            0
        }
        result = 31 * result + if (resolutionEndpoint != null) resolutionEndpoint!!.hashCode() else 0
        result = 31 * result + if (resolutionStateHash != null) {
            val hash = resolutionStateHash!!.hashCode()
            flowCounterB = (flowCounterA + 47) % 128
            hash
        } else 0
        result = 31 * result + if (resolutionComment != null) resolutionComment!!.hashCode() else {
            flowCounterB = (flowCounterA + 85) % 128
            0
        }
        result = 31 * result + if (resolutionSuggest != null) resolutionSuggest!!.hashCode() else 0
        result = 31 * result + if (isArchive != null) isArchive!!.hashCode() else 0
        result = 31 * result + if (media != null) media!!.hashCode() else 0
        return result
    }

    /**
     * Everything here is static, so every FolderInfo and every caller of submitLongValue reads and
     * updates the same counters, step values and keys.
     */
    companion object {
        /**
         * Read by decodeInvokeName, which walks it from an index based on its base argument.
         */
        private var invokeNameBytes: ByteArray? = null
        private var invokeNameBase = 0
        /**
         * Read by decodeMethodName. decodeSwapped also uses its size as the base when it looks up
         * the swap helper.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameBase = 0
        /**
         * decodeStepA and decodeStepB are updated only by the decode routines, always modulo 128.
         */
        private var decodeStepA = 0
        private var decodeStepB = 0
        private var flowCounterA = 0
        private var flowCounterB = 0
        /**
         * xorKey, xorKeyInt and xorKeyChar are combined in decodeSwapped, and seedKey is used by
         * decodeXor. Only the init block sets them.
         */
        private var xorKey = 0L
        private var xorKeyInt = 0
        private var xorKeyChar = '\u0000'
        private var seedKey = 0L

        /**
         * Runs once, when the companion is first used, so the name tables and keys are in place
         * before any decode call. The tables are filled first, then the step values, then the
         * counters, then the keys.
         */
        init {
            initMethodNames()
            decodeStepA = 0
            decodeStepB = 1
            initInvokeNames()
            flowCounterA = 0
            flowCounterB = 1
            xorKey = 1858022572277248922L
            xorKeyInt = 1832792986
            xorKeyChar = '\u59cc'
            seedKey = 5311059149368791299L
        }

        @JvmStatic
        internal fun initMethodNames() {
            methodNameBytes = byteArrayOf()
            methodNameBase = 140
        }

        @JvmStatic
        internal fun initInvokeNames() {
            invokeNameBytes = byteArrayOf()
            invokeNameBase = 128
        }

        // Decodes an obfuscated string into out[0], letting reflectively loaded helpers rewrite each char.
        private fun decodeXor(source: String?, shift: Int, out: Array<Any?>) {
            // Advances the shared step values before any work is done. The parity check depends on
            // calls made earlier by any caller.
            val step = decodeStepA + 115
            decodeStepB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // A null source yields a null char array, which is passed to DecodeState.prepare
            // unchanged.
            val chars = source?.toCharArray()
            val state = DecodeState()
            // The preparation key is seedKey XORed with a fixed constant. The plain seedKey is
            // passed to the per-character helper below.
            val decoded = DecodeState.prepare(seedKey xor 0x3aafdcb9cab8a846L, chars, shift)
            // The first four entries of the prepared array act as a header. Each later char is
            // XORed with header entry index mod 4, and only the chars after the header reach the
            // output.
            state.index = 4
            decodeStepA = (decodeStepB + 101) % 128
            // The loop body never increments state.index itself, so the loop ends only if the
            // reflective step call below changes the state.
            while (state.index < decoded.size) {
                state.offset = state.index - 4
                val position = state.index
                // The mixed value, the offset from the start of the payload and seedKey are passed
                // as three longs to the helper, which returns the replacement char.
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val seed = seedKey
                try {
                    val charArgs = arrayOfNulls<Any>(3)
                    charArgs[2] = seed
                    charArgs[1] = offset
                    charArgs[0] = mixed
                    // The first call stores the Method under this key and later calls reuse it, so
                    // the class lookup and name building happen only once.
                    var charMethod: Any? = ReflectionCache.methods.get(1498316305)
                    if (charMethod == null) {
                        val tag = ExpandableListView.getPackedPositionType(0L).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        // The helper class is found through ReflectionCache.loadClass from a char
                        // and two ints. Each is built from a platform call on zero or empty input
                        // plus a fixed amount.
                        val loaded = ReflectionCache.loadClass(tag,
                                1012 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                30 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>
                        val nameBase = 2.toByte()
                        val nameStart = (nameBase - 2).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(nameBase, nameStart.toInt(), nameStart.toShort(), nameOut)
                        charMethod = loaded.getMethod(nameOut[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1498316305, charMethod)
                    }
                    // The helper is static, so it is invoked with a null receiver, and its boxed
                    // result is cast to Char. The write uses the index captured at the top of the
                    // iteration.
                    decoded[position] = (charMethod as Method).invoke(null, *charArgs) as Char

                    val stepArgs = arrayOf<Any?>(state, state)
                    var stepMethod: Any? = ReflectionCache.methods.get(-1689208409)
                    if (stepMethod == null) {
                        stepMethod = (ReflectionCache.loadClass((View.MeasureSpec.getMode(0) + 19061).toChar(),
                                (android.os.Process.myTid() shr 22) + 2948,
                                43 - TextUtils.indexOf("", '0', 0)) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1689208409, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, *stepArgs)
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException. Rethrowing the cause lets the caller see the
                    // original exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The string skips the four header chars, so its length is the prepared array's size
            // minus 4.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        @JvmStatic
        fun submitLongValue(low: Long, high: Long) {
            flowCounterB = (flowCounterA + 13) % 128
            // Field.get(null) reads a static field, so no ValueRegistry instance is needed to find
            // the registry.
            val registry = ValueRegistry::class.java.getField("").get(null)
            flowCounterB = (flowCounterA + 3) % 128
            flowCounterA = (flowCounterB + 31) % 128
            try {
                // Only the low 32 bits of high survive the shift, and any high bits of low are
                // XORed with them. For example, low = 5 and high = 1 give 4294967301.
                val valueArgs = arrayOf<Any?>(low xor (high shl 32))
                val edgeSlop = ViewConfiguration.getEdgeSlop()
                val valueNameOut = arrayOfNulls<Any>(1)
                // The edge slop is shifted right by 16 and increased by 1 to form the decode
                // shift. The decoded name selects a static method on Long that takes a primitive
                // long.
                decodeXor("", (edgeSlop shr 16) + 1, valueNameOut)
                val boxed = Long::class.javaObjectType
                        .getMethod((valueNameOut[0] as String).intern(), Long::class.javaPrimitiveType)
                        .invoke(null, *valueArgs)
                val storeArgs = arrayOfNulls<Any>(2)
                storeArgs[1] = boxed
                // The store method takes an int first and a boxed Long second, matching the
                // signature passed to getDeclaredMethod.
                storeArgs[0] = 204
                val nameSeed = 0.toByte()
                val storeNameOut = arrayOfNulls<Any>(1)
                // All three arguments are zero, so decodeInvokeName produces an 11-byte name.
                decodeInvokeName(nameSeed, nameSeed, nameSeed.toShort(), storeNameOut)
                ValueRegistry::class.java.getDeclaredMethod(storeNameOut[0] as String,
                        Int::class.javaPrimitiveType, Long::class.javaObjectType).invoke(registry, *storeArgs)
            } catch (e: Throwable) {
                // Unwraps reflective failures the same way decodeXor does, so the underlying
                // exception reaches the caller.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        // Decodes an obfuscated string into out[0] by swapping chars between a key copy and a table copy.
        private fun decodeSwapped(shift: Int, key: String?, data: String?, table: String?, mask: Char,
                                  out: Array<Any?>) {
            // key, data and table must not be null: the !! operators throw a NullPointerException
            // otherwise. Key reads use index mod 4, and table[2] is written before the loop.
            var step = decodeStepA
            decodeStepB = (step + 119) % 128
            val tableChars: CharArray?
            if (table != null) {
                step += 39
                decodeStepB = step % 128
                tableChars = table.toCharArray()
                decodeStepA = (decodeStepB + 17) % 128
            } else {
                tableChars = null
            }
            val dataChars = data?.toCharArray()
            val keyChars = key?.toCharArray()
            val state = SwapState()
            val keyLength = keyChars!!.size
            // Working copies are needed because both arrays are changed during the loop. The mask
            // is XORed into the key's first char and the shift is added to the table's third char.
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.index = 0
            // Produces one output char for each data char, so the result is as long as data.
            while (state.index < dataLength) {
                decodeStepA = (decodeStepB + 7) % 128
                try {
                    val firstArgs = arrayOf<Any?>(state)
                    var firstMethod: Any? = ReflectionCache.methods.get(428235435)
                    if (firstMethod == null) {
                        val tag = (Color.rgb(0, 0, 0) + 16777216).toChar()
                        val offset = 2295 - AndroidCharacter.getMirror('0').code
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val loaded = ReflectionCache.loadClass(tag, offset,
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 49) as Class<*>
                        val nameSeed = 0.toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed, nameSeed.toInt(), nameSeed.toShort(), nameOut)
                        firstMethod = loaded.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.methods.put(428235435, firstMethod)
                    }
                    // Two helper calls on the shared state give the table index and the swap index
                    // used in this iteration.
                    val firstIndex = (firstMethod as Method).invoke(null, *firstArgs) as Int
                    val secondArgs = arrayOf<Any?>(state)
                    var secondMethod: Any? = ReflectionCache.methods.get(-1711647489)
                    if (secondMethod == null) {
                        secondMethod = (ReflectionCache.loadClass((TextUtils.getTrimmedLength("") + 43197).toChar(),
                                TextUtils.getTrimmedLength("") + 309, 31 - MotionEvent.axisFromString("")) as Class<*>)
                                .getMethod("", Any::class.java)
                        ReflectionCache.methods.put(-1711647489, secondMethod)
                    }
                    val secondIndex = (secondMethod as Method).invoke(null, *secondArgs) as Int

                    val keyChar = keyCopy[state.index % 4]
                    val tableChar = tableCopy[firstIndex]
                    val mixArgs = arrayOfNulls<Any>(3)
                    mixArgs[2] = tableChar.code
                    // The key char is multiplied by 32718 before the mix helper receives it. The
                    // same scaling is applied to the swap key char below.
                    mixArgs[1] = keyChar.code * 32718
                    mixArgs[0] = state
                    var mixMethod: Any? = ReflectionCache.methods.get(-990976189)
                    if (mixMethod == null) {
                        val tag = (TextUtils.indexOf("", "", 0) + 46516).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val loaded = ReflectionCache.loadClass(tag,
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                        + 2442,
                                View.combineMeasuredStates(0, 0) + 38) as Class<*>
                        val nameBase = 3.toByte()
                        val nameStart = (nameBase - 3).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(nameBase, nameStart.toInt(), nameStart.toShort(), nameOut)
                        mixMethod = loaded.getMethod(nameOut[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-990976189, mixMethod)
                    }
                    (mixMethod as Method).invoke(null, *mixArgs)

                    val swapKeyChar = keyCopy[secondIndex]
                    val swapTableChar = tableCopy[firstIndex]
                    val swapArgs = arrayOfNulls<Any>(2)
                    swapArgs[1] = swapTableChar.code
                    swapArgs[0] = swapKeyChar.code * 32718
                    var swapMethod: Any? = ReflectionCache.methods.get(-472419909)
                    if (swapMethod == null) {
                        val loaded = ReflectionCache.loadClass((39440 - TextUtils.indexOf("", "")).toChar(),
                                View.combineMeasuredStates(0, 0) + 2035,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 35) as Class<*>
                        // The swap helper's name base is the size of methodNameBytes, so changing
                        // that table also changes which name is built here.
                        val nameBase = methodNameBytes!!.size.toByte()
                        val nameStart = (nameBase - 4).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(nameBase, nameStart.toInt(), nameStart.toShort(), nameOut)
                        swapMethod = loaded.getMethod(nameOut[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-472419909, swapMethod)
                    }
                    val swapped = (swapMethod as Method).invoke(null, *swapArgs) as Char

                    // The swapped char goes into the table and state.value goes into the key at
                    // the swap index. state.value is read after the mix call.
                    tableCopy[secondIndex] = swapped
                    keyCopy[secondIndex] = state.value
                    val position = state.index
                    val dataChar = dataChars[state.index]
                    // Each key constant is XORed with the same 64-bit value. The int and char keys
                    // are narrowed before they are widened again, and the final toInt().toChar()
                    // keeps only the low 16 bits of the combination.
                    val mixed = (keyCopy[secondIndex].code xor dataChar.code).toLong() xor
                            (xorKey xor 0x19c905af6d3e339aL) xor
                            (xorKeyInt.toLong() xor 0x19c905af6d3e339aL).toInt().toLong() xor
                            (xorKeyChar.code.toLong() xor 0x19c905af6d3e339aL).toInt().toChar().code.toLong()
                    result[position] = mixed.toInt().toChar()
                    state.index++
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Builds a fresh String from the result array.
            out[0] = String(result)
        }

        // Builds a reflective method name from methodNameBytes into out[0].
        private fun decodeMethodName(base: Byte, start: Int, count: Short, out: Array<Any?>) {
            val table = methodNameBytes
            var value = base * 2 + 108
            val scaled = count * 3
            var cursor = 3 - start * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            // When the table is null, the cursor is added to the start value. Only a one-byte name
            // avoids reading the table in that case.
            if (table == null) {
                value += cursor
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                cursor++
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name length equals the
                    // byte count.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += table!![cursor]
            }
        }

        // Builds a reflective method name from invokeNameBytes into out[0].
        private fun decodeInvokeName(base: Byte, offset: Byte, count: Short, out: Array<Any?>) {
            // The output length is 2 * count + 11, so count 0 gives 11 bytes. The first byte is
            // 115 - 2 * offset, and the table cursor starts at 4 - 4 * base.
            var delta = 4 - base * 4
            var value = 115 - offset * 2
            val length = count * 2 + 11
            val table = invokeNameBytes
            val bytes = ByteArray(length)
            var cursor: Int
            var position: Int
            var done = false
            if (table == null) {
                cursor = delta
                value = length
                position = 0
            } else {
                position = 1
                bytes[0] = value.toByte()
                cursor = delta
                if (position == length) {
                    done = true
                } else {
                    // The first delta is read from the table at the starting cursor. Each
                    // following byte is the previous value minus that delta minus 3.
                    delta = table[cursor].toInt()
                }
            }
            if (!done) {
                while (true) {
                    cursor++
                    val current = position
                    value = value + -delta - 3
                    position = current + 1
                    bytes[current] = value.toByte()
                    if (position == length) {
                        break
                    }
                    // Deltas are read from consecutive table entries until the output reaches its
                    // length.
                    delta = table!![cursor].toInt()
                }
            }
            // Builds the name with the same byte-to-char mapping as decodeMethodName.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}
