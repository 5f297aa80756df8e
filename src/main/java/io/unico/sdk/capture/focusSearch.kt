/*
 * Keeps a process-wide registry that maps Kotlin classes, alone or paired with a string name,
 * either to a factory called on every lookup or to a Lazy built once and then reused. Each
 * registration method writes a mode into startdefault or onRequestPermissionsResult and stores the
 * provider in the matching map. Each lookup reads that mode first and then pulls from the map it
 * selects. A key with no mode ends in NotImplementedError, and other entry points call inject() on
 * setAccessibilityHeading modules. decryptString and decodeChunk rebuild strings from tables set
 * in init, using reflective helpers cached in setAspectRatio.valueOf.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.Lazy
import kotlin.NotImplementedError
import kotlin.Pair
import kotlin.reflect.KClass

/**
 * Being an object, every map and counter below is one shared instance for the whole process, seen
 * by every caller of these static methods.
 */
object focusSearch {
    /**
     * Character table that decryptString maps char by char through a reflective helper before
     * cutting out the requested window.
     */
    private var start: CharArray? = null
    /**
     * Byte table that decodeChunk reads as running deltas; initEncoded fills it.
     */
    private var encodedBytes: ByteArray? = null

    /**
     * These counters are only ever assigned as (value + constant) % 128, so from non-negative
     * starts they stay within 0..127.
     */
    private var nextState = 0
    private var prevState = 0
    private var encodedOffset: Int = 0

    /**
     * Per-class Lazy providers for the shared-instance mode; the wrapped factory runs on first
     * lookup and its result is returned from then on.
     */
    @JvmField
    var onUserClosedCameraManually: MutableMap<KClass<*>, Lazy<Any>> = mutableMapOf()
    /**
     * Per-class factories for the per-call mode; each lookup invokes the function again, so
     * callers get whatever it returns that time.
     */
    @JvmField
    var onSystemClosedCameraTimeoutSession_2: MutableMap<KClass<*>, Function0<Any>> = mutableMapOf()
    /**
     * Named factories keyed by the (class, name) pair; each named lookup calls the function anew.
     */
    @JvmField
    var onSystemChangedTypeCameraTimeoutFaceInference: MutableMap<Pair<KClass<*>, String>, Function0<Any?>> = mutableMapOf()
    /**
     * Named Lazy providers keyed by the (class, name) pair; the value is built on the first named
     * lookup and reused.
     */
    @JvmField
    var onErrorAcessoBio: MutableMap<Pair<KClass<*>, String>, Lazy<Any?>> = mutableMapOf()
    /**
     * Mode per class, telling the unnamed lookup which of the two per-class maps holds the
     * provider; a class missing here has no provider that lookups can reach.
     */
    @JvmField
    var startdefault: MutableMap<KClass<*>, isFocusedByDefault> = mutableMapOf()
    /**
     * Mode per (class, name) pair, playing the same role as startdefault for named registrations.
     */
    @JvmField
    var onRequestPermissionsResult: MutableMap<Pair<KClass<*>, String>, isFocusedByDefault> = mutableMapOf()

    private var guardA: Int
    private var guardB: Int
    /**
     * The table setup runs before anything else in the object, so decodeChunk and decryptString
     * find start and encodedBytes assigned.
     */
    init {
        initEncoded()
        nextState = 0
        prevState = 1
        guardA = 0
        guardB = 1
        initStart()
        val counter = guardB + 17
        guardA = counter % 128
        if(counter % 2 != 0) {
            57 / 0
        }

    }

    /**
     * The three Int parameters are never read; only args is passed on.
     */
    @JvmStatic
    fun AcessoBioListener(args: Array<Any?>, dispatchKey: Int, dispatchCheck: Int, timestamp: Int): Any? {
        return inject(args)
    }

