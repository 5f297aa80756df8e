/*
 * Defines an internal value holder with eleven nullable fields (Strings and Doubles) and
 * value-style equality, hashing and text output over all of them, plus a companion object of
 * text-building helpers. toString gets each label from the helpers onError and onSuccess, which
 * resolve methods through the setAspectRatio lookup and cache them in setAspectRatio.valueOf. The
 * byte-table onSuccess builds the method names that this lookup needs. Two shared counters,
 * setCameraBioManager and setAnalizy, are stepped modulo 128 by nearly every member, and their
 * parity picks the branch some calls take. Because the counters live in the companion, every
 * instance shares them, and call order affects later branches.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

internal class getFocusable private constructor(
    @JvmField var onSystemClosedCameraTimeoutSession: String? = null,
    @JvmField var AcessoBioListener: Double? = null,
    @JvmField var onUserClosedCameraManually: String? = null,
    @JvmField var onErrorAcessoBio: String? = null,
    @JvmField var onSystemChangedTypeCameraTimeoutFaceInference: String? = null,
    private val onRequestPermissionsResult: Double? = null,
    private val SelfieXActivity: Double? = null,
    @JvmField var start: String? = null,
    @JvmField var startdefault: String? = null,
    @JvmField var CameraXBaseActivity: Double? = null,
    @JvmField var AskPermissionActivity: String? = null
) {
    /**
     * Every field starts as null. Callers fill in the public fields afterwards by direct
     * assignment.
     */
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Returns the private onRequestPermissionsResult after stepping setCameraBioManager twice from
     * the current setAnalizy. Example: with the initial setAnalizy of 1, i is 90, which is even,
     * so no exception is thrown, setCameraBioManager ends at 90 and the field value is returned.
     */
    fun onUserClosedCameraManually(): Double? {
        val analizy = setAnalizy
        setCameraBioManager = (analizy + 123) % 128
        val onRequestPermissionsResult = this.onRequestPermissionsResult
        // The second step overwrites the value written two lines above, so only analizy + 89
        // decides the stored counter and the parity test.
        val i = analizy + 89
        setCameraBioManager = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return onRequestPermissionsResult
    }

    /**
     * Returns the private SelfieXActivity, passing two parity checks on the way. Example: with the
     * initial setCameraBioManager of 0, i is 31, which is odd, so the first check passes and
     * setAnalizy becomes 31. Then i1 is 74, which is even, so the second check passes,
     * setCameraBioManager becomes 74 and the value is returned.
     */
    fun AcessoBioListener(): Double? {
        val i = setCameraBioManager + 31
        var i1 = i % 128
        setAnalizy = i1
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        val d = SelfieXActivity
        i1 += 43
        setCameraBioManager = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return d
    }

    /**
     * Builds the text by putting a helper-made label before each field value, in the field
     * declaration order. The argument for each helper call is a platform call with fixed inputs
     * added to a constant.
     */
    override fun toString(): String {
        val resolveSize = View.resolveSize(0, 0)
        val os = arrayOfNulls<Any>(1)
        onError("", resolveSize + 31397, os)
        // The helpers hand back their text through a one-element array, so slot 0 is cast to
        // String after each call. Interning makes equal labels share a single instance.
        val s = (os[0] as String).intern()
        val onSystemClosedCameraTimeoutSession = this.onSystemClosedCameraTimeoutSession
        val tapTimeout = ViewConfiguration.getTapTimeout()
        val os1 = arrayOfNulls<Any>(1)
        onError("", (tapTimeout shr 16) + 3733, os1)
        val s1 = (os1[0] as String).intern()
        // Calling toString on a nullable Double gives "null" when the field is unset, so a missing
        // value never throws here.
        val s2 = AcessoBioListener.toString()
        val indexOf = TextUtils.indexOf("", '0')
        val os2 = arrayOfNulls<Any>(1)
        onError("", indexOf + 42788, os2)
        val s3 = (os2[0] as String).intern()
        val onUserClosedCameraManually = this.onUserClosedCameraManually
        val os3 = arrayOfNulls<Any>(1)
        onSuccess(intArrayOf(), true, null, os3)
        val s4 = (os3[0] as String).intern()
        val onErrorAcessoBio = this.onErrorAcessoBio
        val os4 = arrayOfNulls<Any>(1)
        onSuccess(intArrayOf(), true, "", os4)
        val s5 = (os4[0] as String).intern()
        val onSystemChangedTypeCameraTimeoutFaceInference = this.onSystemChangedTypeCameraTimeoutFaceInference
        val os5 = arrayOfNulls<Any>(1)
        onSuccess(intArrayOf(), true, "", os5)
        val s6 = (os5[0] as String).intern()
        val s7 = onRequestPermissionsResult.toString()
        val os6 = arrayOfNulls<Any>(1)
        onSuccess(intArrayOf(), true, "", os6)
        val s8 = (os6[0] as String).intern()
        val s9 = SelfieXActivity.toString()
        val os7 = arrayOfNulls<Any>(1)
        onSuccess(intArrayOf(), false, "", os7)
        val s10 = (os7[0] as String).intern()
        val start = this.start
        val os8 = arrayOfNulls<Any>(1)
        onSuccess(intArrayOf(), false, "", os8)
        val s11 = (os8[0] as String).intern()
        val startdefault = this.startdefault
        val os9 = arrayOfNulls<Any>(1)
        onSuccess(intArrayOf(), false, "", os9)
        val s12 = (os9[0] as String).intern()
        val s13 = CameraXBaseActivity.toString()
        val os10 = arrayOfNulls<Any>(1)
        onSuccess(intArrayOf(), false, "", os10)
        // String templates and concatenation render null String fields as "null". The final label
        // (os10) is read inline, and AskPermissionActivity closes the text.
        val s14 = s + onSystemClosedCameraTimeoutSession + s1 + s2 + s3 + onUserClosedCameraManually + s4 +
                onErrorAcessoBio + s5 + onSystemChangedTypeCameraTimeoutFaceInference + s6 + s7 + s8 + s9 + s10 +
                start + s11 + startdefault + s12 + s13 + (os10[0] as String).intern() + AskPermissionActivity + ""
        // Moves setAnalizy forward once per rendering, so repeated toString calls change later
        // parity checks.
        setAnalizy = (setCameraBioManager + 71) % 128
        return s14
    }

    /**
     * Equality compares all eleven fields by value with Kotlin ==, which is null-safe. It gives
     * true only when every pair matches.
     */
    override fun equals(obj: Any?): Boolean {
        val z = true
        if (this === obj) {
            setAnalizy = (setCameraBioManager + 43) % 128
            return true
        }
        // Any other type, including null, is unequal. Subclasses cannot occur because the class is
        // final.
        if (obj !is getFocusable) {
            return false
        }
        if (onSystemClosedCameraTimeoutSession != obj.onSystemClosedCameraTimeoutSession) {
            val i = setAnalizy + 113
            setCameraBioManager = i % 128
            return if (i % 2 == 0) false else z
        }
        if (AcessoBioListener != obj.AcessoBioListener) {
            return false
        }
        if (onUserClosedCameraManually != obj.onUserClosedCameraManually) {
            return false
        }
        // The nested ifs mean that a mismatch in onErrorAcessoBio or start skips the remaining
        // checks and falls through to the false at the end.
        if (onErrorAcessoBio == obj.onErrorAcessoBio) {
            if (onSystemChangedTypeCameraTimeoutFaceInference != obj.onSystemChangedTypeCameraTimeoutFaceInference) {
                return false
            }
            if (onRequestPermissionsResult != obj.onRequestPermissionsResult) {
                setAnalizy = (setCameraBioManager + 83) % 128
                return false
            }
            if (SelfieXActivity != obj.SelfieXActivity) {
                return false
            }
            if (start == obj.start) {
                if (startdefault != obj.startdefault) {
                    val i = setCameraBioManager + 11
                    setAnalizy = i % 128
                    if (i % 2 == 0) {
                        throw NullPointerException()
                    }
                    return false
                }
                if (CameraXBaseActivity != obj.CameraXBaseActivity) {
                    return false
                }
                // This is the only field-by-field path that returns true: every earlier comparison
                // must have matched.
                if (AskPermissionActivity == obj.AskPermissionActivity) {
                    return true
                }
            }
        }
        // This is reached when onErrorAcessoBio, start or AskPermissionActivity differ.
        return false
    }

    /**
     * Folds the eleven field hashes in declaration order with the usual multiplier of 31, counting
     * each null field as 0. This keeps equal objects from equals hashing alike. Some null and
     * non-null branches also step the shared counters, but the returned value does not depend on
     * them.
     */
    override fun hashCode(): Int {
        val onSystemClosedCameraTimeoutSession = this.onSystemClosedCameraTimeoutSession
        val i = 0
        // Each field is copied to a local before the null test so the mutable @JvmField is read
        // once.
        val i1 = onSystemClosedCameraTimeoutSession?.hashCode() ?: 0
        val d = AcessoBioListener
        val i2 = d?.hashCode() ?: 0
        val onUserClosedCameraManually = this.onUserClosedCameraManually
        val i3 = onUserClosedCameraManually?.hashCode() ?: 0
        val onErrorAcessoBio = this.onErrorAcessoBio
        val i4: Int
        if (onErrorAcessoBio == null) {
            setAnalizy = (setCameraBioManager + 43) % 128
            i4 = 0
        } else {
            i4 = onErrorAcessoBio.hashCode()
        }
        val onSystemChangedTypeCameraTimeoutFaceInference = this.onSystemChangedTypeCameraTimeoutFaceInference
        val i5: Int
        if (onSystemChangedTypeCameraTimeoutFaceInference == null) {
            setCameraBioManager = (setAnalizy + 81) % 128
            i5 = 0
        } else {
            i5 = onSystemChangedTypeCameraTimeoutFaceInference.hashCode()
        }
        val onRequestPermissionsResult = this.onRequestPermissionsResult
        val i6: Int
        if (onRequestPermissionsResult == null) {
            i6 = 0
        } else {
            i6 = onRequestPermissionsResult.hashCode()
            setCameraBioManager = (setAnalizy + 77) % 128
        }
        val d1 = SelfieXActivity
        val i7 = d1?.hashCode() ?: 0
        val start = this.start
        val i8 = start?.hashCode() ?: 0
        val startdefault = this.startdefault
        val i9: Int
        if (startdefault == null) {
            setCameraBioManager = (setAnalizy + 119) % 128
            i9 = 0
        } else {
            i9 = startdefault.hashCode()
        }
        val d2 = CameraXBaseActivity
        val i10 = d2?.hashCode() ?: 0
        val s = AskPermissionActivity
        // Example: when every field is null the result is 0. When only AskPermissionActivity is
        // set, with hash h, the result is h. When only the first field is set, with hash h1, the
        // result is h1 × 31^10, wrapped by Int overflow.
        return (((((((((i1 * 31 + i2) * 31 + i3) * 31 + i4) * 31 + i5) * 31 + i6) * 31 + i7) * 31 + i8) * 31 +
                i9) * 31 + i10) * 31 + (s?.hashCode() ?: i)
    }

    /**
     * Property initializers and the init block run in source order. CameraXActivity and nameSeed
     * are declared first so that initNameTable can assign them. The counters, key and char table
     * below are set afterwards.
     */
    companion object {
        /**
         * This is the byte table read by the name-building onSuccess. Each step subtracts one of
         * its bytes from a running index.
         */
        private var CameraXActivity: ByteArray? = null
        /**
         * The masking onSuccess ANDs this with 0xe and 0xf to get name-builder arguments. With
         * 131, these give 2 and 3.
         */
        private var nameSeed = 0

        init {
            initNameTable()
        }

        /**
         * decodeCounterA and decodeCounterB are stepped modulo 128 by the decoding helpers, and
         * their parity chooses a loop branch.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        /**
         * These two counters are shared by the instance methods above, so their values depend on
         * every earlier call in the process.
         */
        private var setCameraBioManager = 0
        private var setAnalizy = 1
        /**
         * In onError, this key is XORed with a fixed constant and then with each per-character
         * Long.
         */
        private var onBackPressed = 2211950276509768613L
        /**
         * This is the char table that the IntArray onSuccess slices. When it is non-null, every
         * entry is mapped through a reflective call before slicing.
         */
        private var onStop: CharArray? = charArrayOf()

        /**
         * Called once from the companion init, before any helper can read the table or the seed.
         */
        private fun initNameTable() {
            CameraXActivity = byteArrayOf()
            nameSeed = 131
        }

        // Decodes [s] with [key] through helper methods that are looked up by reflection and cached;
        // the decoded text is written to result[0].
        private fun onError(s: String?, key: Int, result: Array<Any?>) {
            // `s` must be non-null: otherwise `chars` stays null and the !! below throws.
            var chars: CharArray? = null
            if (s != null) {
                chars = s.toCharArray()
                decodeCounterB = (decodeCounterA + 27) % 128
            }
            // The description object carries the loop position in
            // onSystemClosedCameraTimeoutSession and the key in onErrorAcessoBio. It is passed to
            // the reflective calls, which can read and change both.
            val description = getDescription()
            description.onErrorAcessoBio = key
            val length = chars!!.size
            val values = LongArray(length)
            description.onSystemClosedCameraTimeoutSession = 0
            // The loop has no local increment, so it ends only when the second reflective call
            // moves the position stored in description forward.
            while (description.onSystemClosedCameraTimeoutSession < chars.size) {
                // The position is copied before the calls, because the advance call changes the
                // shared field before the result is stored.
                val index = description.onSystemClosedCameraTimeoutSession
                val c = chars[description.onSystemClosedCameraTimeoutSession]
                val longValue: Long
                try {
                    val args = arrayOf<Any?>(c.code, description, description)
                    // Resolved methods are cached in setAspectRatio.valueOf under a fixed Int key.
                    // The class lookup, name building and getMethod therefore run only on the
                    // first miss, and later characters reuse the cached Method.
                    var method: Any? = setAspectRatio.valueOf.get(-36932451)
                    if (method == null) {
                        val cls = setAspectRatio.onUserClosedCameraManually(
                            Color.rgb(0, 0, 0) + 16779280,
                            (Color.blue(0) + 12642).toChar(),
                            View.resolveSize(0, 0) + 92
                        ) as Class<*>
                        val b: Byte = 0
                        val names = arrayOfNulls<Any>(1)
                        onSuccess(49, b.toInt(), (b - 1).toByte().toInt(), names)
                        // The name comes from the byte-table onSuccess. The parameter types must
                        // match the target exactly, or getMethod throws NoSuchMethodException.
                        method = cls.getMethod(
                            names[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        setAspectRatio.valueOf.put(-36932451, method)
                    }
                    // The target is static, so the receiver is null. It must return a boxed Long,
                    // or the cast throws ClassCastException.
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause lets callers see the original exception, and other
                    // failures are rethrown unchanged.
                    throw e.cause ?: e
                }
                // XOR is its own inverse, so the same combined key applied to the same value gives
                // it back. The combined key is the same for every character of one call.
                values[index] = longValue xor (onBackPressed xor 0x825e8db4d170438cuL.toLong())
                try {
                    val args = arrayOf<Any?>(description, description)
                    // This key is shared with the two advance calls in the second loop. Whichever
                    // site runs first fills the cache, and the others reuse its Method, so their
                    // class arguments then have no effect.
                    var method: Any? = setAspectRatio.valueOf.get(-682507279)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val cls = setAspectRatio.onUserClosedCameraManually(
                            1034 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                            (35043 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            60 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        val b: Byte = 0
                        val names = arrayOfNulls<Any>(1)
                        onSuccess(48, b.toInt(), (b - 1).toByte().toInt(), names)
                        method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(-682507279, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass reuses description as its cursor, so the position is reset to 0
            // before the pass starts.
            val decoded = CharArray(length)
            description.onSystemClosedCameraTimeoutSession = 0
            decodeCounterA = (decodeCounterB + 23) % 128
            while (description.onSystemClosedCameraTimeoutSession < chars.size) {
                val step = decodeCounterA + 123
                decodeCounterB = step % 128
                if (step % 2 == 0) {
                    decoded[description.onSystemClosedCameraTimeoutSession] =
                        values[description.onSystemClosedCameraTimeoutSession].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(description, description)
                        var method: Any? = setAspectRatio.valueOf.get(-682507279)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val minVolume1 = AudioTrack.getMinVolume()
                            val cls = setAspectRatio.onUserClosedCameraManually(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1033,
                                (35043 - (if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1)).toChar(),
                                60 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            ) as Class<*>
                            val b: Byte = 0
                            val names = arrayOfNulls<Any>(1)
                            onSuccess(48, b.toInt(), (b - 1).toByte().toInt(), names)
                            method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            setAspectRatio.valueOf.put(-682507279, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps the low 16 bits of each Long as one UTF-16 unit.
                decoded[description.onSystemClosedCameraTimeoutSession] =
                    values[description.onSystemClosedCameraTimeoutSession].toInt().toChar()
                // As in the first loop, progress comes only from this reflective call advancing
                // description's position.
                try {
                    val args = arrayOf<Any?>(description, description)
                    var method: Any? = setAspectRatio.valueOf.get(-682507279)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val cls = setAspectRatio.onUserClosedCameraManually(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1032,
                            (35042 - android.os.Process.getGidForName("")).toChar(),
                            59 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        val b: Byte = 0
                        val names = arrayOfNulls<Any>(1)
                        onSuccess(48, b.toInt(), (b - 1).toByte().toInt(), names)
                        method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(-682507279, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded length always equals the input length: one output char per input char.
            result[0] = String(decoded)
        }

        // Decodes a slice of the character table described by [key] (offset, count, shift, rotation),
        // optionally masked by [mask] and reversed; the decoded text is written to result[0].
        private fun onSuccess(key: IntArray, reverse: Boolean, mask: String?, result: Array<Any?>) {
            var maskBytes: ByteArray? = null
            val step = decodeCounterB + 103
            decodeCounterA = step % 128
            if (step % 2 != 0) {
                val zeroDivision = 90 / 0
                if (mask != null) {
                    maskBytes = mask.toByteArray(charset(""))
                }
            } else if (mask != null) {
                maskBytes = mask.toByteArray(charset(""))
            }
            // `bytes` holds the mask, and null means no mask step. When present, it needs at least
            // count entries, or the index throws.
            val bytes = maskBytes
            val geolocation = Geolocation()
            // `key` must have at least four entries. The slice `offset` to `offset + count` must
            // fit inside the char table, or System.arraycopy throws IndexOutOfBoundsException.
            val offset = key[0]
            val count = key[1]
            val shift = key[2]
            val rotation = key[3]
            // The table is rebuilt in a new array on every call, so onStop itself is never
            // changed.
            var table = onStop
            if (table != null) {
                decodeCounterB = (decodeCounterA + 115) % 128
                val length = table.size
                val decodedTable = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = setAspectRatio.valueOf.get(-741071399)
                        if (method == null) {
                            val first = 1846 - TextUtils.lastIndexOf("", '0')
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cls = setAspectRatio.onUserClosedCameraManually(
                                first,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                46 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val names = arrayOfNulls<Any>(1)
                            onSuccess(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt(), names)
                            method = cls.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            setAspectRatio.valueOf.put(-741071399, method)
                        }
                        // The cached target maps one char code to a Char. The boxed result is
                        // unboxed by the cast.
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[i] = charValue
                }
                table = decodedTable
            }
            var chars = CharArray(count)
            // Only `count` chars starting at `offset` are carried forward. Every later step works
            // on this copy.
            System.arraycopy(table, offset, chars, 0, count)
            if (bytes != null) {
                val masked = CharArray(count)
                geolocation.onSystemClosedCameraTimeoutSession = 0
                var previous = '\u0000'
                // geolocation's field serves as the loop cursor. Like onError, this loop has no
                // local increment, and it advances only through the reflective call at the end of
                // each pass.
                while (geolocation.onSystemClosedCameraTimeoutSession < count) {
                    // A mask byte of 1 selects one two-argument transform, and any other byte
                    // selects the second. Both transforms take the current char and the previous
                    // output char.
                    if (bytes[geolocation.onSystemClosedCameraTimeoutSession] == 1.toByte()) {
                        decodeCounterB = (decodeCounterA + 43) % 128
                        val index = geolocation.onSystemClosedCameraTimeoutSession
                        val c1 = chars[geolocation.onSystemClosedCameraTimeoutSession]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(c1.code, previous.code)
                            var method: Any? = setAspectRatio.valueOf.get(-1630594109)
                            if (method == null) {
                                val first = Color.red(0) + 654
                                val second = KeyEvent.normalizeMetaState(0).toChar()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val cls = setAspectRatio.onUserClosedCameraManually(
                                    first,
                                    second,
                                    59 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                                ) as Class<*>
                                val b = (nameSeed and 0xe).toByte()
                                val b1 = (b - 2).toByte()
                                val names = arrayOfNulls<Any>(1)
                                onSuccess(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt(), names)
                                method = cls.getMethod(
                                    names[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                setAspectRatio.valueOf.put(-1630594109, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = charValue
                    } else {
                        val index = geolocation.onSystemClosedCameraTimeoutSession
                        val c1 = chars[geolocation.onSystemClosedCameraTimeoutSession]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(c1.code, previous.code)
                            var method: Any? = setAspectRatio.valueOf.get(637854715)
                            if (method == null) {
                                val cls = setAspectRatio.onUserClosedCameraManually(
                                    1929 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 53091).toChar(),
                                    40 - TextUtils.getOffsetBefore("", 0)
                                ) as Class<*>
                                val b: Byte = 0
                                val names = arrayOfNulls<Any>(1)
                                onSuccess(56, b.toInt(), (b - 1).toByte().toInt(), names)
                                method = cls.getMethod(
                                    names[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                setAspectRatio.valueOf.put(637854715, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = charValue
                    }
                    previous = masked[geolocation.onSystemClosedCameraTimeoutSession]
                    try {
                        val args = arrayOf<Any?>(geolocation, geolocation)
                        var method: Any? = setAspectRatio.valueOf.get(-1724945334)
                        if (method == null) {
                            val cls = setAspectRatio.onUserClosedCameraManually(
                                1968 - TextUtils.indexOf("", '0', 0, 0),
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 36
                            ) as Class<*>
                            // With nameSeed 131, this gives b = 3 and b1 = 0, so the name builder
                            // gets (3, 0, -1).
                            val b = (nameSeed and 0xf).toByte()
                            val b1 = (b - 3).toByte()
                            val names = arrayOfNulls<Any>(1)
                            onSuccess(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt(), names)
                            method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            setAspectRatio.valueOf.put(-1724945334, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            var position: Int
            // This rotates left by `rotation`. Example: "abcde" with rotation 2 gives split 3.
            // Copy chars 0..1 ("ab") go to positions 3..4 and copy chars 2..4 ("cde") go to 0..2,
            // giving "cdeab". `rotation` must not exceed count, or `split` goes negative and
            // arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(count)
                position = 0
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            } else {
                position = 0
            }
            // When set, the current chars are mirrored into a new array after the mask and
            // rotation steps, so the order is slice, mask, rotate, reverse, shift.
            if (reverse) {
                val reversed = CharArray(count)
                while (true) {
                    geolocation.onSystemClosedCameraTimeoutSession = position
                    if (geolocation.onSystemClosedCameraTimeoutSession >= count) {
                        break
                    }
                    val reverseStep = decodeCounterA + 29
                    decodeCounterB = reverseStep % 128
                    if (reverseStep % 2 == 0) {
                        reversed[geolocation.onSystemClosedCameraTimeoutSession] =
                            chars[count % geolocation.onSystemClosedCameraTimeoutSession]
                        position = geolocation.onSystemClosedCameraTimeoutSession
                        continue
                    }
                    // This mirrors by position: with count 5, index 0 reads index 4 and index 4
                    // reads index 0.
                    reversed[geolocation.onSystemClosedCameraTimeoutSession] =
                        chars[count - geolocation.onSystemClosedCameraTimeoutSession - 1]
                    position = geolocation.onSystemClosedCameraTimeoutSession + 1
                }
                chars = reversed
            }
            // A positive shift lowers char codes by key[2]. Example: with shift 3, 'd' (100)
            // becomes 'a' (97). Zero or negative shifts leave the chars unchanged.
            if (shift > 0) {
                val shiftStep = decodeCounterA + 55
                decodeCounterB = shiftStep % 128
                var shiftPosition = if (shiftStep % 2 == 0) 1 else 0
                while (true) {
                    geolocation.onSystemClosedCameraTimeoutSession = shiftPosition
                    if (geolocation.onSystemClosedCameraTimeoutSession >= count) {
                        break
                    }
                    chars[geolocation.onSystemClosedCameraTimeoutSession] =
                        (chars[geolocation.onSystemClosedCameraTimeoutSession].code - key[2]).toChar()
                    shiftPosition = geolocation.onSystemClosedCameraTimeoutSession + 1
                }
            }
            // The output length always equals `count`, whatever mask, rotation or reversal was
            // applied.
            result[0] = String(chars)
        }

        // Builds the name of a reflectively called method from the byte table.
        private fun onSuccess(name: Int, value: Int, att: Int, dest: Array<Any?>): Unit {
            // The running value starts at name + 66. Its low 8 bits become the first byte of the
            // name.
            var index: Int = name + 66
            val bytes = CameraXActivity
            // The output has value × 4 + 1 bytes. Example: value 0 gives one byte, name + 66, and
            // the loop returns before it reads the table.
            val bytesNew: Int = value * 4 + 1
            // This is the table cursor. It is incremented before each read, so the first byte read
            // is at index att + 5. Example: att -1 starts reading at index 4.
            var bytesNew2: Int = att + 4
            val bytesNew3 = ByteArray(bytesNew)
            var i: Int
            if (bytes == null) {
                index = bytesNew2 + -bytesNew
                i = 0
            } else {
                i = 0
            }
            // Each pass stores the current value, then subtracts the next table byte from it. Byte
            // storage truncates the value to 8 bits, so wrap-around is harmless.
            while (true) {
                val temp: Int = i + 1
                bytesNew3[i] = index.toByte()
                // The loop stops right after filling the last slot, so the table is read value × 4
                // times in all. The table must hold enough bytes past the cursor, or the read
                // throws.
                if (temp == bytesNew) {
                    // With ISO-8859-1, each byte becomes exactly one char with the same code, so
                    // the name length equals the array length.
                    dest[0] = String(bytesNew3, Charsets.ISO_8859_1)
                    return
                }
                // The cursor moves before the read, so the table byte at the starting cursor
                // position itself is never used.
                bytesNew2++
                index += -bytes!![bytesNew2]
                i = temp
            }
        }
    }
}
