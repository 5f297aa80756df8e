package io.unico.sdk.capture

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import o.AFc1lSDK
import o.AFd1bSDK
import o.UserChoiceDetailsProduct

/**
 * Wraps the isOverflowMenuShowing registered in getChoiceMode, which is ListView10's product, in a
 * new onActionModeFinished. A null lookup throws UserChoiceDetailsProduct with the key's
 * IRJJIKZQ() text plus a string from decode. decode maps each input char to a long through a
 * reflected helper and mixes in the setY key. After every char, it calls a second helper with the
 * shared state object. Helper Methods are cached in getParentForAccessibility.documentHasImages
 * under fixed ids, and their names come from buildName. init sets nameBytes and setY before the
 * shared setX exists.
 */
internal class ListView5 : AFc1lSDK(0), Function0<Any> {
    companion object {
        // Table the reflected method names are built from
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Long key that decode mixes into each char's value.
         */
        private var setY = 0L

        // Flow counters; the branches they guard are never taken
        private var decodeLow = 0
        private var decodeHigh = 0
        private var invokeLow = 0
        private var invokeHigh = 0

        /**
         * Shared instance that ListView registers under the onActionModeFinished key.
         */
        @JvmField
        val setX: ListView5

        init {
            initNameTable()
            decodeLow = 0
            decodeHigh = 1
            invokeLow = 0
            invokeHigh = 1
            // Sets setY before the shared instance is created, so the first decode sees it.
            dispatchDisplayHint()
            setX = ListView5()
            invokeLow = (invokeHigh + 125) % 128
        }

        // Decodes the given text by running each char through the reflected mixing methods
        private fun decode(text: String, key: Int, out: Array<Any?>) {
            val chars = text.toCharArray()
            // feature carries the key in getDrawableState and the loop index in iAcessoBioSelfie
            // into both helpers. This loop never increments the index itself, so progress depends
            // on the helper given feature.
            val feature = supportRequestWindowFeature()
            feature.getDrawableState = key
            val length = chars.size
            val values = LongArray(length)
            feature.iAcessoBioSelfie = 0
            while (feature.iAcessoBioSelfie < chars.size) {
                val step = decodeHigh + 9
                decodeLow = step % 128
                val index = feature.iAcessoBioSelfie
                val source = chars[feature.iAcessoBioSelfie]
                // Both branches fetch the same helper under the same cache id. They differ only in
                // how setY is mixed into the value.
                if (step % 2 != 0) {
                    val value = try {
                        var method = getParentForAccessibility.documentHasImages.get(-1763311823)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val type = getParentForAccessibility.setX(
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 3170,
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 58817).toChar(),
                                KeyEvent.normalizeMetaState(0) + 29
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildName(zero, zero, zero, name)
                            method = type.getMethod(
                                name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            getParentForAccessibility.documentHasImages.put(-1763311823, method)
                        }
                        (method as Method).invoke(null, source.code, feature, feature) as Long
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    // OR form. setY is negative and Kotlin's % keeps the dividend's sign, so the
                    // remainder is negative and its set high bits are ORed in. Only the low 16
                    // bits survive the later narrowing.
                    values[index] = value or (setY % 7415013476415994503L)
                    // After each char, the second helper gets feature twice; this is where the
                    // index can move.
                    try {
                        var method = getParentForAccessibility.documentHasImages.get(817894694)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val first = 710 - (if (currentThreadTimeMillis < -1L) -1
                            else if (currentThreadTimeMillis == -1L) 0 else 1)
                            val second = (Drawable.resolveOpacity(0, 0) + 15704).toChar()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = getParentForAccessibility.setX(
                                first, second,
                                54 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                            ) as Class<*>
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildName(one, zero, zero, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            getParentForAccessibility.documentHasImages.put(817894694, method)
                        }
                        (method as Method).invoke(null, feature, feature)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                } else {
                    val value = try {
                        var method = getParentForAccessibility.documentHasImages.get(-1763311823)
                        if (method == null) {
                            val type = getParentForAccessibility.setX(
                                TextUtils.indexOf("", '0') + 3171,
                                (58818 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 29
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildName(zero, zero, zero, name)
                            method = type.getMethod(
                                name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            getParentForAccessibility.documentHasImages.put(-1763311823, method)
                        }
                        (method as Method).invoke(null, source.code, feature, feature) as Long
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    // XOR form: it flips the value's bits by setY xored with a second constant.
                    values[index] = value xor (setY xor 0x66e76b786a827a87L)
                    try {
                        var method = getParentForAccessibility.documentHasImages.get(817894694)
                        if (method == null) {
                            val first = (KeyEvent.getMaxKeyCode() shr 16) + 709
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = getParentForAccessibility.setX(
                                first,
                                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 15703).toChar(),
                                52 - android.os.Process.getGidForName("")
                            ) as Class<*>
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildName(one, zero, zero, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            getParentForAccessibility.documentHasImages.put(817894694, method)
                        }
                        (method as Method).invoke(null, feature, feature)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
            }
            // The second pass narrows each long to its low 16 bits as a char. The helper is called
            // again after each one.
            val result = CharArray(length)
            feature.iAcessoBioSelfie = 0
            decodeHigh = (decodeLow + 19) % 128
            while (feature.iAcessoBioSelfie < chars.size) {
                decodeLow = (decodeHigh + 75) % 128
                result[feature.iAcessoBioSelfie] = values[feature.iAcessoBioSelfie].toInt().toChar()
                try {
                    var method = getParentForAccessibility.documentHasImages.get(817894694)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val type = getParentForAccessibility.setX(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 709,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 15704).toChar(),
                            53 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        val one: Byte = 1
                        val zero = (one - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildName(one, zero, zero, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        getParentForAccessibility.documentHasImages.put(817894694, method)
                    }
                    (method as Method).invoke(null, feature, feature)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                decodeLow = (decodeHigh + 45) % 128
            }
            out[0] = String(result)
        }

        @JvmStatic
        fun dispatchDisplayHint() {
            // Sets the long key that decode mixes into every char.
            setY = -8979618106731958513L
        }

        @JvmStatic
        fun initNameTable() {
            // Sets the table that every buildName call reads.
            nameBytes = byteArrayOf()
            nameSeed = 18
        }

        // Builds a reflected method name from the name table
        private fun buildName(first: Byte, second: Byte, third: Byte, out: Array<Any?>) {
            // Output holds 1 - 2 * second bytes, so second must be zero or negative. The first
            // byte is 101 - 4 * first, and each later byte adds the nameBytes entry from index 4 -
            // 4 * third onward. With second 0, the table is not read.
            var value = 101 - first * 4
            var position = 3 - third * 4
            val table = nameBytes
            val size = 1 - second * 2
            val result = ByteArray(size)
            // Without a table, the start value is shifted by the start position.
            if (table == null) {
                value += position
            }
            var index = 0
            while (true) {
                position++
                val next = index + 1
                result[index] = value.toByte()
                if (next == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = table!![position] + value
                index = next
            }
        }
    }

    override fun invoke(): onActionModeFinished {
        // Returns getDrawableState's result.
        val i = invokeHigh + 33
        invokeLow = i % 128
        return if (i % 2 != 0) {
            getDrawableState()
            throw NullPointerException()
        } else {
            getDrawableState()
        }
    }

    @JvmName(name = "getDrawableState")
    fun getDrawableState(): onActionModeFinished {
        val obtain =
            getChoiceMode.getDrawableState(AFd1bSDK.OIYTTSDN(isOverflowMenuShowing::class.java))
        return if (obtain == null) {
            val name = AFd1bSDK.OIYTTSDN(isOverflowMenuShowing::class.java).IRJJIKZQ()
            val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
            val out = arrayOfNulls<Any>(1)
            // The exception text is the key's IRJJIKZQ() string plus the interned decode output.
            decode("", 61469 - (keyRepeatTimeout shr 16), out)
            throw UserChoiceDetailsProduct(name + (out[0] as String).intern())
        } else if (obtain == null) {
            val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
            val out = arrayOfNulls<Any>(1)
            decode("", (keyRepeatDelay shr 16) + 25771, out)
            throw NullPointerException((out[0] as String).intern())
        } else {
            // The cast throws ClassCastException if a different type was stored under that key.
            onActionModeFinished(obtain as isOverflowMenuShowing)
        }
    }
}
