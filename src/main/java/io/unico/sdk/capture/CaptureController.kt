/*
 * Provides the capture controller, which registers a service module that fills ServiceRegistry
 * with the capture screen's providers, then loads a drawing-cache quality and holds the bound
 * CaptureView. Every secondary constructor hands a Context to the primary one: the platform form
 * casts to AndroidPlatform, and the interactor form resolves ContextHolder from ServiceLocator.
 * initialize launches load on the main dispatcher, and load fetches through a lazily read
 * FocusForwardIdProvider. The companion's init fills the tables and seeds before decryptString
 * runs, first for label and later, in registerDependencies, for the name that
 * WindowInsetsControllerProvider is registered under. decryptString and decodeName build strings
 * from those tables and from static helpers found by reflection and cached in
 * ReflectionCache.methodCache.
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
import android.widget.ExpandableListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o.CollectionUtils2
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext

/**
 * Implements CaptureContract.Controller; the primary constructor only takes the Context that its
 * init block passes to the registered module.
 */
class CaptureController(context: Context) : CaptureContract.Controller {

    /** The form that [ControllerSupplier] builds: the controller runs on the platform's context. */
    constructor(flow: CaptureFlow, platform: CaptureContract.Platform) : this((platform as AndroidPlatform).context)

    /**
     * Kotlin's default lazy is synchronized, so FocusForwardIdProvider.value is read once, on the
     * first node() call, and that instance serves every later fetch.
     */
    private val lazyNode: Lazy<FocusForwardIdProvider> = lazy {
        FocusForwardIdProvider.value
    }

    /**
     * Returns the lazily read provider; the flowCounter writes around the read do not affect the
     * value returned.
     */
    private fun node(): FocusForwardIdProvider {
        flowCounter = (flowSeed + 85) % 128
        val value = lazyNode.value
        flowCounter = (flowSeed + 115) % 128
        return value
    }

    /** Where the controller's work and the screen's updates run. */
    private val dispatcher: CoroutineContext = Dispatchers.Main

    /** The screen that the session attached ([bind]). */
    private var view: CaptureView? = null

    init {
        // Registers one ServiceModule per controller instance; its block calls
        // registerDependencies with this constructor's context, so the Context registered there is
        // the one passed in.
        ServiceRegistry.registerModules(CollectionUtils2.listOf(ServiceModule { registerDependencies(context) }))
    }

    /** The form that [CaptureControllerFactory] builds; the context is the one that the store's [ContextHolder] holds. */
    constructor(interactor: CaptureInteractor, coordinator: CaptureCoordinator) :
        this(ServiceLocator.resolve(ContextHolder::class)!!.context)

    /**
     * Suspends while the provider fetches. flowSeed is 1 after the companion's init, and nothing
     * shown assigns it again, so turn is 96, which is even, and the second branch is the one that
     * runs.
     */
    suspend fun load(): DrawingCacheQuality {
        val turn = flowSeed + 95
        flowCounter = turn % 128
        val load: DrawingCacheQuality
        if (turn % 2 != 0) {
            load = node().fetch()
            val unused = 23 / 0
        } else {
            load = node().fetch()
        }
        return load
    }

    /** Starts loading the drawing-cache quality on the controller's dispatcher. */
    fun initialize() {
        // The scope is not stored, and the value that load returns is dropped.
        CoroutineScope(dispatcher).launch { load() }
    }

    /**
     * Replaces any earlier view; start returns whichever view was bound last.
     */
    fun bind(view: CaptureView) {
        this.view = view
    }

