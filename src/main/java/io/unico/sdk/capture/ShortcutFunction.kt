/*
 * Supplies an overlay holder on demand. Invoking the object resolves an OverlayDependency from
 * DependencyResolver and wraps it in an OverlayHolder; if nothing is registered, it throws a
 * NotImplementedError instead. The error text is built at run time by decodeString, which walks a
 * byte or short table backwards and adds each decoded delta to the previous character. The helpers
 * for length, position, byte conversion and the first character are found by reflection, cached in
 * ReflectionCache.methods under fixed integer keys, and named by decodeName from running sums over
 * stringBytes. The init block sets the mask, keys and tables through initStringBytes and
 * initTables, and the decoders read all of these.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Acts as a zero-argument function whose state lives in this singleton's private fields, so every
 * decode shares and updates the same counters, keys and tables.
 */
internal object ShortcutFunction : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Only init assigns this, and invoke reads it to choose its branch.
     */
    private var nextPhase: Int = 0
    private var stringBytes: ByteArray? = null
    private var stepA: Int = 0
    private var byteData: ByteArray? = null
    private var shortData: ShortArray? = null
    private var keyC: Int = 0
    private var keyB: Int = 0
    private var keyA: Int = 0
    private var mask: Int = 0
    private var stepB: Int = 0
    /**
     * Reset to zero in init before nextPhase is derived from it, then overwritten by invoke on
     * each call.
     */
    private var phase: Int = 0

    init {
        mask = 0
        // This must follow the reset above, because initStringBytes sets mask to 63; in the other
        // order, mask would stay 0.
        initStringBytes()
        stepA = 0
        stepB = 1
        phase = 0
        nextPhase = 1
        initTables()
        // Derived from phase, which was just reset to 0, so nextPhase becomes 71.
        nextPhase = (phase + 71) % 128
    }

    override fun invoke(): Any? {
        // With nextPhase at 71, the counter is 98, which is even, so the call takes the plain
        // build-and-return path.
        var counter: Int = (nextPhase + 27) % 128
        phase = counter
        if (counter % 2 != 0) {
            buildOverlays()
            throw NullPointerException()
        }
        // Any exception from buildOverlays, including its NotImplementedError, propagates to the
        // caller.
        var overlays: OverlayHolder = buildOverlays()
        phase = (nextPhase + 73) % 128
        return overlays
    }

    fun buildOverlays(): OverlayHolder {
        // Resolution is keyed by the OverlayDependency class; a null result leads to the error
        // path below.
        var dependency: Any? = DependencyResolver.resolve(OverlayDependency::class)
        if (dependency != null) {
            if (dependency != null) {
                // The cast throws ClassCastException if the resolver returned an object of another
                // type.
                var resolved: OverlayDependency = dependency as OverlayDependency
                return OverlayHolder(resolved)
            }
            val indexOf: Int = TextUtils.indexOf("", '0', 0)
            val key: Byte = (TextUtils.indexOf("", '0') + 39).toByte()
            val offsetBase: Int = TextUtils.indexOf("", '0', 0, 0)
            val shift: Short = (-113 - (ViewConfiguration.getLongPressTimeout() shr 16)).toShort()
            val longPressTimeout: Int = ViewConfiguration.getLongPressTimeout()
            val message: Array<Any?> = arrayOfNulls<Any>(1)
            decodeString(1931793514 - indexOf, key, offsetBase - 632834421, shift, (longPressTimeout shr 16) + 38, message)
            throw NullPointerException((message[0] as String).intern())
        }
        // The message starts with the simple name; a null name is concatenated as the text null.
        var simpleName: String? = OverlayDependency::class.simpleName
        val touchSlop: Int = ViewConfiguration.getTouchSlop()
        val key: Byte = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 125).toByte()
        val green: Int = Color.green(0)
        val shift: Short = (KeyEvent.getDeadChar(0, 0) + 19).toShort()
        val defaultSize: Int = View.getDefaultSize(0, 0)
        val message: Array<Any?> = arrayOfNulls<Any>(1)
        decodeString((touchSlop shr 8) + 1931793437, key, green - 632834326, shift, defaultSize - 31, message)
        // Interned, so repeated failures share one canonical String instance.
        val suffix: String = (message[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    // Decodes a string from the byte or short table; the length and the first character come from reflected helpers.
    private fun decodeString(
        seed: Int,
        key: Byte,
        offset: Int,
        shift: Short,
        lengthSeed: Int,
        out: Array<Any?>,
    ) {
        // Carries the read index, the step counter and the current and previous characters across
        // the reflected call and the loop.
        val state = DecodeState()
        val builder = StringBuilder()
        val baseKey: Int = keyA
        // A reflected helper maps lengthSeed and keyA to the output length; a result of -1 means
        // the length must be read from a table instead.
        var length: Int = try {
            val args: Array<Any?> = arrayOfNulls<Any>(2)
            args[1] = baseKey
            args[0] = lengthSeed
            // Lookups are memoised by integer key, so reflection setup runs only on a miss; the
            // position lookup below uses the same key and signature, so either site can fill the
            // cache for the other.
            var method: Any? = ReflectionCache.methods.get(-1125839853)
            if (method == null) {
                val classId: Int = Color.rgb(0, 0, 0) + 16777994
                val packedPosition: Long = ExpandableListView.getPackedPositionForGroup(0)
                val type = ReflectionCache.loadClass(
                    classId,
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                    TextUtils.getTrimmedLength("") + 66,
                ) as Class<*>
                val first: Byte = 0
                val second: Byte = first
                val name: Array<Any?> = arrayOfNulls<Any>(1)
                // Called with size 0, which yields a one-character method name.
                decodeName(first.toInt(), second.toShort(), second, name)
                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-1125839853, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so rethrowing
            // the cause surfaces the helper's own exception, or the reflection error when there is
            // no cause.
            throw e.cause ?: e
        }
        // flag is 1 only for the -1 case; it is later added to the start index, shifting the first
        // table read by one element.
        val flag: Int = if (length == -1) 1 else 0
        if (flag != 0) {
            // Only this local copy is converted; byteData itself keeps its stored values.
            var table: ByteArray? = byteData
            if (table != null) {
                stepA = (stepB + 69) % 128
                val size: Int = table.size
                val decoded = ByteArray(size)
                for (index in 0 until size) {
                    stepA = (stepB + 91) % 128
                    val value: Byte = table[index]
                    val converted: Byte = try {
                        // Each byte goes through a reflected single-int helper, and its Byte
                        // result takes that byte's place in the copy.
                        val args: Array<Any?> = arrayOf(value.toInt())
                        var method: Any? = ReflectionCache.methods.get(1596591555)
                        if (method == null) {
                            val classId: Int = 1929 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val minVolume: Float = AudioTrack.getMinVolume()
                            val type = ReflectionCache.loadClass(
                                classId,
                                (53091 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                MotionEvent.axisFromString("") + 41,
                            ) as Class<*>
                            val first: Byte = (mask and 0xf7).toByte()
                            val second: Byte = 0
                            val name: Array<Any?> = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toShort(), second, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1596591555, method)
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = converted
                }
                table = decoded
            }
            // decoded is never null, so this branch runs whenever byteData is non-null; shortData
            // is read only when byteData is null.
            if (table != null) {
                stepB = (stepA + 125) % 128
                val source: ByteArray? = byteData
                val currentKeyB: Int = keyB
                // The reflected helper turns offset and keyB into the index in byteData where the
                // length is stored.
                val position: Int = try {
                    val args: Array<Any?> = arrayOfNulls<Any>(2)
                    args[1] = currentKeyB
                    args[0] = offset
                    var method: Any? = ReflectionCache.methods.get(-1125839853)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            View.MeasureSpec.getSize(0) + 778,
                            View.resolveSize(0, 0).toChar(),
                            65 - TextUtils.indexOf("", '0', 0, 0),
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val name: Array<Any?> = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toShort(), second, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1125839853, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The stored byte and keyA are each xored with the shared 64-bit constant, then
                // added and truncated to a byte, so the length lies between -128 and 127.
                length = ((source!![position].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte() +
                        (keyA.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toByte().toInt()
            } else {
                // The short table uses the same scheme, except that the index is offset plus the
                // xored keyB and the sum is truncated to a short.
                length = ((shortData!![offset + (keyB.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()].toLong() xor
                        0x4d8aeaa8b91b82eeL).toInt().toShort() +
                        (keyA.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less skips decoding and leaves the output empty.
        if (length > 0) {
            // Reading runs backwards from near the end of the span. For offset 10, length 5, a
            // keyB term of 0 and flag 0, the index starts at 13 and the loop reads 13, 12, 11 and
            // 10.
            state.index = offset + length - 2 + (keyB.toLong() xor 0x4d8aeaa8b91b82eeL).toInt() + flag
            val currentKeyC: Int = keyC
            val result: Any? = try {
                val args: Array<Any?> = arrayOfNulls<Any>(4)
                args[3] = builder
                args[2] = currentKeyC
                args[1] = seed
                args[0] = state
                // The helper receives the state, seed, keyC and builder; the character appended
                // next is whatever state.current holds when it returns.
                var method: Any? = ReflectionCache.methods.get(1493736226)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        1033 - KeyEvent.keyCodeFromString(""),
                        (MotionEvent.axisFromString("") + 35044).toChar(),
                        60 - TextUtils.getOffsetAfter("", 0),
                    ) as Class<*>
                    val first: Byte = (mask and 0xf5).toByte()
                    val second: Byte = 0
                    val name: Array<Any?> = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), second.toShort(), second, name)
                    method = type.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                    )
                    ReflectionCache.methods.put(1493736226, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result as StringBuilder).append(state.current)
            state.previous = state.current
            // This xored copy only decides which table the loop uses; the loop reads byteData
            // directly and applies the xor to each element.
            var table: ByteArray? = byteData
            if (table != null) {
                stepA = (stepB + 67) % 128
                val size: Int = table.size
                val decoded = ByteArray(size)
                for (index in 0 until size) {
                    decoded[index] = (table[index].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                }
                table = decoded
            }
            val useBytes: Int
            if (table != null) {
                stepB = (stepA + 61) % 128
                useBytes = 1
            } else {
                useBytes = 0
            }
            state.step = 1
            // Steps 1 to length-1 produce the remaining characters, giving length characters in
            // total.
            while (state.step < length) {
                if (useBytes != 0) {
                    val encoded: Byte = (byteData!![state.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                    // Each character is the previous one plus a delta. The stored value is
                    // de-xored, added to shift with wrap to the element width, then xored with
                    // key. For example, previous 65, encoded 3, shift 2 and key 1 give 5 xor 1 =
                    // 4, so the character is 69.
                    state.current = (state.previous.code + ((encoded + shift).toByte().toInt() xor key.toInt())).toChar()
                } else {
                    val encoded: Short = (shortData!![state.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                    state.current = (state.previous.code + ((encoded + shift).toShort().toInt() xor key.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.step++
            }
        }
        // The result goes back through out[0] rather than as a return value.
        out[0] = builder.toString()
    }

    /**
     * 복호화 키와 바이트 테이블을 초기화한다.
     */
    private fun initTables() {
        // decodeString passes these keys raw to the reflected helpers and also xors them with the
        // shared constant where it uses them as offsets or addends.
        keyB = -1666987112
        keyA = -1189379371
        keyC = 901820141
        // Because byteData is non-null, decodeString reads from it rather than from shortData.
        byteData = ByteArray(0)
    }

    private fun initStringBytes() {
        stringBytes = ByteArray(0)
        // mask is combined with 0xf7 and 0xf5 to form decodeName bases, so it must be set before
        // any decode runs.
        mask = 63
    }

    // Decodes a reflected method name from the running sums over stringBytes.
    private fun decodeName(
        base: Int,
        offset: Short,
        size: Byte,
        out: Array<Any?>,
    ) {
        // The position moves three bytes per unit of offset, starting four bytes in.
        var position: Int = offset * 3 + 4
        val source: ByteArray? = stringBytes
        val scaledSize: Int = size * 3
        var value: Int = 120 - base
        // size is zero or negative here. With size -2, the array holds 7 bytes and last is 6; with
        // size 0, it holds one byte and the loop stops after writing it.
        val result = ByteArray(1 - scaledSize)
        val last: Int = 0 - scaledSize
        var index: Int
        // With no source table, the start value becomes last plus the original position, and the
        // position advances by one.
        if (source == null) {
            val previous: Int = position
            position++
            value = last + previous
            index = 0
        } else {
            index = 0
        }
        while (true) {
            // Each byte stores the running sum truncated to 8 bits; the next delta from source is
            // added only after the end check.
            result[index] = value.toByte()
            val next: Int = index + 1
            if (index == last) {
                // ISO-8859-1 maps each byte to the character with the same unsigned code, from 0
                // to 255.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val delta: Byte = source!![position]
            position++
            value += delta
            index = next
        }
    }
}
