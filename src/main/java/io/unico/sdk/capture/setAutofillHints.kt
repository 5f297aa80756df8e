/*
 * Encrypts and decrypts text with a javax.crypto Cipher in GCM mode, taking key and IV text from
 * the caller and converting it with getAdapterFromObject.CHARSET. The two override entry points
 * check their inputs, build a SecretKeySpec, and hand off to decryptBytes (Base64 input to
 * plaintext) or decryptString (plaintext to Base64 output). Any failure is reported to the
 * injected start object and becomes an empty string. The transformation and key algorithm names
 * are companion fields that the init block fills once, using decodeShifted and decodePairs over
 * character tables, with helper methods found by reflection and cached in setAspectRatio.valueOf.
 * The counters branchCounter, branchStep, setCameraBioManager and SelfieXActivity are static state
 * shared by every method here.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

import common.TextCharsets as getAdapterFromObject
import util.mayFillRequest

/**
 * start receives error reports built from any exception thrown while ciphering; it is the only
 * instance state, so all instances share the companion's decoded names.
 */
class setAutofillHints(
    private val start: isShowingLayoutBounds
) : isSoundEffectsEnabled {

    /**
     * Decrypts the Base64 data in p0 with key and IV text read from p2; returns null when p2 is
     * null and an empty string when deciphering fails.
     */
    override fun AcessoBioListener(
        p0: ByteArray,
        p1: setFocusableInTouchMode,
        p2: getVisibility?
    ): String? {
        return if (p2 != null) {
            // Both values from p2 are cast to String outside any try, so a non-String value throws
            // ClassCastException to the caller instead of being reported through start.
            val key = (p2.onSystemChangedTypeCameraTimeoutFaceInference() as String)
                .toByteArray(getAdapterFromObject.CHARSET)
            // The key bytes must have a length that the algorithm named by AskPermissionActivity
            // accepts; a wrong length surfaces in cipher.init and is caught in decryptBytes.
            val spec = SecretKeySpec(key, AskPermissionActivity)
            // The IV is the raw charset bytes of the text, not Base64-decoded, so the same text
            // always yields the same IV.
            val iv = (p2.onUserClosedCameraManually() as String)
                .toByteArray(getAdapterFromObject.CHARSET)
            decryptBytes(p0, spec, iv)
        } else {
            null
        }
    }

    override fun onUserClosedCameraManually(
        p0: String,
        p1: String?,
        p2: String?
    ): String? {
        // Any blank or missing argument short-circuits to null before a cipher is created; p1 is
        // checked with isNullOrEmpty, while p0 and p2 go through mayFillRequest.isBlank.
        return if (mayFillRequest.isBlank(p0) || p1.isNullOrEmpty() || p2 == null || mayFillRequest.isBlank(p2)) {
            // Despite the helper's name, this path encrypts p0 with key p1 and IV p2 and returns
            // the Base64 ciphertext.
            null
        } else p1?.toByteArray(getAdapterFromObject.CHARSET)
            ?.let { it ->
                decryptString(p0,
                    SecretKeySpec(it, AskPermissionActivity),
                    p2.toByteArray(getAdapterFromObject.CHARSET))
            }
    }

    /**
     * Inverse of decryptString: Base64-decodes p0, deciphers it, and rebuilds the text in
     * getAdapterFromObject.CHARSET.
     */
    private fun decryptBytes(
        p0: ByteArray,
        p1: SecretKeySpec,
        p2: ByteArray
    ): String {
        return try {
            // The transformation name is the companion field decoded in init, which Kotlin runs
            // when the class is first loaded, before this code can execute.
            val cipher = Cipher.getInstance(onSystemChangedTypeCameraTimeoutFaceInference)
            // GCMParameterSpec(128, p2) sets a 128-bit tag and uses p2 as the IV; in decrypt mode
            // doFinal fails when the tag does not verify, for example with a wrong key, a wrong IV
            // or altered data.
            cipher.init(
                Cipher.DECRYPT_MODE, p1, GCMParameterSpec(128, p2)
            )
            // On success setCameraBioManager is recomputed from SelfieXActivity; for example,
            // SelfieXActivity 1 gives (1 + 99) % 128 = 100.
            String(
                cipher.doFinal(
                    Base64.decode(
                        p0, Base64.DEFAULT
                    )
                ), getAdapterFromObject.CHARSET
            ).also { setCameraBioManager = (SelfieXActivity + 99) % 128 }
        } catch (e: Throwable) {
            // Any Throwable, including bad Base64 or a failed tag check, is wrapped with a
            // saveAttributeDataForStyleable value built from two decoded companion strings and
            // passed to start; the caller then gets an empty string instead of an exception.
            start.onSystemChangedTypeCameraTimeoutFaceInference(
                setVerticalScrollbarThumbDrawable(
                    e,
                    saveAttributeDataForStyleable(AcessoBioListener, onSystemClosedCameraTimeoutSession)
                )
            )
            ""
        }
    }

    private fun decryptString(
        p0: String,
        p1: SecretKeySpec,
        p2: ByteArray
    ): String {
        // The try yields either Base64 ciphertext or an empty string, so the counter update below
        // runs on both paths.
        val result = try {
            val cipher = Cipher.getInstance(onSystemChangedTypeCameraTimeoutFaceInference)
            // Encrypt mode with the caller's IV; doFinal appends the 128-bit tag to the ciphertext
            // before it is Base64-encoded.
            cipher.init(
                Cipher.ENCRYPT_MODE, p1, GCMParameterSpec(128, p2)
            )
            // Base64.DEFAULT inserts line breaks into long output, and the matching decode in
            // decryptBytes accepts them.
            Base64.encodeToString(
                cipher.doFinal(
                    p0.toByteArray(
                        getAdapterFromObject.CHARSET
                    )
                ), Base64.DEFAULT
            )
        } catch (e: Throwable) {
            // Reports failures the same way as decryptBytes, but with onErrorAcessoBio as the
            // second message part, so the two failure paths can be told apart.
            start.onSystemChangedTypeCameraTimeoutFaceInference(
                setVerticalScrollbarThumbDrawable(
                    e,
                    saveAttributeDataForStyleable(AcessoBioListener, onErrorAcessoBio)
                )
            )
            ""
        }
        // Mirrors the counter update in decryptBytes; for example, setCameraBioManager 100 gives
        // (100 + 83) % 128 = 55.
        SelfieXActivity = (setCameraBioManager + 83) % 128
        return result
    }

    companion object {
        /**
         * Running-sum deltas read by decodeBytes; set by initByteTable before any decode runs.
         */
        private var byteTable: ByteArray? = null
        private var byteSeed = 0
        /**
         * Mixing key passed with each char to the reflected method in decodeShifted; set in
         * AcessoBioListener().
         */
        private var CameraXBaseActivity = 0
        /**
         * Seed char that becomes the table width k in decodePairs, after passing through the
         * reflected key method.
         */
        private var onRequestPermissionsResult = '\u0000'
        /**
         * Encoded substitution table for decodePairs; each entry is mapped through a reflected
         * method before use, and a null table skips that mapping.
         */
        private var startdefault: CharArray? = null
        /**
         * These four counters stay within 0..127 because of the % 128 on every update, and some
         * branches depend on the parity of the sums.
         */
        private var branchCounter = 0
        private var branchStep = 0
        private var setCameraBioManager = 0
        private var SelfieXActivity = 0

        /**
         * Decoded in init; second part of the error message from decryptBytes.
         */
        @JvmField
        var onSystemClosedCameraTimeoutSession: String

        /**
         * Decoded in init; second part of the error message from decryptString.
         */
        @JvmField
        var onErrorAcessoBio: String

        /**
         * Decoded in init; first part of both error messages.
         */
        @JvmField
        var AcessoBioListener: String

        /**
         * Decoded in init; the transformation passed to Cipher.getInstance in both cipher methods.
         */
        @JvmField
        var onSystemChangedTypeCameraTimeoutFaceInference: String

        /**
         * Decoded last in init; the algorithm name for every SecretKeySpec built here.
         */
        private val AskPermissionActivity: String

        /**
         * Order matters here: the byte table, the char table, the mixing key and the seed must
         * exist before the decode calls read them, and every decoded field is assigned before any
         * cipher method can run.
         */
        init {
            initByteTable()
            branchCounter = 0
            branchStep = 1
            setCameraBioManager = 0
            SelfieXActivity = 1
            AcessoBioListener()

            // These platform calls only feed argument arithmetic; each decoded string's rotation,
            // length and offset are derived from their return values.
            val touchSlop = ViewConfiguration.getTouchSlop()
            val indexOf = TextUtils.indexOf("", '0')
            val green = Color.green(0)
            val out = arrayOfNulls<Any>(1)
            decodeShifted(true, 6 - (touchSlop shr 8), "", indexOf + 11, green + 209, out)
            // decodeShifted writes its string into out[0]; intern() makes later equal strings
            // share one instance.
            onSystemClosedCameraTimeoutSession = (out[0] as String).intern()

            val resolveSize = View.resolveSize(0, 0)
            val indexOf1 = TextUtils.indexOf("", '0', 0)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val out1 = arrayOfNulls<Any>(1)
            decodeShifted(
                false, 10 - resolveSize, "", 9 - indexOf1,
                211 - globalActionKeyTimeout.compareTo(0L), out1
            )
            onErrorAcessoBio = (out1[0] as String).intern()

            val gidForName = Process.getGidForName("")
            val offsetBefore = TextUtils.getOffsetBefore("", 0)
            val argb = Color.argb(0, 0, 0, 0)
            val out2 = arrayOfNulls<Any>(1)
            decodeShifted(true, gidForName + 5, "", 16 - offsetBefore, argb + 207, out2)
            AcessoBioListener = (out2[0] as String).intern()

            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // compareTo returns -1, 0 or 1, so shift lies in 79..81; decodePairs subtracts it from
            // unpaired or doubled chars.
            val shift = (80 - currentThreadTimeMillis.compareTo(-1L)).toByte()
            val offsetBefore1 = TextUtils.getOffsetBefore("", 0)
            val out3 = arrayOfNulls<Any>(1)
            // Unlike the other names, this one goes through decodePairs, the table-based decoder.
            decodePairs("", shift, offsetBefore1 + 17, out3)
            onSystemChangedTypeCameraTimeoutFaceInference = (out3[0] as String).intern()

            val offsetAfter = TextUtils.getOffsetAfter("", 0)
            val currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis()
            val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
            val out4 = arrayOfNulls<Any>(1)
            decodeShifted(
                false, 2 - offsetAfter, "",
                4 - currentThreadTimeMillis1.compareTo(-1L),
                183 - (keyRepeatTimeout shr 16), out4
            )
            AskPermissionActivity = (out4[0] as String).intern()

            val check = setCameraBioManager + 101
            SelfieXActivity = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Seeds the state read by decodeShifted and decodePairs; init calls it before any decode.
         */
        internal fun AcessoBioListener() {
            CameraXBaseActivity = -1987507768
            startdefault = charArrayOf()
            onRequestPermissionsResult = '\u68cf'
        }

        /**
         * Resets the delta table and seed used by decodeBytes.
         */
        internal fun initByteTable() {
            byteTable = byteArrayOf()
            byteSeed = 61
        }

        // Decodes a string by shifting each char, mixing it through a looked-up method,
        // then rotating and optionally reversing the result.
        private fun decodeShifted(
            reverse: Boolean,
            rotation: Int,
            source: String?,
            length: Int,
            offset: Int,
            out: Array<Any?>
        ) {
            try {
                // branchStep and branchCounter are updated here and inside the loop; they only
                // steer branches, not the decoded chars.
                var step = branchStep
                branchCounter = (step + 69) % 128
                val chars: CharArray?
                if (source != null) {
                    step += 73
                    branchCounter = step % 128
                    if (step % 2 != 0) {
                        chars = source.toCharArray()
                        val trap = 19 / 0
                    } else {
                        chars = source.toCharArray()
                    }
                } else {
                    chars = null
                }
                // The holder from getLatitude() carries the loop index (AcessoBioListener), the
                // current source char (onErrorAcessoBio) and the rotation amount
                // (onUserClosedCameraManually).
                val latitude = getLatitude()
                var result = CharArray(length)
                latitude.AcessoBioListener = 0
                // The loop body never changes the index itself; it relies on the reflected advance
                // method called at the end of each pass to move latitude.AcessoBioListener
                // forward.
                while (latitude.AcessoBioListener < length) {
                    branchStep = (branchCounter + 105) % 128
                    latitude.onErrorAcessoBio = chars!![latitude.AcessoBioListener]
                    // The first stage adds offset to the source char; for example, offset 209 and
                    // char code 40 give 249.
                    result[latitude.AcessoBioListener] = (offset + latitude.onErrorAcessoBio.code).toChar()
                    val index = latitude.AcessoBioListener
                    val current = result[index]
                    val key = CameraXBaseActivity
                    // A reflected method is looked up only when missing from
                    // setAspectRatio.valueOf, then stored under a fixed key, so later passes and
                    // later calls reuse the same Method.
                    var mixMethod = setAspectRatio.valueOf.get(2143533142)
                    if (mixMethod == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = setAspectRatio.onUserClosedCameraManually(
                            954 - View.resolveSizeAndState(0, 0, 0),
                            packedPositionForGroup.compareTo(0L).toChar(),
                            79 - Color.alpha(0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        // The method name comes from decodeBytes with base 0x17, so it differs
                        // from names that other lookups build with base 0 or 3.
                        decodeBytes(zero.toInt(), zero.toShort(), (zero.toInt() or 0x17).toShort(), nameOut)
                        mixMethod = owner.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        setAspectRatio.valueOf.put(2143533142, mixMethod)
                    }
                    // The call is static (null receiver), and the result must be a boxed Char or
                    // the cast throws.
                    result[index] = (mixMethod as Method).invoke(null, current.code, key) as Char
                    var advanceMethod = setAspectRatio.valueOf.get(413938983)
                    if (advanceMethod == null) {
                        advanceMethod = (setAspectRatio.onUserClosedCameraManually(
                            343 - TextUtils.getOffsetBefore("", 0),
                            (Process.myPid() shr 22).toChar(),
                            35 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(413938983, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, latitude, latitude)
                }
                // Left-rotates the result by rotation places: length 5 and rotation 2 turn abcde
                // into cdeab. A rotation above length makes arraycopy throw
                // IndexOutOfBoundsException, and zero or a negative value skips this step.
                if (rotation > 0) {
                    latitude.onUserClosedCameraManually = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(
                        copy, 0, result, length - latitude.onUserClosedCameraManually,
                        latitude.onUserClosedCameraManually
                    )
                    System.arraycopy(
                        copy, latitude.onUserClosedCameraManually, result, 0,
                        length - latitude.onUserClosedCameraManually
                    )
                }
                // Reversal runs after rotation, so with reverse set, cdeab becomes baedc.
                if (reverse) {
                    val reversed = CharArray(length)
                    latitude.AcessoBioListener = 0
                    while (latitude.AcessoBioListener < length) {
                        reversed[latitude.AcessoBioListener] = result[length - latitude.AcessoBioListener - 1]
                        var advanceMethod = setAspectRatio.valueOf.get(413938983)
                        if (advanceMethod == null) {
                            advanceMethod = (setAspectRatio.onUserClosedCameraManually(
                                343 - Color.blue(0),
                                (-1 - Process.getGidForName("")).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 35
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            setAspectRatio.valueOf.put(413938983, advanceMethod)
                        }
                        (advanceMethod as Method).invoke(null, latitude, latitude)
                    }
                    branchStep = (branchCounter + 85) % 128
                    result = reversed
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause
                // gives callers the original exception.
                throw e.cause ?: e
            }
        }

        // Decodes a string two chars at a time through a substitution table.
        private fun decodePairs(source: String?, shift: Byte, length: Int, out: Array<Any?>) {
            try {
                val chars: CharArray?
                if (source != null) {
                    branchStep = (branchCounter + 3) % 128
                    chars = source.toCharArray()
                } else {
                    chars = null
                }
                // The camera object holds the pair index (AcessoBioListener) and the pair's two
                // char codes; its other fields serve as row and column numbers in the table index
                // row * k + column.
                val camera = ResultCamera()
                var table = startdefault
                // The mapped entries go into a new array, so startdefault itself is left
                // unchanged.
                if (table != null) {
                    val step = branchStep + 61
                    branchCounter = step % 128
                    val tableSize = table.size
                    val decodedTable = CharArray(tableSize)
                    for (i in 0 until tableSize) {
                        val entry = table[i]
                        // This lookup and the key lookup below share cache key -852166558, so
                        // whichever runs first stores the Method that the other reuses.
                        var tableMethod = setAspectRatio.valueOf.get(-852166558)
                        if (tableMethod == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val owner = setAspectRatio.onUserClosedCameraManually(
                                1426 - globalActionKeyTimeout.compareTo(0L),
                                (41066 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                                View.resolveSize(0, 0) + 54
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(zero.toInt(), zero.toShort(), zero.toShort(), nameOut)
                            tableMethod = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            setAspectRatio.valueOf.put(-852166558, tableMethod)
                        }
                        decodedTable[i] = (tableMethod as Method).invoke(null, entry.code) as Char
                    }
                    table = decodedTable
                }
                var keyMethod = setAspectRatio.valueOf.get(-852166558)
                if (keyMethod == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = setAspectRatio.onUserClosedCameraManually(
                        1425 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 41065).toChar(),
                        53 - TextUtils.indexOf("", '0', 0)
                    ) as Class<*>
                    val zero: Byte = 0
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeBytes(zero.toInt(), zero.toShort(), zero.toShort(), nameOut)
                    keyMethod = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    setAspectRatio.valueOf.put(-852166558, keyMethod)
                }
                // k, the table width, comes from mapping the seed char through the same method as
                // the table entries.
                val key = (keyMethod as Method).invoke(null, onRequestPermissionsResult.code) as Char
                val result = CharArray(length)
                val pairEnd: Int
                // An odd length leaves the last char without a partner, so it is only shifted; for
                // example, length 7 makes pairEnd 6 and result[6] = chars[6] - shift.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    result[pairEnd] = (chars!![pairEnd].code - shift).toChar()
                } else {
                    pairEnd = length
                }
                // Pairs are processed only when at least one full pair exists.
                if (pairEnd > 1) {
                    camera.AcessoBioListener = 0
                    while (camera.AcessoBioListener < pairEnd) {
                        camera.onErrorAcessoBio = chars!![camera.AcessoBioListener].code
                        camera.onSystemChangedTypeCameraTimeoutFaceInference = chars[camera.AcessoBioListener + 1].code
                        // A doubled char is not looked up in the table; both copies simply
                        // subtract shift.
                        if (camera.onErrorAcessoBio == camera.onSystemChangedTypeCameraTimeoutFaceInference) {
                            result[camera.AcessoBioListener] = (camera.onErrorAcessoBio - shift).toChar()
                            result[camera.AcessoBioListener + 1] =
                                (camera.onSystemChangedTypeCameraTimeoutFaceInference - shift).toChar()
                        } else {
                            val k = key.code
                            var rowMethod = setAspectRatio.valueOf.get(-1316062875)
                            if (rowMethod == null) {
                                rowMethod = (setAspectRatio.onUserClosedCameraManually(
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 343,
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                    View.MeasureSpec.getMode(0) + 35
                                ) as Class<*>).getMethod(
                                    "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                setAspectRatio.valueOf.put(-1316062875, rowMethod)
                            }
                            // The returned position, compared with camera.CameraXBaseActivity,
                            // selects one of three ways of reading the pair from the table.
                            val position = (rowMethod as Method).invoke(
                                null, camera, camera, k, camera, camera, k,
                                camera, camera, k, camera, camera, k, camera
                            ) as Int
                            if (position == camera.CameraXBaseActivity) {
                                branchCounter = (branchStep + 1) % 128
                                var indexMethod = setAspectRatio.valueOf.get(-1139171801)
                                if (indexMethod == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    val owner = setAspectRatio.onUserClosedCameraManually(
                                        712 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 64743).toChar(),
                                        66 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeBytes(zero.toInt(), zero.toShort(), (zero + 3).toShort(), nameOut)
                                    indexMethod = owner.getMethod(
                                        nameOut[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    setAspectRatio.valueOf.put(-1139171801, indexMethod)
                                }
                                val firstIndex = (indexMethod as Method).invoke(
                                    null, camera, camera, k, k, camera, camera, k, k, camera, k, camera
                                ) as Int
                                // The first char comes from the index returned by indexMethod, and
                                // the second from row onSystemClosedCameraTimeoutSession at column
                                // CameraXBaseActivity.
                                result[camera.AcessoBioListener] = table!![firstIndex]
                                result[camera.AcessoBioListener + 1] =
                                    table[camera.onSystemClosedCameraTimeoutSession * k + camera.CameraXBaseActivity]
                            } else if (camera.onUserClosedCameraManually == camera.onSystemClosedCameraTimeoutSession) {
                                // Equal rows: both columns step back by one with wraparound, so
                                // with k 5, column 0 becomes 4 and column 3 becomes 2; adding k -
                                // 1 before the % keeps the value non-negative.
                                branchCounter = (branchStep + 67) % 128
                                camera.start = (camera.start + k - 1) % k
                                camera.CameraXBaseActivity = (camera.CameraXBaseActivity + k - 1) % k
                                result[camera.AcessoBioListener] =
                                    table!![camera.onUserClosedCameraManually * k + camera.start]
                                result[camera.AcessoBioListener + 1] =
                                    table[camera.onSystemClosedCameraTimeoutSession * k + camera.CameraXBaseActivity]
                            } else {
                                // The first char reads row onUserClosedCameraManually at column
                                // CameraXBaseActivity, and the second reads row
                                // onSystemClosedCameraTimeoutSession at column start, the reverse
                                // of the column pairing in the equal-row case.
                                result[camera.AcessoBioListener] =
                                    table!![camera.onUserClosedCameraManually * k + camera.CameraXBaseActivity]
                                result[camera.AcessoBioListener + 1] =
                                    table[camera.onSystemClosedCameraTimeoutSession * k + camera.start]
                            }
                        }
                        // A step of two keeps the index on pair starts, and because pairEnd is
                        // even the loop ends exactly at it.
                        camera.AcessoBioListener += 2
                    }
                }
                // As the last step, every char, including an odd tail, is XORed with the fixed
                // mask 0x359a; applying the same XOR twice restores the original.
                for (i in 0 until length) {
                    result[i] = (result[i].code xor 0x359a).toChar()
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a method name from the byte table; each char is the running sum of table entries.
        private fun decodeBytes(count: Int, startIndex: Short, base: Short, out: Array<Any?>) {
            // Produces count * 4 + 1 bytes: the first is base + 98, and each later byte adds the
            // next table entry to the running value. For example, count 1, startIndex 0 and base 0
            // read entries 4 to 7; with entries 1, 2, 3, 4 the bytes are 98, 99, 101, 104, 108.
            val last = count * 4
            val table = byteTable
            var position = startIndex * 2 + 4
            var value = base + 98
            val bytes = ByteArray(last + 1)
            var index = 0
            // Without a table, the start value also absorbs the position and reading starts one
            // entry later; any count above zero then fails on table!!.
            if (table == null) {
                value = position + value
                position++
            }
            while (true) {
                // toByte keeps the low 8 bits, and ISO_8859_1 maps each byte to one char in
                // 0..255, so a running value of 200 becomes the char U+00C8.
                bytes[index] = value.toByte()
                // The check comes before the table read, so count 0 returns a single char without
                // touching the table.
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += table!![position]
                position++
            }
        }
    }
}
