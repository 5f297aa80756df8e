/*
 * Carries a set of device and build descriptors as private fields that Gson serializes: name,
 * version, build, tags, SDK level, codename, host, install source and an ADB flag. It offers
 * field-by-field equality, a 31-multiplier hash over all nine fields, and a toString that builds a
 * labelled text. The labels in that text are produced at runtime by two companion decoders. Those
 * decoders call helper methods found by reflection, which are looked up once and kept in
 * ReflectionCache.methods under integer keys, and decodeMethodName supplies the helpers' names.
 * The companion's counters are shared mutable state that equals, hashCode, toString and the
 * decoders all write as a side effect, with no synchronization.
 */
package io.unico.internal

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Each constructor parameter is copied straight into a private field of the same name. Only
 * installSource and adbEnabled may be null. Gson reads the fields by reflection and writes them
 * under their SerializedName keys, not the Kotlin names.
 */
internal class ABFlagsAttemptsCount(
    name: String,
    version: String,
    build: String,
    tags: String,
    sdkVersion: Int,
    codename: String,
    host: String,
    installSource: String?,
    adbEnabled: Int?
) {

    @SerializedName(value = "name")
    private val name: String = name

    @SerializedName(value = "version")
    private val version: String = version

    @SerializedName(value = "build")
    private val build: String = build

    @SerializedName(value = "tags")
    private val tags: String = tags

    /**
     * Stored as a plain Int, so hashCode adds it to the running total directly instead of calling
     * hashCode on it.
     */
    @SerializedName(value = "sdk_version")
    private val sdkVersion: Int = sdkVersion

    @SerializedName(value = "codename")
    private val codename: String = codename

    @SerializedName(value = "host")
    private val host: String = host

    /**
     * May be null. In hashCode a null here counts as 0, and in toString the concatenation renders
     * it as the text null.
     */
    @SerializedName(value = "install_source")
    private val installSource: String? = installSource

    @SerializedName(value = "adb_enabled")
    private val adbEnabled: Int? = adbEnabled

    /**
     * Compares the fields in declaration order and stops at the first pair that differs. The
     * lookups and arithmetic on the shared counters do not affect which fields are compared.
     */
    override fun equals(other: Any?): Boolean {
        // Identity short-cut: an object compared with itself skips every field check.
        if (this === other) {
            return true
        }
        if (other !is ABFlagsAttemptsCount) {
            statusNext = (statusBase + 103) % 128
            return false
        }
        // Kotlin == here calls equals on the strings. For the nullable fields further down, ==
        // also treats two nulls as equal.
        if (name != other.name) {
            return false
        }
        if (version != other.version) {
            return false
        }
        if (build != other.build) {
            return false
        }
        if (tags != other.tags) {
            return false
        }
        if (sdkVersion != other.sdkVersion) {
            val step = statusBase + 123
            statusNext = step % 128
            return step % 2 == 0
        }
        if (codename != other.codename) {
            return false
        }
        if (host != other.host) {
            return false
        }
        if (installSource != other.installSource) {
            return false
        }
        if (adbEnabled != other.adbEnabled) {
            val step = statusBase + 1
            statusNext = step % 128
            return step % 2 == 0
        }
        return true
    }

    /**
     * Standard 31-multiplier fold in field order. For example, with only name and version the
     * result would be 31 * name.hashCode() + version.hashCode(). Equal objects fold equal field
     * hashes in the same order, so they get equal results, which matches equals for the nine
     * fields.
     */
    override fun hashCode(): Int {
        statusNext = (statusBase + 25) % 128
        var result = name.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + build.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + sdkVersion
        result = 31 * result + codename.hashCode()
        result = 31 * result + host.hashCode()
        // A null installSource adds 0, so a null value and a value whose hash is 0 fold in the
        // same way at this step.
        val installSourceHash: Int
        if (installSource == null) {
            installSourceHash = 0
        } else {
            installSourceHash = installSource.hashCode()
            statusBase = (statusNext + 23) % 128
        }
        result = 31 * result + installSourceHash
        val adbEnabledHash: Int
        if (adbEnabled == null) {
            statusBase = (statusNext + 115) % 128
            adbEnabledHash = 0
        } else {
            adbEnabledHash = adbEnabled.hashCode()
        }
        result = 31 * result + adbEnabledHash
        return result
    }

    /**
     * Builds nine labels, one before each field value. Each label comes from decodeString or
     * decodeStreamString, and the platform calls around them only feed the length, key and offset
     * arguments. Each label is interned so that repeated calls share one String instance.
     */
    override fun toString(): String {
        val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
        val uptimeMillis = SystemClock.uptimeMillis()
        // Uptime is positive on a running device, so the sign term is 1 and the key becomes 1 + 16
        // = 17.
        val nameKey = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 16).toByte()
        val nameOut = arrayOfNulls<Any>(1)
        // The decoders return their result through a one-slot array. The cast on the next line
        // depends on the decoder having filled out[0] and will throw if that slot is still null.
        decodeString(17 - packedPositionChild, nameKey, "", nameOut)
        val nameLabel = (nameOut[0] as String).intern()

        val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
        val versionKey = (7 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()
        val versionOut = arrayOfNulls<Any>(1)
        decodeString(10 - makeMeasureSpec, versionKey, "", versionOut)
        val versionLabel = (versionOut[0] as String).intern()

        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val buildOut = arrayOfNulls<Any>(1)
        // The middle argument is the offset that decodeStreamString passes to
        // StreamCipherState.prepare. Here it is the sign of the thread CPU time compared with -1,
        // giving -1, 0 or 1.
        decodeStreamString(
            "",
            if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1,
            buildOut
        )
        val buildLabel = (buildOut[0] as String).intern()

        val capsMode = TextUtils.getCapsMode("", 0, 0)
        val tagsKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 116).toByte()
        val tagsOut = arrayOfNulls<Any>(1)
        decodeString(capsMode + 7, tagsKey, "", tagsOut)
        val tagsLabel = (tagsOut[0] as String).intern()

        val threadPriority = Process.getThreadPriority(0)
        val sdkVersionKey = (153 - AndroidCharacter.getMirror('0').code).toByte()
        val sdkVersionOut = arrayOfNulls<Any>(1)
        decodeString(13 - ((threadPriority + 20) shr 6), sdkVersionKey, "", sdkVersionOut)
        val sdkVersionLabel = (sdkVersionOut[0] as String).intern()

        val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
        val codenameOut = arrayOfNulls<Any>(1)
        decodeStreamString("", (keyRepeatTimeout shr 16) + 1, codenameOut)
        val codenameLabel = (codenameOut[0] as String).intern()

        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val hostOut = arrayOfNulls<Any>(1)
        decodeStreamString(
            "",
            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 1,
            hostOut
        )
        val hostLabel = (hostOut[0] as String).intern()

        val longPressTimeout = ViewConfiguration.getLongPressTimeout()
        val installSourceKey = (106 - TextUtils.indexOf("", '0', 0, 0)).toByte()
        val installSourceOut = arrayOfNulls<Any>(1)
        decodeString(16 - (longPressTimeout shr 16), installSourceKey, "", installSourceOut)
        val installSourceLabel = (installSourceOut[0] as String).intern()

        val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
        val minVolume = AudioTrack.getMinVolume()
        val adbEnabledKey = (19 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toByte()
        val adbEnabledOut = arrayOfNulls<Any>(1)
        decodeString(13 - (minimumFlingVelocity shr 16), adbEnabledKey, "", adbEnabledOut)
        // Labels and values alternate in field order. Nullable values are appended as the text
        // null, and the Int fields use their decimal form.
        val text = nameLabel + name + versionLabel + version + buildLabel + build + tagsLabel + tags +
            sdkVersionLabel + sdkVersion + codenameLabel + codename + hostLabel + host + installSourceLabel +
            installSource + (adbEnabledOut[0] as String).intern() + adbEnabled + ""
        val step = statusBase + 113
        statusNext = step % 128
        if (step % 2 == 0) {
            val trap = 10 / 0
        }
        return text
    }

    /**
     * Shared decoding state for every instance. Nothing here is guarded against concurrent use.
     */
    companion object {

        /**
         * The byte table that decodeMethodName reads from. It is filled by initKeys during
         * companion initialization.
         */
        private var nameBytes: ByteArray? = null

        private var nameBase: Int = 0

        /**
         * Kotlin runs companion initializers and init blocks in textual order. This block
         * therefore follows the declarations of nameBytes and nameBase. Placed above them, it
         * would have its assignments overwritten by their declared initial values.
         */
        init {
            initKeys()
        }

        // Counters that only steer branches of the string decoders
        private var sequenceCounter: Int = 0

        private var sequenceNext: Int = 1

        private var statusBase: Int = 0

        private var statusNext: Int = 1

        /**
         * When this is null, decodeString skips the mapping pass and indexes the table as it is.
         */
        private var cipherTable: CharArray? = charArrayOf()

        private var tableKey: Char = '\u2e24'

        private var cipherSeed: Long = -7999667712916431333L

        /**
         * Called once, from the companion init block, before any decoder can run.
         */
        private fun initKeys() {
            nameBytes = byteArrayOf()
            nameBase = 187
        }

        // Decodes a string with a seeded stream cipher whose steps are looked up by reflection
        private fun decodeStreamString(source: String?, offset: Int, out: Array<Any?>) {
            // Takes the source characters, lets StreamCipherState.prepare expand them into a
            // working array, then rewrites every character from index 4 onward. Each rewrite goes
            // through two reflected helpers. The first four characters act only as a repeating
            // mixing header and are left out of the result.
            var step = (sequenceCounter + 51) % 128
            sequenceNext = step
            val chars: CharArray?
            if (source != null) {
                step += 51
                sequenceCounter = step % 128
                if (step % 2 != 0) {
                    chars = source.toCharArray()
                    val trap = 18 / 0
                } else {
                    chars = source.toCharArray()
                }
            } else {
                chars = null
            }
            val state = StreamCipherState()
            // The seed passed to prepare is cipherSeed combined with a fixed mask, while the
            // per-character helper later receives the raw cipherSeed.
            val decoded = StreamCipherState.prepare(cipherSeed xor 0x3aafdcb9cab8a846L, chars, offset)
            // Positions 0 to 3 hold the header, so rewriting begins at 4. The offset given to the
            // helper is the distance from the start of the payload.
            state.position = 4
            while (state.position < decoded.size) {
                sequenceCounter = (sequenceNext + 101) % 128
                state.offset = state.position - 4
                val position = state.position
                // Each character is mixed with the header character at position % 4. For example,
                // position 6 is XORed with decoded[2] and position 7 with decoded[3].
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val mixedOffset = state.offset.toLong()
                val seed = cipherSeed
                val value: Char
                try {
                    // The reflected method is resolved on first use and cached under this key, so
                    // later characters and later calls skip the class load and the name lookup.
                    var method: Any? = ReflectionCache.methods[1498316305]
                    if (method == null) {
                        val classKey = (TextUtils.indexOf("", '0') + 1).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val clazz = ReflectionCache.loadClass(
                            classKey,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1012,
                            30 - TextUtils.lastIndexOf("", '0')
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, nameOut)
                        method = clazz.getMethod(
                            nameOut[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[1498316305] = method
                    }
                    value = (method as Method).invoke(null, mixed, mixedOffset, seed) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                decoded[position] = value
                try {
                    // The loop body never increments state.position itself. The loop ends only if
                    // this reflected call, which receives state, advances it.
                    var method: Any? = ReflectionCache.methods[-1689208409]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (TextUtils.indexOf("", '0', 0) + 19062).toChar(),
                            2948 - Color.blue(0),
                            44 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1689208409] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The first four header characters are dropped. For example, a working array of 10
            // characters yields a 6-character string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Decodes a string pairwise over the cipher table, a grid that is tableKey wide
        private fun decodeString(length: Int, key: Byte, source: String?, out: Array<Any?>) {
            // A pairwise grid decoder. The table is read row-major with width columns, and each
            // pair of input characters becomes two output characters by a row, column or rectangle
            // rule. An odd final character is shifted by key alone, and at the end every output
            // character is XORed with one fixed constant.
            val chars = source?.toCharArray()
            val state = GridCipherState()
            var table = cipherTable
            // When a table is present, each of its characters is first passed through a reflected
            // Int-to-Char helper. The results go into a new array, leaving cipherTable unchanged.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val item = table[index]
                    val value: Char
                    try {
                        var method: Any? = ReflectionCache.methods[-105353563]
                        if (method == null) {
                            val classKey = (33717 - Process.getGidForName("")).toChar()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val clazz = ReflectionCache.loadClass(
                                classKey,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2002,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 33
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 7, nameOut)
                            method = clazz.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-105353563] = method
                        }
                        value = (method as Method).invoke(null, item.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                table = mapped
            }
            // The grid width is tableKey passed through the same helper, so it stays the same for
            // every call.
            val widthSeed = tableKey
            val width: Char
            try {
                // This is the same cache key used by the table-mapping loop above, so whichever
                // lookup runs first fills the cache for both.
                var method: Any? = ReflectionCache.methods[-105353563]
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val clazz = ReflectionCache.loadClass(
                        (33718 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                        (Process.myTid() shr 22) + 2002,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 33
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 7, nameOut)
                    method = clazz.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-105353563] = method
                }
                width = (method as Method).invoke(null, widthSeed.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Reading input uses chars!!, so a positive length needs a non-null source at least
            // length characters long, or the call throws.
            val result = CharArray(length)
            val limit: Int
            // An odd length leaves one unpaired character at the end. For example, with length 7
            // the limit is 6, index 6 becomes chars[6] - key, and indexes 0 to 5 are handled as
            // three pairs.
            if (length % 2 != 0) {
                sequenceNext = (sequenceCounter + 31) % 128
                limit = length - 1
                result[limit] = (chars!![limit].code - key).toChar()
            } else {
                limit = length
            }
            // Pairs are processed only when at least one full pair exists. A length of 0 or 1 goes
            // straight to the final XOR pass.
            if (limit > 1) {
                state.position = 0
                while (state.position < limit) {
                    val step = sequenceNext + 95
                    sequenceCounter = step % 128
                    if (step % 2 != 0) {
                        state.first = chars!![state.position]
                        state.second = chars[0]
                    } else {
                        state.first = chars!![state.position]
                        state.second = chars[state.position + 1]
                    }
                    // A pair of identical characters cannot be placed in a grid by row and column,
                    // so both are shifted down by key instead.
                    if (state.first == state.second) {
                        val pairStep = sequenceCounter + 115
                        sequenceNext = pairStep % 128
                        if (pairStep % 2 == 0) {
                            result[state.position] = (state.first.code shr key.toInt()).toChar()
                            result[state.position] = (state.second.code + key).toChar()
                        } else {
                            result[state.position] = (state.first.code - key).toChar()
                            result[state.position + 1] = (state.second.code - key).toChar()
                        }
                    } else {
                        // The row and column fields of state are not assigned anywhere in this
                        // method before they are read. The reflected call, which receives state,
                        // therefore has to set them, and it returns the first character's column.
                        val column: Int
                        try {
                            var method: Any? = ReflectionCache.methods[-1250220914]
                            if (method == null) {
                                val classKey = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val clazz = ReflectionCache.loadClass(
                                    classKey,
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1881,
                                    34 - View.combineMeasuredStates(0, 0)
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 8, nameOut)
                                method = clazz.getMethod(
                                    nameOut[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methods[-1250220914] = method
                            }
                            column = (method as Method).invoke(
                                null,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same-column pairs take the first output from a second reflected index
                        // computation. The second output comes from the second character's own
                        // cell.
                        if (column == state.secondColumn) {
                            sequenceCounter = (sequenceNext + 101) % 128
                            val tableIndex: Int
                            try {
                                var method: Any? = ReflectionCache.methods[-1690014509]
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(
                                        (43197 - (Process.myPid() shr 22)).toChar(),
                                        Process.getGidForName("") + 310,
                                        (Process.myPid() shr 22) + 32
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methods[-1690014509] = method
                                }
                                tableIndex = (method as Method).invoke(
                                    null,
                                    state, state, width.code, width.code,
                                    state, state, width.code, width.code,
                                    state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondRow = state.secondRow
                            val secondColumn = state.secondColumn
                            result[state.position] = table!![tableIndex]
                            // The table is row-major: the cell at row r and column c sits at index
                            // r * width + c. For example, with width 5, row 2, column 3 is index
                            // 13.
                            result[state.position + 1] = table[secondRow * width.code + secondColumn]
                        } else if (state.firstRow == state.secondRow) {
                            // Same-row pairs move one column left and wrap around. For example,
                            // with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                            // becomes 2. Adding width before subtracting keeps the value
                            // non-negative.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstRow = state.firstRow
                            val firstColumn = state.firstColumn
                            val secondRow = state.secondRow
                            val secondColumn = state.secondColumn
                            result[state.position] = table!![firstRow * width.code + firstColumn]
                            result[state.position + 1] = table[secondRow * width.code + secondColumn]
                        } else {
                            // In the rectangle case each character keeps its own row and takes the
                            // other character's column. So (r1, c1) and (r2, c2) become (r1, c2)
                            // and (r2, c1).
                            val firstRow = state.firstRow
                            val secondColumn = state.secondColumn
                            val secondRow = state.secondRow
                            val firstColumn = state.firstColumn
                            result[state.position] = table!![firstRow * width.code + secondColumn]
                            result[state.position + 1] = table[secondRow * width.code + firstColumn]
                            sequenceNext = (sequenceCounter + 27) % 128
                        }
                    }
                    // Moves past both characters of the pair just written.
                    state.position += 2
                }
            }
            // This pass covers all length positions, including the odd final character, so each
            // output character is XORed exactly once.
            for (index in 0 until length) {
                sequenceCounter = (sequenceNext + 35) % 128
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds the name of a reflected method from the name bytes
        private fun decodeMethodName(lengthIndex: Int, offsetIndex: Int, start: Int, out: Array<Any?>) {
            // The name length is lengthIndex * 4 + 1. Every call in this class passes lengthIndex
            // 0, so the length is 1: the first value, start + 112, is written and the method
            // returns before nameBytes is read. For example, start 7 gives the single code 119 and
            // start 8 gives 120.
            val length = lengthIndex * 4 + 1
            var index = 3 - offsetIndex * 2
            val bytes = nameBytes
            var value = start + 112
            val decoded = ByteArray(length)
            var position: Int
            // nameBytes is null only before initKeys runs. In that case the starting index is
            // folded into the first value.
            if (bytes == null) {
                position = 0
                value = index + value
            } else {
                position = 0
            }
            while (true) {
                index++
                val next = position + 1
                decoded[position] = value.toByte()
                if (next == length) {
                    // Each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(length) { (decoded[it].toInt() and 0xFF).toChar() })
                    return
                }
                // The index is raised before each read, so with offsetIndex 0 the first byte read
                // is bytes[4]. Each output value is the previous value plus the byte read, stored
                // as a byte, so it wraps modulo 256.
                val current = bytes!![index]
                position = next
                value = current + value
            }
        }
    }

}
