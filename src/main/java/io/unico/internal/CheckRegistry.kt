/*
 * Keeps a registry of integer check ids, each recorded once with an optional Long, and runs device
 * checks around a file. setEntry appends a new id under the object's lock, saves the whole list
 * through CheckEntryStore and dispatches an ENTRY_ADDED event. copyFile runs an asynchronous echo
 * probe and then a synchronous one while nothing is recorded, reports the recorded ids, and
 * replaces the file whenever any id is present. The store methods fold two longs into one, call a
 * static Long method whose name decodeString builds, and record the result under a fixed id.
 * Decoding reads key fields that the init block sets, and counters kept modulo 128 pick branches
 * by their parity.
 */
package io.unico.internal

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.File
import java.lang.reflect.Method
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import support.IntSource

/**
 * A single shared instance, so entries and every counter are process-wide state touched by all
 * callers.
 */
object CheckRegistry {

    // 0xe5833e7ef1776dfc as a signed long
    private const val XOR_MASK = -0x1a7cc1810e889204L

    /**
     * Source bytes for decodeBytes; initEncodedBytes sets it together with encodedSeed.
     */
    private var encodedBytes: ByteArray? = null
    private var encodedSeed: Int = 0
    /**
     * lengthKey, charKey and offsetKey feed decodeString, which XORs lengthKey and offsetKey with
     * XOR_MASK before using them as offsets.
     */
    private var lengthKey: Int = 0
    private var shortTable: ShortArray? = null
    private var charKey: Int = 0
    private var offsetKey: Int = 0
    private var byteTable: ByteArray? = null

    // Branch counters; they only pick between the alternate paths below
    private var decodeIndex: Int = 0
    private var decodeMark: Int = 0
    private var flowIndex: Int = 0
    private var flowMark: Int = 0

    /**
     * Holds at most one entry per id, because setEntry adds only when no entry has the same id.
     */
    private val entries = mutableListOf<CheckEntry>()

    /**
     * The two init calls must come first, since the decode helpers read the fields they set. With
     * flowMark set to 1, step is 66, so flowIndex becomes 66 and the even step skips the throw.
     */
    init {
        initEncodedBytes()
        decodeIndex = 0
        decodeMark = 1
        flowIndex = 0
        flowMark = 1
        initDecoderKeys()
        val step = flowMark + 65
        flowIndex = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Runs the call chosen by the three selector values: either records id 103
     * for the registry in args[0], or stores the two longs in args.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
        // The test below reduces bit by bit to first + second, and third has no effect. release
        // passes -730931073 and 730931073, which sum to 0, so it records id 103 on args[0].
        // storeArrayLongs passes 1530722162 and -1530722161, which sum to 1, so it reaches
        // storeArray.
        val notFirst = first.inv()
        val notThird = third.inv()
        val notSecond = second.inv()
        val mixed = (third or (first or notSecond)).inv()
        val result: Any?
        if (first * 714 + second * -712 + ((second or notFirst).inv() or (notFirst or notThird).inv() or mixed) * -713 + mixed * 1426 + (notSecond or notThird).inv() * 713 != 1) {
            // args[0] must be the CheckRegistry instance, or the cast throws ClassCastException.
            val registry = args[0] as CheckRegistry
            flowIndex = (flowMark + 73) % 128
            result = null
            registry.setEntry(103, null)
            flowIndex = (flowMark + 65) % 128
        } else {
            result = storeArray(args)
        }
        return result
    }