    companion object {
        /** The screen bound to [controller] (SessionTimeoutCoroutine shows its loading indicator). */
        @JvmStatic
        fun start(controller: CaptureController): CaptureView =
            controller.view ?: throw IllegalStateException(CaptureView::class.simpleName)

        @JvmStatic
        fun getDispatcher(controller: CaptureController): CoroutineContext = controller.dispatcher

        /**
         * Table entries, and stringKey and dataOffset at several reads, are XORed with this mask
         * as a Long. After truncation to Int, Short or Byte, only the mask's low bits change the
         * value.
         */
        private const val XOR_MASK = 0x4d8aeaa8b91b82eeL

        /**
         * Step table that decodeName reads; initNameData sets it.
         */
        private var nameData: ByteArray? = null

        private var nameBase = 0

        private var stringKey = 0

        /**
         * Read in place of byteData when byteData is null; its 16-bit entries allow counts in the
         * Short range.
         */
        private var shortData: ShortArray? = null

        private var byteData: ByteArray? = null

        private var dataOffset = 0

        private var cipherParam = 0

        /**
         * decryptString updates cipherCounter and cipherSeed from each other modulo 128, and
         * chooses its start-index form by whether cipherCounter + 65 is even.
         */
        private var cipherCounter = 0

        private var cipherSeed = 0

        /**
         * Counters kept modulo 128. flowSeed is set once to 1 here, while node, load and
         * registerDependencies rewrite flowCounter.
         */
        private var flowCounter = 0

        private var flowSeed = 0

        @Deprecated("")
        lateinit var label: String

        /**
         * The tables and seeds must be set before decryptString runs, because it reads stringKey,
         * dataOffset, cipherParam and byteData.
         */
        init {
            initNameData()
            cipherCounter = 0
            cipherSeed = 1
            flowCounter = 0
            flowSeed = 1
            initCipherData()
            // The decoder's arguments are computed at run time from ViewConfiguration and Color
            // values, so the decoded text depends on each expression as written.
            val longPressTimeout = ViewConfiguration.getLongPressTimeout()
            val key = ((ViewConfiguration.getTapTimeout() shr 16) - 33).toByte()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val shift = (-119 - Color.blue(0)).toShort()
            val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
            val os = arrayOfNulls<Any>(1)
            decryptString(
                1921494195 - (longPressTimeout shr 16),
                key,
                -1169681251 - zoomControlsTimeout.compareTo(0L),
                shift,
                (jumpTapTimeout shr 16) - 94,
                os
            )
            // decryptString writes sb.toString() into os[0] when it returns normally, so the cast
            // holds.
            label = (os[0] as String).intern()
            val turn = flowSeed + 65
            flowCounter = turn % 128
            // flowSeed was just set to 1, so turn is 66, which is even, and the throw is not
            // reached.
            if (turn % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun registerDependencies(context: Context) {
            // Context is registered as a block that returns the captured context, so each lookup
            // yields the constructor's context.
            ServiceRegistry.register(Context::class) { context }
            ServiceRegistry.register(NavigationClusterProvider::class) { NavigationClusterProvider() }
            ServiceRegistry.register(IsFocusableFactory::class) { IsFocusableFactory() }
            ServiceRegistry.register(SessionSupplier::class) { SessionSupplier() }
            ServiceRegistry.register(FocusForwardIdProvider::class) { FocusForwardIdProvider() }
            ServiceRegistry.register(AutofillIdSupplier::class) { AutofillIdSupplier() }
            ServiceRegistry.register(TypeSupplier::class) { TypeSupplier() }
            // These three types go through registerFactory rather than register; keep each type on
            // the same call when editing this list.
            ServiceRegistry.registerFactory(WindowInsetsCalculator::class) { WindowInsetsCalculator() }
            ServiceRegistry.registerFactory(VisibilityChangedProvider::class) { VisibilityChangedProvider() }
            ServiceRegistry.register(SurfaceTextureListenerProvider::class) { SurfaceTextureListenerProvider() }
            ServiceRegistry.registerFactory(DispatchHoverEventFactory::class) { DispatchHoverEventFactory() }
            // These zero-argument platform calls feed decryptString's arguments, so changing any
            // of them changes the decoded name.
            val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
            val key = (-33 - Gravity.getAbsoluteGravity(0, 0)).toByte()
            val defaultSize = View.getDefaultSize(0, 0)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val shift = (-119 - packedPositionForGroup.compareTo(0L)).toShort()
            val complexToFloat = TypedValue.complexToFloat(0)
            val os = arrayOfNulls<Any>(1)
            decryptString(
                1921494196 + packedPositionChild,
                key,
                defaultSize - 1169681252,
                shift,
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 94,
                os
            )
            val name = (os[0] as String).intern()
            // Registered under the decoded name, so lookups must use that same string.
            ServiceRegistry.registerNamed(name, WindowInsetsControllerProvider::class) { WindowInsetsControllerProvider() }
            flowCounter = (flowSeed + 15) % 128
        }

        // Decodes an obfuscated string into os[0]; helper methods are resolved reflectively and cached.
        private fun decryptString(
            seed: Int,
            xorKey: Byte,
            offset: Int,
            shift: Short,
            lengthKey: Int,
            os: Array<Any?>,
        ) {
            // state carries the read index, the current and previous characters, and the output
            // position across the reflective call and the loop below.
            val state = CipherState()
            val sb = StringBuilder()
            val key = stringKey
            // count is the string's length, returned by a static helper invoked with lengthKey and
            // stringKey; -1 means the length is read from the tables instead.
            var count: Int = try {
                // The Method is cached under this integer key. The later lookup uses the same key,
                // so whichever branch resolves it first fills the cache for both.
                var method: Any? = ReflectionCache.methodCache.get(-1125839853)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val cls = ReflectionCache.loadClass(
                        globalActionKeyTimeout.compareTo(0L) + 777,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 66
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first, second.toShort(), second.toShort(), name)
                    // Resolves a public method that takes two ints, named by decodeName; invoke
                    // with a null receiver requires it to be static.
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1125839853, method)
                }
                (method as Method).invoke(null, lengthKey, key) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the callee's exception in InvocationTargetException;
                // rethrowing the cause passes the original exception to callers.
                throw e.cause ?: e
            }
            // dataFlag records that the length came from the tables; it later adds 1 to the start
            // index.
            val dataFlag = if (count == -1) 1 else 0
            if (dataFlag != 0) {
                cipherCounter = (cipherSeed + 99) % 128
                var data = byteData
                if (data != null) {
                    val length = data.size
                    val decoded = ByteArray(length)
                    for (index in 0 until length) {
                        cipherCounter = (cipherSeed + 103) % 128
                        val value = data[index]
                        val converted: Byte = try {
                            var method: Any? = ReflectionCache.methodCache.get(1596591555)
                            if (method == null) {
                                val classId = 1929 - (ViewConfiguration.getTouchSlop() shr 8)
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val cls = ReflectionCache.loadClass(
                                    classId,
                                    (globalActionKeyTimeout.compareTo(0L) + 53090).toChar(),
                                    40 - TextUtils.getOffsetBefore("", 0)
                                ) as Class<*>
                                val first: Byte = -1
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first, (first.toInt() and 0x37).toByte().toShort(), 0, name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(1596591555, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = converted
                    }
                    cipherCounter = (cipherSeed + 81) % 128
                    data = decoded
                }
                // The byte table is used when present; otherwise shortData supplies a 16-bit
                // entry.
                if (data != null) {
                    val source = byteData
                    val offsetKey = dataOffset
                    val position: Int = try {
                        var method: Any? = ReflectionCache.methodCache.get(-1125839853)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val cls = ReflectionCache.loadClass(
                                778 - packedPositionForGroup.compareTo(0L),
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                View.resolveSize(0, 0) + 66
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first, second.toShort(), second.toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1125839853, method)
                        }
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Truncation to Byte keeps count in -128..127 on this path.
                    count = ((source!![position].toLong() xor XOR_MASK).toInt().toByte() +
                            (stringKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // On this path the Short truncation allows counts up to 32767.
                    count = ((shortData!![offset + (dataOffset.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (stringKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of 0 or less skips decoding and leaves sb empty.
            if (count > 0) {
                val turn = cipherCounter + 65
                cipherSeed = turn % 128
                val startIndex: Int
                val flag: Int
                // When cipherCounter is still 0, turn is 65, which is odd, so the second form is
                // used: offset + count − 2 plus the unmasked dataOffset.
                if (turn % 2 == 0) {
                    // dataOffset is an Int, so dividing it by this Long always gives 0, and the
                    // ushr shifts by nothing.
                    startIndex = ((offset % count) shr 4) ushr (dataOffset / 5587536298087514862L).toInt()
                    flag = if (dataFlag == 0) 0 else 1
                } else {
                    startIndex = offset + count - 2 + (dataOffset.toLong() xor XOR_MASK).toInt()
                    flag = if (dataFlag == 0) 0 else 1
                }
                state.index = startIndex + flag
                val param = cipherParam
                // A static four-argument helper receives the state, seed, cipherParam and sb; its
                // return value is treated as a StringBuilder, and the first character is appended
                // to it.
                val result: Any? = try {
                    var method: Any? = ReflectionCache.methodCache.get(1493736226)
                    if (method == null) {
                        val classId = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1033
                        val classKey = (35043 - Color.alpha(0)).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = ReflectionCache.loadClass(
                            classId,
                            classKey,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 60
                        ) as Class<*>
                        val first: Byte = -1
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, (first.toInt() and 0x35).toByte().toShort(), 0, name)
                        method = cls.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(1493736226, method)
                    }
                    (method as Method).invoke(null, state, seed, param, sb)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var data = byteData
                if (data != null) {
                    cipherSeed = (cipherCounter + 43) % 128
                    val length = data.size
                    val decoded = ByteArray(length)
                    for (index in 0 until length) {
                        cipherSeed = (cipherCounter + 83) % 128
                        decoded[index] = (data[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    data = decoded
                }
                // useBytes is 1 whenever byteData is non-null; the loop reads byteData or
                // shortData directly at state.index.
                val useBytes = if (data != null) 1 else 0
                state.position = 1
                // position starts at 1 because one character is already appended, so the loop adds
                // count − 1 more to sb.
                while (state.position < count) {
                    if (useBytes != 0) {
                        // The index is decremented after each read, so entries are read backwards
                        // from the start index.
                        val value = (byteData!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        // Each character is the previous one plus a step, which is the entry plus
                        // shift, truncated, XORed with xorKey. For example, a previous code of 65
                        // and a step of 2 give 67.
                        state.current =
                            (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortData!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    sb.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // os is an out-parameter, so the result reaches the caller through the shared array.
            os[0] = sb.toString()
        }

        private fun initNameData() {
            nameData = byteArrayOf()
            nameBase = 254
        }

        // Builds a reflective method name from nameData into os[0].
        private fun decodeName(first: Byte, second: Short, third: Short, os: Array<Any?>) {
            // Walks nameData forward, subtracting each step from a running value that starts at
            // 120 − second; third sets the name's length at third × 4 + 1 bytes.
            val data = nameData
            var value = 120 - second
            var index = first + 4
            val last = third * 4
            val bytes = ByteArray(last + 1)
            var position: Int
            if (data == null) {
                position = 0
                value += -last
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                // With third 0, last is 0, so the first byte is stored and the method returns
                // before reading nameData, giving a one-character name.
                if (position == last) {
                    // Each byte becomes one character with a zero high byte.
                    os[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // index is incremented before this read, so the first step read is nameData[first
                // + 5]; with first −1 that is nameData[4].
                val step = data!![index]
                position++
                value += -step
            }
        }

        private fun initCipherData() {
            // These values feed decryptString and must be in place before its first call from the
            // companion's init.
            dataOffset = -55809654
            stringKey = -1189379405
            cipherParam = 878956846
            byteData = byteArrayOf()
        }
    }
}
