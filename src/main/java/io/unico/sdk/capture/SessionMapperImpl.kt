/*
 * Turns each session from a SessionService into a flat map of named sections, with most map keys
 * decoded at runtime instead of written as literals. mapSessions calls dispatch, whose arithmetic
 * test sends it to buildMaps. buildMaps gives every session map in one call the same id and
 * timestamp, converts each section through its own helper, and then adds extra entries on top. The
 * keys come from decodePairs and decodeBlocks. Their per-round steps are resolved by reflection
 * through DecoderRegistry and cached by integer id, and the method names for those lookups come
 * from decodeMethodName. The companion init must set the name table and the cipher keys before any
 * key is decoded, and the mapping helpers all share the flowCounter and flowState counters.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.zzbh
import o.MapBuilder
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.UUID

/**
 * Holds the SessionService whose sessions() feed buildMaps. The instance has no other state: the
 * counters, the cipher keys and the decoded keys all live in the companion.
 */
public class SessionMapperImpl public constructor(private val sessionProvider: SessionService) {

    /**
     * Returns one map per session. sessionId goes to buildMaps, which replaces a null or blank id
     * with a fresh random UUID string. The selector pair below adds up to 1, and that sum is what
     * sends dispatch to buildMaps. The identity-hash seed has no effect on that choice.
     */
    fun mapSessions(sessionId: String?): List<Map<String, Any?>> {
        // Each counter update here and in the helpers takes the other counter plus a constant,
        // modulo 128. Because the counters start at 0 and 1, both always stay between 0 and 127.
        flowState = (flowCounter + 31) % 128
        val list = dispatch(arrayOf<Any?>(this, sessionId), -321195709, 321195710,
            System.identityHashCode(this)) as List<Map<String, Any?>>
        val step = flowState + 119
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return list
    }

