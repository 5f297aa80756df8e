/*
 * Encrypts a caller's string with a public key whose Base64 X.509 encoding comes from the settings
 * provider, and returns the ciphertext as Base64 text. It returns null when mayFillRequest.isBlank
 * accepts the input and an empty string on any failure. The key algorithm, cipher transformation,
 * error texts and names of reflectively called helpers are built at run time by three companion
 * decoders: decodeString, decodePairs and decodeMethodName. The companion init block must run
 * before any of them, because it seeds the byte table, keys and char table they read, and only
 * then fills the four public string fields. The two pairs of companion counters are shared mutable
 * statics stepped modulo 128 and only steer parity choices between branches.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.nimbusds.jose.util.Base64
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import util.mayFillRequest

/**
 * Implements getLayoutDirection: settingsProvider supplies the key text and errorReporter receives
 * failures. Neither is reassigned, and all other state lives in the companion, so every instance
 * shares the same counters and decoded names.
 */
class setLayoutDirection(
    private val settingsProvider: setContextClickable,
    private val errorReporter: isShowingLayoutBounds
) : getLayoutDirection {

    /**
     * Returns null without reading the key when mayFillRequest.isBlank accepts the value.
     * Otherwise it fetches the key text from settingsProvider and hands both to encrypt, passing
     * encrypt's empty-string failure result through unchanged.
     */
    override fun onSystemChangedTypeCameraTimeoutFaceInference(value: String): String? {
        // Steps the shared branch counter. For example, with branchCounter 0 the sum 43 leaves
        // branchState at 43; the value only feeds later parity checks.
        branchState = (branchCounter + 43) % 128
        val s: String?
        if (mayFillRequest.isBlank(value)) {
            // On the blank path the counter is stepped again, and its parity decides which side
            // branch runs before null is assigned.
            val i = branchCounter + 67
            branchState = i % 128
            if ((if (i % 2 == 0) 94 else 46) == 94) {
                val i1 = 65 / 0
            }
            s = null
        } else {
            // The settings lookup is chained: the first AcessoBioListener call takes the
            // setAllowClickWhenDisabled constant, and the second yields the key text passed to
            // encrypt.
            s = encrypt(settingsProvider.AcessoBioListener(setAllowClickWhenDisabled.AcessoBioListener)
                .AcessoBioListener(), value)
        }
        return s
    }

    // Encrypts the value with the given Base64 encoded X.509 public key; reports the failure and returns "" on error.
    private fun encrypt(publicKey: String, value: String?): String {
        // s starts empty and the catch block returns it as is, so every failure yields an empty
        // string rather than null or a thrown exception.
        var s = ""
        val s1: String = try {
            // The key text must be Base64 of DER-encoded X.509 SubjectPublicKeyInfo bytes;
            // malformed text fails here or in generatePublic and lands in the catch.
            val bs = Base64(publicKey).decode()
            val spec = X509EncodedKeySpec(bs)
            // Color.red(0) is 0, so the key passed below is 27437, the same key the init block
            // uses for KEY_ALGORITHM; the decoded name selects the KeyFactory algorithm.
            val red = Color.red(0)
            val os = arrayOfNulls<Any>(1)
            decodeString("", red + 27437, os)
            val key: PublicKey = KeyFactory.getInstance((os[0] as String).intern()).generatePublic(spec)
            // AudioTrack.getMaxVolume returns a positive value, so the sign expression adds 1 and
            // the key becomes 6637. That decoded name selects the Cipher transformation.
            val maxVolume = AudioTrack.getMaxVolume()
            val os1 = arrayOfNulls<Any>(1)
            decodeString("",
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 6636, os1)
            val instance = Cipher.getInstance((os1[0] as String).intern())
            // Mode 1 is Cipher.ENCRYPT_MODE, so the public key encrypts here rather than decrypts.
            instance.init(1, key)
            val charset: Charset = StandardCharsets.UTF_8
            // A null value is rejected with a NullPointerException whose message comes from
            // decodePairs. The throw is caught below, so callers still get the empty-string
            // result.
            if (value == null) {
                // myTid shifted right by 22 is 0 for thread ids below 2^22, giving shift 78.
                // getKeyRepeatDelay shifted right by 16 is 0 for delays below 65536 ms, giving
                // length 53.
                val b = (78 - (android.os.Process.myTid() shr 22)).toByte()
                val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
                val os2 = arrayOfNulls<Any>(1)
                decodePairs("",
                    b, (keyRepeatDelay shr 16) + 53, os2)
                val s2 = (os2[0] as String).intern()
                throw NullPointerException(s2)
            }
            val bytes = value.toByteArray(charset)
            // doFinal encrypts the UTF-8 bytes in a single call; nimbus Base64.encode wraps the
            // ciphertext, and toString yields its standard Base64 text.
            Base64.encode(instance.doFinal(bytes)).toString()
        } catch (e: Throwable) {
            // Any Throwable from decoding, key parsing or encryption ends here: it is reported to
            // errorReporter and not rethrown.
            val bounds = errorReporter
            // getOffsetAfter on an empty text at offset 0 returns 0, so the key is 29339.
            // MotionEvent.axisFromString("") returns -1, so init also computes 29339 for
            // ENCRYPTION_ERROR_CODE.
            val offsetAfter = TextUtils.getOffsetAfter("", 0)
            val os = arrayOfNulls<Any>(1)
            decodeString("",
                29339 - offsetAfter, os)
            val s2 = (os[0] as String).intern()
            // getGlobalActionKeyTimeout is positive, so the sign expression adds 1 and the key is
            // 10847, the key init uses for ENCRYPTION_ERROR_DESCRIPTION.
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val os1 = arrayOfNulls<Any>(1)
            decodeString("",
                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 10846, os1)
            val s3 = (os1[0] as String).intern()
            // The two decoded texts and the caught exception pass through
            // saveAttributeDataForStyleable and setVerticalScrollbarThumbDrawable into
            // errorReporter's callback before the empty result is returned.
            val styleable = saveAttributeDataForStyleable(s2, s3)
            bounds.onSystemChangedTypeCameraTimeoutFaceInference(setVerticalScrollbarThumbDrawable(e, styleable))
            branchCounter = (branchState + 85) % 128
            return s
        }
        // On success the counters step once more and the Base64 ciphertext becomes the result.
        branchState = (branchCounter + 65) % 128
        s = s1
        branchCounter = (branchState + 85) % 128
        return s
    }

    companion object {
        /**
         * Byte table walked by decodeMethodName to build helper method names; assigned once by
         * initNameData during companion init.
         */
        private var nameData: ByteArray? = null
        private var nameSeed = 0
        /**
         * Character handed to the reflective char helper in decodePairs; the result is used as the
         * substitution table's row width.
         */
        private var pairSeed = 0.toChar()
        /**
         * Combined by XOR with a fixed 64-bit mask and with each helper result in decodeString;
         * assigned by initKeys.
         */
        private var stringKey = 0L
        /**
         * Substitution table that decodePairs maps character by character through a helper before
         * its pair lookups; it is read, not written back.
         */
        private var pairTable: CharArray? = null
        /**
         * Parity counters shared by decodeString and decodePairs; init resets them to 0 and 1, and
         * each step keeps them in 0..127.
         */
        private var decodeCounter = 0
        private var decodeState = 0
        /**
         * Parity counters for the instance methods, reset in init next to the decoder counters.
         */
        private var branchCounter = 0
        private var branchState = 0

        @Deprecated("")
        @JvmField
        var ENCRYPTION_ERROR_DESCRIPTION: String? = null

        /**
         * Filled in init from key 29339, the key encrypt's catch block decodes for the first text
         * it reports.
         */
        @Deprecated("")
        @JvmField
        var ENCRYPTION_ERROR_CODE: String? = null

        /**
         * Filled in init from key 6637, the same key encrypt decodes for Cipher.getInstance.
         */
        @Deprecated("")
        @JvmField
        var CIPHER_TRANSFORMATION: String? = null

        /**
         * Filled in init from key 27437, the same key encrypt decodes for KeyFactory.getInstance.
         */
        @Deprecated("")
        @JvmField
        var KEY_ALGORITHM: String? = null

        /**
         * Order matters here. nameData, stringKey, pairTable and pairSeed must be set before the
         * first decodeString call, because decoding resolves helpers through decodeMethodName and
         * mixes in stringKey.
         */
        init {
            initNameData()
            decodeCounter = 0
            decodeState = 1
            branchCounter = 0
            branchState = 1
            initKeys()
            // TextUtils.indexOf of an empty needle from index 0 returns 0, so the key is 10847.
            val indexOf = TextUtils.indexOf("", "", 0)
            val os = arrayOfNulls<Any>(1)
            decodeString("", indexOf + 10847, os)
            ENCRYPTION_ERROR_DESCRIPTION = (os[0] as String).intern()
            // axisFromString finds no axis named by an empty string and returns -1, so the key
            // becomes 29338 + 1 = 29339.
            val axisFromString = MotionEvent.axisFromString("")
            val os1 = arrayOfNulls<Any>(1)
            decodeString("",
                29338 - axisFromString, os1)
            ENCRYPTION_ERROR_CODE = (os1[0] as String).intern()
            val indexOf1 = TextUtils.indexOf("", "", 0, 0)
            val os2 = arrayOfNulls<Any>(1)
            decodeString("",
                indexOf1 + 6637, os2)
            CIPHER_TRANSFORMATION = (os2[0] as String).intern()
            // A measure spec of 0 is MeasureSpec.UNSPECIFIED, so resolveSize returns the size 0
            // and the key is 27437.
            val resolveSize = View.resolveSize(0, 0)
            val os3 = arrayOfNulls<Any>(1)
            decodeString("", resolveSize + 27437, os3)
            KEY_ALGORITHM = (os3[0] as String).intern()
            val i = branchState + 51
            branchCounter = i % 128
            if (i % 2 != 0) {
                val i1 = 25 / 0
            }
        }

        // Decodes a string character by character through reflectively resolved helpers.
        private fun decodeString(data: String?, key: Int, out: Array<Any?>) {
            val source: Any?
            if (data != null) {
                decodeState = (decodeCounter + 119) % 128
                source = data.toCharArray()
            } else {
                source = data
            }
            // data must be non-null: a null source fails this cast before any decoding starts.
            val cs = source as CharArray
            val description = getDescription()
            // The key is stored in the holder so the per-character helper can read it together
            // with each character code.
            description.onErrorAcessoBio = key
            val length = cs.size
            val ls = LongArray(length)
            // The loop index lives in the holder, and this method never increments it, so only the
            // two-argument helper moves either loop forward.
            description.onSystemClosedCameraTimeoutSession = 0
            // Assigned only by a failing reflective call; every path that leaves the loops without
            // returning goes through a break that set it.
            lateinit var e: Throwable
            while (true) {
                if (description.onSystemClosedCameraTimeoutSession >= cs.size) {
                    // The second pass starts once the index reaches the end. It resets the index
                    // and turns each stored long into a char by keeping its low 16 bits.
                    val cs1 = CharArray(length)
                    description.onSystemClosedCameraTimeoutSession = 0
                    while (true) {
                        if (description.onSystemClosedCameraTimeoutSession >= cs.size) {
                            val s1 = String(cs1)
                            val i = decodeState + 83
                            decodeCounter = i % 128
                            if (i % 2 != 0) {
                                val i1 = 25 / 0
                                out[0] = s1
                                return
                            }
                            out[0] = s1
                            return
                        }
                        cs1[description.onSystemClosedCameraTimeoutSession] =
                            ls[description.onSystemClosedCameraTimeoutSession].toInt().toChar()
                        try {
                            val os1 = arrayOf<Any?>(description, description)
                            // Method objects are cached in setAspectRatio.valueOf under fixed ids,
                            // so the class lookup and name decoding run once per id and later
                            // calls reuse the cached Method.
                            var o2: Any? = setAspectRatio.valueOf.get(-682507279)
                            if (o2 == null) {
                                val c = setAspectRatio.onUserClosedCameraManually(TextUtils.indexOf("", "", 0)
                                    + 1033, ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 35043).toChar(),
                                    59 - TextUtils.lastIndexOf("", '0', 0)) as Class<*>
                                val b: Byte = 0
                                val os2 = arrayOfNulls<Any>(1)
                                // A sizeKey of 0 makes decodeMethodName emit a single byte
                                // computed from valueKey alone, so no nameData entry is read for
                                // this name.
                                decodeMethodName(b, b.toInt() or 0x10, b, os2)
                                o2 = c.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                                setAspectRatio.valueOf.put(-682507279, o2)
                            }
                            (o2 as Method).invoke(null, *os1)
                        } catch (e1: Throwable) {
                            e = e1
                            break
                        }
                    }
                    break
                }
                val index = description.onSystemClosedCameraTimeoutSession
                val c = cs[description.onSystemClosedCameraTimeoutSession]
                val longValue: Long = try {
                    val os1 = arrayOfNulls<Any>(3)
                    os1[2] = description
                    os1[1] = description
                    // Arguments go in the order character code, holder, holder, matching the int,
                    // Object, Object signature looked up below.
                    os1[0] = c.code
                    var o2: Any? = setAspectRatio.valueOf.get(-36932451)
                    if (o2 == null) {
                        val c1 = setAspectRatio.onUserClosedCameraManually(View.resolveSize(0, 0) + 2064,
                            (12642 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            92 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) as Class<*>
                        val b: Byte = 0
                        val os2 = arrayOfNulls<Any>(1)
                        decodeMethodName(b, b.toInt() or 0x11, b, os2)
                        o2 = c1.getMethod(os2[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(-36932451, o2)
                    }
                    (o2 as Method).invoke(null, *os1) as Long
                } catch (e1: Throwable) {
                    e = e1
                    break
                }
                // Both stringKey and the mask are fixed once initKeys has run, so each character's
                // long is unmasked with the same 64-bit value.
                ls[index] = longValue xor (stringKey xor 0x825e8db4d170438cUL.toLong())
                try {
                    val os1 = arrayOf<Any?>(description, description)
                    var o2: Any? = setAspectRatio.valueOf.get(-682507279)
                    if (o2 == null) {
                        val i = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1033
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val c1 = setAspectRatio.onUserClosedCameraManually(i,
                            (35044
                                - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                            60 - Color.red(0)) as Class<*>
                        val b: Byte = 0
                        val os2 = arrayOfNulls<Any>(1)
                        decodeMethodName(b, b.toInt() or 0x10, b, os2)
                        o2 = c1.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(-682507279, o2)
                    }
                    (o2 as Method).invoke(null, *os1)
                    // continue goes back to the bounds check. The loop ends only when the helper
                    // has moved the index to cs.size or a call throws.
                    continue
                } catch (e1: Throwable) {
                    e = e1
                }
                break
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so its
            // cause is rethrown when present; lookup or cast failures are thrown directly.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        // Decodes a string from character pairs looked up in a substitution table.
        private fun decodePairs(data: String?, shift: Byte, length: Int, out: Array<Any?>) {
            val cs = data?.toCharArray()
            val camera = ResultCamera()
            var table = pairTable
            lateinit var e: Throwable
            l1@ do {
                if (table != null) {
                    val i1 = decodeCounter + 115
                    decodeState = i1 % 128
                    val tableLength: Int
                    val cs1: CharArray
                    var i2: Int
                    // On an even sum the copy starts at index 1, leaving the first slot of the new
                    // table at the default char; on an odd sum every entry is mapped.
                    if (i1 % 2 == 0) {
                        tableLength = table.size
                        cs1 = CharArray(tableLength)
                        i2 = 1
                    } else {
                        tableLength = table.size
                        cs1 = CharArray(tableLength)
                        i2 = 0
                    }
                    while (i2 < tableLength) {
                        val c = table[i2]
                        val charValue: Char = try {
                            val os1 = arrayOf<Any?>(c.code)
                            var o1: Any? = setAspectRatio.valueOf.get(-852166558)
                            if (o1 == null) {
                                val i3 = 1425 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                val c1 = (ExpandableListView.getPackedPositionGroup(0L) + 41065).toChar()
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val c2 = setAspectRatio.onUserClosedCameraManually(i3, c1,
                                    55
                                        - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)) as Class<*>
                                val b1: Byte = 0
                                val os2 = arrayOfNulls<Any>(1)
                                decodeMethodName(b1, b1.toInt(), b1, os2)
                                o1 = c2.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
                                setAspectRatio.valueOf.put(-852166558, o1)
                            }
                            (o1 as Method).invoke(null, *os1) as Char
                        } catch (e1: Throwable) {
                            e = e1
                            break@l1
                        }
                        cs1[i2] = charValue
                        i2++
                    }
                    table = cs1
                }
                val c = pairSeed
                val tableWidth: Char = try {
                    val os1 = arrayOf<Any?>(c.code)
                    var o1: Any? = setAspectRatio.valueOf.get(-852166558)
                    if (o1 == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val c1 = setAspectRatio.onUserClosedCameraManually((if (uptimeMillis < 0L) -1
                            else if (uptimeMillis == 0L) 0 else 1) + 1424,
                            (41065 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 54) as Class<*>
                        val b1: Byte = 0
                        val os2 = arrayOfNulls<Any>(1)
                        decodeMethodName(b1, b1.toInt(), b1, os2)
                        o1 = c1.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
                        setAspectRatio.valueOf.put(-852166558, o1)
                    }
                    (o1 as Method).invoke(null, *os1) as Char
                } catch (e1: Throwable) {
                    e = e1
                    break@l1
                }
                val cs1 = CharArray(length)
                val i1: Int
                // For an odd length such as 53, index 52 is only shifted and pairs cover indices 0
                // to 51; for an even length every character is part of a pair.
                if (length % 2 != 0) {
                    i1 = length - 1
                    cs1[i1] = (cs!![i1].code - shift).toChar()
                } else {
                    i1 = length
                }
                if (i1 > 1) {
                    decodeCounter = (decodeState + 85) % 128
                    camera.AcessoBioListener = 0
                    decodeCounter = (decodeState + 103) % 128
                    while (camera.AcessoBioListener < i1) {
                        decodeState = (decodeCounter + 73) % 128
                        camera.onErrorAcessoBio = cs!![camera.AcessoBioListener].code
                        camera.onSystemChangedTypeCameraTimeoutFaceInference = cs[camera.AcessoBioListener + 1].code
                        if (camera.onErrorAcessoBio == camera.onSystemChangedTypeCameraTimeoutFaceInference) {
                            cs1[camera.AcessoBioListener] = (camera.onErrorAcessoBio - shift).toChar()
                            cs1[camera.AcessoBioListener + 1] = (camera.onSystemChangedTypeCameraTimeoutFaceInference
                                - shift).toChar()
                        } else {
                            // The 13-argument helper receives camera and tableWidth. Its int
                            // result is compared with camera.CameraXBaseActivity to choose one of
                            // three lookup rules.
                            val intValue: Int = try {
                                val os1 = arrayOfNulls<Any>(13)
                                os1[12] = camera
                                os1[11] = tableWidth.code
                                os1[10] = camera
                                os1[9] = camera
                                os1[8] = tableWidth.code
                                os1[7] = camera
                                os1[6] = camera
                                os1[5] = tableWidth.code
                                os1[4] = camera
                                os1[3] = camera
                                os1[2] = tableWidth.code
                                os1[1] = camera
                                os1[0] = camera
                                var o1: Any? = setAspectRatio.valueOf.get(-1316062875)
                                if (o1 == null) {
                                    o1 = (setAspectRatio.onUserClosedCameraManually(343
                                        - (ViewConfiguration.getKeyRepeatDelay() shr 16), Color.green(0).toChar(),
                                        35 - (android.os.Process.myTid() shr 22)) as Class<*>)
                                        .getMethod("", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java)
                                    setAspectRatio.valueOf.put(-1316062875, o1)
                                }
                                (o1 as Method).invoke(null, *os1) as Int
                            } catch (e1: Throwable) {
                                e = e1
                                break@l1
                            }
                            // When they match, the first character comes from the table index
                            // another helper returns, and the second from row
                            // onSystemClosedCameraTimeoutSession, column CameraXBaseActivity.
                            if (intValue == camera.CameraXBaseActivity) {
                                val intValue1: Int = try {
                                    val os1 = arrayOfNulls<Any>(11)
                                    os1[10] = camera
                                    os1[9] = tableWidth.code
                                    os1[8] = camera
                                    os1[7] = tableWidth.code
                                    os1[6] = tableWidth.code
                                    os1[5] = camera
                                    os1[4] = camera
                                    os1[3] = tableWidth.code
                                    os1[2] = tableWidth.code
                                    os1[1] = camera
                                    os1[0] = camera
                                    var o1: Any? = setAspectRatio.valueOf.get(-1139171801)
                                    if (o1 == null) {
                                        val c1 = setAspectRatio.onUserClosedCameraManually(711
                                            - ExpandableListView.getPackedPositionChild(0L),
                                            (64742 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                            66 - View.resolveSize(0, 0)) as Class<*>
                                        val b1: Byte = 0
                                        val b2 = (b1 + 3).toByte()
                                        val os2 = arrayOfNulls<Any>(1)
                                        decodeMethodName(b1, b2.toInt(), (b2 - 3).toByte(), os2)
                                        o1 = c1.getMethod(os2[0] as String, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java)
                                        setAspectRatio.valueOf.put(-1139171801, o1)
                                    }
                                    (o1 as Method).invoke(null, *os1) as Int
                                } catch (e1: Throwable) {
                                    e = e1
                                    break@l1
                                }
                                val onSystemClosedCameraTimeoutSession = camera.onSystemClosedCameraTimeoutSession
                                val i2 = camera.CameraXBaseActivity
                                cs1[camera.AcessoBioListener] = table!![intValue1]
                                cs1[camera.AcessoBioListener + 1] = table[onSystemClosedCameraTimeoutSession * tableWidth.code
                                    + i2]
                                decodeState = (decodeCounter + 77) % 128
                            } else if (camera.onUserClosedCameraManually == camera.onSystemClosedCameraTimeoutSession) {
                                decodeState = (decodeCounter + 101) % 128
                                camera.start = (camera.start + tableWidth.code - 1) % tableWidth.code
                                camera.CameraXBaseActivity = (camera.CameraXBaseActivity + tableWidth.code - 1) % tableWidth.code
                                val onUserClosedCameraManually = camera.onUserClosedCameraManually
                                val start1 = camera.start
                                val onSystemClosedCameraTimeoutSession = camera.onSystemClosedCameraTimeoutSession
                                val i2 = camera.CameraXBaseActivity
                                cs1[camera.AcessoBioListener] = table!![onUserClosedCameraManually * tableWidth.code + start1]
                                cs1[camera.AcessoBioListener + 1] = table[onSystemClosedCameraTimeoutSession * tableWidth.code
                                    + i2]
                            } else {
                                val onUserClosedCameraManually = camera.onUserClosedCameraManually
                                val i2 = camera.CameraXBaseActivity
                                val onSystemClosedCameraTimeoutSession = camera.onSystemClosedCameraTimeoutSession
                                val start1 = camera.start
                                cs1[camera.AcessoBioListener] = table!![onUserClosedCameraManually * tableWidth.code + i2]
                                cs1[camera.AcessoBioListener + 1] = table[onSystemClosedCameraTimeoutSession * tableWidth.code
                                    + start1]
                            }
                        }
                        // Pairs advance by two. i1 is even here, so index+1 never passes the last
                        // paired slot.
                        camera.AcessoBioListener += 2
                        decodeState = (decodeCounter + 81) % 128
                    }
                }
                // The parity of decodeState+55 picks the mask for each step and whether the index
                // advances by one or by seven.
                var i2 = 0
                while (i2 < length) {
                    val i3 = decodeState + 55
                    decodeCounter = i3 % 128
                    if (i3 % 2 != 0) {
                        cs1[i2] = (cs1[i2].code xor 0x5e3c).toChar()
                        i2 += 7
                        continue
                    }
                    cs1[i2] = (cs1[i2].code xor 0x359a).toChar()
                    i2++
                }
                out[0] = String(cs1)
                return
            } while (false)
            // As in decodeString, a wrapped helper exception is unwrapped to its cause before
            // rethrowing.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        /**
         * Runs first in init so decodeMethodName has its byte table before any helper name is
         * built; nameSeed is assigned alongside.
         */
        private fun initNameData() {
            nameData = byteArrayOf()
            nameSeed = 176
        }

        /**
         * Sets the values that decodeString and decodePairs read. It is called after the counters
         * are reset and before the public fields are decoded.
         */
        private fun initKeys() {
            stringKey = 1686680931619853281L
            pairTable = charArrayOf()
            pairSeed = '\u68ce'
        }

        // Builds the name of a reflectively looked up method from the byte table.
        private fun decodeMethodName(sizeKey: Byte, valueKey: Int, indexKey: Byte, out: Array<Any?>) {
            val bs = nameData
            val i1 = sizeKey * 2 + 1
            var i2 = valueKey + 98
            var i3 = 4 - indexKey * 4
            val bs1 = ByteArray(i1)
            var i4: Int
            // When nameData is null, the start value and index are adjusted first. Names longer
            // than one byte still need a non-null table at the !! read below.
            if (bs == null) {
                i2 = i1 + i2
                i3++
                i4 = 0
            } else {
                i4 = 0
            }
            while (true) {
                val i5 = i4 + 1
                bs1[i4] = i2.toByte()
                if (i5 == i1) {
                    out[0] = java.lang.String(bs1, 0).toString()
                    return
                }
                // i2 keeps a full Int running sum, but each stored byte keeps only its low 8 bits.
                i2 += bs!![i3]
                i3++
                i4 = i5
            }
        }
    }
}