    /**
     * Calls inject() on each module in the order the list's iterator yields them; an empty list
     * leaves the loop without any call.
     */
    @JvmStatic
    fun onUserClosedCameraManually(modules: List<setAccessibilityHeading>) {
        val counter = guardB + 85
        guardA = counter % 128
        if(counter % 2 != 0) {
            modules.iterator()
            throw NullPointerException()
        } else {
            val iterator = modules.iterator()
            while(iterator.hasNext()) {
                guardA = (guardB + 21) % 128
                val module: setAccessibilityHeading = iterator.next()
                module.inject()
                guardB = (guardA + 53) % 128
            }
            return
        }
    }

    /**
     * args[0] must be a setAccessibilityHeading; any other value there fails the cast with
     * ClassCastException before inject() runs.
     */
    private fun inject(args: Array<Any?>): Any? {
        val module = args[0] as setAccessibilityHeading
        guardB = (guardA + 121) % 128
        module.inject()
        val counter = guardA + 53
        guardB = counter % 128
        if(counter % 2 == 0) {
            throw NullPointerException()
        }
        return null
    }

    /**
     * Unnamed lookup: the mode recorded for clazz picks the factory map, whose function runs on
     * each call, or the Lazy map, whose cached value is returned.
     */
    @JvmStatic
    fun <T : Any> AcessoBioListener(clazz: KClass<T>): Any? {
        val mode = startdefault.get(clazz)
        if (mode == null) {
            val counter = guardB + 37
            guardA = counter % 128
            if(counter % 2 != 0) {
                throw NullPointerException()
            }
        }
        var value: Any? = null
        // A null mode matches neither enum branch and falls through to else.
        when (mode) {
            isFocusedByDefault.onErrorAcessoBio -> {
                val factory: Function0<Any?>? = onSystemClosedCameraTimeoutSession_2.get(clazz)
                if (factory != null) {
                    val counter = guardA + 17
                    guardB = counter % 128
                    if (counter % 2 == 0) {
                        factory.invoke()
                        throw NullPointerException()
                    }
                    value = factory.invoke()
                }
            }
            isFocusedByDefault.onSystemChangedTypeCameraTimeoutFaceInference -> {
                val lazyValue: Lazy<Any?>? = onUserClosedCameraManually.get(clazz)
                if (lazyValue != null) {
                    // The first access runs the factory; because registration wraps it with
                    // lazy(), whose default mode is synchronized, concurrent first lookups still
                    // build a single value.
                    value = lazyValue.value
                    guardA = (guardB + 99) % 128
                }
            }
            else -> {
                // simpleName is null for anonymous classes, in which case the template writes the
                // text null ahead of the suffix.
                val simpleName = clazz.simpleName
                val decoded = arrayOfNulls<Any>(1)
                decryptString("", intArrayOf(), true, decoded)
                // The message is the simple name followed directly by whatever decryptString
                // leaves in decoded[0]; intern() returns the pooled copy of that string.
                val suffix = (decoded[0] as String).intern()
                throw NotImplementedError("$simpleName$suffix")
            }
        }

        // Null comes back when the selected map has no entry for clazz or the provider itself
        // produced null.
        return value
    }

    @JvmStatic
    fun <T : Any> onErrorAcessoBio(clazz: KClass<T>, factory: () -> T) {
        guardA = (guardB + 49) % 128
        if (!onSystemClosedCameraTimeoutSession_2.containsKey(clazz)) {
            val counter = guardB + 75
            guardA = counter % 128
            startdefault[clazz] = isFocusedByDefault.onErrorAcessoBio
            onSystemClosedCameraTimeoutSession_2[clazz] = factory
            if(counter % 2 != 0) {
                throw NullPointerException()
            }
        }

    }