    @JvmStatic
    suspend fun loadFile(fContext: Context, file: File): File {
        val step = flowIndex + 69
        flowMark = step % 128
        if (step % 2 == 0) {
            copyFile(fContext, file)
            throw NullPointerException()
        }
        val result = copyFile(fContext, file)
        val next = flowIndex + 77
        flowMark = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    @JvmStatic
    fun forwardEntry(registry: CheckRegistry, id: Int, value: Long?) {
        val step = flowMark + 79
        flowIndex = step % 128
        val marker = if (step % 2 != 0) 37 else 13
        registry.setEntry(id, value)
        if (marker != 13) {
            throw ArithmeticException("/ by zero")
        }
    }

    @JvmStatic
    suspend fun loadFileCopy(fContext: Context, file: File): File {
        flowIndex = (flowMark + 39) % 128
        val result = copyFile(fContext, file)
        val step = flowIndex + 41
        flowMark = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    // The checks run only while nothing is recorded; on a detection the file is deleted and replaced.
    private suspend fun copyFile(fContext: Context, file: File): File {
        // Both probes run only when nothing is recorded yet. If either one records an id, control
        // falls through to the report-and-replace path below.
        if (entries.isEmpty()) {
            if (!awaitBestShot(fContext)) {
                if (!checkVideoPath(fContext)) {
                    // The no-detection path reports the single id 0 and hands back the caller's
                    // file unchanged.
                    notifyIds(listOf(0))
                    return file
                }
            }
        }

        // Every recorded id, including ones from earlier calls, is reported before the file is
        // deleted and a new one is created from the context.
        val ids = entries.map { it.id() }
        notifyIds(ids)
        file.delete()
        return FileFactory.create(fContext)
    }

    /**
     * Records id 40 when flowMark + 65 is odd and id 101 otherwise, with no value. Like every
     * setEntry call, it adds the id only if it is absent.
     */
    fun clearEntry() {
        val step = flowMark + 65
        flowIndex = step % 128
        setEntry(if (step % 2 != 0) 40 else 101, null)
    }

    private fun storeLongA(first: Long, second: Long) {
        val step = (flowMark + 89) % 128
        flowIndex = step
        flowMark = (step + 29) % 128
        val key = try {
            // The low long is XORed with the other shifted into the high 32 bits. For example,
            // first 1 and second 2 give 0x200000001.
            val args = arrayOf<Any?>(first xor (second shl 32))
            val xorKey = (ViewConfiguration.getScrollBarSize() shr 8).toByte()
            val opacity = Drawable.resolveOpacity(0, 0)
            val threadTime = SystemClock.currentThreadTimeMillis()
            val capsMode = TextUtils.getCapsMode("", 0, 0)
            val addKey = View.MeasureSpec.getSize(0).toShort()
            val name = decodeString(
                xorKey, -24 - opacity,
                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 768818496,
                capsMode + 2047998178, addKey
            )
            // Looks up a public static method on java.lang.Long that takes a primitive long, then
            // invokes it with a null receiver. The interned decoded name selects the method.
            Long::class.javaObjectType.getMethod(name.intern(), Long::class.javaPrimitiveType).invoke(null, *args) as Long?
        } catch (e: Throwable) {
            // Reflection wraps the callee's exception in InvocationTargetException, so rethrowing
            // the cause lets the original exception reach the caller.
            throw e.cause ?: e
        }
        setEntry(203, key)
        val next = flowIndex + 57
        flowMark = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    private fun storeArray(args: Array<out Any?>): Any? {
        // Both slots must hold Numbers. storeArrayLongs passes boxed longs, and toLong accepts any
        // numeric box.
        val first = (args[0] as Number).toLong()
        val second = (args[1] as Number).toLong()
        val step = flowMark + 3
        flowIndex = step % 128
        val mix: Long
        val code: Int
        // The parity of flowMark + 3 picks the pair. An odd step ORs first with second shifted
        // right 53 and records code 24447. An even step uses the same XOR-and-shift-32 mix as the
        // other store methods and records code 204.
        if (step % 2 != 0) {
            mix = first or (second shr 53)
            code = 24447
        } else {
            mix = first xor (second shl 32)
            code = 204
        }
        val key = try {
            val callArgs = arrayOf<Any?>(mix)
            val xorKey = (Process.myPid() shr 22).toByte()
            val measuredStates = View.combineMeasuredStates(0, 0)
            val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
            val touchSlop = ViewConfiguration.getWindowTouchSlop()
            val addKey = TextUtils.indexOf("", "", 0, 0).toShort()
            val name = decodeString(xorKey, measuredStates - 24, 768818496 - bitsPerPixel, 2047998178 - (touchSlop shr 8), addKey)
            Long::class.javaObjectType.getMethod(name.intern(), Long::class.javaPrimitiveType).invoke(null, *callArgs) as Long?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        setEntry(code, key)
        flowIndex = (flowMark + 87) % 128
        // Returns null so that dispatch has a value to pass back from this branch.
        return null
    }

    @JvmStatic
    private fun storeLongB(first: Long, second: Long) {
        val mark = flowMark
        flowIndex = (mark + 123) % 128
        flowIndex = (mark + 75) % 128
        val key = try {
            // Uses the same mix as storeLongA, but the decode keys come from different
            // ViewConfiguration and AudioTrack readings, and the result is recorded under id 201.
            val args = arrayOf<Any?>(first xor (second shl 32))
            val xorKey = (ViewConfiguration.getScrollBarSize() shr 8).toByte()
            val touchSlop = ViewConfiguration.getWindowTouchSlop()
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val minVolume = AudioTrack.getMinVolume()
            val addKey = (-1 - ImageFormat.getBitsPerPixel(0)).toShort()
            val name = decodeString(
                xorKey, -24 - (touchSlop shr 8),
                768818498 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                2047998178 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), addKey
            )
            Long::class.javaObjectType.getMethod(name.intern(), Long::class.javaPrimitiveType).invoke(null, *args) as Long?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        setEntry(201, key)
    }

    @JvmStatic
    private fun storeLongC(first: Long, second: Long) {
        val step = flowIndex + 1
        flowMark = step % 128
        val combined: Long
        val code: Int
        // The parity of flowIndex + 1 picks the branch. In the even branch, a second whose low 7
        // bits are all zero shifts to a divisor of 0 and throws ArithmeticException. The odd
        // branch records code 200.
        if (step % 2 == 0) {
            combined = first / (second shl 57)
            code = 9675
        } else {
            combined = first xor (second shl 32)
            code = 200
        }
        val key = try {
            val args = arrayOf<Any?>(combined)
            // Every key here comes from platform calls made with zero arguments, such as
            // resolveSize(0, 0) and the packed group of position 0.
            val xorKey = View.resolveSize(0, 0).toByte()
            val sizeAndState = View.resolveSizeAndState(0, 0, 0)
            val minVolume = AudioTrack.getMinVolume()
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
            val addKey = ExpandableListView.getPackedPositionGroup(0L).toShort()
            val name = decodeString(
                xorKey, -24 - sizeAndState,
                768818497 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                2047998178 - measureSpec, addKey
            )
            Long::class.javaObjectType.getMethod(name.intern(), Long::class.javaPrimitiveType).invoke(null, *args) as Long?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        setEntry(code, key)
        val next = flowIndex + 125
        flowMark = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Records the id once and reports each new entry.
     */
    fun setEntry(id: Int, value: Long?) {
        // Locking on the object serializes the find-then-add, so two threads can't both add the
        // same id.
        synchronized(this) {
            flowMark = (flowIndex + 41) % 128
            // An existing id makes the call do nothing: the new value is dropped, and no save or
            // event takes place.
            val existingEntry = entries.find { it.id() == id }
            if (existingEntry != null) {
                flowIndex = (flowMark + 107) % 128
            }
            if (existingEntry == null) {
                entries.add(CheckEntry(id, value))
                // The whole list is saved after each addition, not just the new entry.
                CheckEntryStore.save(entries)
                EventDispatcher.dispatch(
                    arrayOf(
                        ReportEvent.Type.ENTRY_ADDED,
                        ReportEvent.Payload(entryId = id, entryValue = value),
                        null, false, 12, null
                    ), 1361562286, -1361562286, 12
                )
            }
        }
    }

    private fun notifyIds(list: List<Int>) {
        // Sends the ids as the loadFiles field of an ENTRIES_REPORTED event.
        val payload = ReportEvent.Payload(loadFiles = list)
        EventDispatcher.dispatch(
            arrayOf(ReportEvent.Type.ENTRIES_REPORTED, payload, null, false, 12, null),
            1361562286, -1361562286, 12
        )
        val step = flowIndex + 109
        flowMark = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The block finishes synchronously and resumes the continuation exactly once before it
     * returns.
     */
    private suspend fun checkVideoPath(applicationContext: Context): Boolean = suspendCoroutine { continuation ->
        val value = IntSource.DEFAULT.nextInt()
        val outcome = runCatching {
            EchoProbe.echo(applicationContext, value) != value
        }.onSuccess {
            flowMark = (flowIndex + 111) % 128
        }

        // A failed check counts as a detection
        val result = if (outcome.isFailure) {
            flowIndex = (flowMark + 111) % 128
            true
        } else {
            flowMark = (flowIndex + 83) % 128
            // Only the success path reaches this point, so getOrThrow returns the comparison
            // result and can't throw here.
            outcome.getOrThrow()
        }

        if (result) {
            setEntry(200, null)
        }
        continuation.resume(result)
    }

    /**
     * Stays suspended until AsyncEchoProbe's callback, or the failure handler below, resumes it.
     */
    private suspend fun awaitBestShot(activity: Context): Boolean = suspendCoroutine { continuation ->
        val value = IntSource.DEFAULT.nextInt()
        val registry = this
        runCatching {
            AsyncEchoProbe.echo(activity, value) { first: Int, second: Int ->
                val result = (first != second)
                if (result) {
                    forwardEntry(registry, 204, null)
                }
                continuation.resume(result)
            }
        }.onSuccess {
            flowIndex = (flowMark + 121) % 128
        }.onFailure {
            // Only a synchronous exception from the echo call reaches this handler. It calls
            // onRootDetected(0L) and resumes with true, without recording an id.
            onRootDetected(0L)
            continuation.resume(true)
        }
    }

    // Decodes a string from the key values and the byte or short table.
    private fun decodeString(
        keyA: Byte,
        keyB: Int,
        index: Int,
        keyC: Int,
        keyD: Short
    ): String {
        // state carries the read index, the char count, and the current and previous chars across
        // the reflected helper and the loop below.
        val state = DecodeState()
        val builder = StringBuilder()
        val seed = lengthKey
        // The length comes from a reflected two-int static method called with keyB and lengthKey.
        // The Method is cached in ReflectionCache under a fixed key, so the class is loaded once.
        var length: Int = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = seed
            args[0] = keyB
            var method = ReflectionCache.methods.get(-2063850973)
            if (method == null) {
                val type = ReflectionCache.loadClass(
                    (46515 - Process.getGidForName("")).toChar(),
                    TextUtils.indexOf("", "", 0) + 2441,
                    38 - (ViewConfiguration.getTapTimeout() shr 16)
                ) as Class<*>
                method = type.getMethod(decodeBytes(14, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-2063850973, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A length of -1 sets shift to 1. The length is then read from the byte table, or from the
        // short table when byteTable is null, at a position derived from index and offsetKey.
        val shift = if (length == -1) 1 else 0
        if (shift != 0) {
            var table = byteTable
            if (table != null) {
                val size = table.size
                val decoded = ByteArray(size)
                for (position in 0 until size) {
                    val item = table[position]
                    val decodedByte = try {
                        val args = arrayOf<Any?>(item.toInt())
                        var method = ReflectionCache.methods.get(1677967710)
                        if (method == null) {
                            val code = (View.resolveSize(0, 0) + 37092).toChar()
                            val offset = 1717 - View.combineMeasuredStates(0, 0)
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.loadClass(
                                code, offset,
                                32 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                            ) as Class<*>
                            method = type.getMethod(decodeBytes(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1677967710, method)
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = decodedByte
                }
                table = decoded
            }
            if (table != null) {
                val source = byteTable
                val offset = offsetKey
                val position = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = offset
                    args[0] = index
                    // Reuses the cache key from the first length lookup, so whichever lookup runs
                    // first stores the Method for both.
                    var method = ReflectionCache.methods.get(-2063850973)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (TextUtils.getOffsetAfter("", 0) + 46516).toChar(),
                            2441 - (ViewConfiguration.getTapTimeout() shr 16),
                            38 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        method = type.getMethod(decodeBytes(14, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-2063850973, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table byte and lengthKey are each XORed with the mask and narrowed before
                // they are added. The sum is then truncated to a byte, so the length stays in
                // -128..127.
                length = ((source!![position].toLong() xor XOR_MASK).toInt().toByte()
                        + (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
            } else {
                length = ((shortTable!![index + (offsetKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort()
                        + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less skips decoding entirely and returns an empty string.
        if (length > 0) {
            // The read index starts at the far end of the span and moves backward, one element per
            // char after the first.
            state.index = index + length - 2 + (offsetKey.toLong() xor XOR_MASK).toInt() + shift
            val charSeed = charKey
            // A reflected four-argument helper produces the first char into state.current, given
            // state, keyC, charKey and the builder. The StringBuilder it returns receives that
            // char.
            val first = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = builder
                args[2] = charSeed
                args[1] = keyC
                args[0] = state
                var method = ReflectionCache.methods.get(2015480015)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (33717 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        (Process.myPid() shr 22) + 2002,
                        (ViewConfiguration.getTapTimeout() shr 16) + 33
                    ) as Class<*>
                    method = type.getMethod(
                        decodeBytes(13, 0, 0),
                        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                    )
                    ReflectionCache.methods.put(2015480015, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (first as StringBuilder).append(state.current)
            state.previous = state.current
            var table = byteTable
            if (table != null) {
                val step = decodeIndex + 5
                decodeMark = step % 128
                val size: Int
                val decoded: ByteArray
                var position: Int
                if (step % 2 == 0) {
                    size = table.size
                    decoded = ByteArray(size)
                    position = 1
                } else {
                    size = table.size
                    decoded = ByteArray(size)
                    position = 0
                }
                while (position < size) {
                    decoded[position] = (table[position].toLong() xor XOR_MASK).toInt().toByte()
                    position++
                    decodeIndex = (decodeMark + 37) % 128
                }
                table = decoded
            }
            val useBytes = if (table != null) 1 else 0
            state.count = 1
            // Each later char is the previous char's code plus (table item + keyD, narrowed) XOR
            // keyA. For example, a previous code of 97 with a narrowed sum of 3 and keyA 0 gives
            // 100.
            while (state.count < length) {
                if (useBytes != 0) {
                    decodeMark = (decodeIndex + 55) % 128
                    // The table element is XORed with the low bits of XOR_MASK before keyD is
                    // added, and state.index is decremented after the read.
                    val item = (byteTable!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                    state.current = (state.previous.code + ((item + keyD).toByte().toInt() xor keyA.toInt())).toChar()
                } else {
                    val item = (shortTable!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                    state.current = (state.previous.code + ((item + keyD).toShort().toInt() xor keyA.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        return builder.toString()
    }

    @JvmStatic
    private fun storeArrayLongs(first: Long, second: Long) {
        // The selector pair sums to 1, which sends dispatch to storeArray with the two longs boxed
        // in the array.
        dispatch(arrayOf(first, second), 1530722162, -1530722161, System.currentTimeMillis().toInt())
    }

    /**
     * Sets the keys that decodeString reads. It must run before any store method, as the init
     * block arranges.
     */
    internal fun initDecoderKeys() {
        offsetKey = 593211153
        lengthKey = -243831325
        charKey = 1956211304
        byteTable = byteArrayOf()
    }

    internal fun initEncodedBytes() {
        encodedBytes = byteArrayOf()
        encodedSeed = 208
    }

    // Builds a method name from encodedBytes; each byte maps to one char.
    private fun decodeBytes(keyA: Byte, keyB: Short, index: Int): String {
        // The output length is keyB * 2 + 1. Every call here passes keyB 0, so each returns a
        // one-char name taken from the starting value before any byte of source is read.
        val length = keyB * 2 + 1
        val source = encodedBytes
        var value = 122 - keyA * 4
        var position = 4 - index * 3
        val result = ByteArray(length)
        var i = 0
        if (source == null) {
            value = -value + position
            position++
        }
        while (true) {
            val next = i + 1
            result[i] = value.toByte()
            if (next == length) {
                // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                // length.
                return String(result, Charsets.ISO_8859_1)
            }
            // Each further value is the previous value minus the next source byte, read forward
            // from position.
            value = -source!![position] + value
            position++
            i = next
        }
    }

    /**
     * Its selector values sum to 0, so dispatch casts args[0] back to this registry and records id
     * 103 with no value.
     */
    fun release() {
        dispatch(arrayOf(this), -730931073, 730931073, System.identityHashCode(this))
    }
}
