/*
 * Turns a liveness sequence into two result objects. The sequence is serialized with Gson and
 * handed to the injected computeSystemWindowInsets, and the JSON string that comes back is read
 * for four fields whose names come from decryptString. The companion object holds the key and name
 * tables and four labels, all set once in its init block. decryptString converts the start key
 * array through a reflective method, runs each pair of input ints through sixteen keyed rounds,
 * and writes the chars to an output slot. Reflective Method objects are cached in
 * setAspectRatio.valueOf by int key, so a lookup happens only when the key is missing.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import java.lang.reflect.Method
import org.json.JSONObject

internal class getKeyDispatcherState(
    private val onRequestPermissionsResult: computeSystemWindowInsets
) {

    /**
     * The first two fields read from the reply form the performAccessibilityAction half of the
     * result, and the last two form the getVisibility half. A missing field makes getString throw
     * JSONException, and nothing here catches it, so the error reaches the caller.
     */
    fun AcessoBioListener(
        livenessSequence: Any
    ): Pair<performAccessibilityAction, getVisibility> {
        val encryptData =
            onRequestPermissionsResult.onUserClosedCameraManually(requestFitSystemWindows(Gson().toJson(livenessSequence)))
        // A null reply becomes an empty string, which JSONObject rejects with JSONException. A
        // null from the dependency therefore shows up as a parse failure.
        val encryptJson = JSONObject(encryptData ?: "")
        val firstKey = arrayOfNulls<Any>(1)
        // The requested name length is 9, because the shifted platform value is 0 for any
        // non-negative value below 65536. decryptString puts its String in slot 0 of firstKey, and
        // intern returns the pooled copy that is used as the JSON key.
        decryptString(intArrayOf(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 9, firstKey)
        val encryptResult = encryptJson.getString((firstKey[0] as String).intern())
        val secondKey = arrayOfNulls<Any>(1)
        // The same pattern gives length 10, because the shifted duration is 0 for values below
        // 65536.
        decryptString(intArrayOf(), (ViewConfiguration.getPressedStateDuration() shr 16) + 10, secondKey)
        val encryptAuthorization = encryptJson.getString((secondKey[0] as String).intern())
        val thirdKey = arrayOfNulls<Any>(1)
        // getDefaultSize(0, 0) returns 0, so the requested length is 11.
        decryptString(intArrayOf(), View.getDefaultSize(0, 0) + 11, thirdKey)
        val encryptTrackId = encryptJson.getString((thirdKey[0] as String).intern())
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val fourthKey = arrayOfNulls<Any>(1)
        // The sign of the elapsed CPU time is added to 9. A positive time gives length 10, zero
        // gives 9 and a negative time gives 8.
        decryptString(
            intArrayOf(),
            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 9,
            fourthKey
        )
        val encryptIdentityToken = encryptJson.getString((fourthKey[0] as String).intern())
        return performAccessibilityAction(
            encryptResult,
            encryptAuthorization
        ) to getVisibility(
            encryptTrackId,
            encryptIdentityToken
        )
    }

    private companion object onErrorAcessoBio {
        /**
         * Read by decodeMethodName, which indexes it only for names longer than one byte.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        /**
         * Source array for both key conversions in decryptString. It must be non-null by the time
         * decryptString reaches its key-count step.
         */
        private var start: IntArray? = null
        /**
         * Set to 0 in init. With that value, decryptString's parity test sees 13, which is odd, so
         * key conversion starts at index 0.
         */
        private var cycleCount = 0
        /**
         * Running counters kept modulo 128. decryptString writes cycleState several times on each
         * call.
         */
        private var cycleState = 0
        private var AskPermissionActivity = 0
        private var startdefault = 0

        /**
         * These four labels are assigned in the init block below, each from one decryptString
         * result.
         */
        @Deprecated("")
        lateinit var onUserClosedCameraManually: String

        @Deprecated("")
        lateinit var onSystemClosedCameraTimeoutSession: String

        @Deprecated("")
        lateinit var onSystemChangedTypeCameraTimeoutFaceInference: String

        @Deprecated("")
        lateinit var AcessoBioListener: String

        /**
         * initNameTable and the start setter must run before the first decryptString call, because
         * decryptString reads start and decodeMethodName reads nameTable.
         */
        init {
            initNameTable()
            cycleCount = 0
            cycleState = 1
            AskPermissionActivity = 0
            startdefault = 1
            onSystemChangedTypeCameraTimeoutFaceInference()
            val firstLabel = arrayOfNulls<Any>(1)
            // getAbsoluteGravity(0, 0) is 0, so this label has length 10.
            decryptString(intArrayOf(), 10 - Gravity.getAbsoluteGravity(0, 0), firstLabel)
            onUserClosedCameraManually = (firstLabel[0] as String).intern()
            val secondLabel = arrayOfNulls<Any>(1)
            // indexOf on an empty string finds nothing and returns -1, so the length is 11.
            decryptString(intArrayOf(), 10 - TextUtils.indexOf("", '0'), secondLabel)
            onSystemClosedCameraTimeoutSession = (secondLabel[0] as String).intern()
            val thirdLabel = arrayOfNulls<Any>(1)
            // Color.blue(0) is 0, so the length is 10.
            decryptString(intArrayOf(), 10 - Color.blue(0), thirdLabel)
            onSystemChangedTypeCameraTimeoutFaceInference = (thirdLabel[0] as String).intern()
            val fourthLabel = arrayOfNulls<Any>(1)
            // An empty string trims to length 0, so the length is 9.
            decryptString(intArrayOf(), TextUtils.getTrimmedLength("") + 9, fourthLabel)
            AcessoBioListener = (fourthLabel[0] as String).intern()
            // With AskPermissionActivity at 0, this stores 69.
            startdefault = (AskPermissionActivity + 69) % 128
        }

        internal fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 190
        }

        internal fun onSystemChangedTypeCameraTimeoutFaceInference() {
            start = intArrayOf()
        }

        // Decodes the packed character blocks in data into a string of outputLength chars, stored in out[0]
        private fun decryptString(data: IntArray, outputLength: Int, out: Array<Any?>) {
            // state holds the loop index and the two 32-bit halves of the block being processed.
            // It is passed to the reflective calls inside the round loop.
            val state = getIp()
            val block = CharArray(4)
            // Two ints of data yield four chars, so the buffer holds data.size * 2 chars.
            val chars = CharArray(data.size * 2)
            var keys = start
            // Both key-conversion loops use this cache key, so the Method resolved by whichever
            // loop runs first is reused by the other.
            val methodKey = -420434226
            if (keys != null) {
                val counter = cycleCount
                val next = counter + 13
                cycleState = next % 128
                val size: Int
                val converted: IntArray
                var index: Int
                // The parity of cycleCount + 13 picks the starting index. With cycleCount at 0 the
                // sum is 13, which is odd, so every key is converted. In the even case,
                // converted[0] would keep its default of 0.
                if (next % 2 == 0) {
                    size = keys.size
                    converted = IntArray(size)
                    index = 1
                } else {
                    size = keys.size
                    converted = IntArray(size)
                    index = 0
                }
                cycleState = (counter + 85) % 128
                while (index < size) {
                    val key = keys[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = setAspectRatio.valueOf.get(methodKey)
                        if (method == null) {
                            // Traced with typical platform values: indexOf of an empty string in
                            // an empty string is 0, so offset is 2999. getMinVolume is 0.0, so the
                            // char is 59855. Elapsed realtime is positive, so the third argument
                            // is 45. The second loop reaches the same 2999, 59855 and 45 through
                            // different calls.
                            val offset = 2999 - TextUtils.indexOf("", "")
                            val minVolume = AudioTrack.getMinVolume()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val owner = setAspectRatio.onUserClosedCameraManually(
                                offset,
                                (59855 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                46 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            ) as Class<*>
                            val indexSeed: Byte = -1
                            val lengthSeed = (indexSeed + 1).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            // Seeds -1, 0 and 0 give a name length of 1 - 0 * 2 = 1.
                            // decodeMethodName therefore returns after one byte without reading
                            // the table.
                            decodeMethodName(indexSeed, lengthSeed, lengthSeed.toInt(), nameHolder)
                            method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                            setAspectRatio.valueOf.put(methodKey, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the invoked method in
                        // InvocationTargetException. Rethrowing its cause gives callers the
                        // original exception.
                        throw e.cause ?: e
                    }
                    converted[index] = value
                    index++
                }
                keys = converted
            }
            // roundKeys takes its length from the converted keys. The rounds read indices 0
            // through 17, so the array needs at least 18 entries.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // start is converted again, element by element from index 0, and these values fill
            // roundKeys.
            var source = start
            if (source != null) {
                val sourceSize = source.size
                val converted = IntArray(sourceSize)
                for (index in 0 until sourceSize) {
                    val key = source[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = setAspectRatio.valueOf.get(methodKey)
                        if (method == null) {
                            val offset = TextUtils.indexOf("", '0') + 3000
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = setAspectRatio.onUserClosedCameraManually(
                                offset,
                                (59856 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 45
                            ) as Class<*>
                            val indexSeed: Byte = -1
                            val lengthSeed = (indexSeed + 1).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeMethodName(indexSeed, lengthSeed, lengthSeed.toInt(), nameHolder)
                            method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                            setAspectRatio.valueOf.put(methodKey, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = value
                }
                source = converted
            }
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            // The index in state walks data two ints at a time. Nothing in this loop body advances
            // it directly; state is handed to the reflective call at the end of each pass.
            state.onUserClosedCameraManually = 0
            while (state.onUserClosedCameraManually < data.size) {
                cycleState = (cycleCount + 73) % 128
                // Each int is split into high and low 16-bit chars and then rejoined, so the left
                // half equals data[i] and the right half equals data[i + 1]. For example,
                // 0x00120034 splits into 0x0012 and 0x0034 and rejoins to 0x00120034. data needs
                // an even length for the read of data[i + 1].
                block[0] = (data[state.onUserClosedCameraManually] shr 16).toChar()
                block[1] = data[state.onUserClosedCameraManually].toChar()
                block[2] = (data[state.onUserClosedCameraManually + 1] shr 16).toChar()
                block[3] = data[state.onUserClosedCameraManually + 1].toChar()
                state.onSystemChangedTypeCameraTimeoutFaceInference = (block[0].code shl 16) + block[1].code
                state.AcessoBioListener = (block[2].code shl 16) + block[3].code
                getIp.onErrorAcessoBio(roundKeys)
                // In each of the sixteen rounds, the left half is XORed with the round key and
                // mixed. The mixed value and state go to a reflective four-argument call. Its Int
                // result becomes the new right half, and the old right half moves to the left.
                for (round in 0 until 16) {
                    state.onSystemChangedTypeCameraTimeoutFaceInference =
                        state.onSystemChangedTypeCameraTimeoutFaceInference xor roundKeys[round]
                    val mixed = getIp.onSystemClosedCameraTimeoutSession(state.onSystemChangedTypeCameraTimeoutFaceInference)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        // The owner class is located with 142, char 0 and 44, which is what
                        // positive scroll friction, zero degrees and resolveSize(0, 0) = 0
                        // produce.
                        var method: Any? = setAspectRatio.valueOf.get(-1131739624)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = (setAspectRatio.onUserClosedCameraManually(
                                143 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                View.resolveSize(0, 0) + 44
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            setAspectRatio.valueOf.put(-1131739624, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.onSystemChangedTypeCameraTimeoutFaceInference = state.AcessoBioListener
                    state.AcessoBioListener = value
                }
                // The last round's swap is undone. Then the right half is XORed with roundKeys[16]
                // and the left half with roundKeys[17].
                val swap = state.onSystemChangedTypeCameraTimeoutFaceInference
                state.onSystemChangedTypeCameraTimeoutFaceInference = state.AcessoBioListener
                state.AcessoBioListener = swap
                state.AcessoBioListener = state.AcessoBioListener xor roundKeys[16]
                state.onSystemChangedTypeCameraTimeoutFaceInference =
                    state.onSystemChangedTypeCameraTimeoutFaceInference xor roundKeys[17]
                // ushr 16 moves each half's upper 16 bits down into the range that toChar keeps.
                // toChar on its own keeps the lower 16 bits.
                block[0] = (state.onSystemChangedTypeCameraTimeoutFaceInference ushr 16).toChar()
                block[1] = state.onSystemChangedTypeCameraTimeoutFaceInference.toChar()
                block[2] = (state.AcessoBioListener ushr 16).toChar()
                block[3] = state.AcessoBioListener.toChar()
                getIp.onErrorAcessoBio(roundKeys)
                // The four chars are written from index * 2 onward. Because the index steps by two
                // ints, each block fills the next four slots of chars.
                chars[state.onUserClosedCameraManually * 2] = block[0]
                chars[state.onUserClosedCameraManually * 2 + 1] = block[1]
                chars[state.onUserClosedCameraManually * 2 + 2] = block[2]
                chars[state.onUserClosedCameraManually * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = setAspectRatio.valueOf.get(257699308)
                    if (method == null) {
                        // The arguments trace to 72, char 52498 and 33. The mirror of '0' is '0'
                        // (code 48), resolveOpacity(0, 0) is 0, and indexOf on an empty string is
                        // -1.
                        method = (setAspectRatio.onUserClosedCameraManually(
                            AndroidCharacter.getMirror('0').code + 24,
                            (Drawable.resolveOpacity(0, 0) + 52498).toChar(),
                            32 - TextUtils.indexOf("", '0', 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(257699308, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first outputLength chars are kept, which drops any trailing chars of the
            // final block. outputLength must not exceed data.size * 2.
            out[0] = String(chars, 0, outputLength)
        }

        // Builds a reflective method name from the name table, stored in out[0]
        private fun decodeMethodName(indexSeed: Byte, lengthSeed: Byte, valueSeed: Int, out: Array<Any?>) {
            // The name length is 1 - lengthSeed * 2. The first byte is valueSeed * 3 + 104, plus
            // the length when the table is null. Each later byte adds the next table entry to the
            // running value, with reads starting at table index indexSeed + 5.
            var value = valueSeed * 3 + 104
            var index = indexSeed + 4
            val size = 1 - lengthSeed * 2
            val table = nameTable
            val bytes = ByteArray(size)
            var pos: Int
            if (table == null) {
                value = size + value
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val nextPos = pos + 1
                bytes[pos] = value.toByte()
                index++
                if (nextPos == size) {
                    // ISO-8859-1 maps each byte to one char, so the name has exactly size
                    // characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += table!![index]
                pos = nextPos
            }
        }
    }
}
