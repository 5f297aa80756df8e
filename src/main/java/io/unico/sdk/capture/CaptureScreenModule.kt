/*
 * Assembles the capture screen's dependencies through ServiceLocator. createModule returns a
 * ModuleInitializer whose lambda registers factories. render, styleFor and extrasFor later resolve
 * those types to build a CaptureShape, CaptureStore or CaptureExtras. A lookup that finds nothing
 * throws NotImplementedError carrying the type name plus a suffix built by decryptString.
 * decryptString reads cipherData and cipherKey and calls static methods found by reflection, whose
 * names come from decode over decodeTable. The init block fills both tables before any entry point
 * runs, and each entry point updates the shared flowState and flowStep counters.
 */
package io.unico.sdk.capture

import android.content.Context
import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import kotlin.NotImplementedError
import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 * A single instance holds the tables and counters below for all callers in the process.
 */
object CaptureScreenModule {

    /** Byte table read by [decode]. */
    private var decodeTable: ByteArray? = null
    private var tableSeed = 0

    /** Key mixed into every character by [decryptString]. */
    private var cipherKey = 0L

    /** Encoded characters read by [decryptString]. */
    private lateinit var cipherData: CharArray

    /** Counters stepped while [decryptString] runs. */
    private var decodeStep = 0
    private var decodeState = 0

    /** Control-flow counters; their parity selects the branches below. */
    private var flowState = 0
    private var flowStep = 0

