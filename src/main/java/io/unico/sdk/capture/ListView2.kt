package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import o.AFc1lSDK
import o.AFd1bSDK
import o.UserChoiceDetailsProduct

/**
 * Produces an isScrollbarFadingEnabled by fetching the setPersistentDrawingCache registered in
 * getChoiceMode and passing it to initPaints. A null lookup throws UserChoiceDetailsProduct with
 * the key's IRJJIKZQ() text plus a suffix from decode. decode rebuilds a string from the char
 * table by running each entry through reflected helpers. It caches those helpers in
 * getParentForAccessibility.documentHasImages, and buildName supplies their names. init fills
 * nameBytes, the char table and the long key before it creates the shared getDrawableState
 * instance.
 */
internal class ListView2 : AFc1lSDK(0), Function0<Any> {
    companion object {
        // Table the reflected method names are built from
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Char table that decode reads from offset onward, one entry per output char.
         */
        private var dispatchDisplayHint: CharArray? = null
        /**
         * Long key that goes, with each char's mapped value, its index and the call's key, into
         * the second helper.
         */
        private var setY = 0L

        // Flow counters; the branches they guard are never taken
        private var decodeLow = 0
        private var decodeHigh = 0
        private var invokeLow = 0
        private var invokeHigh = 0

        /**
         * Shared instance that ListView registers under the isScrollbarFadingEnabled key.
         */
        @JvmField
        val getDrawableState: ListView2

        init {
            // buildName reads nameBytes, so it has to be set before the first decode.
            initNameTable()
            decodeLow = 0
            decodeHigh = 1
            invokeLow = 0
            invokeHigh = 1
            // Sets the char table and long key before the shared instance is created.
            setY()
            getDrawableState = ListView2()
            invokeHigh = (invokeLow + 15) % 128
        }

        // Decodes a string of the given length from the char table, starting at offset
        private fun decode(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // path carries the loop index in iAcessoBioSelfie. This loop never increments it
            // itself, so progress depends on the helper that is given path each step.
            val path = getPackageResourcePath()
            // Holds one long per output char between the mixing pass and the narrowing pass.
            val values = LongArray(length)
            path.iAcessoBioSelfie = 0
            while (path.iAcessoBioSelfie < length) {
                decodeHigh = (decodeLow + 49) % 128
                val index = path.iAcessoBioSelfie
                // Reads chars offset through offset + length - 1, so that range must lie within
                // the table or an ArrayIndexOutOfBoundsException is thrown.
                val source = dispatchDisplayHint!![offset + path.iAcessoBioSelfie]
                // The first helper maps the char code to a long.
                val value = try {
                    var method = getParentForAccessibility.documentHasImages.get(-1334768125)
                    if (method == null) {
                        val type = getParentForAccessibility.setX(
                            Color.argb(0, 0, 0, 0) + 2332,
                            Color.alpha(0).toChar(),
                            26 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        buildName(zero.toShort(), zero.toInt(), zero, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        getParentForAccessibility.documentHasImages.put(-1334768125, method)
                    }
                    (method as Method).invoke(null, source.code) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                val position = path.iAcessoBioSelfie.toLong()
                // The second helper combines that long with the index, setY and the key's code to
                // give this position's final value.
                values[index] = try {
                    var method = getParentForAccessibility.documentHasImages.get(2144519048)
                    if (method == null) {
                        val windowTouchSlop = (ViewConfiguration.getWindowTouchSlop() shr 8) + 682
                        val pressedStateDuration = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = getParentForAccessibility.setX(
                            windowTouchSlop, pressedStateDuration,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 26
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildName(zero.toShort(), one.toInt(), (one - 1).toByte(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        getParentForAccessibility.documentHasImages.put(2144519048, method)
                    }
                    (method as Method).invoke(null, value, position, setY, key.code) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // The third helper takes path twice, and both loops reach it under the same cache
                // id, so they share one Method.
                try {
                    var method = getParentForAccessibility.documentHasImages.get(1312423571)
                    if (method == null) {
                        val type = getParentForAccessibility.setX(
                            Color.alpha(0) + 1889,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 46
                        ) as Class<*>
                        // The seed is the fourth entry of nameBytes, so the table needs at least
                        // four bytes when this name is first built.
                        val seed = nameBytes!![3]
                        val name = arrayOfNulls<Any>(1)
                        buildName(0, seed.toInt(), (seed - 2).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        getParentForAccessibility.documentHasImages.put(1312423571, method)
                    }
                    (method as Method).invoke(null, path, path)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                decodeLow = (decodeHigh + 61) % 128
            }
            // The second pass keeps the low 16 bits of each long as a char.
            val chars = CharArray(length)
            // The index is reset, and again it advances only through the helper given path.
            path.iAcessoBioSelfie = 0
            decodeHigh = (decodeLow + 107) % 128
            while (path.iAcessoBioSelfie < length) {
                chars[path.iAcessoBioSelfie] = values[path.iAcessoBioSelfie].toInt().toChar()
                try {
                    var method = getParentForAccessibility.documentHasImages.get(1312423571)
                    if (method == null) {
                        val absoluteGravity = Gravity.getAbsoluteGravity(0, 0) + 1889
                        val metaMask = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = getParentForAccessibility.setX(
                            absoluteGravity, metaMask,
                            46 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        ) as Class<*>
                        val seed = nameBytes!![3]
                        val name = arrayOfNulls<Any>(1)
                        buildName(0, seed.toInt(), (seed - 2).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        getParentForAccessibility.documentHasImages.put(1312423571, method)
                    }
                    (method as Method).invoke(null, path, path)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                decodeLow = (decodeHigh + 73) % 128
            }
            out[0] = String(chars)
        }

        @JvmStatic
        fun setY() {
            dispatchDisplayHint = charArrayOf()
            setY = -6053116217858080560L
        }

        @JvmStatic
        fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 215
        }

        // Builds a reflected method name from the name table
        private fun buildName(offset: Short, seed: Int, count: Byte, out: Array<Any?>) {
            val table = nameBytes
            // Output length is 1 - 2 * count, so count must be zero or negative. With 0, one byte
            // (seed * 4 + 98) is written and the table is not read. Otherwise, entries starting at
            // offset * 4 + 4 are added to the running value.
            var position = offset * 4 + 4
            var value = seed * 4 + 98
            val doubled = count * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            // Without a table, the start value becomes last plus the start position.
            if (table == null) {
                val start = position
                position++
                value = last + start
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = table!![position]
                position++
                value += step
            }
        }
    }

    override fun invoke(): isScrollbarFadingEnabled {
        // Returns dispatchDisplayHint's result unchanged.
        invokeLow = (invokeHigh + 121) % 128
        val dispatchDisplayHint = dispatchDisplayHint()
        invokeLow = (invokeHigh + 85) % 128
        return dispatchDisplayHint
    }

    @JvmName(name = "dispatchDisplayHint")
    fun dispatchDisplayHint(): isScrollbarFadingEnabled {
        val obtain =
            getChoiceMode.getDrawableState(AFd1bSDK.OIYTTSDN(setPersistentDrawingCache::class.java))
        return if (obtain == null) {
            val name = AFd1bSDK.OIYTTSDN(setPersistentDrawingCache::class.java).IRJJIKZQ()
            val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
            val key = (190 - TextUtils.indexOf("", "")).toChar()
            val minVolume = AudioTrack.getMinVolume()
            val out = arrayOfNulls<Any>(1)
            // The suffix length, key char and table offset come from platform calls combined with
            // fixed offsets.
            decode(
                28 - (keyRepeatDelay shr 16), key,
                73 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), out
            )
            throw UserChoiceDetailsProduct(name + (out[0] as String).intern())
        } else if (obtain == null) {
            val indexOf = TextUtils.indexOf("", '0', 0)
            val maxVolume = AudioTrack.getMaxVolume()
            val key = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 42802).toChar()
            val rgb = Color.rgb(0, 0, 0)
            val out = arrayOfNulls<Any>(1)
            decode(72 - indexOf, key, -16777216 - rgb, out)
            throw NullPointerException((out[0] as String).intern())
        } else {
            // The cast throws ClassCastException if a different type was stored under that key.
            initPaints(obtain as setPersistentDrawingCache)
        }
    }
}
