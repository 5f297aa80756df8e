/*
 * Picks camera preview sizes that match a fixed 4:3 ratio from candidate Size arrays, and compares
 * a degree value with a small code. choosePreviewSize and chooseClosestSize both keep only
 * candidates whose ratio equals defaultAspectSize and that fit under a size cap. If no candidate
 * qualifies they return a 640-wide size of that ratio. Before choosing, choosePreviewSize builds
 * its SdkLog text through decodeString, which maps stored bytes or chars through a char table; the
 * table entries and a shift come from static methods found by reflection and cached in
 * ReflectionCache.methods. Most methods also advance the shared counters stateA, stateB, counter
 * and tick modulo 128, so every call changes state the next call sees.
 */
package io.unico.internal

import android.util.Size
import java.lang.reflect.Method

object PreviewSizeSelector {

    /**
     * Keeps the ratio of size at the given width, using integer division. For example, 4x3 at
     * width 960 gives height 3*960/4 = 720, at 640 gives 480, and at 1280 gives 960.
     */
    private fun scaleToWidth(size: Size, width: Int): Size {
        val scaled = Size(width, size.height * width / size.width)
        tick = (counter + 85) % 128
        return scaled
    }

    /**
     * stateA and stateB are advanced only inside decodeString; counter and tick are advanced by
     * the size methods. Every update is taken modulo 128, so each stays in 0..127.
     */
    private var stateA = 0
    private var stateB = 1
    private var counter = 0
    private var tick = 1
    /**
     * Running-sum source that decodeBytes reads from to build reflected method names.
     */
    private var encodedBytes = byteArrayOf()
    private val keyOffset: Int
    private var charTable = charArrayOf()
    /**
     * Passed through a reflected int method in decodeString to get the shift subtracted from every
     * decoded char.
     */
    private var keyValue = -448221631
    private var analysisFlag = true
    /**
     * Chooses which branch of decodeString runs: runFlag first, then analysisFlag, else the
     * int-code branch.
     */
    private var runFlag = true

    init {
        keyOffset = 149

        // tick still holds its initializer 1 here, so counter starts at 62.
        counter = (tick + 61) % 128
    }

    /**
     * The code, offset and timestamp arguments are ignored; only args is forwarded.
     */
    fun pick(args: Array<Any?>, code: Int, offset: Int, timestamp: Int) = pickDefaultAspect(args)

    /**
     * Advances counter from tick. Both branches assign the same defaultAspect value, which is
     * returned as Any and cast back by the caller.
     */
    private fun pickDefaultAspect(args: Array<Any?>): Any {
        val next = tick + 53
        counter = next % 128
        val aspect: Size
        if (next % 2 != 0) {
            aspect = defaultAspect
            val unreachable = 26 / 0
        } else {
            aspect = defaultAspect
        }
        return aspect
    }

