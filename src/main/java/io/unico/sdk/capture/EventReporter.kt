/*
 * Sends crash reports to Sentry through an `ISentryClient`, and produces its text values (DSN,
 * label, tag keys, setting keys) at run time from the companion's decoders rather than from
 * literals. `start` must run first: it builds options, sets the DSN and creates `bioSession` in
 * `configure`. `report` then turns a `CrashReport` into a `ReportEvent` (throwable, label, event
 * type, category, detail, tags, message, extras) and hands it to the client. If that call returns
 * an id, `sender` is told the report's source. The decoders call helper methods found by
 * reflection, cache them in `ReflectionCache.methods` under fixed integer keys, and share static
 * counters across all instances.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.sentry.protocol.Message
import java.lang.reflect.Method
import shared.ReportEvent
import io.sentry.ISentryClient as ReportingClient
import io.sentry.SentryOptions as ReportingOptions

/**
 * The constructor arguments are the collaborators. `sink` installs the options, `payloadProvider`
 * creates them, `sessionFactory` builds the client from them, `builderFactory` wraps a throwable
 * into an event, and `sender` is notified after a capture. `eventTypeProvider` and
 * `stringProvider` supply the event type and the setting-backed tag values.
 */
class EventReporter(
    private val sink: ReportingInstaller,
    private val payloadProvider: ReportingOptionsProvider,
    private val sessionFactory: ReportingClientFactory,
    private val builderFactory: ReportEventFactory,
    private val sender: ReportListener,
    private val eventTypeProvider: EventTypeProvider,
    private val stringProvider: PreferencesStore
) : ErrorReporting {

    /**
     * Stays null until `configure` runs; while null, `report` still builds the event but skips
     * sending it. Each call to `start` replaces it with a new client.
     */
    private var bioSession: ReportingClient? = null

    /**
     * The state here is static, so every `EventReporter` instance reads and updates the same
     * tables, keys and counters.
     */
    companion object {
        /**
         * Source bytes that `decodeName` subtracts from its running value. Every `decodeName` call
         * in this file passes i = 0, so that loop stops before it reads this table.
         */
        private var nameTable: ByteArray? = null

        private var nameSeed = 0

        /**
         * `counterA` and `counterB` are updated from each other modulo 128 inside the decoders.
         * The parity of `counterA + 53` chooses a branch in `decodeKeyed`.
         */
        private var counterA = 0

        private var counterB = 1

        /**
         * `stateTracker` and `state` are reassigned modulo 128 in `init`, `start`, `configure` and
         * `report`. Their parity picks branches in `init` and `start`. In `init`, `stateTracker`
         * is still 0, so the check there is 53, which is odd, and no exception is thrown.
         */
        private var stateTracker = 0

        private var state = 1

        /**
         * The four key chars feed each round of `decodeString`: `keyCharHeight` and
         * `keyCharSecond` become round keys, and `keyChar1` and `keyCharSetter` are passed as the
         * fourth argument.
         */
        private var keyCharSecond = '\u0000'

        private var keyCharSetter = '\u0000'

        private var keyCharHeight = '\u0000'

        private var keyChar1 = '\u0000'

        /**
         * Substitution table for `decodeKeyed`. `decodeKeyed` maps it char by char into a local
         * copy and never writes this field. With the empty array set in `initKeys`, that mapping
         * loop runs zero times.
         */
        private var keyTable: CharArray? = null

        /**
         * Passed to a reflected method in `decodeKeyed`; the Int it returns is subtracted from
         * every looked-up table char.
         */
        private var keyWidth = 0

        /**
         * `isDocumentFlag` and `useTableB` choose the input `decodeKeyed` reads. `isDocumentFlag`
         * is checked first, so while it is true the chars and codes arguments are never touched.
         */
        private var useTableB: Boolean = false

        private var isDocumentFlag: Boolean = false

        @Deprecated("")
        @JvmField
        var legacyText: String

        @Deprecated("")
        @JvmField
        var legacyName: String

        @Deprecated("")
        @JvmField
        var legacyCode: String

        @Deprecated("")
        @JvmField
        var legacyKey: String

        /**
         * The order matters. `initNameTable` and `initKeys` must run before the first
         * `decodeString` call, because that call reads the key chars and may look up a method name
         * through `decodeName`.
         */
        init {
            initNameTable()
            initKeys()

            // `AudioTrack.getMinVolume()` returns 0.0, so the sign term is 0 and the requested
            // length is 13.
            val minVolume = AudioTrack.getMinVolume()
            val textOut = arrayOfNulls<Any>(1)
            decodeString("", 13 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), textOut)
            // Interning makes equal decoded strings share one canonical instance.
            legacyText = (textOut[0] as String).intern()

            val nameOut = arrayOfNulls<Any>(1)
            // `Color.alpha(0)` is 0, so the first 12 decoded chars are kept.
            decodeString("", Color.alpha(0) + 12, nameOut)
            legacyName = (nameOut[0] as String).intern()

            val codeOut = arrayOfNulls<Any>(1)
            decodeString("", 6 - TextUtils.getOffsetBefore("", 0), codeOut)
            legacyCode = (codeOut[0] as String).intern()

            val keyOut = arrayOfNulls<Any>(1)
            decodeString("", 6 - MotionEvent.axisFromString(""), keyOut)
            legacyKey = (keyOut[0] as String).intern()

            val check = stateTracker + 53
            state = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initNameTable() {
            nameTable = ByteArray(0)
            nameSeed = 97
        }

        private fun initKeys() {
            keyCharSecond = '\u3890'
            keyCharSetter = '\ud8e2'
            keyCharHeight = '\ue32b'
            keyChar1 = '\ub5ae'
            keyTable = CharArray(0)
            keyWidth = -765444967
            useTableB = true
            isDocumentFlag = true
        }

        // Decodes two characters per block in 16 rounds; writes the first i characters to out[0].
        private fun decodeString(encoded: String, i: Int, out: Array<Any?>) {
            // `view.position` serves as the block cursor, and `output` has the same length as the
            // input. The input length must be even, because each block reads positions p and p+1.
            val input = encoded.toCharArray()
            val view = AutoFitTextureView()
            val output = CharArray(input.size)
            view.position = 0
            val pair = CharArray(2)
            counterB = (counterA + 111) % 128
            while (view.position < input.size) {
                pair[0] = input[view.position]
                pair[1] = input[view.position + 1]
                counterA = (counterB + 117) % 128
                // `sum` starts at 58224 and drops by 40503 each round: after round 1 it is 17721,
                // and after round 2 it is -22782. The same schedule repeats for every block,
                // because it is reset here.
                var sum = 58224
                var round = 0
                // Each of the 16 rounds first replaces `pair[1]` using `pair[0]`, then replaces
                // `pair[0]` using the new `pair[1]`.
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // `toInt()` keeps the low 32 bits of the XOR and `toChar()` keeps the low 16,
                    // so only the constant's lowest 16 bits affect the round key.
                    val roundKey = (keyCharHeight.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
                    val extra = keyChar1
                    val first = try {
                        val args = arrayOf<Any?>(
                            right.code,
                            ((left.code shl 4) + roundKey.code) xor (left.code + sum),
                            left.code ushr 5,
                            extra.code
                        )
                        // Both half-rounds cache their helper under key 168141071. Whichever
                        // lookup runs first fills the cache, so the class-loading block of the
                        // other is skipped from then on.
                        var method = ReflectionCache.methods.get(168141071)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = ReflectionCache.loadClass(
                                2627 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                44 - TextUtils.indexOf("", "", 0)
                            ) as Class<*>
                            val b: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b, b.toInt(), b.toInt(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(168141071, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        // `invoke` wraps the callee's exception in an `InvocationTargetException`.
                        // Rethrowing the cause lets the helper's own exception propagate; a
                        // failure with no cause is rethrown as is.
                        throw t.cause ?: t
                    }
                    pair[1] = first
                    val left2 = pair[0]
                    val roundKey2 = (keyCharSecond.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
                    val extra2 = keyCharSetter
                    val second = try {
                        val args = arrayOf<Any?>(
                            left2.code,
                            ((first.code shl 4) + roundKey2.code) xor (first.code + sum),
                            first.code ushr 5,
                            extra2.code
                        )
                        var method = ReflectionCache.methods.get(168141071)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                2626 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                KeyEvent.normalizeMetaState(0) + 44
                            ) as Class<*>
                            val b: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b, b.toInt(), b.toInt(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(168141071, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    pair[0] = second
                    sum -= 40503
                    round++
                }
                // The transformed pair is written back at the same two positions it was read from,
                // so the output keeps the input's layout.
                output[view.position] = pair[0]
                output[view.position + 1] = pair[1]
                // No line in this method itself changes `view.position`. The outer loop therefore
                // ends only if this reflected call, which receives `view` as both arguments, moves
                // the cursor forward.
                try {
                    val args = arrayOf<Any?>(view, view)
                    var method = ReflectionCache.methods.get(556649694)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 546,
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            53 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        val b: Byte = 2
                        val b1 = (b - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1.toInt(), b1.toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(556649694, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Only the first i chars are kept, so i must not exceed the decoded length, or the
            // `String` constructor throws.
            out[0] = String(output, 0, i)
        }

        // Table-based decoder; the source is encoded, chars or codes depending on the key flags.
        private fun decodeKeyed(n: Int, codes: IntArray?, chars: String?, encoded: String?, out: Array<Any?>) {
            val bytes = encoded?.toByteArray(charset(""))
            val input = chars?.toCharArray()
            // The `Error` instance is used only as a holder for the `length` and `index` fields
            // that drive the loops below.
            val cursor = Error()
            var table = keyTable
            // When a table exists, each of its chars is passed through a reflected one-Int helper
            // (cache key 568246513). The result replaces the local `table`, while `keyTable` keeps
            // its original contents.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                var pos = 0
                while (pos < length) {
                    val step = counterA + 53
                    counterB = step % 128
                    if (step % 2 == 0) {
                        val ch = table[pos]
                        val value = try {
                            val args = arrayOf<Any?>(ch.code)
                            var method = ReflectionCache.methods.get(568246513)
                            if (method == null) {
                                val base = 2317 - TextUtils.indexOf("", '0', 0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val type = ReflectionCache.loadClass(
                                    base,
                                    (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                    TextUtils.indexOf("", "") + 45
                                ) as Class<*>
                                val b: Byte = 3
                                val b1 = (b - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(b, b1.toInt(), b1.toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(568246513, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        decoded[pos] = value
                    } else {
                        val ch = table[pos]
                        val value = try {
                            val args = arrayOf<Any?>(ch.code)
                            var method = ReflectionCache.methods.get(568246513)
                            if (method == null) {
                                val base = Drawable.resolveOpacity(0, 0) + 2318
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val type = ReflectionCache.loadClass(
                                    base,
                                    ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar(),
                                    44 - TextUtils.lastIndexOf("", '0', 0)
                                ) as Class<*>
                                val b: Byte = 3
                                val b1 = (b - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(b, b1.toInt(), b1.toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(568246513, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        decoded[pos] = value
                        pos++
                    }
                    // `counterB` is refreshed after each table step; this moves the parity that
                    // the next branch choice depends on.
                    counterB = (counterA + 43) % 128
                }
                table = decoded
            }
            val width = keyWidth
            // The offset is computed once per call from `keyWidth`, through a helper cached under
            // -851749484. The same offset is then subtracted from every output char.
            val offset = try {
                val args = arrayOf<Any?>(width)
                var method = ReflectionCache.methods.get(-851749484)
                if (method == null) {
                    val base = 1425 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val type = ReflectionCache.loadClass(
                        base,
                        (41065 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                        (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 55
                    ) as Class<*>
                    val b: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeName(7.toByte(), b.toInt(), b.toInt(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-851749484, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            // Encoded bytes are read from last to first and shifted by n before indexing the
            // table. For a length of 3, slot 0 reads `bytes[2]`. Bytes are signed, so a byte of -5
            // with n = 127 reads `table[122]`.
            if (isDocumentFlag) {
                cursor.length = bytes!!.size
                val array = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    array[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + n].code - offset).toChar()
                    // As in `decodeString`, the cursor index changes only through this reflected
                    // call, which receives the cursor object as both arguments.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methods.get(1434593025)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                105 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (35617 - Color.blue(0)).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 38
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1434593025, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    counterA = (counterB + 75) % 128
                }
                out[0] = String(array)
                return
            }
            // Char input is also reversed, but n is subtracted from the char code here: a code of
            // 200 with n = 127 reads `table[73]`.
            if (useTableB) {
                cursor.length = input!!.size
                val array2 = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    array2[cursor.index] =
                        (table!![input[cursor.length - 1 - cursor.index].code - n].code - offset).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methods.get(1434593025)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            method = (ReflectionCache.loadClass(
                                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 104,
                                (View.MeasureSpec.getMode(0) + 35617).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 38
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1434593025, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                out[0] = String(array2)
                return
            }
            // The int-code path is the only one that advances its own index, one element per pass.
            cursor.length = codes!!.size
            val chArray4 = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                chArray4[cursor.index] =
                    (table!![codes[cursor.length - 1 - cursor.index] - n].code - offset).toChar()
                cursor.index++
            }
            out[0] = String(chArray4)
        }

        // Builds a method name from the name table into out[0].
        private fun decodeName(b: Byte, i: Int, i1: Int, out: Array<Any?>) {
            // The result has `last + 1` bytes. Its first byte is `119 - b`, and each later byte
            // subtracts the next table byte from the previous value. With i = 0, as in every call
            // here, `last` is 0, so one byte, `119 - b`, is stored and the method returns before
            // reading the table.
            var value = 119 - b
            val last = i * 2
            var source = 4 - i1 * 3
            val table = nameTable
            val result = ByteArray(last + 1)
            var pos: Int
            if (table == null) {
                // With no table, the start value is negated and offset by `last`, and reading
                // begins one entry later.
                value = -value + last
                source++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                result[pos] = value.toByte()
                if (pos == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has exactly `last
                    // + 1` chars.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val next = table!![source]
                pos++
                value = -next + value
                source++
            }
        }
    }

    override fun start() {
        state = (stateTracker + 11) % 128
        val options = payloadProvider.createOptions().apply {
            val dsnOut = arrayOfNulls<Any>(1)
            // `Color.red(0)` is 0, so the DSN is the first 73 decoded chars.
            decodeString("", Color.red(0) + 73, dsnOut)
            this.setDsn((dsnOut[0] as String).intern())
        }

        // `configure` receives the options only after the DSN is set, so the installed options and
        // the created client both carry it.
        configure(options)
        val check = state + 83
        stateTracker = check % 128
        // Counter bookkeeping; an odd sum raises ArithmeticException.
        if (check % 2 != 0) {
            val trap = 30 / 0
        }
    }

    private fun configure(options: ReportingOptions) {
        // The same options object is installed into `sink` before the client is built from it.
        stateTracker = (state + 5) % 128
        sink.install(options)
        bioSession = sessionFactory.createClient(options)
        state = (stateTracker + 67) % 128
    }

    override fun report(
        captureInfo: CrashReport
    ) {
        // `CrashReport.dispatch`, given the report and fixed keys plus the report's identity hash,
        // returns the throwable that the event is built around. The same call is repeated below to
        // get the message.
        val event: ReportEvent = builderFactory.createEvent(
            CrashReport.dispatch(
                arrayOf<Any?>(captureInfo),
                -560557251, 560557251, System.identityHashCode(captureInfo)
            ) as Throwable
        )

        val labelOut = arrayOfNulls<Any>(1)
        decodeString("", 7 - TextUtils.indexOf("", "", 0), labelOut)
        event.setLabel((labelOut[0] as String).intern())

        // The event type is the name of whatever type `eventTypeProvider` reports at the moment of
        // this call.
        event.setEventType(eventTypeProvider.currentType().name)

        val categoryOut = arrayOfNulls<Any>(1)
        // With `isDocumentFlag` set, `decodeKeyed` takes the byte path, so the null codes and
        // chars arguments are never dereferenced.
        decodeKeyed((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127, null, null, "", categoryOut)
        event.setCategory((categoryOut[0] as String).intern())

        event.setDetail(captureInfo.detail())

        // The report's own tag goes on first; the three tags after it take their values from
        // settings.
        event.setTag(
            captureInfo.tag.name,
            captureInfo.tag.value
        )

        val firstTagOut = arrayOfNulls<Any>(1)
        // `View.getDefaultSize(0, 0)` returns 0 with an unspecified measure spec, so the tag key
        // keeps 13 chars.
        decodeString("", 13 - View.getDefaultSize(0, 0), firstTagOut)
        val firstTag = (firstTagOut[0] as String).intern()
        val firstSettingOut = arrayOfNulls<Any>(1)
        decodeKeyed(TextUtils.lastIndexOf("", '0', 0) + 128, null, null, "", firstSettingOut)
        event.setTag(
            firstTag,
            stringProvider.getString((firstSettingOut[0] as String).intern(), "")
        )

        val secondTagOut = arrayOfNulls<Any>(1)
        decodeString("", KeyEvent.normalizeMetaState(0) + 6, secondTagOut)
        val secondTag = (secondTagOut[0] as String).intern()
        val secondSettingOut = arrayOfNulls<Any>(1)
        // `View.getDefaultSize(0, 0)` is 0, so this setting key keeps 6 chars.
        decodeString("", 6 - View.getDefaultSize(0, 0), secondSettingOut)
        event.setTag(
            secondTag,
            stringProvider.getString((secondSettingOut[0] as String).intern(), "")
        )

        val thirdTagOut = arrayOfNulls<Any>(1)
        decodeString("", KeyEvent.getModifierMetaStateMask().toByte() + 13, thirdTagOut)
        val thirdTag = (thirdTagOut[0] as String).intern()
        val complexToFloat = TypedValue.complexToFloat(0)
        val thirdSettingOut = arrayOfNulls<Any>(1)
        decodeString(
            "",
            12 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
            thirdSettingOut
        )
        event.setTag(
            thirdTag,
            stringProvider.getString((thirdSettingOut[0] as String).intern(), "")
        )

        event.setMessage(
            Message().apply {
                // The message is copied from the throwable and may be null.
                this.message = (
                    (CrashReport.dispatch(
                        arrayOf<Any?>(captureInfo),
                        -560557251, 560557251, System.identityHashCode(captureInfo)
                    ) as Throwable).message
                )
            }
        )

        // Extras are optional; when present, every property becomes an event extra under its own
        // name, and a later duplicate name is set after an earlier one.
        captureInfo.extras()?.let {
            it.forEach { property ->
                event.setExtra(
                    property.name,
                    property.value
                )
            }
            state = (stateTracker + 63) % 128
        }

        // Nothing is sent before `start` has created a client. `sender` is notified only when
        // `captureEvent` returns a non-null id.
        bioSession?.let {
            state = (stateTracker + 101) % 128
            if (it.captureEvent(event.sentryEvent) != null) {
                sender.onReported(captureInfo.source())
            }
        }
    }
}