    /**
     * Runs once, on first access to the object. initTable must come before any decode call,
     * because decode reads decodeTable. loadCipherData must come before any decryptString call,
     * since reading the lateinit cipherData unset throws UninitializedPropertyAccessException.
     */
    init {
        initTable()
        decodeStep = 0
        decodeState = 1
        flowState = 0
        flowStep = 1
        loadCipherData()
        val i = flowStep + 11
        flowState = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Forwards args to createFromArgs, which yields a CaptureExtras or throws NotImplementedError.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any {
        return createFromArgs(args)
    }

    /**
     * Builds a CaptureShape through getShape, which resolves five Shape* dependencies.
     */
    @JvmStatic
    fun render(screen: CaptureScreenModule?): CaptureShape {
        // Counters stay within 0..127 because each update takes the other counter plus a constant,
        // modulo 128; for example, flowState 120 gives (120 + 19) % 128 = 11.
        flowStep = (flowState + 19) % 128
        val shape = getShape()
        val i = flowState + 11
        flowStep = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return shape
    }

    /**
     * Returns the CaptureStore built by store() from eight resolved Store* dependencies. It throws
     * NotImplementedError at the first one that resolves to null.
     */
    @JvmStatic
    fun styleFor(receiver: CaptureScreenModule?): CaptureStore {
        flowState = (flowStep + 79) % 128
        val store = store()
        flowState = (flowStep + 59) % 128
        return store
    }

    /**
     * Reading args[0] throws ArrayIndexOutOfBoundsException on an empty array and
     * ClassCastException if the element is not a CaptureScreenModule or null.
     */
    private fun createFromArgs(args: Array<Any?>): Any {
        val screen = args[0] as CaptureScreenModule?
        val i = flowState + 115
        flowStep = i % 128
        if (i % 2 == 0) {
            createExtras()
            throw NullPointerException()
        }
        // createExtras either wraps the resolved ExtrasSource or throws.
        val extras = createExtras()
        flowStep = (flowState + 67) % 128
        return extras
    }

    /** Registers a factory for every dependency this module provides. */
    private fun registerProviders() {
        flowState = (flowStep + 75) % 128
        // Each call passes a constructor lambda, so no instance is built here; ServiceLocator
        // decides when to invoke it. Twenty types are registered, covering every type getShape and
        // createExtras resolve, but only four of the eight store() needs.
        ServiceLocator.register(StoreCache::class) { StoreCache() }
        ServiceLocator.register(ShapeStyle::class) { ShapeStyle() }
        ServiceLocator.register(ShapeLayout::class) { ShapeLayout() }
        ServiceLocator.register(ExtrasSource::class) { ExtrasSource() }
        ServiceLocator.register(ShapeTracker::class) { ShapeTracker() }
        ServiceLocator.register(ShapeSource::class) { ShapeSource() }
        ServiceLocator.register(ShapeDelegate::class) { ShapeDelegate() }
        ServiceLocator.register(StoreIndex::class) { StoreIndex() }
        ServiceLocator.register(StoreReader::class) { StoreReader() }
        ServiceLocator.register(ImageSource::class) { ImageSource() }
        ServiceLocator.register(ImageCache::class) { ImageCache() }
        ServiceLocator.register(LogoSource::class) { LogoSource() }
        ServiceLocator.register(LayoutWatcher::class) { LayoutWatcher() }
        ServiceLocator.register(FocusWatcher::class) { FocusWatcher() }
        ServiceLocator.register(FocusHandler::class) { FocusHandler() }
        ServiceLocator.register(AutofillHandler::class) { AutofillHandler() }
        ServiceLocator.register(StoreValidator::class) { StoreValidator() }
        ServiceLocator.register(NavigationHandler::class) { NavigationHandler() }
        ServiceLocator.register(ScrollHandler::class) { ScrollHandler() }
        ServiceLocator.register(AutofillPolicy::class) { AutofillPolicy() }
        val i = flowState + 19
        flowStep = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    /** Decodes [length] characters of [cipherData] starting at [offset] into out[0]. */
    private fun decryptString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
        // The loop body never increments cursor.index itself. The index advances only through the
        // reflective call that receives the cursor.
        val cursor = DecodeCursor()
        // Holds one mixed Long per output character, filled in the first pass and narrowed to
        // chars in the second.
        val values = LongArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            val position = cursor.index
            // Reads cipherData[offset] through cipherData[offset + length - 1], so offset + length
            // must not exceed the array size.
            val encoded = cipherData[offset + cursor.index]
            val scrambled: Long = try {
                val args = arrayOf<Any?>(encoded.code)
                // Method objects are memoised in ReflectionCache.methods under fixed int keys. The
                // class load and name lookup run only while a key is absent, and later calls reuse
                // the cached Method.
                var method = ReflectionCache.methods[-1954120275]
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val type = ReflectionCache.loadClass(
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 411,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        View.resolveSize(0, 0) + 44
                    ) as Class<*>
                    val base: Byte = 0
                    val step = (base + 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decode(base.toShort(), step.toShort(), (-step).toShort(), nameOut)
                    // The name comes from decode, and getMethod finds a public method taking one
                    // int. invoke(null, ...) requires it to be static.
                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-1954120275] = method
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // its cause is rethrown to surface the real exception. Throwables without a cause,
                // such as a failed lookup, propagate unchanged.
                throw e.cause ?: e
            }
            val index = cursor.index.toLong()
            val mixKey = cipherKey
            // The second static method receives the scrambled value, the position, cipherKey and
            // the key character, in that order. Its Long result is what gets stored for this
            // position.
            val mixed: Long = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = key.code
                args[2] = mixKey
                args[1] = index
                args[0] = scrambled
                var method = ReflectionCache.methods[472202916]
                if (method == null) {
                    val classIndex = 186 - Gravity.getAbsoluteGravity(0, 0)
                    val complex = TypedValue.complexToFloat(0)
                    method = (ReflectionCache.loadClass(
                        classIndex,
                        (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
                        TextUtils.indexOf("", '0', 0) + 39
                    ) as Class<*>)
                        .getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    ReflectionCache.methods[472202916] = method
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[position] = mixed
            try {
                // The cursor fills both arguments. Nothing else in the loop changes cursor.index,
                // so this call must move it forward or the loop never ends.
                val args = arrayOf<Any?>(cursor, cursor)
                var method = ReflectionCache.methods[-1691766329]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        Color.argb(0, 0, 0, 0) + 1425,
                        (41065 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                        54 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                    ) as Class<*>
                    val base: Byte = 0
                    val step = base
                    val nameOut = arrayOfNulls<Any>(1)
                    decode(base.toShort(), step.toShort(), (step - 1).toShort(), nameOut)
                    method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1691766329] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass keeps the low 16 bits of each Long through toInt().toChar(); for
        // example, 0x10041 becomes 0x41, the character 'A'.
        val chars = CharArray(length)
        // The index must be reset because the first pass left the cursor at or past length.
        cursor.index = 0
        while (cursor.index < length) {
            decodeState = (decodeStep + 3) % 128
            chars[cursor.index] = values[cursor.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                // This uses the same cache key as the first pass, so the Method found there is
                // reused.
                var method = ReflectionCache.methods[-1691766329]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1425,
                        (41064 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        54 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    ) as Class<*>
                    val base: Byte = 0
                    val step = base
                    val nameOut = arrayOfNulls<Any>(1)
                    decode(base.toShort(), step.toShort(), (step - 1).toShort(), nameOut)
                    method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1691766329] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decodeStep = (decodeState + 83) % 128
        }
        val text = String(chars)
        val i = decodeStep + 65
        decodeState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        // The text is returned through out[0] rather than a return value; each caller casts it to
        // String and interns it.
        out[0] = text
    }

    /**
     * Nothing is registered until the caller runs the returned initializer. Before that, render,
     * styleFor and extrasFor find nothing in ServiceLocator and throw NotImplementedError.
     */
    @JvmStatic
    fun createModule(context: Context, name: String?): ModuleInitializer {
        val i = flowStep + 53
        flowState = i % 128
        val module: ModuleInitializer
        if (i % 2 != 0) {
            module = ModuleInitializer { registerProviders() }
            val ignored = 15 / 0
        } else {
            module = ModuleInitializer { registerProviders() }
        }
        val i1 = flowStep + 63
        flowState = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return module
    }

    /**
     * The suffix is built before any lookup, and the five types are resolved in a fixed order. The
     * first one that resolves to null decides which type name appears in the NotImplementedError.
     */
    private fun getShape(): CaptureShape {
        val key = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
        val offset = TextUtils.indexOf("", "", 0)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val out = arrayOfNulls<Any>(1)
        decryptString(key, offset + 102, (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 28, out)
        // intern() returns the pooled canonical instance, so equal suffix texts share one String.
        val suffix = (out[0] as String).intern()
        // A null from resolve becomes NotImplementedError with the simple name plus suffix. A
        // non-null value of another type fails the cast with ClassCastException.
        val source = (ServiceLocator.resolve(ShapeSource::class)
            ?: throw NotImplementedError(ShapeSource::class.simpleName + suffix)) as ShapeSource
        val layout = (ServiceLocator.resolve(ShapeLayout::class)
            ?: throw NotImplementedError(ShapeLayout::class.simpleName + suffix)) as ShapeLayout
        val delegate = (ServiceLocator.resolve(ShapeDelegate::class)
            ?: throw NotImplementedError(ShapeDelegate::class.simpleName + suffix)) as ShapeDelegate
        val style = (ServiceLocator.resolve(ShapeStyle::class)
            ?: throw NotImplementedError(ShapeStyle::class.simpleName + suffix)) as ShapeStyle
        val tracker = (ServiceLocator.resolve(ShapeTracker::class)
            ?: throw NotImplementedError(ShapeTracker::class.simpleName + suffix)) as ShapeTracker

        return CaptureShape(source, layout, delegate, style, tracker)
    }

    /**
     * Unlike getShape and store, this decrypts the suffix only when the lookup fails, so a
     * registered ExtrasSource needs no decryptString call.
     */
    private fun createExtras(): CaptureExtras {
        val resolved = ServiceLocator.resolve(ExtrasSource::class)
        if (resolved != null) {
            return CaptureExtras(resolved as ExtrasSource)
        }
        val simpleName = ExtrasSource::class.simpleName
        val key = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
        val capsMode = TextUtils.getCapsMode("", 0, 0)
        val tapTimeout = ViewConfiguration.getTapTimeout()
        val out = arrayOfNulls<Any>(1)
        decryptString(key, capsMode + 102, 28 - (tapTimeout shr 16), out)
        val suffix = (out[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    private fun store(): CaptureStore {
        val key = (-16777216 - Color.rgb(0, 0, 0)).toChar()
        val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
        val green = Color.green(0)
        val out = arrayOfNulls<Any>(1)
        decryptString(key, 102 - (windowTouchSlop shr 8), green + 28, out)
        val suffix = (out[0] as String).intern()
        val reader = (ServiceLocator.resolve(StoreReader::class)
            ?: throw NotImplementedError(StoreReader::class.simpleName + suffix)) as StoreReader
        // registerProviders does not register StoreWriter, StoreObserver, StoreSerializer or
        // StoreLogger. Unless ServiceLocator gets them through another registration, this method
        // throws at the StoreWriter lookup.
        val writer = (ServiceLocator.resolve(StoreWriter::class)
            ?: throw NotImplementedError(StoreWriter::class.simpleName + suffix)) as StoreWriter
        val index = (ServiceLocator.resolve(StoreIndex::class)
            ?: throw NotImplementedError(StoreIndex::class.simpleName + suffix)) as StoreIndex
        val cache = (ServiceLocator.resolve(StoreCache::class)
            ?: throw NotImplementedError(StoreCache::class.simpleName + suffix)) as StoreCache
        val observer = (ServiceLocator.resolve(StoreObserver::class)
            ?: throw NotImplementedError(StoreObserver::class.simpleName + suffix)) as StoreObserver
        val serializer = (ServiceLocator.resolve(StoreSerializer::class)
            ?: throw NotImplementedError(StoreSerializer::class.simpleName + suffix)) as StoreSerializer
        val validator = (ServiceLocator.resolve(StoreValidator::class)
            ?: throw NotImplementedError(StoreValidator::class.simpleName + suffix)) as StoreValidator
        val logger = (ServiceLocator.resolve(StoreLogger::class)
            ?: throw NotImplementedError(StoreLogger::class.simpleName + suffix)) as StoreLogger

        return CaptureStore(reader, writer, index, cache, observer, serializer, validator, logger)
    }

    /** Fills [cipherData] and [cipherKey]. */
    @JvmStatic
    internal fun loadCipherData() {
        val data = CharArray(1450)
        // asCharBuffer builds each char from two bytes in big-endian order, ByteBuffer's default,
        // so 1450 chars take 2900 source bytes.
        ByteBuffer.wrap(""
            .toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(data, 0, 1450)
        cipherData = data
        cipherKey = -5946703130724654411L
    }

    @JvmStatic
    internal fun initTable() {
        // decode reads this table, so initTable has to run first; the init block calls it before
        // anything else.
        decodeTable = byteArrayOf()
        tableSeed = 254
    }

    /** Builds a short string from [decodeTable] into out[0]; used for reflective method names. */
    private fun decode(index: Short, length: Short, skip: Short, out: Array<Any?>) {
        val table = decodeTable
        // Produces index * 4 + 1 bytes; for example, index 1 gives 5.
        val count = index * 4 + 1
        // The first byte is 102 - 3 * length; for example, length 2 gives 96.
        var value = 102 - length * 3
        var cursor = skip + 4
        val data = ByteArray(count)
        var written: Int
        if (table == null) {
            written = 0
            // With no table, the first byte is instead cursor + count.
            value = cursor + count
        } else {
            written = 0
        }
        while (true) {
            // Each step writes the current value, then adds the next table entry to it, truncating
            // to a byte on write. With count bytes, the table is read count - 1 times, at indices
            // skip + 5 through skip + count + 3.
            data[written] = value.toByte()
            written++
            cursor++
            if (written == count) {
                // Under ISO-8859-1 each byte maps to exactly one char, so the String has count
                // characters.
                out[0] = String(data, Charsets.ISO_8859_1)
                return
            }
            value += table!![cursor]
        }
    }

    /**
     * Wraps the screen as args[0] for dispatch and casts the result to CaptureExtras.
     */
    @JvmStatic
    fun extrasFor(screen: CaptureScreenModule?): CaptureExtras {
        return dispatch(arrayOf(screen), -165910132, 165910132,
            System.currentTimeMillis().toInt()) as CaptureExtras
    }
}