    companion object {
        // Table the reflective method names are decoded from.
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0

        // Keys of the string decoders.
        private var secondRoundKey = '\u0000'
        private var secondRoundSalt = '\u0000'
        private var firstRoundKey = '\u0000'
        /**
         * Round keys for decodeBlocks. Each decodeBlocks call converts them again through a
         * reflective method and never writes the converted values back here. The field must be
         * non-null before decodeBlocks runs, because the key count is read with !!.
         */
        private var blockKeys: IntArray? = null
        private var firstRoundSalt = '\u0000'

        /**
         * Parity counters for the two decoders, separate from flowCounter and flowState. init sets
         * them to 0 and 1 before the first decode.
         */
        private var decodeStep = 0
        private var decodeState = 0

        // Counters behind the parity checks that guard the branches below.
        private var flowCounter = 0
        private var flowState = 0

        /**
         * Each of these key fields is exposed to Java as a static field. It stays null until the
         * companion init stores the decoded, interned key in it, and because it is a var, any
         * caller can overwrite it afterwards.
         */
        @JvmField
        @Deprecated("")
        var ERRORS_KEY: String? = null

        @JvmField
        @Deprecated("")
        var PAYLOAD_KEY: String? = null

        @JvmField
        @Deprecated("")
        var TIMESTAMP_KEY: String? = null

        @JvmField
        @Deprecated("")
        var DEVICE_KEY: String? = null

        @JvmField
        @Deprecated("")
        var CONNECTION_KEY: String? = null

        @JvmField
        @Deprecated("")
        var STATUS_KEY: String? = null

        @JvmField
        @Deprecated("")
        var FRAMES_KEY: String? = null

        @JvmField
        @Deprecated("")
        var SCREEN_KEY: String? = null

        @JvmField
        @Deprecated("")
        var PLACEHOLDER_KEY: String? = null

        @JvmField
        @Deprecated("")
        var LABEL_KEY: String? = null

        @JvmField
        @Deprecated("")
        var CAMERA_KEY: String? = null

        @JvmField
        @Deprecated("")
        var SDK_KEY: String? = null

        @JvmField
        @Deprecated("")
        var APP_KEY: String? = null

        @JvmField
        @Deprecated("")
        var EVENTS_KEY: String? = null

        @JvmField
        @Deprecated("")
        var REQUEST_KEY: String? = null

        /**
         * Runs once, when the companion is first used. The order matters: the name table and the
         * cipher keys must be set before the first decode, because decodeBlocks dereferences
         * blockKeys with !! and the reflective lookups build their method names from
         * methodNameBytes.
         */
        init {
            initMethodNameTable()
            decodeStep = 0
            decodeState = 1
            flowCounter = 0
            flowState = 1
            initCipherKeys()
            // Each key length below is a fixed base adjusted by the result of a platform call.
            // Here the sign of the fraction (1, 0 or -1) is subtracted from 22.
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val errorsOut = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), 22 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1), errorsOut)
            // Each decoder writes its result into slot 0 of a one-element array. The cast throws
            // ClassCastException if nothing was written there. intern() makes equal keys share one
            // String instance.
            ERRORS_KEY = (errorsOut[0] as String).intern()
            val uptimeMillis = SystemClock.uptimeMillis()
            val payloadOut = arrayOfNulls<Any>(1)
            // compareTo returns 1, 0 or -1, so the sign of the uptime moves the length away from
            // 11 by at most one.
            decodeBlocks(intArrayOf(), uptimeMillis.compareTo(0L) + 11, payloadOut)
            PAYLOAD_KEY = (payloadOut[0] as String).intern()
            val pressedStateDuration = ViewConfiguration.getPressedStateDuration()
            val timestampOut = arrayOfNulls<Any>(1)
            // shr 16 keeps only the bits of the duration above 65535. A duration of 64, for
            // example, gives 64 shr 16 = 0 and leaves the length at 9.
            decodeBlocks(intArrayOf(), 9 - (pressedStateDuration shr 16), timestampOut)
            TIMESTAMP_KEY = (timestampOut[0] as String).intern()
            val metaMask = KeyEvent.getModifierMetaStateMask().toByte()
            val deviceOut = arrayOfNulls<Any>(1)
            // toByte keeps the low eight bits of the mask as a signed value, which is then added
            // to 7.
            decodeBlocks(intArrayOf(), metaMask + 7, deviceOut)
            DEVICE_KEY = (deviceOut[0] as String).intern()
            val defaultSize = View.getDefaultSize(0, 0)
            val connectionOut = arrayOfNulls<Any>(1)
            // Some keys go through decodePairs instead of decodeBlocks. Both decoders fill out[0]
            // the same way.
            decodePairs("", 8 - defaultSize, connectionOut)
            CONNECTION_KEY = (connectionOut[0] as String).intern()
            val myTid = android.os.Process.myTid()
            val statusOut = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), 8 - (myTid shr 22), statusOut)
            STATUS_KEY = (statusOut[0] as String).intern()
            // getMirror returns a char's mirrored form, or the char itself when it has none. '0'
            // has no mirror, so the call returns code 48 and the length comes to 48 - 40 = 8.
            val mirror = AndroidCharacter.getMirror('0')
            val framesOut = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), mirror.code - 40, framesOut)
            FRAMES_KEY = (framesOut[0] as String).intern()
            // combineMeasuredStates ors its two arguments, which gives 0 here, so the length is 6.
            val measuredStates = View.combineMeasuredStates(0, 0)
            val screenOut = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), 6 - measuredStates, screenOut)
            SCREEN_KEY = (screenOut[0] as String).intern()
            val metaMask1 = KeyEvent.getModifierMetaStateMask().toByte()
            val placeholderOut = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), metaMask1 + 18, placeholderOut)
            PLACEHOLDER_KEY = (placeholderOut[0] as String).intern()
            val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
            val labelOut = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), 8 - bitsPerPixel, labelOut)
            LABEL_KEY = (labelOut[0] as String).intern()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val cameraOut = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), 12 - elapsedRealtimeNanos.compareTo(0L), cameraOut)
            CAMERA_KEY = (cameraOut[0] as String).intern()
            val longPressTimeout = ViewConfiguration.getLongPressTimeout()
            val sdkOut = arrayOfNulls<Any>(1)
            decodePairs("", 7 - (longPressTimeout shr 16), sdkOut)
            SDK_KEY = (sdkOut[0] as String).intern()
            val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
            val appOut = arrayOfNulls<Any>(1)
            // The same four ints are passed again for the app entry in buildMaps. Both calls must
            // decode them with the same keys to give the same key string.
            decodeBlocks(intArrayOf(-2087456468, -1630153582, -1483666566, 115835146), 6 - absoluteGravity, appOut)
            APP_KEY = (appOut[0] as String).intern()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val eventsOut = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), elapsedRealtime.compareTo(0L) + 5, eventsOut)
            EVENTS_KEY = (eventsOut[0] as String).intern()
            val minVolume = AudioTrack.getMinVolume()
            val requestOut = arrayOfNulls<Any>(1)
            decodePairs("", 3 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), requestOut)
            REQUEST_KEY = (requestOut[0] as String).intern()
            flowState = (flowCounter + 17) % 128
        }

        // Routes merged calls: one selector pair builds the session maps, the other maps a connection section.
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, complement: Int, seed: Int): Any? {
            // Bit by bit, the test below reduces to selector + complement. Going through all eight
            // combinations of one selector, complement and seed bit, the weighted terms always add
            // up to that bit's selector plus complement, so the seed never matters. -321195709 +
            // 321195710 = 1 selects buildMaps; -1129076585 + 1129076585 = 0 selects the section
            // branch.
            val notSelector = selector.inv()
            val notComplement = complement.inv()
            val notSeed = seed.inv()
            val selectorOrComplement = selector or complement
            val mixed = (complement or notSeed).inv()
            val result: Any?
            if (selector * 85 + complement * 85 + ((notSelector or notSeed).inv() or (notSelector or notComplement).inv()
                    or (notComplement or notSeed).inv() or (selectorOrComplement or seed).inv()) * -84
                + (selector or (seed or notComplement).inv() or mixed) * -84
                + (selectorOrComplement.inv() or mixed) * 84 != 1
            ) {
                // Only the cast is kept. It throws ClassCastException if the first argument is not
                // a SessionRecord, but the record itself is not used.
                args[0] as SessionRecord
                val section = args[1] as ConnectionInfo?
                var state = (flowCounter + 15) % 128
                flowState = state
                // A null section gives a null entry, not an empty map.
                if (section != null) {
                    state += 43
                    flowCounter = state % 128
                    result = section.toMap()
                } else {
                    result = null
                }
            } else {
                // args must hold the SessionMapperImpl and then the nullable id, in that order, as
                // mapSessions passes them.
                result = buildMaps(args)
            }
            return result
        }

        /**
         * Builds one mutable map for each session returned by sessionProvider.sessions(), keeping
         * their order. The id and timestamp are fixed before the loop, so all maps from one call
         * share them. An empty session list gives an empty result list.
         */
        private fun buildMaps(args: Array<Any?>): Any? {
            val mapper = args[0] as SessionMapperImpl
            // A null or blank id is replaced below. Any other id is used as given, including one
            // with spaces around real text.
            var id = args[1] as String?
            val step = flowCounter + 35
            flowState = step % 128
            val text: CharSequence?
            if (step % 2 == 0) {
                text = id
                val guard = 12 / 0
            } else {
                text = id
            }
            // isNullOrBlank treats null, empty and whitespace-only text the same way, so an id of
            // three spaces also gets a new UUID.
            if (text.isNullOrBlank()) {
                val idStep = flowCounter + 65
                flowState = idStep % 128
                if (idStep % 2 == 0) {
                    id = newId()
                    val guard = 67 / 0
                } else {
                    id = newId()
                }
            }
            // Read once, so every map built in this call carries the same timestamp.
            val timestamp = SessionClock.now()
            val list: MutableList<Map<String, Any?>> = ArrayList()
            for (result in mapper.sessionProvider.sessions()) {
                // Each key is decoded again for every session instead of being read from the
                // companion fields. As in init, its length is a fixed base plus a shifted or
                // signed platform value.
                val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
                val requestKey = arrayOfNulls<Any>(1)
                decodePairs("", (windowTouchSlop shr 8) + 3, requestKey)
                // The request entry never has a null value, because requestMap always returns a
                // map and falls back to empty strings.
                val request = (requestKey[0] as String).intern() to result.requestMap()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val deviceKey = arrayOfNulls<Any>(1)
                decodeBlocks(intArrayOf(), 7 - globalActionKeyTimeout.compareTo(0L), deviceKey)
                // Each typed section is read from the record's attributes and cast. A value of a
                // different type throws ClassCastException, and a null attribute becomes a null
                // entry.
                val device = (deviceKey[0] as String).intern() to
                    result.deviceMap(result.attribute(SessionField.DEVICE.key) as DeviceInfo?)
                val red = Color.red(0)
                val appKey = arrayOfNulls<Any>(1)
                decodeBlocks(intArrayOf(-2087456468, -1630153582, -1483666566, 115835146), red + 6, appKey)
                val app = (appKey[0] as String).intern() to
                    result.appMap(result.attribute(SessionField.APP.key) as AppInfo?)
                val scrollBarSize = ViewConfiguration.getScrollBarSize()
                val sdkKey = arrayOfNulls<Any>(1)
                decodePairs("", (scrollBarSize shr 8) + 7, sdkKey)
                val sdk = (sdkKey[0] as String).intern() to
                    result.sdkMap(result.attribute(SessionField.SDK.key) as SdkInfo?)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val cameraKey = arrayOfNulls<Any>(1)
                decodeBlocks(intArrayOf(), elapsedRealtime.compareTo(0L) + 10, cameraKey)
                val camera = (cameraKey[0] as String).intern() to
                    result.cameraMap(result.attribute(SessionField.CAMERA.key) as CameraInfo?)
                val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()
                val screenKey = arrayOfNulls<Any>(1)
                decodeBlocks(intArrayOf(), 6 - (doubleTapTimeout shr 16), screenKey)
                val screen = (screenKey[0] as String).intern() to
                    result.screenMap(result.attribute(SessionField.SCREEN.key) as ScreenInfo?)
                // Origin and id use SessionField keys directly instead of decoded strings. The
                // origin attribute is copied without any conversion.
                val origin = SessionField.ORIGIN.key to result.attribute(SessionField.ORIGIN.key)
                // id is either the caller's id or the UUID generated above. It is the same for
                // every session in this call.
                val idEntry = SessionField.ID.key to id
                val maxKeyCode = KeyEvent.getMaxKeyCode()
                val timestampKey = arrayOfNulls<Any>(1)
                decodeBlocks(intArrayOf(), (maxKeyCode shr 16) + 9, timestampKey)
                val timestampEntry = (timestampKey[0] as String).intern() to timestamp
                val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
                val placeholderKey = arrayOfNulls<Any>(1)
                decodeBlocks(intArrayOf(), 17 - (jumpTapTimeout shr 16), placeholderKey)
                // This key always maps to null.
                val placeholder = (placeholderKey[0] as String).intern() to null
                val resolveOpacity = Drawable.resolveOpacity(0, 0)
                val statusKey = arrayOfNulls<Any>(1)
                decodeBlocks(intArrayOf(), 8 - resolveOpacity, statusKey)
                // The status and payload attributes are copied as stored, with no conversion.
                val status = (statusKey[0] as String).intern() to result.attribute(SessionField.STATUS.key)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val framesKey = arrayOfNulls<Any>(1)
                decodeBlocks(intArrayOf(),
                    9 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), framesKey)
                val frames = (framesKey[0] as String).intern() to
                    result.frameMaps(result.attribute(SessionField.FRAMES.key) as List<FrameInfo>?)
                val deadChar = KeyEvent.getDeadChar(0, 0)
                val connectionKey = arrayOfNulls<Any>(1)
                decodePairs("", 8 - deadChar, connectionKey)
                // The connection section goes back through dispatch. Its selectors add up to 0, so
                // dispatch takes its section branch and returns section.toMap() or null. The
                // clock-based seed does not affect the route.
                val connection = (connectionKey[0] as String).intern() to
                    dispatch(arrayOf<Any?>(result, result.attribute(SessionField.CONNECTION.key) as ConnectionInfo?),
                        -1129076585, 1129076585, System.currentTimeMillis().toInt()) as Map<String, Any?>?
                val red1 = Color.red(0)
                val eventsKey = arrayOfNulls<Any>(1)
                decodeBlocks(intArrayOf(), red1 + 6, eventsKey)
                val events = (eventsKey[0] as String).intern() to
                    result.eventMaps(result.attribute(SessionField.EVENTS.key) as List<EventInfo>?)
                val indexOf = TextUtils.indexOf("", '0', 0, 0)
                val labelKey = arrayOfNulls<Any>(1)
                decodeBlocks(intArrayOf(), indexOf + 10, labelKey)
                val label = (labelKey[0] as String).intern() to
                    result.labelOf(result.attribute(SessionField.LABEL.key) as String?)
                val maxKeyCode1 = KeyEvent.getMaxKeyCode()
                val payloadKey = arrayOfNulls<Any>(1)
                decodeBlocks(intArrayOf(), 12 - (maxKeyCode1 shr 16), payloadKey)
                val payload = (payloadKey[0] as String).intern() to result.attribute(SessionField.PAYLOAD.key)
                val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
                val errorsKey = arrayOfNulls<Any>(1)
                decodeBlocks(intArrayOf(), absoluteGravity + 22, errorsKey)
                // Seventeen pairs are passed in the order listed. The result is cast to MutableMap
                // so that extras can be added, and the cast throws if MapBuilder returns any other
                // map type.
                val map = MapBuilder.mutableMapOf(request, device, app, sdk, camera, screen, origin, idEntry,
                    timestampEntry, placeholder, status, frames, connection, events, label, payload,
                    (errorsKey[0] as String).intern() to
                        result.errorMaps(result.attribute(SessionField.ERRORS.key) as List<ErrorInfo>?)) as MutableMap<String, Any?>
                // Extras are applied after the fixed entries, so an extra with the same key as a
                // fixed entry replaces that entry's value. A null extras list adds nothing.
                val extras = result.attribute(SessionField.EXTRAS.key) as List<*>?
                if (extras != null) {
                    for (item in extras) {
                        // Every element must be an ExtraEntry. Anything else makes the cast throw,
                        // and the whole mapSessions call fails.
                        val entry = item as ExtraEntry
                        map.put(entry.key, entry.value)
                        flowState = (flowCounter + 19) % 128
                    }
                }
                list.add(map)
            }
            val endStep = flowState + 37
            flowCounter = endStep % 128
            if (endStep % 2 != 0) {
                throw NullPointerException()
            }
            return list
        }

        // Decodes a string stored as pairs of chars.
        private fun decodePairs(input: String?, length: Int, out: Array<Any?>) {
            // A null input reaches chars!! below and throws NullPointerException. input must also
            // have an even number of chars, since each pass reads positions index and index + 1.
            // length must not be larger than input's size, or the final String constructor throws.
            val step = decodeState + 103
            var state = step % 128
            decodeStep = state
            val chars: CharArray?
            if (step % 2 != 0) {
                val guard = 88 / 0
                if (input == null) {
                    chars = null
                } else {
                    state += 123
                    decodeState = state % 128
                    chars = input.toCharArray()
                }
            } else if (input == null) {
                chars = null
            } else {
                state += 123
                decodeState = state % 128
                chars = input.toCharArray()
            }
            val source = chars!!
            // cursor.index is the read and write position. The loop never advances it directly and
            // relies on the reflective call at the end of each pass to move it forward.
            val cursor = PairCursor()
            val decoded = CharArray(source.size)
            cursor.index = 0
            // pair[0] is the high half and pair[1] the low half of the two-char block being
            // decoded.
            val pair = CharArray(2)
            while (cursor.index < source.size) {
                decodeStep = (decodeState + 125) % 128
                pair[0] = source[cursor.index]
                pair[1] = source[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so round r
                // uses 58224 - 40503 × r. Round 1, for example, uses 17721. This is plain Int
                // arithmetic, with no wrapping to 16 bits.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val low = pair[1]
                    val high = pair[0]
                    // The stored key is widened to Long, xored with a constant and narrowed back.
                    // toChar keeps only the low 16 bits of the result.
                    val firstKey = (firstRoundKey.code.toLong() xor -0x1875d2b20d9dcc24L).toInt().toChar()
                    val firstSalt = firstRoundSalt
                    // The first half-round updates the low char from the high char. The reflective
                    // method receives four values: the low char; (the high char shl 4, plus the
                    // key) xor (the high char plus sum); the high char shifted right by 5; and the
                    // salt. Its Char result replaces pair[1].
                    val mixedLow = try {
                        val callArgs = arrayOfNulls<Any>(4)
                        callArgs[3] = firstSalt.code
                        callArgs[2] = high.code ushr 5
                        callArgs[1] = ((high.code shl 4) + firstKey.code) xor (high.code + sum)
                        callArgs[0] = low.code
                        // The method is looked up once under id 168141071 and cached in
                        // DecoderRegistry.methods. Later rounds and later calls reuse it, so the
                        // class-loading arguments here matter only on the first lookup.
                        var method = DecoderRegistry.methods.get(168141071)
                        if (method == null) {
                            val cls = DecoderRegistry.loadClass((android.os.Process.myPid() shr 22) + 2626,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                44 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            // decodeMethodName builds the name from the name table. The four
                            // parameter types must match the static method's Int parameters, or
                            // getMethod throws NoSuchMethodException.
                            decodeMethodName(zero, zero.toShort(), (zero.toInt() or 0xf).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            DecoderRegistry.methods.put(168141071, method)
                        }
                        (method as Method).invoke(null, *callArgs) as Char
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException that Method.invoke raises, so
                        // callers see the exception thrown inside the decoder. A throwable with no
                        // cause is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    pair[1] = mixedLow
                    val high1 = pair[0]
                    val secondKey = (secondRoundKey.code.toLong() xor -0x1875d2b20d9dcc24L).toInt().toChar()
                    val secondSalt = secondRoundSalt
                    // The second half-round mirrors the first. It feeds the freshly updated low
                    // char into the update of the high char, using the second key and salt.
                    val mixedHigh = try {
                        val callArgs = arrayOfNulls<Any>(4)
                        callArgs[3] = secondSalt.code
                        callArgs[2] = mixedLow.code ushr 5
                        callArgs[1] = ((mixedLow.code shl 4) + secondKey.code) xor (mixedLow.code + sum)
                        callArgs[0] = high1.code
                        var method = DecoderRegistry.methods.get(168141071)
                        if (method == null) {
                            // This branch looks up the same cached id as the first half-round.
                            // Whichever branch runs first stores the method for both.
                            val classId = 2626 - (android.os.Process.myTid() shr 22)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cls = DecoderRegistry.loadClass(classId,
                                (1 - uptimeMillis.compareTo(0L)).toChar(),
                                44 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero.toShort(), (zero.toInt() or 0xf).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            DecoderRegistry.methods.put(168141071, method)
                        }
                        (method as Method).invoke(null, *callArgs) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = mixedHigh
                    sum -= 40503
                    round++
                }
                // Both chars of the finished block go back to the positions they were read from.
                decoded[cursor.index] = pair[0]
                decoded[cursor.index + 1] = pair[1]
                // This call, cached under 556649694, receives the cursor twice. It is the step
                // that advances cursor.index between passes.
                try {
                    val callArgs = arrayOf<Any?>(cursor, cursor)
                    var method = DecoderRegistry.methods.get(556649694)
                    if (method == null) {
                        val classId = KeyEvent.keyCodeFromString("") + 545
                        val length0 = PointF.length(0.0f, 0.0f)
                        val cls = DecoderRegistry.loadClass(classId,
                            (if (length0 > 0.0f) 1 else if (length0 == 0.0f) 0 else -1).toChar(),
                            53 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero, zero.toShort(), (zero.toInt() or 0xd).toByte(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DecoderRegistry.methods.put(556649694, method)
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length sets how many decoded chars make up the result. Any chars beyond it are
            // dropped.
            out[0] = String(decoded, 0, length)
        }

        // Decodes a string stored as packed int blocks.
        private fun decodeBlocks(input: IntArray, length: Int, out: Array<Any?>) {
            // state holds the current block's left and right 32-bit halves, plus its index into
            // input.
            val state = BlockCipherState()
            val halves = CharArray(4)
            // Each input int yields two chars, so the output buffer holds twice as many chars as
            // input has ints.
            val decoded = CharArray(input.size * 2)
            // The round keys are converted one by one through a reflective Int-to-Int method
            // cached under convertId. This happens on every call, and blockKeys keeps its stored
            // values.
            var keys = blockKeys
            val convertId: Int = -420434226
            if (keys != null) {
                val count = keys.size
                val converted = IntArray(count)
                for (i in 0 until count) {
                    decodeStep = (decodeState + 55) % 128
                    val raw = keys[i]
                    val value = try {
                        val callArgs = arrayOf<Any?>(raw)
                        var method = DecoderRegistry.methods.get(convertId)
                        if (method == null) {
                            val classId = 2999 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val cls = DecoderRegistry.loadClass(classId,
                                (59855 - packedPosition.compareTo(0L)).toChar(),
                                45 - Color.argb(0, 0, 0, 0)) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero.toShort(), zero, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            DecoderRegistry.methods.put(convertId, method)
                        }
                        (method as Method).invoke(null, *callArgs) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[i] = value
                }
                keys = converted
            }
            // blockKeys must be non-null at this point, or the !! throws NullPointerException.
            // This is why init calls initCipherKeys before decoding anything.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // A second pass converts blockKeys again into sourceKeys, and the rounds use those
            // converted values.
            var sourceKeys = blockKeys
            if (sourceKeys != null) {
                val count = sourceKeys.size
                val converted = IntArray(count)
                var i = 0
                while (i < count) {
                    val step = decodeStep + 87
                    decodeState = step % 128
                    if (step % 2 == 0) {
                        val raw = sourceKeys[i]
                        val value = try {
                            val callArgs = arrayOf<Any?>(raw)
                            var method = DecoderRegistry.methods.get(convertId)
                            if (method == null) {
                                val classId = TextUtils.indexOf("", '0', 0, 0) + 3000
                                val classSalt = (59855 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val cls = DecoderRegistry.loadClass(classId, classSalt,
                                    46 - elapsedCpuTime.compareTo(0L)) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(zero, zero.toShort(), zero, name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                DecoderRegistry.methods.put(convertId, method)
                            }
                            (method as Method).invoke(null, *callArgs) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[i] = value
                        i--
                    } else {
                        val raw = sourceKeys[i]
                        val value = try {
                            val callArgs = arrayOf<Any?>(raw)
                            var method = DecoderRegistry.methods.get(convertId)
                            if (method == null) {
                                val cls = DecoderRegistry.loadClass(
                                    2999 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (59855 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 45) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(zero, zero.toShort(), zero, name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                DecoderRegistry.methods.put(convertId, method)
                            }
                            (method as Method).invoke(null, *callArgs) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[i] = value
                        i++
                    }
                }
                sourceKeys = converted
            }
            // Copies keyCount values into roundKeys. Both passes convert the same source array, so
            // their sizes match.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.index = 0
            // As in decodePairs, the loop never advances state.index directly; the reflective call
            // cached under 257699308 at the end of each pass does that. Each pass reads two ints,
            // so input needs an even number of them.
            while (state.index < input.size) {
                decodeState = (decodeStep + 71) % 128
                // Each int is split into its high and low 16 bits. shr 16 followed by toChar keeps
                // bits 16 to 31, and toChar alone keeps bits 0 to 15. For 0x00030005 that gives
                // 0x0003 and 0x0005.
                halves[0] = (input[state.index] shr 16).toChar()
                halves[1] = input[state.index].toChar()
                halves[2] = (input[state.index + 1] shr 16).toChar()
                halves[3] = input[state.index + 1].toChar()
                // The four chars are joined back into two 32-bit halves. The split and the join
                // are exact, so left and right equal the two input ints.
                state.left = (halves[0].code shl 16) + halves[1].code
                state.right = (halves[2].code shl 16) + halves[3].code
                BlockCipherState.swapKeys(roundKeys)
                var round = 0
                // Each of the 16 rounds xors the left half with that round's key and passes it
                // through roundFunction. The result goes, together with state, to the reflective
                // method cached under -1131739624. Then right moves into left, and the returned
                // value moves into right.
                while (round < 16) {
                    val step = decodeStep + 109
                    decodeState = step % 128
                    if (step % 2 == 0) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockCipherState.roundFunction(state.left)
                        val next = try {
                            val callArgs = arrayOfNulls<Any>(4)
                            callArgs[3] = state
                            callArgs[2] = state
                            callArgs[1] = mixed
                            callArgs[0] = state
                            var method = DecoderRegistry.methods.get(-1131739624)
                            if (method == null) {
                                method = (DecoderRegistry.loadClass(KeyEvent.getDeadChar(0, 0) + 142,
                                    View.resolveSize(0, 0).toChar(),
                                    android.os.Process.getGidForName("") + 45) as Class<*>)
                                    .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                DecoderRegistry.methods.put(-1131739624, method)
                            }
                            (method as Method).invoke(null, *callArgs) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                        round += 10
                        continue
                    }
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = try {
                        val callArgs = arrayOfNulls<Any>(4)
                        callArgs[3] = state
                        callArgs[2] = state
                        callArgs[1] = mixed
                        callArgs[0] = state
                        var method = DecoderRegistry.methods.get(-1131739624)
                        if (method == null) {
                            val classId = ExpandableListView.getPackedPositionGroup(0L) + 142
                            val classSalt = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = (DecoderRegistry.loadClass(classId, classSalt,
                                45 - threadTime.compareTo(-1L)) as Class<*>)
                                .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            DecoderRegistry.methods.put(-1131739624, method)
                        }
                        (method as Method).invoke(null, *callArgs) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                    round++
                }
                // After the rounds, the halves are swapped back and xored with the two keys that
                // follow the round keys: roundKeys[16] into right and roundKeys[17] into left.
                // roundKeys therefore needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr splits each half back into two chars without sign extension.
                halves[0] = (state.left ushr 16).toChar()
                halves[1] = state.left.toChar()
                halves[2] = (state.right ushr 16).toChar()
                halves[3] = state.right.toChar()
                BlockCipherState.swapKeys(roundKeys)
                // For the pass at index 2, the chars land at positions 4, 5, 6 and 7, which lines
                // up with the two ints read at positions 2 and 3.
                decoded[state.index * 2] = halves[0]
                decoded[state.index * 2 + 1] = halves[1]
                decoded[state.index * 2 + 2] = halves[2]
                decoded[state.index * 2 + 3] = halves[3]
                try {
                    val callArgs = arrayOf<Any?>(state, state)
                    var method = DecoderRegistry.methods.get(257699308)
                    if (method == null) {
                        val classId = Color.rgb(0, 0, 0) + 16777288
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (DecoderRegistry.loadClass(classId,
                            (52499 - elapsedRealtime.compareTo(0L)).toChar(),
                            33 - (android.os.Process.myPid() shr 22)) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        DecoderRegistry.methods.put(257699308, method)
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not be larger than twice the size of input, or the String constructor
            // throws.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Returns UUID.randomUUID() in its standard 36-character text form, and advances the flow
         * counters around the call.
         */
        private fun newId(): String {
            flowCounter = (flowState + 33) % 128
            val uuid = UUID.randomUUID()
            val text = uuid.toString()
            val step = flowCounter + 19
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return text
        }

        /**
         * Builds a two-entry map. The first entry is the METHOD attribute as stored. The second is
         * a URL made by joining the base URL and the path with nothing between them, so a base of
         * "api/" and a path of "v1" give "api/v1". A missing holder, a null baseUrl or a null path
         * contributes an empty string.
         */
        private fun SessionRecord.requestMap(): Map<String, Any?> {
            val base = attribute(SessionField.URL.key) as BaseUrlHolder?
            var requestPath = ""
            val baseUrl: String
            if (base != null) {
                val step = flowState + 7
                flowCounter = step % 128
                if (step % 2 != 0) {
                    base.baseUrl
                    throw NullPointerException()
                }
                baseUrl = base.baseUrl ?: ""
            } else {
                baseUrl = ""
            }
            val path = attribute(SessionField.PATH.key) as PathHolder?
            if (path != null) {
                flowState = (flowCounter + 95) % 128
                val value = path.path
                if (value != null) {
                    requestPath = value
                } else {
                    flowState = (flowCounter + 107) % 128
                }
            } else {
                flowState = (flowCounter + 107) % 128
            }
            return MapBuilder.mapOf(
                SessionField.METHOD.key to attribute(SessionField.METHOD.key),
                SessionField.URL.key to "$baseUrl$requestPath") as Map<String, Any?>
        }

        /**
         * Returns the device section's own map, or null when the record has no device section.
         */
        private fun SessionRecord.deviceMap(section: DeviceInfo?): Map<String, Any?>? {
            val step = flowCounter + 35
            flowState = step % 128
            val parity = if (step % 2 == 0) 0 else 1
            var map: Map<String, Any?>? = null
            if (parity != 1) {
                throw NullPointerException()
            }
            if (section != null) {
                map = section.toMap()
                flowCounter = (flowState + 103) % 128
            }
            return map
        }

        /**
         * Converts the app section with toMap. A null section gives null, and flowState is updated
         * on both paths.
         */
        private fun SessionRecord.appMap(section: AppInfo?): Map<String, Any?>? {
            val map: Map<String, Any?>?
            if (section != null) {
                val step = flowState + 79
                flowCounter = step % 128
                if (step % 2 != 0) {
                    map = section.toMap()
                    val guard = 31 / 0
                } else {
                    map = section.toMap()
                }
            } else {
                map = null
            }
            flowState = (flowCounter + 85) % 128
            return map
        }

        /**
         * Converts the sdk section with toMap. A null section leaves the map null and only moves
         * flowState.
         */
        private fun SessionRecord.sdkMap(section: SdkInfo?): Map<String, Any?>? {
            var map: Map<String, Any?>? = null
            if (section == null) {
                flowState = (flowCounter + 57) % 128
            } else {
                val step = flowState + 89
                flowCounter = step % 128
                if (step % 2 != 0) {
                    section.toMap()
                    throw NullPointerException()
                }
                map = section.toMap()
            }
            return map
        }

        /**
         * Converts the camera section through CameraInfo.dispatch, using a fixed selector pair and
         * the section's identity hash as the seed. A null section gives null without calling it.
         */
        private fun SessionRecord.cameraMap(section: CameraInfo?): Map<String, Any?>? {
            flowState = (flowCounter + 73) % 128
            val map = if (section != null) {
                CameraInfo.dispatch(arrayOf<Any?>(section), -1864085061, 1864085061,
                    System.identityHashCode(section)) as Map<String, Any?>?
            } else {
                null
            }
            flowCounter = (flowState + 125) % 128
            return map
        }

        /**
         * Returns section.toMap() for a screen section, or null when there is none. flowCounter
         * and flowState advance on both paths.
         */
        private fun SessionRecord.screenMap(section: ScreenInfo?): Map<String, Any?>? {
            val step = flowState + 51
            var state = step % 128
            flowCounter = state
            val marker = if (step % 2 != 0) 78 else 62
            var map: Map<String, Any?>? = null
            if (marker != 62) {
                throw NullPointerException()
            }
            if (section != null) {
                state += 39
                flowState = state % 128
                map = section.toMap()
                flowCounter = (flowState + 13) % 128
            } else {
                state += 41
                flowState = state % 128
            }
            return map
        }

        /**
         * Converts each frame with toMap and keeps the list order. A null list gives an empty
         * list, not null. The result is whatever zzbh.au returns for that list, cast to a list of
         * maps.
         */
        private fun SessionRecord.frameMaps(items: List<FrameInfo>?): List<Map<String, Any?>> {
            val list = ArrayList<Map<String, Any?>?>()
            if (items != null) {
                flowCounter = (flowState + 7) % 128
                for (item in items) {
                    list.add(item.toMap())
                }
            } else {
                flowState = (flowCounter + 83) % 128
            }
            return zzbh.au(list) as List<Map<String, Any?>>
        }

        /**
         * Works the same way as frameMaps, but for events. A null list still produces a list.
         */
        private fun SessionRecord.eventMaps(items: List<EventInfo>?): List<Map<String, Any?>> {
            val list = ArrayList<Map<String, Any?>?>()
            if (items != null) {
                val step = flowState + 113
                flowCounter = step % 128
                if (step % 2 != 0) {
                    items.iterator()
                    throw NullPointerException()
                }
                for (item in items) {
                    list.add(item.toMap())
                }
            } else {
                flowCounter = (flowState + 53) % 128
            }
            return zzbh.au(list) as List<Map<String, Any?>>
        }

        /**
         * Returns the label unchanged. Only the shared flow counter moves.
         */
        private fun SessionRecord.labelOf(value: String?): String? {
            val state = flowState
            flowCounter = (state + 35) % 128
            flowCounter = (state + 61) % 128
            return value
        }

        /**
         * Maps each error with toMap in iteration order and passes the list through zzbh.au, like
         * the frame and event helpers.
         */
        private fun SessionRecord.errorMaps(items: List<ErrorInfo>?): List<Map<String, Any?>> {
            val list: MutableList<Map<String, Any?>?> = ArrayList()
            if (items != null) {
                val step = flowState + 99
                flowCounter = step % 128
                if (step % 2 != 0) {
                    items.iterator()
                    throw NullPointerException()
                }
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val itemStep = flowState + 19
                    flowCounter = itemStep % 128
                    if (itemStep % 2 != 0) {
                        list.add(iterator.next().toMap())
                        throw NullPointerException()
                    }
                    list.add(iterator.next().toMap())
                }
            } else {
                flowCounter = (flowState + 43) % 128
            }
            val result = zzbh.au(list) as List<Map<String, Any?>>
            val step = flowState + 47
            flowCounter = step % 128
            if (step % 2 != 0) {
                val guard = 37 / 0
            }
            return result
        }

        /**
         * Sets the four char keys and salts used by decodePairs and the int keys used by
         * decodeBlocks. It must run before either decoder, which is why init calls it first.
         */
        internal fun initCipherKeys() {
            secondRoundKey = '\u60be'
            secondRoundSalt = '\u4176'
            firstRoundKey = '\u8c9c'
            firstRoundSalt = '\uf6a9'
            blockKeys = intArrayOf()
        }

        /**
         * Sets the byte table and seed that decodeMethodName reads when it builds a method name.
         * init calls this before anything else.
         */
        internal fun initMethodNameTable() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 154
        }

        /**
         * Takes the same route as the connection entry in buildMaps. Its selectors add up to 0, so
         * dispatch takes the section branch and returns section.toMap() or null.
         */
        private fun SessionRecord.connectionMap(section: ConnectionInfo?): Map<String, Any?>? {
            return dispatch(arrayOf<Any?>(this, section), -1129076585, 1129076585,
                System.currentTimeMillis().toInt()) as Map<String, Any?>?
        }

        // Builds the name of a reflectively called method from the name table.
        private fun decodeMethodName(length: Byte, offset: Short, seed: Byte, out: Array<Any?>) {
            // The result has length * 3 + 1 bytes. When the table is set, the first byte is seed +
            // 104, and each later byte is the previous value plus the next table entry, read from
            // index 4 - offset * 2 onward. With length 0, the loop writes only the first byte and
            // returns.
            var index = 4 - offset * 2
            val last = length * 3
            val table = methodNameBytes
            val decoded = ByteArray(last + 1)
            var position: Int
            var value: Int
            // Without a table, the first byte comes from index + last instead of from the seed,
            // and the read position moves one step ahead.
            if (table == null) {
                val start = index
                position = 0
                index++
                value = start + last
            } else {
                value = seed + 104
                position = 0
            }
            while (true) {
                // toByte keeps only the low eight bits, so running totals above 127 wrap around
                // into negative byte values.
                decoded[position] = value.toByte()
                if (position == last) {
                    // Each byte is read as ISO-8859-1, so every byte becomes exactly one char
                    // whose code is the byte taken as unsigned.
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![index]
                position++
                index++
                value += delta
            }
        }
    }
}