    /**
     * Returns [size] when [sizes] contains it, else the widest size in [sizes] with the ratio
     * [defaultAspect] that fits within a 960px wide size of that ratio, else a 640px wide size
     * of that ratio.
     */
    fun choosePreviewSize(
        sizes: Array<Size>?,
        size: Size?
    ): Size {
        // Each log string is decoded into a one-slot holder and interned. The table offset passed
        // is 127 plus a value taken from a platform call.
        val longPressTimeout = android.view.ViewConfiguration.getLongPressTimeout()
        val tagHolder = arrayOfNulls<Any>(1)
        decodeString(null, (longPressTimeout shr 16) + 127, null, "", tagHolder)
        val tag = (tagHolder[0] as String).intern()
        val defaultSize = android.view.View.getDefaultSize(0, 0)
        val prefixHolder = arrayOfNulls<Any>(1)
        decodeString(null, defaultSize + 127, null, "", prefixHolder)
        val prefix = (prefixHolder[0] as String).intern()
        // The array, the two constants and the truncated time are passed straight to
        // DeviceInfoProvider. The result is cast to String and logged with the model and display.
        val resolved = DeviceInfoProvider.selectDeviceString(
            arrayOfNulls<Any>(0),
            -433149495,
            433149496,
            System.currentTimeMillis().toInt()
        ) as String
        val model = DeviceInfoProvider.getModel()
        SdkLog.debug(
            tag,
            prefix + resolved + " " + model + " " + DeviceInfoProvider.getDisplay()
        )
        val complexToFloat = android.util.TypedValue.complexToFloat(0)
        val headerHolder = arrayOfNulls<Any>(1)
        decodeString(null, (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 127, null, "", headerHolder)
        val header = (headerHolder[0] as String).intern()
        SdkLog.debug(tag, header)
        // Logs every candidate with a decoded label. If sizes is null, nothing is logged here.
        sizes?.forEach {
            val resolveSize = android.view.View.resolveSize(0, 0)
            val labelHolder = arrayOfNulls<Any>(1)
            decodeString(null, 127 - resolveSize, null, "", labelHolder)
            val label = (labelHolder[0] as String).intern()
            SdkLog.debug(tag, label + it)
            counter = (tick + 5) % 128
        }
        // An exact match wins. Size equality compares width and height, so 1280x960 matches only
        // 1280x960. A null size, or null sizes (which leaves isSupported null), falls through to
        // the ratio search.
        if (size != null) {
            var isSupported: Boolean? = null
            if (sizes != null) {
                counter = (tick + 123) % 128
                isSupported = sizes.contains(size)
            }
            if (isSupported == true) {
                val bitsPerPixel = android.graphics.ImageFormat.getBitsPerPixel(0)
                val matchHolder = arrayOfNulls<Any>(1)
                decodeString(null, 126 - bitsPerPixel, null, "", matchHolder)
                val matchLabel = (matchHolder[0] as String).intern()
                SdkLog.debug(tag, matchLabel + size)
                tick = (counter + 125) % 128
                return size
            }
        }
        val indexOf = android.text.TextUtils.indexOf("", '0')
        val fallbackHolder = arrayOfNulls<Any>(1)
        decodeString(null, indexOf + 128, null, "", fallbackHolder)
        val fallbackLabel = (fallbackHolder[0] as String).intern()
        SdkLog.debug(tag, fallbackLabel)
        // Cap for the ratio search: 960x720.
        val maxSize = scaleToWidth(defaultAspect, 960)
        (sizes?.asSequence()
            ?.filter {
                // Cross-multiplying tests the ratio without floating point. For 800x600: 800*3 =
                // 2400 and 600*4 = 2400, so it passes; 1920x1080 gives 5760 vs 7680 and is
                // dropped.
                it.width * defaultAspectSize.height == it.height * defaultAspectSize.width &&
                        it.width <= maxSize.width && it.height <= maxSize.height
            })?.maxByOrNull {
            it.width
        }?.let {
            val next = counter + 5
            tick = next % 128
            if (next % 2 == 0) {
                val unreachable = 15 / 0
            }
            // This return exits choosePreviewSize itself, because let is inline.
            return it
        }
        // Reached when sizes is null or nothing passes the filter: 640x480.
        return scaleToWidth(defaultAspect, 640)
    }

    /**
     * Returns the size in [sizes] with the ratio [defaultAspect], fitting within a 1280px wide
     * size of that ratio, whose area is closest to [width] × [height]; else a 640px wide size of
     * that ratio.
     */
    fun chooseClosestSize(sizes: Array<Size>?, width: Int, height: Int): Size {
        // Products are computed in Int.
        val targetArea = width * height
        // Cap for this search: 1280x960.
        val size = scaleToWidth(defaultAspect, 1280)
        (sizes?.asSequence()?.filter {
            it.width * defaultAspectSize.height == it.height * defaultAspectSize.width &&
                    it.width <= size.width && it.height <= size.height
        })?.let { sequence ->
            val iterator = sequence.iterator()
            val closest: Size?
            if (!iterator.hasNext()) {
                closest = null
            } else {
                // Linear search for the smallest absolute area difference. The strict comparison
                // keeps the earliest candidate on ties. A single survivor is returned without any
                // comparison.
                var best = iterator.next()
                val next: Int
                if (!iterator.hasNext()) {
                    next = tick + 113
                } else {
                    var bestDiff = Math.abs(targetArea - best.width * best.height)
                    do {
                        val candidate = iterator.next()
                        val diff = Math.abs(targetArea - candidate.width * candidate.height)
                        // Example: target 1000x700 = 700000. 640x480 differs by 392800, 1024x768
                        // by 86432 and 1280x960 by 528800, so 1024x768 is chosen.
                        if (bestDiff > diff) {
                            tick = (counter + 31) % 128
                            best = candidate
                            bestDiff = diff
                        }
                    } while (iterator.hasNext())
                    next = tick + 57
                }
                counter = next % 128
                closest = best
            }
            if (closest != null) {
                tick = (counter + 121) % 128
                // Non-local return out of chooseClosestSize from inside let.
                return closest
            }
        }
        // Used when sizes is null or no candidate has the ratio within the cap: 640x480.
        return scaleToWidth(defaultAspect, 640)
    }

    /**
     * Checks whether [width] (0, 90, 180 or 270) and [height] (0 to 3) are a quarter turn apart.
     */
    fun aspectMatches(width: Int, height: Int): Boolean {
        // For a nonzero height, the parity of tick+13 decides which height value still allows the
        // 90/270 test. Height 0 always allows it and height 1 never does.
        var checkQuarterTurn = true
        if (height != 0) {
            val next = tick + 13
            counter = next % 128
            if (if (next % 2 != 0) height != 3 else height != 2) {
                checkQuarterTurn = false
            }
        }
        // So height 0 with width 90 or 270 returns true, while height 0 with width 0 ends as false
        // below.
        if (checkQuarterTurn && (width == 90 || width == 270)) {
            return true
        }
        // Only heights 1 and 3 get past this check to the 0/180 test. Height 1 with width 0 or 180
        // returns true; height 2 with those widths returns false.
        if (height != 1) {
            tick = (counter + 75) % 128
            if (height != 3) {
                return false
            }
        }
        if (width == 0 || width == 180) {
            return true
        }
        return false
    }

    /**
     * A getter, so each read runs pick again and advances counter; the constants passed are
     * ignored by pick.
     */
    val defaultAspectSize: Size get() = pick(arrayOfNulls(0), -414384722, 414384722, System.currentTimeMillis().toInt()) as Size

    /**
     * Declared after the init block, so it is assigned when the object initializer reaches this
     * line.
     */
    private val defaultAspect = Size(4, 3)

    /**
     * Decodes [encoded], [text] or [codes], depending on the active mode, through the char table
     * and stores the result in the first slot of [out].
     */
    private fun decodeString(
        text: String?,
        offset: Int,
        codes: IntArray?,
        encoded: String?,
        out: Array<Any?>
    ) {
        try {
            stateB = (stateA + 39) % 128
            val bs = encoded?.toByteArray(charset(""))
            val cs = text?.toCharArray()
            val cursor = DecodeCursor()
            var table = charTable
            // Builds a fresh table by passing each char code of charTable through a static
            // int-to-char method. That method is looked up once and then reused from
            // ReflectionCache.methods under a fixed key.
            table = CharArray(table.size) {
                try {
                    val args = arrayOf<Any?>(table[it].code)
                    var method = ReflectionCache.methods[-1903672821]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (android.text.TextUtils.getOffsetAfter("", 0) + 5104).toChar(),
                            911 - (android.view.ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            android.view.KeyEvent.getDeadChar(0, 0) + 36
                        ) as Class<*>
                        val b = (keyOffset and 3).toByte()
                        val b1 = (b - 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(b, b1, b1, nameHolder)
                        method = cls.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-1903672821] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap errors thrown inside the target. Rethrowing the cause
                    // lets callers see the original exception rather than the wrapper.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val key = keyValue
            // delta is computed once per call and subtracted from every output char in all three
            // branches.
            val delta =
                try {
                    val args = arrayOf<Any?>(key)
                    var method = ReflectionCache.methods[821754110]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            (android.view.ViewConfiguration.getFadingEdgeLength() shr 16) + 229,
                            34 - android.text.TextUtils.indexOf("", "", 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods[821754110] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            // runFlag starts true, so this byte branch handles calls while it stays set.
            if (runFlag) {
                cursor.length = bs!!.size
                val chars = CharArray(cursor.length)
                cursor.index = 0
                // This loop never changes cursor.index itself. It advances only through the
                // reflected call that receives the cursor twice, and stops when index reaches
                // length.
                while (cursor.index < cursor.length) {
                    stateA = (stateB + 69) % 128
                    // Input is read back to front: with length 3, output index 0 takes bs[2] and
                    // index 2 takes bs[0]. Each byte plus offset selects a table entry, and delta
                    // is then subtracted from it.
                    chars[cursor.index] = (table[bs[cursor.length - 1 - cursor.index] + offset].code - delta).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methods[-1784288645]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                android.view.View.resolveSizeAndState(0, 0, 0).toChar(),
                                2478 - android.text.TextUtils.lastIndexOf("", '0', 0, 0),
                                (android.view.ViewConfiguration.getKeyRepeatDelay() shr 16) + 34
                            ) as Class<*>
                            val b: Byte = 0
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeBytes(b, b, b, nameHolder)
                            method = cls.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1784288645] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // The decoded text is returned through out[0]; callers cast it to String.
                out[0] = String(chars)
            } else if (analysisFlag) {
                stateB = (stateA + 33) % 128
                cursor.length = cs!!.size
                val chars = CharArray(cursor.length)
                cursor.index = 0
                stateA = (stateB + 39) % 128
                while (cursor.index < cursor.length) {
                    val next = stateA + 123
                    stateB = next % 128
                    if (next % 2 == 0) {
                        chars[cursor.index] = (table[cs[(cursor.length shl 1) * cursor.index].code shr offset].code shr delta).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = ReflectionCache.methods[-1784288645]
                            if (method == null) {
                                val c = android.view.View.resolveSizeAndState(0, 0, 0).toChar()
                                val zoomControlsTimeout = android.view.ViewConfiguration.getZoomControlsTimeout()
                                val cls = ReflectionCache.loadClass(
                                    c,
                                    2480 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    android.view.KeyEvent.keyCodeFromString("") + 34
                                ) as Class<*>
                                val b: Byte = 0
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeBytes(b, b, b, nameHolder)
                                method = cls.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods[-1784288645] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    } else {
                        // Same back-to-front lookup as the byte branch, but it subtracts offset
                        // from each char code instead of adding it.
                        chars[cursor.index] = (table[cs[cursor.length - 1 - cursor.index].code - offset].code - delta).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = ReflectionCache.methods[-1784288645]
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    (android.view.ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    2479 - android.graphics.Color.argb(0, 0, 0, 0),
                                    33 - android.text.TextUtils.indexOf("", '0', 0, 0)
                                ) as Class<*>
                                val b: Byte = 0
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeBytes(b, b, b, nameHolder)
                                method = cls.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods[-1784288645] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                }
                val str = String(chars)
                val next = stateB + 39
                stateA = next % 128
                if (next % 2 != 0) {
                    val unreachable = 54 / 0
                    out[0] = str
                    return
                }
                out[0] = str
            } else {
                // The int-code branch advances cursor.index directly, with no reflected call.
                cursor.length = codes!!.size
                val chars = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    stateA = (stateB + 103) % 128
                    chars[cursor.index] = (table[codes[cursor.length - 1 - cursor.index] - offset].code - delta).toChar()
                    cursor.index++
                }
                out[0] = String(chars)
            }
        } catch (undeclared: Throwable) {
            throw undeclared
        }
    }

    /**
     * Builds a method name from [encodedBytes] and stores it in the first slot of [out].
     */
    private fun decodeBytes(b: Byte, b1: Byte, b2: Byte, out: Array<Any?>) {
        // result holds 1 - 4*b2 bytes and the loop stops when index reaches -4*b2. For example, b2
        // = 0 yields a one-byte name.
        val length = b2 * 4
        val bs = encodedBytes
        var position = 4 - b1 * 2
        // The first byte is b*2 + 107. Each later byte adds the next encodedBytes entry, starting
        // at position 4 - 2*b1, so the name is a running sum.
        var value = b * 2 + 107
        val result = ByteArray(1 - length)
        val last = 0 - length
        var index = -1
        if (bs == null) {
            value += position
            position++
            index = -1
        }
        while (true) {
            index++
            result[index] = value.toByte()
            if (index == last) {
                // ISO-8859-1 maps each byte to exactly one char, so the built bytes become the
                // name unchanged.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            value += bs[position]
            position++
        }
    }
}
