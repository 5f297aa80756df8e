/*
 * Builds a map of session parameters for a camera-capture outcome and passes it to one of several
 * UnicoCheckCameraImplprepareSelfieCamera1 routines, chosen by testing the runtime type or
 * identity of the session object. Key strings never appear as literals. They come from decodeKeyed
 * and decodeIndexed, which run each character through methods found by reflection and cached in
 * the setAspectRatio.valueOf map. Session properties are also read by reflection, and each
 * resolved Method is cached under a fixed integer key in
 * onSystemClosedCameraTimeoutSession.values, so getMethod runs once per key. The companion's init
 * block must call initNameTable and onSystemClosedCameraTimeoutSession before its five decodes,
 * because the decoders read the table, seed and mask state those two set.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import java.util.LinkedHashMap

import kotlin.NoWhenBranchMatchedException

/**
 * Holds one collaborator. Its onSystemClosedCameraTimeoutSession() result is stored as a map value
 * only when the session reports itself active.
 */
class UnicoCheckLoaderloadSdkInjections16(
    private val structure: onProvideStructure
) {

    /**
     * Starts from a copy of the context's map and adds entries that depend on the session's
     * boolean flag and integer count. It then tests session against a chain of resolved classes
     * and singleton instances and returns the map produced by the first matching routine. Sessions
     * that are instances of the first class, or equal the first singleton, get the unmodified map.
     * Sessions matching the second class or singleton get the map after the companion's session-id
     * entry has been moved. A session that matches none of the final type tests throws
     * NoWhenBranchMatchedException.
     */
    fun onSystemChangedTypeCameraTimeoutFaceInference(
        context: UnicoCheckLoaderloadSdkInjections118,
        session: Any,
        on: String,
        onVerified: getUnicoCheck,
        sesionNotFound: String?,
        customerId: String
    ): Map<String, Any> {
        // toMutableMap returns a new map, so the entries added below never change the map the
        // context holds.
        val sessionKeys = context.onSystemClosedCameraTimeoutSession().toMutableMap()
        val active = try {
            // A cache hit skips class resolution and getMethod entirely. On a miss, the method is
            // resolved by name and stored under the same key, so later calls from any path that
            // uses this key reuse it.
            var method = onSystemClosedCameraTimeoutSession.values[1555715951]
            if (method == null) {
                // getOffsetAfter on an empty string at offset 0 returns 0, and complexToFloat(0)
                // compares equal to 0.0f, so the class lookup below receives 439, 42 and the
                // character with code 18042.
                val classIndex = 439 - TextUtils.getOffsetAfter("", 0)
                val complexToFloat = TypedValue.complexToFloat(0)
                method = (onSystemClosedCameraTimeoutSession.AcessoBioListener(
                    classIndex,
                    42 - complexToFloat.compareTo(0.0f),
                    (View.MeasureSpec.getSize(0) + 18042).toChar()
                ) as Class<*>).getMethod("onSystemClosedCameraTimeoutSession")
                onSystemClosedCameraTimeoutSession.values[1555715951] = method
            }
            (method as Method).invoke(session) as Boolean
        } catch (e: Throwable) {
            // Method.invoke wraps any exception thrown by the target in InvocationTargetException.
            // Rethrowing the cause makes callers see the target's own exception, and falls back to
            // the wrapper when there is no cause.
            throw e.cause ?: e
        }
        // An active session gets two entries: on and the structure's value. An inactive one gets
        // only on, stored under a third key.
        if (active) {
            val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
            val firstOut = arrayOfNulls<Any>(1)
            // decodeKeyed writes its result into firstOut[0] rather than returning it. Interning
            // makes equal decoded keys share one String instance.
            decodeKeyed("", 37896 - packedPositionChild, firstOut)
            sessionKeys[(firstOut[0] as String).intern()] = on
            val packedPositionChild1 = ExpandableListView.getPackedPositionChild(0L)
            val offsetBefore = TextUtils.getOffsetBefore("", 0)
            val length = PointF.length(0.0f, 0.0f)
            // PointF.length(0, 0) is 0.0f, which compares equal to 0.0f, so the key character has
            // code 0.
            val secondKey = length.compareTo(0.0f).toChar()
            val secondOut = arrayOfNulls<Any>(1)
            // getPackedPositionChild(0L) returns -1 because packed position 0 is a group position,
            // and getOffsetBefore("", 0) is 0. So this decodes 9 characters starting at table
            // offset 0.
            decodeIndexed(packedPositionChild1 + 1, 9 - offsetBefore, secondKey, secondOut)
            sessionKeys[(secondOut[0] as String).intern()] = structure.onSystemClosedCameraTimeoutSession()
        } else {
            val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()
            val minVolume = AudioTrack.getMinVolume()
            val inactiveKey = (TextUtils.lastIndexOf("", '0', 0) + 8919).toChar()
            val inactiveOut = arrayOfNulls<Any>(1)
            // With a double-tap timeout below 65536 ms, the shift yields 0 and the offset is 9.
            // getMinVolume() is 0.0f, so the count is 11.
            decodeIndexed(9 - (doubleTapTimeout shr 16), minVolume.compareTo(0.0f) + 11, inactiveKey, inactiveOut)
            sessionKeys[(inactiveOut[0] as String).intern()] = on
        }
        // Both entries are written on every path before dispatch, so every routine called below
        // receives the count key.
        val lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0)
        val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
        // indexOf("", "", 0) is 0, so the key character has code 6883.
        val countKey = (TextUtils.indexOf("", "", 0) + 6883).toChar()
        val countOut = arrayOfNulls<Any>(1)
        decodeIndexed(lastIndexOf + 21, 8 - (fadingEdgeLength shr 16), countKey, countOut)
        val countName = (countOut[0] as String).intern()
        // Read through the second cached Method, like the flag above. The result must be an Int,
        // or the cast fails.
        val count = try {
            var method = onSystemClosedCameraTimeoutSession.values[806030281]
            if (method == null) {
                val classIndex = TextUtils.getTrimmedLength("") + 439
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                method = (onSystemClosedCameraTimeoutSession.AcessoBioListener(
                    classIndex,
                    globalActionKeyTimeout.compareTo(0L) + 41,
                    (Color.green(0) + 18042).toChar()
                ) as Class<*>).getMethod("onSystemChangedTypeCameraTimeoutFaceInference")
                onSystemClosedCameraTimeoutSession.values[806030281] = method
            }
            (method as Method).invoke(session) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        sessionKeys[countName] = count
        // First dispatch test. A match here only advances the onBackPressed counter and then falls
        // through to the final return, which passes the unmodified map.
        if ((onSystemClosedCameraTimeoutSession.AcessoBioListener(
                931 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                53 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17246).toChar()
            ) as Class<*>).isInstance(session)
        ) {
            // Both counters are kept in 0..127 by the modulo. For example, with onStop at 100,
            // onBackPressed becomes 167 % 128 = 39.
            onBackPressed = (onStop + 67) % 128
        } else {
            val classIndex = 781 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val minVolume = AudioTrack.getMinVolume()
            // Compares session by identity-or-equals with the static INSTANCE field of a resolved
            // class. get(null) works only because INSTANCE is static. A session equal to this
            // singleton skips the whole block and reaches the final return.
            if (session != (onSystemClosedCameraTimeoutSession.AcessoBioListener(
                    classIndex,
                    83 - minVolume.compareTo(0.0f),
                    ((ViewConfiguration.getScrollBarSize() shr 8) + 21413).toChar()
                ) as Class<*>).getField("INSTANCE").get(null)
            ) {
                val minVolume1 = AudioTrack.getMinVolume()
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val maxVolume = AudioTrack.getMaxVolume()
                // A match here updates a counter and then reaches the return that passes the map
                // with the session-id entry moved.
                if ((onSystemClosedCameraTimeoutSession.AcessoBioListener(
                        984 - minVolume1.compareTo(0.0f),
                        currentThreadTimeMillis.compareTo(-1L) + 74,
                        (maxVolume.compareTo(0.0f) - 1).toChar()
                    ) as Class<*>).isInstance(session)
                ) {
                    onBackPressed = (onStop + 87) % 128
                } else {
                    val classIndex1 = 863 - ImageFormat.getBitsPerPixel(0)
                    val minVolume2 = AudioTrack.getMinVolume()
                    // The singleton comparison is computed before the counter update, and the
                    // counter update happens whether or not it matches. A matching singleton goes
                    // to the same return as the class test above.
                    val isSingleton = session == (onSystemClosedCameraTimeoutSession.AcessoBioListener(
                        classIndex1,
                        minVolume2.compareTo(0.0f) + 67,
                        (27083 - TextUtils.lastIndexOf("", '0')).toChar()
                    ) as Class<*>).getField("INSTANCE").get(null)
                    onStop = (onBackPressed + 49) % 128
                    if (!isSingleton) {
                        val classIndex2 = 706 - Drawable.resolveOpacity(0, 0)
                        val classLength = 75 - Color.red(0)
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        // Class and length arguments: resolveOpacity(0, 0) is 0 and Color.red(0)
                        // is 0, so the lookup uses 706 and 75. A session that is an instance of
                        // this class takes the document-camera path further down.
                        if (!(onSystemClosedCameraTimeoutSession.AcessoBioListener(
                                classIndex2,
                                classLength,
                                (13615 - convertQuartSecToDecDegrees.compareTo(0.0)).toChar()
                            ) as Class<*>).isInstance(session)
                        ) {
                            // For sessions of this class, onVerified must be an onError, or the
                            // cast throws. The boolean read next chooses between two routines, and
                            // both receive the map with the session id moved.
                            if ((onSystemClosedCameraTimeoutSession.AcessoBioListener(
                                    AndroidCharacter.getMirror('0').code + 498,
                                    66 - Color.argb(0, 0, 0, 0),
                                    (View.MeasureSpec.getMode(0) + 65333).toChar()
                                ) as Class<*>).isInstance(session)
                            ) {
                                onStop = (onBackPressed + 73) % 128
                                val error = onVerified as onError
                                val flag = try {
                                    var method = onSystemClosedCameraTimeoutSession.values[1026928697]
                                    if (method == null) {
                                        val methodIndex = Color.blue(0) + 439
                                        val scrollFriction = ViewConfiguration.getScrollFriction()
                                        method = (onSystemClosedCameraTimeoutSession.AcessoBioListener(
                                            methodIndex,
                                            scrollFriction.compareTo(0.0f) + 41,
                                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 18042).toChar()
                                        ) as Class<*>).getMethod("AcessoBioListener")
                                        onSystemClosedCameraTimeoutSession.values[1026928697] = method
                                    }
                                    (method as Method).invoke(session) as Boolean
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // The unchecked cast is needed because the array-based overload
                                // returns an untyped value that is treated as Map<String, Any>.
                                @Suppress("UNCHECKED_CAST")
                                return if (flag) {
                                    UnicoCheckCameraImplprepareSelfieCamera1.onSystemClosedCameraTimeoutSession(
                                        error,
                                        onSystemChangedTypeCameraTimeoutFaceInference(sessionKeys),
                                        customerId
                                    )
                                } else {
                                    // This overload takes its three data arguments packed into an
                                    // Any? array, followed by two integers and the low 32 bits of
                                    // the current wall-clock time.
                                    UnicoCheckCameraImplprepareSelfieCamera1.onSystemClosedCameraTimeoutSession(
                                        arrayOf<Any?>(
                                            error,
                                            onSystemChangedTypeCameraTimeoutFaceInference(sessionKeys),
                                            customerId
                                        ),
                                        540987995,
                                        -540987995,
                                        System.currentTimeMillis().toInt()
                                    ) as Map<String, Any>
                                }
                            }
                            // This is the last type test on this path. A session outside every
                            // tested class ends in NoWhenBranchMatchedException instead of a
                            // default routine.
                            if (!(onSystemClosedCameraTimeoutSession.AcessoBioListener(
                                    Color.blue(0) + 612,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 94,
                                    (50456 - KeyEvent.keyCodeFromString("")).toChar()
                                ) as Class<*>).isInstance(session)
                            ) {
                                throw NoWhenBranchMatchedException()
                            }
                            // Unlike the other routines on this path, this one receives the map as
                            // built, without the session-id entry moved. onVerified must be a
                            // UnicoCheckCameraImplprepareDocumentCamera1.
                            return UnicoCheckCameraImplprepareSelfieCamera1.onErrorAcessoBio(
                                onVerified as UnicoCheckCameraImplprepareDocumentCamera1,
                                sessionKeys,
                                customerId
                            )
                        }
                        // The sum is reduced modulo 128 into onStop, and its parity selects the
                        // branch below.
                        val step = onBackPressed + 115
                        onStop = step % 128
                        if (step % 2 != 0) {
                            onVerified as UnicoCheckCameraImplprepareDocumentCamera1
                            try {
                                var method = onSystemClosedCameraTimeoutSession.values[1026928697]
                                if (method == null) {
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val methodIndex = complexToFraction.compareTo(0.0f) + 439
                                    val methodLength = 42 - ExpandableListView.getPackedPositionGroup(0L)
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    method = (onSystemClosedCameraTimeoutSession.AcessoBioListener(
                                        methodIndex,
                                        methodLength,
                                        (complexToFloat.compareTo(0.0f) + 18042).toChar()
                                    ) as Class<*>).getMethod("AcessoBioListener")
                                    onSystemClosedCameraTimeoutSession.values[1026928697] = method
                                }
                                (method as Method).invoke(session) as Boolean
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            throw NullPointerException()
                        }
                        // A cast failure here throws before any reflective call. When cast,
                        // onVerified is passed to whichever routine the flag selects.
                        val camera = onVerified as UnicoCheckCameraImplprepareDocumentCamera1
                        val flag = try {
                            var method = onSystemClosedCameraTimeoutSession.values[1026928697]
                            if (method == null) {
                                // getMirror('0') returns '0' unchanged, code 48, so the class
                                // index is 487 - 48 = 439, the same index the other lookups cached
                                // under this key use.
                                method = (onSystemClosedCameraTimeoutSession.AcessoBioListener(
                                    487 - AndroidCharacter.getMirror('0').code,
                                    42 - Color.green(0),
                                    (ExpandableListView.getPackedPositionGroup(0L) + 18042).toChar()
                                ) as Class<*>).getMethod("AcessoBioListener")
                                onSystemClosedCameraTimeoutSession.values[1026928697] = method
                            }
                            (method as Method).invoke(session) as Boolean
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Both routines receive the map with the session id moved. The false case
                        // also passes sesionNotFound, with null replaced by an empty string, so
                        // that routine never receives null.
                        return if (flag) {
                            UnicoCheckCameraImplprepareSelfieCamera1.onUserClosedCameraManually(
                                camera,
                                onSystemChangedTypeCameraTimeoutFaceInference(sessionKeys),
                                customerId
                            )
                        } else {
                            UnicoCheckCameraImplprepareSelfieCamera1.onSystemClosedCameraTimeoutSession(
                                camera,
                                onSystemChangedTypeCameraTimeoutFaceInference(sessionKeys),
                                customerId,
                                sesionNotFound ?: ""
                            )
                        }
                    }
                }
                // Reached when the session is an instance of the class tested before the singleton
                // check, or equals that singleton. It passes onVerified uncast.
                return UnicoCheckCameraImplprepareSelfieCamera1.onSystemChangedTypeCameraTimeoutFaceInference(
                    onVerified,
                    onSystemChangedTypeCameraTimeoutFaceInference(sessionKeys),
                    customerId
                )
            }
        }
        // Reached when the session is an instance of the first class tested, or equals the first
        // singleton. The map is passed without the session-id entry moved.
        return UnicoCheckCameraImplprepareSelfieCamera1.AcessoBioListener(onVerified, sessionKeys, customerId)
    }

    /**
     * Holds the decoded key strings exposed to other code, the state the two decoders share, and
     * two counters that advance modulo 128 on many paths.
     */
    companion object onErrorAcessoBio {
        /**
         * Each lateinit key below is assigned exactly once, in init, from a decode. A read can
         * fail with UninitializedPropertyAccessException only if init threw before reaching its
         * assignment.
         */
        @Deprecated("")
        lateinit var onRequestPermissionsResult: String

        @Deprecated("")
        lateinit var onSystemChangedTypeCameraTimeoutFaceInference: String

        @Deprecated("")
        lateinit var onUserClosedCameraManually: String

        @Deprecated("")
        lateinit var AcessoBioListener: String

        @Deprecated("")
        lateinit var onSystemClosedCameraTimeoutSessionKey: String

        /**
         * Byte table that decodeName walks when building reflective method names. A null table
         * changes the starting value and position there.
         */
        private var nameBytes: ByteArray? = null
        /**
         * decodeIndexed masks this seed with 0x30 to get its decodeName seed. With the value 94
         * set in initNameTable, 94 and 0x30 is 16.
         */
        private var nameSeed = 0
        /**
         * Character table that decodeIndexed reads from, starting at its offset argument. Every
         * offset plus count used must stay inside it, or the read throws
         * ArrayIndexOutOfBoundsException.
         */
        private lateinit var CameraXBaseActivity: CharArray
        /**
         * Passed unchanged as the third argument of the per-character mixing method in
         * decodeIndexed.
         */
        private var start = 0L
        /**
         * decodeKeyed xors this value, together with a fixed mask, into every per-character
         * result.
         */
        private var startdefault = 0L
        /**
         * decodeCount and decodeStep are advanced modulo 128 while decoding, and the parity of
         * their sums selects branches in both decoders.
         */
        private var decodeCount = 0
        private var decodeStep = 0
        private var onStop = 0
        private var onBackPressed = 0

        /**
         * The order matters: the name table and seed, then the counters and decodeStep = 1, then
         * the character table and masks, and only then the decodes that depend on all of them.
         */
        init {
            nameSeed = 0
            initNameTable()
            decodeCount = 0
            decodeStep = 1
            onStop = 0
            onBackPressed = 1
            onSystemClosedCameraTimeoutSession()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
            val firstKey = ((ViewConfiguration.getPressedStateDuration() shr 16) + 6883).toChar()
            val firstOut = arrayOfNulls<Any>(1)
            // Uptime in nanoseconds is positive, so compareTo gives 1 and the offset is 20. With a
            // window touch slop below 256, the shift gives 0 and the count is 8.
            decodeIndexed(elapsedRealtimeNanos.compareTo(0L) + 19, 8 - (windowTouchSlop shr 8), firstKey, firstOut)
            onRequestPermissionsResult = (firstOut[0] as String).intern()

            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val capsMode = TextUtils.getCapsMode("", 0, 0)
            val secondKey = ExpandableListView.getPackedPositionGroup(0L).toChar()
            val secondOut = arrayOfNulls<Any>(1)
            // Elapsed CPU time is positive, so the offset is 28. getCapsMode with no requested
            // modes returns 0, so 5 characters are decoded, with key character 0.
            decodeIndexed(29 - elapsedCpuTime.compareTo(0L), capsMode + 5, secondKey, secondOut)
            onSystemChangedTypeCameraTimeoutFaceInference = (secondOut[0] as String).intern()

            val mode = View.MeasureSpec.getMode(0)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val thirdKey = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
            val thirdOut = arrayOfNulls<Any>(1)
            // View.MeasureSpec.getMode(0) is 0, and a non-negative thread time compares as 1
            // against -1, so this decodes 9 characters from offset 0 with key character code 0.
            decodeIndexed(mode, currentThreadTimeMillis.compareTo(-1L) + 8, thirdKey, thirdOut)
            onUserClosedCameraManually = (thirdOut[0] as String).intern()

            val longPressTimeout = ViewConfiguration.getLongPressTimeout()
            val fourthOut = arrayOfNulls<Any>(1)
            // This is the only init decode that goes through decodeKeyed. With a long-press
            // timeout below 65536 ms, the key is 37897.
            decodeKeyed("", 37897 - (longPressTimeout shr 16), fourthOut)
            AcessoBioListener = (fourthOut[0] as String).intern()

            val length = PointF.length(0.0f, 0.0f)
            val maxVolume = AudioTrack.getMaxVolume()
            // lastIndexOf of '0' in an empty string is -1, so the key character is 8917 + 1 =
            // 8918. The offset is 9, and getMaxVolume() of 1.0f makes the count 12 - 1 = 11.
            val fifthKey = (8917 - TextUtils.lastIndexOf("", '0')).toChar()
            val fifthOut = arrayOfNulls<Any>(1)
            decodeIndexed(length.compareTo(0.0f) + 9, 12 - maxVolume.compareTo(0.0f), fifthKey, fifthOut)
            onSystemClosedCameraTimeoutSessionKey = (fifthOut[0] as String).intern()
            // onStop is 0 at this point, so onBackPressed ends init at 1, the same value it was
            // given earlier in init.
            onBackPressed = (onStop + 1) % 128
        }

        /**
         * Copies the map, moving the session id entry to its decoded key; a missing id becomes an empty string.
         */
        private fun onSystemChangedTypeCameraTimeoutFaceInference(session: Map<String, Any>): Map<String, Any> {
            // LinkedHashMap keeps the source's iteration order and adds the new key at the end.
            // Copying means the caller's map keeps its session-id entry.
            val stripped: MutableMap<String, Any> = LinkedHashMap()
            stripped.putAll(session)
            // The remove and the later lookup read the same external key, so the value moves from
            // that key to the decoded one.
            stripped.remove(setEnvironment.onSystemChangedTypeCameraTimeoutFaceInference.onErrorAcessoBio())
            val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
            val resolveSize = View.resolveSize(0, 0)
            val keyChar = Color.green(0).toChar()
            val keyOut = arrayOfNulls<Any>(1)
            // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, and resolveSize(0,
            // 0) is 0, so this decodes 5 characters from offset 28 with key character 0.
            decodeIndexed(bitsPerPixel + 29, resolveSize + 5, keyChar, keyOut)
            val key = (keyOut[0] as String).intern()
            var value: Any? = session[setEnvironment.onSystemChangedTypeCameraTimeoutFaceInference.onErrorAcessoBio()]
            if (value == null) {
                // The counters advance only when the id is missing. For example, from
                // onBackPressed 1: onStop becomes 88, then onBackPressed becomes 193 % 128 = 65.
                onStop = (onBackPressed + 87) % 128
                onBackPressed = (onStop + 105) % 128
                value = ""
            }
            stripped[key] = value
            return stripped
        }

        /**
         * Decodes a string from its characters and a key, using cipher methods resolved at runtime.
         */
        private fun decodeKeyed(source: String?, key: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (source != null) {
                // decodeStep + 79 reduced modulo 128 becomes decodeCount, and its parity selects
                // how the source characters are copied.
                val step = decodeStep + 79
                decodeCount = step % 128
                if (step % 2 != 0) {
                    chars = source.toCharArray()
                    63 / 0
                } else {
                    chars = source.toCharArray()
                }
            } else {
                chars = null
            }
            // A null source leaves chars null, so this !! throws NullPointerException before any
            // decoding starts.
            val input = chars!!
            val description = getDescription()
            // The key and the loop index live in the description object, and the reflective
            // methods receive that object. That lets them read the key and the current position.
            description.onErrorAcessoBio = key
            val length = input.size
            val decoded = LongArray(length)
            description.onSystemClosedCameraTimeoutSession = 0
            // The loop body never increments the index itself. It advances only through the second
            // reflective method invoked with description, so that method must move the index on or
            // the loop never ends.
            while (description.onSystemClosedCameraTimeoutSession < input.size) {
                val index = description.onSystemClosedCameraTimeoutSession
                val ch = input[description.onSystemClosedCameraTimeoutSession]
                val value = try {
                    // The per-character method takes the character code plus description twice,
                    // and returns a Long.
                    val args = arrayOf<Any?>(ch.code, description, description)
                    var method = setAspectRatio.valueOf[-36932451]
                    if (method == null) {
                        val classIndex = View.getDefaultSize(0, 0) + 2064
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val cipherClass = setAspectRatio.onUserClosedCameraManually(
                            classIndex,
                            (elapsedCpuTime.compareTo(0L) + 12641).toChar(),
                            92 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameOut)
                        method = cipherClass.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        setAspectRatio.valueOf[-36932451] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each raw Long is masked by xoring it with startdefault and a fixed constant
                // before storing. Changing startdefault changes every character decodeKeyed
                // produces.
                decoded[index] = value xor (startdefault xor -0x7da1724b2e8fbc74L)
                try {
                    var method = setAspectRatio.valueOf[-682507279]
                    if (method == null) {
                        val cipherClass = setAspectRatio.onUserClosedCameraManually(
                            1033 - KeyEvent.keyCodeFromString(""),
                            (AndroidCharacter.getMirror('0').code + 34995).toChar(),
                            108 - AndroidCharacter.getMirror('0').code
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(1, 0, 0, nameOut)
                        method = cipherClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        setAspectRatio.valueOf[-682507279] = method
                    }
                    (method as Method).invoke(null, description, description)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each Long to a Char through toInt, so only the low 16 bits
            // survive. For example, 0x10041 becomes 'A' (65).
            val result = CharArray(length)
            // The index is reset because the first pass left it at the end of the input. The same
            // advance method moves it here too.
            description.onSystemClosedCameraTimeoutSession = 0
            while (description.onSystemClosedCameraTimeoutSession < input.size) {
                val step = decodeStep + 57
                decodeCount = step % 128
                if (step % 2 != 0) {
                    result[description.onSystemClosedCameraTimeoutSession] =
                        decoded[description.onSystemClosedCameraTimeoutSession].toInt().toChar()
                    try {
                        var method = setAspectRatio.valueOf[-682507279]
                        if (method == null) {
                            val cipherClass = setAspectRatio.onUserClosedCameraManually(
                                TextUtils.indexOf("", "", 0) + 1033,
                                (35043 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                60 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(1, 0, 0, nameOut)
                            method = cipherClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            setAspectRatio.valueOf[-682507279] = method
                        }
                        (method as Method).invoke(null, description, description)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // This is the normal copy path: store the narrowed character, then call the
                // advance method.
                result[description.onSystemClosedCameraTimeoutSession] =
                    decoded[description.onSystemClosedCameraTimeoutSession].toInt().toChar()
                try {
                    var method = setAspectRatio.valueOf[-682507279]
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cipherClass = setAspectRatio.onUserClosedCameraManually(
                            convertQuartSecToDecDegrees.compareTo(0.0) + 1033,
                            (ExpandableListView.getPackedPositionChild(0L) + 35044).toChar(),
                            AndroidCharacter.getMirror('0').code + 12
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(1, 0, 0, nameOut)
                        method = cipherClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        setAspectRatio.valueOf[-682507279] = method
                    }
                    (method as Method).invoke(null, description, description)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded text goes into out[0]. Callers cast it to String and intern it.
            val text = String(result)
            val step = decodeStep + 63
            decodeCount = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        /**
         * Decodes [count] characters of the encrypted table starting at [offset], using cipher methods resolved at runtime.
         */
        private fun decodeIndexed(offset: Int, count: Int, key: Char, out: Array<Any?>) {
            // geolocation holds the loop index, and the advance method receives it in place of a
            // counter incremented here.
            val geolocation = getGeolocation()
            // count sets both the number of characters read from the table and the output length.
            // A count of 0 produces an empty string without any reflective call.
            val decoded = LongArray(count)
            geolocation.onSystemClosedCameraTimeoutSession = 0
            while (geolocation.onSystemClosedCameraTimeoutSession < count) {
                val step = decodeStep + 93
                decodeCount = step % 128
                if (step % 2 != 0) {
                    val index = geolocation.onSystemClosedCameraTimeoutSession
                    val source = CameraXBaseActivity[offset shl geolocation.onSystemClosedCameraTimeoutSession]
                    val value = try {
                        val args = arrayOf<Any?>(source.code)
                        var method = setAspectRatio.valueOf[-1954120275]
                        if (method == null) {
                            val classIndex = View.resolveSizeAndState(0, 0, 0) + 412
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cipherClass = setAspectRatio.onUserClosedCameraManually(
                                classIndex,
                                convertQuartSecToDecDegrees.compareTo(0.0).toChar(),
                                maxVolume.compareTo(0.0f) + 43
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            // decodeName is called with length 0, so the name is built from the
                            // seed alone and the name table is not read.
                            decodeName((nameSeed and 0x30).toByte().toShort(), 0, 0, nameOut)
                            method = cipherClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            setAspectRatio.valueOf[-1954120275] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = geolocation.onSystemClosedCameraTimeoutSession.toLong()
                    val mixed = try {
                        // The mixing method combines the per-character value with the position,
                        // the start mask and the key code. The same table character decodes
                        // differently at different positions or with a different key.
                        val args = arrayOf<Any?>(value, position, start, key.code)
                        var method = setAspectRatio.valueOf[472202916]
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            method = (setAspectRatio.onUserClosedCameraManually(
                                elapsedCpuTime.compareTo(0L) + 185,
                                View.combineMeasuredStates(0, 0).toChar(),
                                38 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            ) as Class<*>).getMethod(
                                "",
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            setAspectRatio.valueOf[472202916] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = mixed
                    try {
                        var method = setAspectRatio.valueOf[-1691766329]
                        if (method == null) {
                            val cipherClass = setAspectRatio.onUserClosedCameraManually(
                                TextUtils.indexOf("", '0') + 1426,
                                (41065 - TextUtils.indexOf("", "", 0)).toChar(),
                                54 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(13, 0, 0, nameOut)
                            method = cipherClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            setAspectRatio.valueOf[-1691766329] = method
                        }
                        (method as Method).invoke(null, geolocation, geolocation)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = geolocation.onSystemClosedCameraTimeoutSession
                    // The character at offset plus index is read from the table, so offset + count
                    // must not exceed the table size.
                    val source = CameraXBaseActivity[offset + geolocation.onSystemClosedCameraTimeoutSession]
                    val value = try {
                        val args = arrayOf<Any?>(source.code)
                        var method = setAspectRatio.valueOf[-1954120275]
                        if (method == null) {
                            val cipherClass = setAspectRatio.onUserClosedCameraManually(
                                TextUtils.getTrimmedLength("") + 412,
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                (ViewConfiguration.getTouchSlop() shr 8) + 44
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName((nameSeed and 0x30).toByte().toShort(), 0, 0, nameOut)
                            method = cipherClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            setAspectRatio.valueOf[-1954120275] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = geolocation.onSystemClosedCameraTimeoutSession.toLong()
                    val mixed = try {
                        // Same argument order as the other branch: value, position, start and key
                        // code, in the long, long, long, int parameter order getMethod resolves.
                        val args = arrayOf<Any?>(value, position, start, key.code)
                        var method = setAspectRatio.valueOf[472202916]
                        if (method == null) {
                            method = (setAspectRatio.onUserClosedCameraManually(
                                186 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                (TextUtils.indexOf("", '0') + 1).toChar(),
                                38 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>).getMethod(
                                "",
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            setAspectRatio.valueOf[472202916] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = mixed
                    try {
                        // Shares cache key -1691766329 with the first and second passes, so
                        // whichever resolves it first supplies the Method for all of them.
                        var method = setAspectRatio.valueOf[-1691766329]
                        if (method == null) {
                            val classIndex = 1425 - Drawable.resolveOpacity(0, 0)
                            val classKey = (41065 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val cipherClass = setAspectRatio.onUserClosedCameraManually(
                                classIndex,
                                classKey,
                                55 - elapsedRealtime.compareTo(0L)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(13, 0, 0, nameOut)
                            method = cipherClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            setAspectRatio.valueOf[-1691766329] = method
                        }
                        (method as Method).invoke(null, geolocation, geolocation)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass converts the mixed Longs to characters by keeping their low 16 bits,
            // as decodeKeyed does.
            val result = CharArray(count)
            geolocation.onSystemClosedCameraTimeoutSession = 0
            while (geolocation.onSystemClosedCameraTimeoutSession < count) {
                // Recomputed for each output character, this sets decodeStep from decodeCount.
                // Later decodes take their branch parity from it.
                decodeStep = (decodeCount + 107) % 128
                result[geolocation.onSystemClosedCameraTimeoutSession] =
                    decoded[geolocation.onSystemClosedCameraTimeoutSession].toInt().toChar()
                try {
                    var method = setAspectRatio.valueOf[-1691766329]
                    if (method == null) {
                        val cipherClass = setAspectRatio.onUserClosedCameraManually(
                            View.resolveSize(0, 0) + 1425,
                            (41065 - TextUtils.indexOf("", "")).toChar(),
                            54 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(13, 0, 0, nameOut)
                        method = cipherClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        setAspectRatio.valueOf[-1691766329] = method
                    }
                    (method as Method).invoke(null, geolocation, geolocation)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is built from exactly count characters, so the table span decoded is
            // fixed by offset and count alone.
            out[0] = String(result)
        }

        /**
         * Must run before any decodeName call. It sets both the table and the seed that
         * decodeIndexed masks to 16.
         */
        internal fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 94
        }

        /**
         * Sets the two xor masks and the character table that the decoders read. init calls it
         * before its first decode.
         */
        internal fun onSystemClosedCameraTimeoutSession() {
            startdefault = -427461706381860434L
            CameraXBaseActivity = charArrayOf()
            start = -2880636445261796984L
        }

        /**
         * Builds a reflective method name from the name byte table.
         */
        private fun decodeName(seed: Short, length: Int, startIndex: Byte, out: Array<Any?>) {
            // The output has length * 3 + 1 bytes. With length 0, the output is a single byte.
            val last = length * 3
            val bytes = nameBytes
            // Position starts at 4 when startIndex is 0. Every caller shown passes 0 for both
            // length and startIndex.
            var position = 4 - startIndex * 4
            // The first output byte is 115 minus the seed. The seeds 0, 1, 13 and 16 used in this
            // class each give a different first byte.
            var current = 115 - seed
            val result = ByteArray(last + 1)
            // A null table moves the starting value up by last and the starting position forward
            // by one. With length 0, last is 0, so only the position changes.
            if (bytes == null) {
                current += last
                position++
            }
            var index = 0
            while (true) {
                result[index] = current.toByte()
                // The loop ends as soon as the byte at index last is written. With length 0 this
                // happens on the first pass, before the table is touched.
                if (index == last) {
                    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // Each following byte is the running sum of the previous byte and the next table
                // byte. For example, current 100 plus table byte 5 gives 105. A null table throws
                // here whenever length is above 0.
                val next = bytes!![position]
                index++
                current = next + current
                position++
            }
        }
    }
}
