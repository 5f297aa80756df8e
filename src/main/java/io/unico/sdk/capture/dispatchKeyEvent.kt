/*
 * Class initialization decodes three strings from slices of a character table into static fields,
 * and the protected factory decodes three more and wraps them in a new releaseInstance. The
 * char-based decryptString turns each table character into a number through two helper methods
 * found by reflection and cached in setAspectRatio.valueOf under fixed int ids. A third reflected
 * helper moves the counter kept in the object from getGeolocation, and that counter serves as the
 * loop index. The helper method names come from the byte-based decryptString overload, which reads
 * cipherBytes. initCipher and initTables must run before any decode, which is why the init block
 * calls them first.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

abstract class dispatchKeyEvent {

    /**
     * Everything here is static and runs once, the first time the class is touched from Kotlin or
     * Java.
     */
    companion object onErrorAcessoBio {
        private var cipherBytes: ByteArray? = null
        private var cipherSeed: Int = 0
        private lateinit var charTable: CharArray
        private var baseTime = 0L
        private var flowState: Int = 0
        private var flowStep: Int = 0
        private var stateBase = 0
        private var stateNext: Int = 0

        /**
         * JvmField makes these plain public static fields for Java callers; the init block assigns
         * each one exactly once.
         */
        @kotlin.jvm.JvmField
        @kotlin.Deprecated(message = "")
        var AcessoBioListener: String

        @kotlin.jvm.JvmField
        @kotlin.Deprecated(message = "")
        var onSystemChangedTypeCameraTimeoutFaceInference: String

        @kotlin.jvm.JvmField
        @kotlin.Deprecated(message = "")
        var onUserClosedCameraManually: String

        /**
         * The table setup has to come before the decodes below, because charTable is lateinit and
         * reading it unset throws UninitializedPropertyAccessException.
         */
        init {
            initCipher()
            flowState = 0
            flowStep = 1
            stateBase = 0
            stateNext = 1
            initTables()

            // decryptString hands back its result through slot 0 of a one-element array instead of
            // a return value.
            val first = arrayOfNulls<Any>(1)
            decryptString(
                TextUtils.indexOf("", "", 0, 0).toChar(),
                (android.os.Process.myPid() shr 22) + 15,
                Color.alpha(0) + 6,
                first
            )
            // intern returns the pooled instance, so equal strings from later decodes can share
            // this object.
            AcessoBioListener = (first[0] as String).intern()

            val secondKey = View.MeasureSpec.getMode(0).toChar()
            val uptimeMillis = SystemClock.uptimeMillis()
            val defaultSize = View.getDefaultSize(0, 0)
            val second = arrayOfNulls<Any>(1)
            // With a positive uptime the sign term is 1, so the offset is 7; getDefaultSize(0, 0)
            // treats spec 0 as UNSPECIFIED and returns 0, so the length is 8.
            decryptString(
                secondKey,
                8 - if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1,
                8 - defaultSize,
                second
            )
            onSystemChangedTypeCameraTimeoutFaceInference = (second[0] as String).intern()

            val thirdKey = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            val touchSlop = ViewConfiguration.getTouchSlop()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val third = arrayOfNulls<Any>(1)
            // With the usual touch slop below 256 the offset is 0, and a positive elapsed time
            // gives a length of 7.
            decryptString(
                thirdKey,
                touchSlop shr 8,
                8 - if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1,
                third
            )
            onUserClosedCameraManually = (third[0] as String).intern()

            // The modulo keeps stateNext between 0 and 127.
            stateNext = (stateBase + 103) % 128
        }

        @JvmStatic
        protected fun onErrorAcessoBio(): releaseInstance {
            val first = arrayOfNulls<Any>(1)
            decryptString(
                Color.alpha(0).toChar(),
                ViewConfiguration.getDoubleTapTimeout() shr 16,
                7 - (ViewConfiguration.getEdgeSlop() shr 16),
                first
            )
            val firstText = (first[0] as String).intern()

            val minVolume = AudioTrack.getMinVolume()
            val secondKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val second = arrayOfNulls<Any>(1)
            decryptString(
                secondKey,
                7 - TextUtils.indexOf("", ""),
                8 - KeyEvent.keyCodeFromString(""),
                second
            )
            val secondText = (second[0] as String).intern()

            val third = arrayOfNulls<Any>(1)
            // Both arguments come from zero-valued platform calls, so this is offset 15, length 6,
            // the same slice the init block decodes for AcessoBioListener.
            decryptString(
                View.resolveSizeAndState(0, 0, 0).toChar(),
                15 - View.MeasureSpec.getMode(0),
                (android.os.Process.myPid() shr 22) + 6,
                third
            )
            val thirdText = (third[0] as String).intern()

            val sdkTypeCamel = releaseInstance(firstText, secondText, thirdText)
            val next = stateBase + 19
            stateNext = next % 128
            if (next % 2 == 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val unused = 64 / 0
            }
            return sdkTypeCamel
        }

        // Decodes length characters of the character table starting at offset into out[0],
        // using helper methods that are looked up reflectively and cached by id.
        private fun decryptString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // The loops below use the counter on this object as their index, and they only move
            // forward when the reflected helper increments it.
            val state = getGeolocation()
            val values = LongArray(length)
            // The counter is set to zero before each pass because both passes share the same
            // field.
            state.onSystemClosedCameraTimeoutSession = 0
            while (state.onSystemClosedCameraTimeoutSession < length) {
                val index = state.onSystemClosedCameraTimeoutSession
                val cipherChar = charTable[offset + state.onSystemClosedCameraTimeoutSession]
                val mixed = try {
                    // Each reflected method is looked up once under its id and later calls reuse
                    // the cached Method, so reflection only runs on the first decode.
                    var method = setAspectRatio.valueOf.get(-1954120275)
                    if (method == null) {
                        val helperClass = setAspectRatio.onUserClosedCameraManually(
                            412 - View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            44 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // The Short and Byte argument types pick the byte-based overload, so this
                        // call does not recurse into the char-based one.
                        decryptString(1.toShort(), 0, 0.toByte(), name)
                        method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        setAspectRatio.valueOf.put(-1954120275, method)
                    }
                    (method as Method).invoke(null, cipherChar.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the helper's own exception; a failed lookup has no cause
                    // and is rethrown unchanged.
                    throw e.cause ?: e
                }

                val position = state.onSystemClosedCameraTimeoutSession.toLong()
                // Each character is combined with its position, the baseTime seed and the caller's
                // key, so the same table character decodes differently at another index or under
                // another key.
                val seed = baseTime
                val decoded = try {
                    var method = setAspectRatio.valueOf.get(472202916)
                    if (method == null) {
                        method = (setAspectRatio.onUserClosedCameraManually(
                            186 - ExpandableListView.getPackedPositionType(0L),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            38 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        setAspectRatio.valueOf.put(472202916, method)
                    }
                    (method as Method).invoke(null, mixed, position, seed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The value is stored under the index captured before the helper call, since the
                // counter moves after this point.
                values[index] = decoded

                // Advances the shared position held by the state object.
                try {
                    var method = setAspectRatio.valueOf.get(-1691766329)
                    if (method == null) {
                        val helperClass = setAspectRatio.onUserClosedCameraManually(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1425,
                            (41065 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            54 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptString(0.toShort(), 0, 0.toByte(), name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        // Both loops share this id, so whichever loop resolves the method first
                        // fills the cache for the other.
                        setAspectRatio.valueOf.put(-1691766329, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                flowState = (flowStep + 43) % 128
            }

            val chars = CharArray(length)
            state.onSystemClosedCameraTimeoutSession = 0
            while (state.onSystemClosedCameraTimeoutSession < length) {
                flowState = (flowStep + 47) % 128
                // Only the low 16 bits of each decoded Long are kept, through the Int then Char
                // conversion.
                chars[state.onSystemClosedCameraTimeoutSession] =
                    values[state.onSystemClosedCameraTimeoutSession].toInt().toChar()
                try {
                    var method = setAspectRatio.valueOf.get(-1691766329)
                    if (method == null) {
                        val helperClass = setAspectRatio.onUserClosedCameraManually(
                            1425 - TextUtils.getTrimmedLength(""),
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 41065).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 54
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptString(0.toShort(), 0, 0.toByte(), name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(-1691766329, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the finished string from out[0].
            out[0] = String(chars)
        }

        @JvmStatic
        fun initTables() {
            // baseTime becomes the seed that the char-based decryptString passes to its second
            // helper for every character.
            charTable = charArrayOf()
            baseTime = -4532529251989138892L
        }

        @JvmStatic
        fun initCipher() {
            // cipherBytes is the source that the byte-based decryptString subtracts from for each
            // character after the first.
            cipherBytes = byteArrayOf()
            cipherSeed = 0x94
        }

        // Builds a method name from the cipher bytes into out[0]; each byte becomes one char.
        private fun decryptString(_0: Short, _2: Int, _4: Byte, _6: Array<Any?>) {
            val cbytes = cipherBytes
            // The three arguments are scaled linearly, and size is 1 - 3 * _4, so every call in
            // this class, which passes _4 = 0, yields a one-character name.
            var value = 102 - _0 * 3
            var position = 4 - _2 * 2
            val size = 1 - _4 * 3
            val ints = ByteArray(size)
            var index = 0
            // With no cipher bytes, the start value and read position are shifted before the loop.
            if (cbytes == null) {
                value += -position
                position++
            }
            while (true) {
                // Each running value is stored as a byte, and the 0xff mask turns it into an
                // unsigned char from 0 to 255.
                ints[index] = value.toByte()
                // The loop returns as soon as size bytes are written, so a one-character result
                // never reads cipherBytes.
                if (++index == size) {
                    _6[0] = String(CharArray(size) { (ints[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each further byte is the previous value minus the next cipher byte, with the
                // read position moving forward by one each time.
                value += -cbytes!![position]
                position++
            }
        }
    }
}
