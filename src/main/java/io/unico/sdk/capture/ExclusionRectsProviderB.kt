/*
 * Supplies a setPreferKeepClearRects built by dispatchWindowInsetsAnimationProgress from three
 * dependencies fetched from focusSearch: requestFocusFromTouch, setContextClickable and
 * isShowingLayoutBounds. invoke is the Function0 entry point and delegates to provideRequest.
 * provideRequest throws NotImplementedError with the class name and a decoded suffix when any
 * lookup yields null. decryptString builds that suffix by mixing each character with keySeed
 * through reflectively found helpers cached in setAspectRatio.valueOf. A description object
 * carries the key and the cursor between those helpers.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.NotImplementedError
import kotlin.jvm.functions.Function0
import kotlin.math.sign

object ExclusionRectsProviderB : Function0<setPreferKeepClearRects> {
    private var nameBytes = byteArrayOf()
    private var nameSeed = 0
    private var keySeed = 0L
    private var cipherState = 0
    private var cipherStep = 1
    /**
     * stateB is assigned only in init and stays 1, so invoke's parity checks give the same outcome
     * on every call.
     */
    private var stateA = 0
    private var stateB = 1

    init {
        initNameBytes()
        cipherState = 0
        cipherStep = 1
        stateA = 0
        stateB = 1
        initKeys()
        // With stateB at 1, stateA starts at 32.
        stateA = (stateB + 31) % 128
    }

    override fun invoke(): setPreferKeepClearRects {
        // With stateB at 1, step is 112 and nextStep is 80. Both are even, so the result of
        // provideRequest is returned and stateA ends at 80.
        val step = stateB + 111
        stateA = step % 128
        if (step % 2 != 0) {
            provideRequest()
            throw NullPointerException()
        }
        val request = provideRequest()
        val nextStep = stateB + 79
        stateA = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return request
    }

    /**
     * Lookups run in order and stop at the first one that yields null. Each cast assumes the
     * registered object has the requested class.
     */
    fun provideRequest(): setPreferKeepClearRects {
        val touch = (focusSearch.AcessoBioListener(requestFocusFromTouch::class) ?: run {
            val simpleName = requestFocusFromTouch::class.simpleName
            // Each error path passes 23087, adjusted by a platform call, as the key; decryptString
            // stores it in the description before decoding.
            throw NotImplementedError(simpleName + decryptString("",
                23087 - View.getDefaultSize(0, 0)).intern())
        }) as requestFocusFromTouch
        val clickable = (focusSearch.AcessoBioListener(setContextClickable::class) ?: run {
            val simpleName = setContextClickable::class.simpleName
            throw NotImplementedError(simpleName + decryptString("",
                23087 - TextUtils.getOffsetAfter("", 0)).intern())
        }) as setContextClickable
        val bounds = (focusSearch.AcessoBioListener(isShowingLayoutBounds::class) ?: run {
            val simpleName = isShowingLayoutBounds::class.simpleName
            val complexToFloat = TypedValue.complexToFloat(0)
            throw NotImplementedError(simpleName + decryptString("",
                (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1) + 23087).intern())
        }) as isShowingLayoutBounds
        return dispatchWindowInsetsAnimationProgress(
            touch,
            clickable,
            bounds
        )
    }

    // Decodes a protected string: each character is mixed with the key seed by reflectively
    // resolved helpers, which are cached in setAspectRatio.valueOf.
    private fun decryptString(text: String, key: Int): String {
        val chars = text.toCharArray()
        val description = getDescription()
        // The key and the cursor live in the description object because the reflective helpers
        // receive that object as an argument and can read and change them there.
        description.onErrorAcessoBio = key
        val length = chars.size
        val values = LongArray(length)
        description.onSystemClosedCameraTimeoutSession = 0
        cipherStep = (cipherState + 23) % 128
        // Nothing in this loop body advances onSystemClosedCameraTimeoutSession directly. The
        // second helper, which receives description, must advance it for the loop to finish.
        while (description.onSystemClosedCameraTimeoutSession < chars.size) {
            cipherStep = (cipherState + 115) % 128
            val position = description.onSystemClosedCameraTimeoutSession
            val current = chars[description.onSystemClosedCameraTimeoutSession]
            // The first helper turns the character code into a Long using the description state;
            // its method is cached after the first lookup.
            val mixed = try {
                var method = setAspectRatio.valueOf.get(-36932451)
                if (method == null) {
                    val sourceId = View.MeasureSpec.getMode(0) + 2064
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val source = setAspectRatio.onUserClosedCameraManually(sourceId,
                        (packedPositionForGroup.sign + 12642).toChar(),
                        91 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>
                    method = source.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType,
                        Any::class.java, Any::class.java)
                    setAspectRatio.valueOf.put(-36932451, method)
                }
                (method as Method).invoke(null, current.code, description, description) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The helper's Long is XORed with keySeed and with a fixed 64-bit mask, and values
            // keeps one entry per input character.
            values[position] = mixed xor (keySeed xor 0x825e8db4d170438cuL.toLong())
            try {
                var method = setAspectRatio.valueOf.get(-682507279)
                if (method == null) {
                    val source = setAspectRatio.onUserClosedCameraManually(TextUtils.lastIndexOf("", '0', 0) + 1034,
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 35043).toChar(),
                        (Process.myTid() shr 22) + 60) as Class<*>
                    method = source.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                    setAspectRatio.valueOf.put(-682507279, method)
                }
                (method as Method).invoke(null, description, description)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Each stored Long is narrowed to Int and then to Char, keeping only its low 16 bits as
        // the decoded character.
        val out = CharArray(length)
        description.onSystemClosedCameraTimeoutSession = 0
        while (description.onSystemClosedCameraTimeoutSession < chars.size) {
            val step = cipherStep + 47
            cipherState = step % 128
            if (step % 2 != 0) {
                out[description.onSystemClosedCameraTimeoutSession] =
                    values[description.onSystemClosedCameraTimeoutSession].toInt().toChar()
                try {
                    var method = setAspectRatio.valueOf.get(-682507279)
                    if (method == null) {
                        val source = setAspectRatio.onUserClosedCameraManually(Color.green(0) + 1033,
                            (35043 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            60 - TextUtils.indexOf("", "", 0)) as Class<*>
                        method = source.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(-682507279, method)
                    }
                    (method as Method).invoke(null, description, description)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                throw NullPointerException()
            }
            // The same cursor-advancing helper from the first pass runs after each character is
            // written, so both passes walk the indexes in the same order.
            out[description.onSystemClosedCameraTimeoutSession] =
                values[description.onSystemClosedCameraTimeoutSession].toInt().toChar()
            try {
                var method = setAspectRatio.valueOf.get(-682507279)
                if (method == null) {
                    val source = setAspectRatio.onUserClosedCameraManually(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1033,
                        (35043 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        59 - ExpandableListView.getPackedPositionChild(0L)) as Class<*>
                    method = source.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                    setAspectRatio.valueOf.put(-682507279, method)
                }
                (method as Method).invoke(null, description, description)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            cipherStep = (cipherState + 117) % 128
        }
        return String(out)
    }

    // Builds the name of a reflectively looked-up helper method from the name bytes.
    private fun decodeMethodName(first: Int, second: Int, third: Int): String {
        // Every call here passes 0 for first and second, so the result has one byte and index 0
        // equals last. The starting value is therefore returned without reading nameBytes.
        val doubled = second * 2
        var value = 115 - third
        val source = nameBytes
        var offset = 4 - first * 4
        val result = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = -1
        while (true) {
            index++
            result[index] = value.toByte()
            if (index == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            val delta = source[offset]
            offset++
            value += delta
        }
    }

    private fun initKeys() {
        // keySeed is read only in decryptString, where it is XORed into every decoded value.
        keySeed = 7683776112137141511L
    }

    private fun initNameBytes() {
        nameBytes = byteArrayOf()
        nameSeed = 69
    }
}
