/*
 * Resolves a capture config to one of three handler kinds by comparing the config's capture type
 * name against strings the class builds at load time. Static init decodes the three type names
 * into public fields. `resolve` gets the type name, switches on its hash, re-decodes the matching
 * name and asks `CaptureHandlerFactory` for the handler. `decode` and `decodeName` share the
 * companion's key, byte and counter fields, so `initNameData` and `initKeys` must run before any
 * decoding.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

// Maps a capture config to the handler that matches its type name.
internal class CaptureFlowResolver {
    companion object {
        // 0xaaee161311e04868
        private const val KEY_MASK: Long = -0x5511e9ecee1fb798L

        /**
         * Bytes read by `decodeName` from index `5 - step * 2` onward; `initNameData` sets it, and
         * `decodeName` reads `nameData!![0]` from it.
         */
        private var nameData: ByteArray? = null
        private var nameSeed = 0
        private var keyChar = '\u0000'
        /**
         * `keyChar`, `keyInt` and `keyLong` are XORed with `KEY_MASK` into every decoded char, so
         * they must hold the `initKeys` values before the first `decode`.
         */
        private var keyInt = 0
        private var keyLong = 0L
        /**
         * `cipherCounter`/`cipherPhase` and `flowCounter`/`flowPhase` are always reduced with %
         * 128 and stay in 0..127; none of them enters the decoded text.
         */
        private var cipherCounter = 0
        private var cipherPhase = 0
        private var flowCounter = 0
        private var flowPhase = 0

        /**
         * Assigned once in the static initializer from `decode` output and interned.
         */
        @Deprecated("")
        @JvmField
        var standardTypeName: String

        @Deprecated("")
        @JvmField
        var extendedTypeName: String

        @Deprecated("")
        @JvmField
        var alternateTypeName: String

        init {
            initNameData()
            cipherCounter = 0
            cipherPhase = 1
            flowCounter = 0
            flowPhase = 1
            // Keys are set here, ahead of the first `decode`, because the final XOR of each char
            // reads them.
            initKeys()
            // Each `decode` argument set here is built from library calls on empty or zero inputs
            // plus a fixed constant, and the result lands in `out[0]`.
            val trimmedLength = TextUtils.getTrimmedLength("")
            val key = View.getDefaultSize(0, 0).toChar()
            val out = arrayOfNulls<Any>(1)
            decode("", 126322535 - trimmedLength, "", key, "", out)
            standardTypeName = (out[0] as String).intern()
            val lastIndex = TextUtils.lastIndexOf("", '0', 0, 0)
            val minVolume = AudioTrack.getMinVolume()
            val key1 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val out1 = arrayOfNulls<Any>(1)
            decode("", 1413192134 - lastIndex, "", key1, "", out1)
            extendedTypeName = (out1[0] as String).intern()
            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
            val key2 = (TextUtils.indexOf("", '0') + 63431).toChar()
            val out2 = arrayOfNulls<Any>(1)
            decode("", (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1) + 331983178,
                    "", key2, "", out2)
            alternateTypeName = (out2[0] as String).intern()
            // `flowCounter` is still 0 here, because only the `init` assignment writes it, so
            // `counter` is 41; 41 % 2 is 1, so this pass sets `flowPhase` to 41 and skips the
            // throw.
            val counter = flowCounter + 41
            flowPhase = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun resolve(config: CaptureConfig): CaptureHandler? {
            val type = config.captureType()
            val name = CaptureType.resolveName(arrayOf<Any>(type), -476077475,
                    476077475, System.identityHashCode(type)) as String
            val handler: CaptureHandler
            val counter: Int
            // The hash picks a candidate branch, and the string comparison inside each branch then
            // confirms it, so a different name with the same hash falls through to null.
            when (name.hashCode()) {
                -1734390947 -> {
                    val lastIndex = TextUtils.lastIndexOf("", '0', 0, 0)
                    val key = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                    val out = arrayOfNulls<Any>(1)
                    decode("", 126322534 - lastIndex, "", key, "", out)
                    if (name != (out[0] as String).intern()) {
                        return null
                    }
                    // The standard and extended branches record `counter % 128` in `flowPhase`
                    // after the switch; the alternate branch returns directly and leaves
                    // `flowPhase` unchanged.
                    handler = CaptureHandlerFactory.createStandard(config) as CaptureHandler
                    counter = flowCounter + 39
                }
                -374342539 -> {
                    val mask = KeyEvent.getModifierMetaStateMask().toByte()
                    val key = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                    val out = arrayOfNulls<Any>(1)
                    decode("", 1413192136 + mask, "", key, "", out)
                    if (name != (out[0] as String).intern()) {
                        return null
                    }
                    // The extended handler comes from a four-argument factory call that takes the
                    // config wrapped in an array, two constants and the truncated current time.
                    // Its result is cast through `ExtendedCaptureHandler`.
                    handler = CaptureHandlerFactory.createExtended(arrayOf<Any>(config),
                            -1696596450, 1696596450, System.currentTimeMillis().toInt())
                            as ExtendedCaptureHandler as CaptureHandler
                    counter = flowCounter + 121
                }
                69040 -> {
                    val mirror = AndroidCharacter.getMirror('0')
                    val key = (63430 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                    val out = arrayOfNulls<Any>(1)
                    decode("", mirror.code + 331983131, "", key, "", out)
                    if (name == (out[0] as String).intern()) {
                        return CaptureHandlerFactory.createAlternate(config) as CaptureHandler
                    }
                    return null
                }
                else -> return null
            }
            flowPhase = counter % 128
            return handler
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decode(table: String?, offset: Int, data: String?, seed: Char, key: String?, out: Array<Any?>) {
            // The `table`, `key` and `data` strings are copied into fresh char arrays, so the
            // edits to `keyCopy` and `tableCopy` never touch the caller's values.
            cipherCounter = (cipherPhase + 103) % 128
            val keyChars = key?.toCharArray()
            val dataChars: CharArray?
            if (data != null) {
                cipherPhase = (cipherCounter + 77) % 128
                dataChars = data.toCharArray()
            } else {
                dataChars = null
            }
            val tableChars: CharArray?
            if (table != null) {
                cipherPhase = (cipherCounter + 101) % 128
                tableChars = table.toCharArray()
            } else {
                tableChars = null
            }
            val state = ErrorBio()
            val length = keyChars!!.size
            val keyCopy = CharArray(length)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, length)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // Before the loop, the seed is XORed into key char 0 and the offset is added to table
            // char 2.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.cipherIndex = 0
            // `state.cipherIndex` drives the loop, so each data char yields exactly one result
            // char at the same index.
            while (state.cipherIndex < dataLength) {
                cipherPhase = (cipherCounter + 23) % 128
                val first: Int
                val second: Int
                try {
                    val args = arrayOf<Any?>(state)
                    // Each reflected method is looked up in `ReflectionCache.methods` by a fixed
                    // int id. On a miss, it is resolved once and stored, so later chars and later
                    // `decode` calls reuse it.
                    var method = ReflectionCache.methods.get(1654971293)
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0) + 1093,
                                (13106 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                View.combineMeasuredStates(0, 0) + 101) as Class<*>
                        val b = nameData!![0]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b, (b + 1).toByte().toInt(), nameOut)
                        method = holder.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1654971293, method)
                    }
                    // The int from the first call indexes `tableCopy`, and the int from the second
                    // indexes `keyCopy`, so both must fall within those arrays.
                    first = (method as Method).invoke(null, *args) as Int
                    val args2 = arrayOf<Any?>(state)
                    var method2 = ReflectionCache.methods.get(1611408395)
                    if (method2 == null) {
                        val classId = Color.rgb(0, 0, 0) + 16777321
                        val elapsed = SystemClock.elapsedRealtime()
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        method2 = (ReflectionCache.loadClass(classId,
                                (35618 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar(),
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 38) as Class<*>)
                                .getMethod("", Any::class.java)
                        ReflectionCache.methods.put(1611408395, method2)
                    }
                    second = (method2 as Method).invoke(null, *args2) as Int
                } catch (e: Throwable) {
                    // A reflective invoke wraps a thrown exception in another, so the cause is
                    // rethrown to show callers the original error; a `Throwable` without a cause
                    // is rethrown as is.
                    throw e.cause ?: e
                }
                // The key index cycles through 0, 1, 2, 3 as `cipherIndex` grows.
                val c1 = keyCopy[state.cipherIndex % 4]
                val c2 = tableCopy[first]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = c2.code
                    // The third call takes `state`, the key char code multiplied by 32718, and the
                    // table char code. Its return value is discarded, so any effect comes through
                    // `state`.
                    args[1] = c1.code * 32718
                    args[0] = state
                    var method = ReflectionCache.methods.get(-1984982868)
                    if (method == null) {
                        val classId = 1571 - TextUtils.lastIndexOf("", '0')
                        val classKey = (android.os.Process.myPid() shr 22).toChar()
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val holder = ReflectionCache.loadClass(classId, classKey,
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 49) as Class<*>
                        val b = nameData!![0]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b, b.toInt(), nameOut)
                        method = holder.getMethod(nameOut[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1984982868, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val c3 = keyCopy[second]
                val c4 = tableCopy[first]
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = c4.code
                    args[0] = c3.code * 32718
                    var method = ReflectionCache.methods.get(-926706974)
                    if (method == null) {
                        val classId = 412 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val holder = ReflectionCache.loadClass(classId,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                45 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)) as Class<*>
                        val b = nameData!![0]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b, (b + 2).toByte().toInt(), nameOut)
                        method = holder.getMethod(nameOut[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-926706974, method)
                    }
                    // The fourth call turns the scaled key char and the table char into one char,
                    // which replaces the table entry at the `second` index.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = charValue
                // The key entry at `second` takes whatever `state.cipherChar` holds after the
                // preceding calls, and the output char is then derived from it.
                keyCopy[second] = state.cipherChar
                val index = state.cipherIndex
                val dataChar = dataChars[state.cipherIndex]
                // Each term is XORed with `KEY_MASK`, and the `keyInt` and `keyChar` terms are
                // narrowed to 32 and 16 bits; since the sum ends as a `Char`, only the low 16 bits
                // of every term reach `result`.
                result[index] = ((keyCopy[second].code xor dataChar.code).toLong()
                        xor (keyLong xor KEY_MASK)
                        xor (keyInt.toLong() xor KEY_MASK).toInt().toLong()
                        xor (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong())
                        .toInt().toChar()
                state.cipherIndex++
            }
            val text = String(result)
            cipherCounter = (cipherPhase + 113) % 128
            out[0] = text
        }

        fun initKeys() {
            keyLong = 4484272231413908801L
            keyInt = 299911272
            keyChar = '\u4868'
        }

        fun initNameData() {
            nameData = byteArrayOf()
            nameSeed = 26
        }

        // Builds a reflected method name from nameData and stores it in out[0].
        private fun decodeName(seed: Int, step: Byte, start: Int, out: Array<Any?>) {
            var index = 5 - step * 2
            val last = seed * 2
            // The first byte is `111 - start`, and each later byte subtracts the next `nameData`
            // byte from the running value, stepping `index` forward by one.
            var value = 111 - start
            val data = nameData
            val bytes = ByteArray(1 - last)
            var pos: Int
            // When `nameData` is null, the first byte becomes `index - value` and `index` advances
            // first.
            if (data == null) {
                pos = 0
                value = index + -value
                index++
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == 0 - last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name length equals the
                    // byte count.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val b = data!![index]
                pos++
                value += -b
                index++
            }
        }
    }
}