    @JvmStatic
    fun <T : Any> onUserClosedCameraManually(clazz: KClass<T>, factory: () -> T) {
        val counter = guardA + 105
        guardB = counter % 128
        if(counter % 2 != 0) {
            // A second Lazy registration for the class is ignored, but one already registered as a
            // factory has its startdefault mode overwritten, so lookups switch to this Lazy.
            if(!onUserClosedCameraManually.containsKey(clazz)) {
                startdefault[clazz] = isFocusedByDefault.onSystemChangedTypeCameraTimeoutFaceInference
                // lazy() defers the factory until the first lookup rather than running it at
                // registration.
                onUserClosedCameraManually[clazz] = lazy(factory)
                guardA = (guardB + 31) % 128
            }

        } else {
            onUserClosedCameraManually.containsKey(clazz)
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun <T : Any> onSystemChangedTypeCameraTimeoutFaceInference(clazz: KClass<T>, name: String): Any? {
        val mode = onRequestPermissionsResult.get(clazz to name)
        val value: Any?
        when (mode) {
            isFocusedByDefault.onErrorAcessoBio -> {
                // A missing factory makes the safe call yield null, which is then returned.
                val factory = onSystemChangedTypeCameraTimeoutFaceInference.get(clazz to name)
                value = (factory?.let {
                    guardB = (guardA + 19) % 128
                    it.invoke()
                })
            }
            isFocusedByDefault.onSystemChangedTypeCameraTimeoutFaceInference -> {
                val lazyValue: Lazy<Any?>? = onErrorAcessoBio.get(clazz to name)
                value = (lazyValue?.let {
                    val counter = guardB + 7
                    guardA = counter % 128
                    if(counter % 2 != 0) {
                        it.value
                        throw NullPointerException()
                    } else {
                        it.value
                    }
                })
            }
            else -> {
                // Same failure message as the unnamed lookup: simple name plus the decoded suffix.
                val simpleName = clazz.simpleName
                val decoded = arrayOfNulls<Any>(1)
                decryptString("", intArrayOf(), true, decoded)
                val suffix = (decoded[0] as String).intern()
                throw NotImplementedError("$simpleName$suffix")
            }
        }

        return value
    }

    @JvmStatic
    fun <T : Any> onSystemChangedTypeCameraTimeoutFaceInference(
        name: String,
        clazz: KClass<T>,
        factory: () -> T
    ) {
        // Registers a named Lazy; note the argument order is name first, then class, unlike the
        // named lookup, which takes class then name.
        guardA = (guardB + 69) % 128
        // Only the first Lazy for a pair is stored; registering the same pair through the
        // named-factory method as well leaves its mode set by whichever ran last.
        if (!onErrorAcessoBio.containsKey(clazz to name)) {
            onRequestPermissionsResult.put(Pair(clazz, name), isFocusedByDefault.onSystemChangedTypeCameraTimeoutFaceInference)
            onErrorAcessoBio.put(Pair(clazz, name), lazy(factory))
        }
        val counter = guardA + 109
        guardB = counter % 128
        if (counter % 2 == 0) {
            69 / 0
        }
    }

    @JvmStatic
    fun <T : Any> AcessoBioListener(name: String, clazz: KClass<T>, factory: () -> T) {
        if(!onSystemChangedTypeCameraTimeoutFaceInference.containsKey(clazz to name)) {
            onRequestPermissionsResult.put(clazz to name, isFocusedByDefault.onErrorAcessoBio)
            onSystemChangedTypeCameraTimeoutFaceInference.put(Pair(clazz, name), factory)
            guardA = (guardB + 113) % 128
        }

        val counter = guardA + 41
        guardB = counter % 128
        if(counter % 2 == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun onSystemClosedCameraTimeoutSession(module: setAccessibilityHeading) {
        // Wraps the single module in a one-element array for the array overload; the Int arguments
        // go unread there, so toInt() truncating the millisecond clock to 32 bits has no effect on
        // injection.
        AcessoBioListener(arrayOf<Any?>(module), -309619122, 309619122, System.currentTimeMillis().toInt())
    }

    // Decodes an entry of the obfuscated character table into result[0].
    private fun decryptString(input: String?, offsetLenChk: IntArray, reverse: Boolean, result: Array<Any?>) {
        // offsetLenChk is read as offset, length, character shift and rotation amount; the steps
        // run as table mapping, window copy, per-position transform, rotation, reversal and shift,
        // each working on the previous step's output.
        prevState = (nextState + 105) % 128
        // When input is null, encryptedBytes stays null and the per-position transform below is
        // skipped.
        val encryptedBytes = input?.toByteArray(charset(""))
        // This object's onSystemClosedCameraTimeoutSession field is the position index for the
        // transform, reversal and shift loops.
        val geolocation = Geolocation()

        val offset = offsetLenChk[0]
        val length = offsetLenChk[1]
        val chk = offsetLenChk[2]
        val mode = offsetLenChk[3]

        // Each char of start goes through a one-Int reflective helper; its Method is resolved once
        // and cached in setAspectRatio.valueOf under a fixed key, so later passes skip owner and
        // name resolution.
        var source = start
        if (source != null) {
            val size = source.size
            val mapped = CharArray(size)
            var i = 0
            while (i < size) {
                val current = source[i]
                val mappedChar: Char
                try {
                    val args = arrayOf<Any?>(current.code)
                    var method: Any? = setAspectRatio.valueOf.get(-741071399)
                    if (method == null) {
                        val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = setAspectRatio.onUserClosedCameraManually(
                            (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1) + 1847,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 46
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeChunk(0, 0, 0, methodName)
                        method = owner.getMethod(methodName[0] as String, Int::class.java)
                        setAspectRatio.valueOf.put(-741071399, method)
                    }
                    // Invoking with a null receiver means the helper is a static method.
                    mappedChar = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception instead.
                    throw e.cause ?: e
                }
                mapped[i] = mappedChar
                i++
                prevState = (nextState + 109) % 128
            }
            source = mapped
        }

        var decrypted = CharArray(length)
        // Copies length chars starting at offset; an offset plus length past the table's end makes
        // arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(source, offset, decrypted, 0, length)
        if (encryptedBytes != null) {
            val output = CharArray(length)
            geolocation.onSystemClosedCameraTimeoutSession = 0
            var previous = '\u0000'
            // Each output char depends on the current window char and the previous output char, so
            // positions must be produced strictly in order.
            while (geolocation.onSystemClosedCameraTimeoutSession < length) {
                // A byte of 1 at this position selects one two-Int helper and any other byte
                // selects a second one; both receive (current, previous).
                if (encryptedBytes[geolocation.onSystemClosedCameraTimeoutSession] == 1.toByte()) {
                    val position = geolocation.onSystemClosedCameraTimeoutSession
                    val current = decrypted[geolocation.onSystemClosedCameraTimeoutSession]
                    val decodedChar: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method: Any? = setAspectRatio.valueOf.get(-1630594109)
                        if (method == null) {
                            val methodIndex = 654 - KeyEvent.keyCodeFromString("")
                            val methodKey = Color.argb(0, 0, 0, 0).toChar()
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = setAspectRatio.onUserClosedCameraManually(
                                methodIndex, methodKey,
                                58 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeChunk(0, 0, 2, methodName)
                            method = owner.getMethod(methodName[0] as String, Int::class.java, Int::class.java)
                            setAspectRatio.valueOf.put(-1630594109, method)
                        }
                        decodedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    output[position] = decodedChar
                } else {
                    val position = geolocation.onSystemClosedCameraTimeoutSession
                    val current = decrypted[geolocation.onSystemClosedCameraTimeoutSession]
                    val decodedChar: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method: Any? = setAspectRatio.valueOf.get(637854715)
                        if (method == null) {
                            val methodIndex = 1929 - Color.blue(0)
                            val methodKey = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 53091).toChar()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = setAspectRatio.onUserClosedCameraManually(
                                methodIndex, methodKey,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 39
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeChunk(0, 0, 0x38, methodName)
                            method = owner.getMethod(methodName[0] as String, Int::class.java, Int::class.java)
                            setAspectRatio.valueOf.put(637854715, method)
                        }
                        decodedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    output[position] = decodedChar
                }
                // The char just written becomes previous, chaining it into the next position.
                previous = output[geolocation.onSystemClosedCameraTimeoutSession]
                try {
                    // This third helper receives the index holder twice; the loop body never
                    // increments the position itself, so the loop's progress depends on the field
                    // value this call leaves behind.
                    val args = arrayOf<Any?>(geolocation, geolocation)
                    var method: Any? = setAspectRatio.valueOf.get(-1724945334)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = setAspectRatio.onUserClosedCameraManually(
                            1969 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            36 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeChunk(0, 0, 3, methodName)
                        method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(-1724945334, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // From here on the transformed chars replace the copied window.
            decrypted = output
        }

        if (mode > 0) {
            val counter = nextState + 83
            prevState = counter % 128
            if (counter % 2 == 0) {
                val rotated = CharArray(length)
                System.arraycopy(decrypted, 1, rotated, 1, length)
                System.arraycopy(rotated, 1, decrypted, length shl mode, mode)
                System.arraycopy(rotated, mode, decrypted, 1, length / mode)
            } else {
                // Left rotation by mode: for length 5 and mode 2, "abcde" becomes "cdeab", as
                // rotated[0..2) lands at decrypted[3..5) and rotated[2..5) at decrypted[0..3); a
                // mode above length gives a negative split and arraycopy throws.
                val rotated = CharArray(length)
                System.arraycopy(decrypted, 0, rotated, 0, length)
                val split = length - mode
                System.arraycopy(rotated, 0, decrypted, split, mode)
                System.arraycopy(rotated, mode, decrypted, 0, split)
            }
        }

        // Reverses the window, turning "abc" into "cba"; the index is stored back into the holder
        // on each pass.
        if (reverse) {
            val reversed = CharArray(length)
            var index = 0
            while (true) {
                geolocation.onSystemClosedCameraTimeoutSession = index
                if (geolocation.onSystemClosedCameraTimeoutSession >= length) {
                    break
                }
                reversed[geolocation.onSystemClosedCameraTimeoutSession] =
                    decrypted[length - geolocation.onSystemClosedCameraTimeoutSession - 1]
                index = geolocation.onSystemClosedCameraTimeoutSession + 1
            }

            decrypted = reversed
        }

        // Subtracts chk from every char code, so with chk 3 the char 'd' becomes 'a'.
        if (chk > 0) {
            geolocation.onSystemClosedCameraTimeoutSession = 0
            prevState = (nextState + 87) % 128
            while (geolocation.onSystemClosedCameraTimeoutSession < length) {
                decrypted[geolocation.onSystemClosedCameraTimeoutSession] =
                    decrypted[geolocation.onSystemClosedCameraTimeoutSession] - offsetLenChk[2]
                geolocation.onSystemClosedCameraTimeoutSession++
            }
        }

        // The result comes back through result[0] instead of a return value.
        result[0] = String(decrypted)

    }

    /**
     * Supplies the byte table that decodeChunk walks, and sets encodedOffset.
     */
    private fun initEncoded() {
        encodedBytes = byteArrayOf()
        encodedOffset = 24
    }

    /**
     * Supplies the char table that decryptString maps and slices.
     */
    private fun initStart() {
        start = charArrayOf()
    }

    // Rebuilds a reflective method name from the encoded byte table into outArr[0].
    private fun decodeChunk(skip: Short, delta: Int, start: Short, outArr: Array<Any?>) {
        // Here the start parameter shadows the char-table property and serves only as the first
        // byte's base, start + 66.
        val eb = encodedBytes
        // The first table index is 4 - skip * 3, so skip 0 reads from index 4 and skip 1 from
        // index 1.
        var pos = (4 - skip * 3)
        var b = start + 66
        // The output has delta * 3 + 1 bytes, so delta 0 yields one byte and reads no table entry,
        // while delta 2 yields seven bytes and reads six entries.
        val sb = ByteArray(delta * 3 + 1)
        var outPos = 0
        if (eb == null) {
            b += pos++
        }

        // Each byte after the first is the previous value plus the next table byte, a running sum
        // that toByte() truncates to 8 bits.
        while (true) {
            sb[outPos++] = b.toByte()
            if (outPos == sb.size) break

            b += eb!![pos++]

        }

        // ISO-8859-1 maps each byte to the char with the same unsigned code, 0 to 255, so every
        // byte sequence converts without replacement characters.
        outArr[0] = String(sb, Charsets.ISO_8859_1)
    }


}
