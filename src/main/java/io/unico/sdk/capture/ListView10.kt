package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import o.AFc1lSDK
import o.AFd1bSDK
import o.UserChoiceDetailsProduct

/**
 * Builds a LivenessActivity and returns it as an isOverflowMenuShowing. It fetches four
 * dependencies from getChoiceMode in this order: isScrollbarFadingEnabled,
 * getLastCustomNonConfigurationInstance, getLayoutParams and setForegroundTintBlendMode. When a
 * lookup returns null, it throws UserChoiceDetailsProduct with the key's IRJJIKZQ() text followed
 * by a suffix from decode. decode rebuilds text from the companion's tables and keys through
 * helper methods found by reflection. It caches those helpers in
 * getParentForAccessibility.documentHasImages under fixed ids, and buildName supplies their method
 * names. The companion init must fill the tables before any decode runs.
 */
internal class ListView10 : AFc1lSDK(0), Function0<Any> {
    companion object {
        // Table the reflected method names are built from
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Short table that decode reads only when the byte table setX is null. It is indexed first
         * at start plus the decoded iAcessoBioSelfie, then walked downward one entry per
         * character.
         */
        private var deleteDatabase: ShortArray? = null
        /**
         * Passed as the hint argument to the reflected helper that produces the first decoded
         * character.
         */
        private var dispatchDisplayHint = 0
        /**
         * Position key. A helper combines it with start to locate the length byte, and its value
         * xored with the constant is added into the starting cursor.
         */
        private var iAcessoBioSelfie = 0
        /**
         * Byte table read by decode. When it is non-null, it takes precedence over deleteDatabase
         * for both the length and the characters.
         */
        private var setX: ByteArray? = null
        /**
         * Length key. It goes to the helper together with lengthKey, and xored with the constant
         * it is added to the length read from a table.
         */
        private var setY = 0

        // Flow counters; the branches they guard are never taken
        private var decodeLow = 0
        private var decodeHigh = 0
        private var invokeLow = 0
        private var invokeHigh = 0

        /**
         * Shared instance that ListView registers under the isOverflowMenuShowing key. It is
         * assigned only after the tables and keys are set.
         */
        @JvmField
        val getDrawableState: ListView10

        init {
            // Runs first because buildName reads nameBytes the first time any helper name is
            // built.
            initNameTable()
            decodeLow = 0
            decodeHigh = 1
            invokeLow = 0
            invokeHigh = 1
            // Sets the decode tables and keys before the shared instance exists, so the first
            // decode finds them.
            getDrawableState()
            getDrawableState = ListView10()
            val check = invokeLow + 93
            invokeHigh = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes a string from the byte table (or the short table) using the given keys
        private fun decode(mask: Byte, start: Int, shift: Short, lengthKey: Int, tableKey: Int, out: Array<Any?>) {
            // relative carries the decoding state across the reflected helpers: the cursor in
            // dispatchDisplayHint, the current char in setX, the previous char in setY and the
            // loop index in getDrawableState.
            val relative = setIndicatorBoundsRelative()
            val builder = StringBuilder()
            // count starts as the helper's result for lengthKey and setY. A result of -1 means the
            // real length must be read from a table, which sets fromTable to 1.
            var count = try {
                // The Method is cached under a fixed id, so the class lookup through
                // getParentForAccessibility.setX and getMethod happen only on the first call;
                // later calls reuse the stored Method.
                var method = getParentForAccessibility.documentHasImages.get(1632335374)
                if (method == null) {
                    val first = (android.os.Process.myTid() shr 22) + 55
                    val second = (54304 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = (getParentForAccessibility.setX(
                        first, second,
                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 42
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    getParentForAccessibility.documentHasImages.put(1632335374, method)
                }
                (method as Method).invoke(null, lengthKey, setY) as Int
            } catch (t: Throwable) {
                // Method.invoke wraps the helper's exception in InvocationTargetException, and
                // rethrowing the cause surfaces the helper's own exception to callers.
                throw t.cause ?: t
            }
            val fromTable = if (count == -1) 1 else 0
            // With a -1 count, each byte of setX passes through a per-byte reflected helper into a
            // new array, so setX itself stays as it was.
            if (fromTable != 0) {
                var table = setX
                if (table != null) {
                    decodeLow = (decodeHigh + 117) % 128
                    val length = table.size
                    val decoded = ByteArray(length)
                    for (index in 0 until length) {
                        decodeLow = (decodeHigh + 29) % 128
                        val value = table[index]
                        decoded[index] = try {
                            var method = getParentForAccessibility.documentHasImages.get(-1931520705)
                            if (method == null) {
                                val type = getParentForAccessibility.setX(
                                    (android.os.Process.myTid() shr 22) + 3199,
                                    (KeyEvent.getDeadChar(0, 0) + 39818).toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 28
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildName(first, second, second.toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                getParentForAccessibility.documentHasImages.put(-1931520705, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    }
                    // table now points at the transformed copy. Only its nullness matters below;
                    // the length byte is still read from setX.
                    table = decoded
                }
                if (table != null) {
                    val source = setX
                    val position = try {
                        var method = getParentForAccessibility.documentHasImages.get(1632335374)
                        if (method == null) {
                            val first = View.MeasureSpec.getSize(0) + 55
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = (getParentForAccessibility.setX(
                                first,
                                (54304 - (if (packedPositionForGroup < 0L) -1
                                else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                                43 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            getParentForAccessibility.documentHasImages.put(1632335374, method)
                        }
                        (method as Method).invoke(null, start, iAcessoBioSelfie) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    // Length = table byte at position plus setY, each xored with the constant and
                    // narrowed. The narrowing to a byte wraps the sum into -128..127, and a
                    // non-positive sum leaves the builder empty.
                    count = ((source!![position].toLong() xor 0x63f7f672d7ca304L).toInt().toByte()
                            + (setY.toLong() xor 0x63f7f672d7ca304L).toInt()).toByte().toInt()
                    decodeHigh = (decodeLow + 93) % 128
                } else {
                    // Without a byte table, the length comes from the short table at start plus
                    // the decoded iAcessoBioSelfie and is narrowed to a short.
                    count = ((deleteDatabase!![start + (iAcessoBioSelfie.toLong() xor 0x63f7f672d7ca304L).toInt()]
                        .toLong() xor 0x63f7f672d7ca304L).toInt().toShort()
                            + (setY.toLong() xor 0x63f7f672d7ca304L).toInt()).toShort().toInt()
                }
            }
            // Cursor start = start + count - 2 + decoded key + fromTable. For example, start 10,
            // count 5, key 0 and fromTable 1 give 10 + 5 - 2 + 0 + 1 = 14.
            if (count > 0) {
                relative.dispatchDisplayHint = start + count - 2 +
                        (iAcessoBioSelfie.toLong() xor 0x63f7f672d7ca304L).toInt() + fromTable
                val hint = dispatchDisplayHint
                // The first character comes from a helper that receives relative, tableKey, the
                // hint and builder. It returns the StringBuilder, to which relative.setX is then
                // appended.
                val appended = try {
                    var method = getParentForAccessibility.documentHasImages.get(-1485049094)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = getParentForAccessibility.setX(
                            1805 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            (50722 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 58
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (-first).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildName(first, second, (second - 1).toByte().toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        getParentForAccessibility.documentHasImages.put(-1485049094, method)
                    }
                    (method as Method).invoke(null, relative, tableKey, hint, builder)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                (appended as StringBuilder).append(relative.setX)
                // The char just appended becomes the previous char that the next step builds on.
                relative.setY = relative.setX
                // A second copy of the byte table is made by xoring each byte with the constant.
                // As with the first copy, only whether it exists affects the path taken.
                var table = setX
                if (table != null) {
                    val step = decodeLow + 23
                    decodeHigh = step % 128
                    val length = table.size
                    val decoded = ByteArray(length)
                    var index = if (step % 2 == 0) 1 else 0
                    while (index < length) {
                        decoded[index] = (table[index].toLong() xor 0x63f7f672d7ca304L).toInt().toByte()
                        index++
                    }
                    table = decoded
                }
                // Chooses the byte-table path for all remaining characters when a table exists,
                // otherwise the short-table path.
                val useTable = if (table != null) 1 else 0
                // The index starts at 1 because the helper already produced the first char, so
                // count - 1 further chars follow.
                relative.getDrawableState = 1
                while (relative.getDrawableState < count) {
                    if (useTable != 0) {
                        val step = decodeHigh + 31
                        decodeLow = step % 128
                        val next: Int
                        if (step % 2 != 0) {
                            val source = setX
                            val position = relative.dispatchDisplayHint
                            relative.dispatchDisplayHint = position shr 1
                            val value = (source!![position].toLong() or 0x63f7f672d7ca304L).toInt().toByte()
                            next = relative.setY.code % ((value.toInt() shr shift.toInt()).toByte().toInt() xor mask.toInt())
                        } else {
                            // Next char = previous char + ((table byte at cursor, xored with the
                            // constant, + shift) narrowed, xor mask), and the cursor then steps
                            // down. For example, previous 97 with byte 3, shift 0 and mask 0 gives
                            // 100.
                            val value = (setX!![relative.dispatchDisplayHint--].toLong() xor 0x63f7f672d7ca304L)
                                .toInt().toByte()
                            next = relative.setY.code + ((value + shift).toByte().toInt() xor mask.toInt())
                        }
                        relative.setX = next.toChar()
                    } else {
                        // Same rule as the byte path, but on a short table entry narrowed to a
                        // short.
                        val value = (deleteDatabase!![relative.dispatchDisplayHint--].toLong() xor 0x63f7f672d7ca304L)
                            .toInt().toShort()
                        relative.setX = (relative.setY.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(relative.setX)
                    // Rolling the previous char forward makes each character depend on all the
                    // ones before it.
                    relative.setY = relative.setX
                    relative.getDrawableState++
                }
            }
            // Results are returned through out[0]. An empty builder is still written when count is
            // not positive.
            out[0] = builder.toString()
        }

        @JvmStatic
        fun getDrawableState() {
            dispatchDisplayHint = 607364528
            setY = 763142989
            iAcessoBioSelfie = -2139976765
            setX = byteArrayOf()
        }

        @JvmStatic
        fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 241
        }

        // Builds a reflected method name from the name table
        private fun buildName(first: Byte, second: Byte, count: Int, out: Array<Any?>) {
            // Each output byte is a running sum that starts at second * 2 + 109 and adds nameBytes
            // entries from index first + 5 upward. It produces count * 3 + 1 bytes, read as
            // ISO-8859-1.
            var value = second * 2 + 109
            val last = count * 3
            var position = first + 4
            val table = nameBytes
            val result = ByteArray(last + 1)
            var index = -1
            // Without a table, the start value becomes position + last. With count 0, a single
            // byte is written and the table is not indexed.
            if (table == null) {
                value = position + last
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += table!![position]
            }
        }
    }

    override fun invoke(): isOverflowMenuShowing {
        // Returns what setY builds; the counter updates around the call do not alter that value.
        invokeHigh = (invokeLow + 107) % 128
        val y = setY()
        val i = invokeLow + 75
        invokeHigh = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return y
    }

    @JvmName(name = "setY")
    fun setY(): isOverflowMenuShowing {
        val obtain = getChoiceMode.getDrawableState(
            AFd1bSDK.OIYTTSDN(isScrollbarFadingEnabled::class.java)
        )
        if (obtain == null) {
            val name = AFd1bSDK.OIYTTSDN(isScrollbarFadingEnabled::class.java).IRJJIKZQ()
            // mask, start, shift and both keys for decode are assembled here from platform calls
            // and fixed offsets.
            val mask = (ViewConfiguration.getPressedStateDuration() shr 16).toByte()
            val myTid = android.os.Process.myTid()
            val shift = ExpandableListView.getPackedPositionType(0L).toShort()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val scrollBarSize = ViewConfiguration.getScrollBarSize()
            val out = arrayOfNulls<Any>(1)
            decode(
                mask, 1391581098 - (myTid shr 22), shift,
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 46,
                (scrollBarSize shr 8) - 156173972, out
            )
            throw UserChoiceDetailsProduct(name + (out[0] as String).intern())
        } else {
            if (obtain == null) {
                val mask = (-1 - TextUtils.lastIndexOf("", '0')).toByte()
                val resolveSize = View.resolveSize(0, 0)
                val shift = (ViewConfiguration.getEdgeSlop() shr 16).toShort()
                val uptimeMillis = SystemClock.uptimeMillis()
                val red = Color.red(0)
                val out = arrayOfNulls<Any>(1)
                decode(
                    mask, resolveSize + 1391580985, shift,
                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 40,
                    red - 156173894, out
                )
                throw NullPointerException((out[0] as String).intern())
            } else {
                // The cast assumes getChoiceMode returned an isScrollbarFadingEnabled for that
                // key. Any other type makes it throw ClassCastException.
                val enabled = obtain as isScrollbarFadingEnabled
                // The second dependency is looked up only after the first has resolved.
                val obtain1 = getChoiceMode.getDrawableState(
                    AFd1bSDK.OIYTTSDN(getLastCustomNonConfigurationInstance::class.java)
                )
                if (obtain1 == null) {
                    val name = AFd1bSDK.OIYTTSDN(getLastCustomNonConfigurationInstance::class.java).IRJJIKZQ()
                    val mask = (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte()
                    val alpha = Color.alpha(0)
                    val shift = Color.blue(0).toShort()
                    val indexOf = TextUtils.indexOf("", "")
                    val indexOf1 = TextUtils.indexOf("", "", 0)
                    val out = arrayOfNulls<Any>(1)
                    decode(mask, alpha + 1391581098, shift, -45 - indexOf, indexOf1 - 156173972, out)
                    throw UserChoiceDetailsProduct(name + (out[0] as String).intern())
                } else {
                    if (obtain1 == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val mask = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toByte()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val shift = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toShort()
                        val indexOf = TextUtils.indexOf("", "", 0)
                        val tapTimeout = ViewConfiguration.getTapTimeout()
                        val out = arrayOfNulls<Any>(1)
                        decode(
                            mask,
                            1391581126 - (if (currentThreadTimeMillis < -1L) -1
                            else if (currentThreadTimeMillis == -1L) 0 else 1),
                            shift, indexOf + 39, -156173894 - (tapTimeout shr 16), out
                        )
                        throw NullPointerException((out[0] as String).intern())
                    } else {
                        val instance = obtain1 as getLastCustomNonConfigurationInstance
                        // Third lookup; a null result throws before the fourth key is tried.
                        val obtain2 = getChoiceMode.getDrawableState(
                            AFd1bSDK.OIYTTSDN(getLayoutParams::class.java)
                        )
                        return if (obtain2 == null) {
                            val name = AFd1bSDK.OIYTTSDN(getLayoutParams::class.java).IRJJIKZQ()
                            val mask = (ViewConfiguration.getScrollBarSize() shr 8).toByte()
                            val maxKeyCode = KeyEvent.getMaxKeyCode()
                            val shift = (ViewConfiguration.getWindowTouchSlop() shr 8).toShort()
                            val size = View.MeasureSpec.getSize(0)
                            val indexOf = TextUtils.indexOf("", '0', 0, 0)
                            val out = arrayOfNulls<Any>(1)
                            decode(mask, 1391581098 - (maxKeyCode shr 16), shift, -45 - size, -156173973 - indexOf, out)
                            throw UserChoiceDetailsProduct(name + (out[0] as String).intern())
                        } else {
                            if (obtain2 == null) {
                                val mask = (48 - AndroidCharacter.getMirror('0').code).toByte()
                                val red = Color.red(0)
                                val shift = (KeyEvent.getMaxKeyCode() shr 16).toShort()
                                val indexOf = TextUtils.indexOf("", "", 0, 0)
                                val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
                                val out = arrayOfNulls<Any>(1)
                                decode(mask, red + 1391581236, shift, indexOf + 16, (fadingEdgeLength shr 16) - 156173894, out)
                                throw NullPointerException((out[0] as String).intern())
                            } else {
                                val params = obtain2 as getLayoutParams
                                // The fourth lookup uses setForegroundTintBlendMode, a key that
                                // ListView does not register.
                                val obtain3 = getChoiceMode.getDrawableState(
                                    AFd1bSDK.OIYTTSDN(setForegroundTintBlendMode::class.java)
                                )
                                if (obtain3 == null) {
                                    val name = AFd1bSDK.OIYTTSDN(setForegroundTintBlendMode::class.java).IRJJIKZQ()
                                    val mask = View.getDefaultSize(0, 0).toByte()
                                    val red = Color.red(0)
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val shift = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toShort()
                                    val edgeSlop = ViewConfiguration.getEdgeSlop()
                                    val offsetAfter = TextUtils.getOffsetAfter("", 0)
                                    val out = arrayOfNulls<Any>(1)
                                    decode(mask, 1391581098 - red, shift, (edgeSlop shr 16) - 45, -156173972 - offsetAfter, out)
                                    throw UserChoiceDetailsProduct(name + (out[0] as String).intern())
                                } else if (obtain3 != null) {
                                    // The four resolved values go to the LivenessActivity
                                    // constructor positionally, in lookup order.
                                    LivenessActivity(
                                        enabled,
                                        instance,
                                        params,
                                        obtain3 as setForegroundTintBlendMode
                                    )
                                } else {
                                    val mask = TextUtils.indexOf("", "").toByte()
                                    val indexOf = TextUtils.indexOf("", '0')
                                    val shift = Color.green(0).toShort()
                                    val keyCodeFromString = KeyEvent.keyCodeFromString("")
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val out = arrayOfNulls<Any>(1)
                                    decode(
                                        mask, indexOf + 1391581325, shift, 13 - keyCodeFromString,
                                        -156173894 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1), out
                                    )
                                    throw NullPointerException((out[0] as String).intern())
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
