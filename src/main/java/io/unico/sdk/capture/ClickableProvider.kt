/*
 * Supplies a Clickable on demand: invoke delegates to resolve, which asks ServiceRegistry for a
 * registered LaidOut and wraps it in a ClickableWrapper. When none is registered, resolve builds a
 * message through decryptString and throws NotImplementedError. decryptString and decryptBytes
 * share the object's mutable tables, keys and parity counters. They find helper methods by
 * reflection, caching each Method in ReflectionCache under a fixed integer key so each lookup runs
 * only on a cache miss.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.NotImplementedError

/**
 * As a function type the object can be passed wherever a () -> Clickable factory is expected, such
 * as a lazy initializer.
 */
internal object ClickableProvider : () -> Clickable {

    /**
     * Read by decryptBytes as a table of running increments; it is only indexed once a name is
     * longer than one byte.
     */
    private var methodNameTable: ByteArray? = byteArrayOf()
    private var methodNameSeed = 11
    /**
     * Each counter pair is updated as a value mod 128 written into its partner, and the parity of
     * the sum before the modulo picks a branch or a throw.
     */
    private var decodeCounter = 0
    private var decodeCounterMirror = 1
    private var invokeCounter = 0
    private var invokeCounterMirror = 1

    /**
     * keyA and keyC are used only after XOR with the same 64-bit mask and truncation to Int; keyB
     * is passed unchanged as the base for the first character.
     */
    private var keyA = -24015700
    private var keyC = -1189379337
    private var keyB = -805033784
    /**
     * encryptedBytes is the primary source for sizes and characters; encryptedShorts is read only
     * in the branches taken when encryptedBytes is null.
     */
    private var encryptedBytes: ByteArray? = byteArrayOf()
    private var encryptedShorts: ShortArray? = null

    /**
     * With invokeCounter at 0, tick is 107, which is odd, so loading the object sets
     * invokeCounterMirror to 107 and does not throw.
     */
    init {
        val tick = invokeCounter + 107
        invokeCounterMirror = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Traced after init: invokeCounter = (107 + 97) % 128 = 76, tick = 85, which is odd, so the
     * resolved Clickable is returned.
     */
    override fun invoke(): Clickable {
        invokeCounter = (invokeCounterMirror + 97) % 128
        val clickable = resolve()
        val tick = invokeCounter + 9
        invokeCounterMirror = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return clickable
    }

    /**
     * Succeeds only when ServiceRegistry holds a LaidOut; otherwise it always ends in
     * NotImplementedError.
     */
    fun resolve(): Clickable {
        val laidOut = ServiceRegistry.lookup(LaidOut::class)
        if (laidOut != null) {
            return ClickableWrapper(laidOut as LaidOut)
        }
        val simpleName = LaidOut::class.simpleName
        // Color.argb(0, 0, 0, 0) and Drawable.resolveOpacity(0, 0) both give 0, and each signum
        // term is 1 for a positive uptime or timeout, so these arguments come out constant.
        val argb = Color.argb(0, 0, 0, 0)
        val opacity = Drawable.resolveOpacity(0, 0).toByte()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val scale = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val data = arrayOfNulls<Any>(1)
        decryptString(
            argb - 1763682822,
            opacity,
            -1200229856 - java.lang.Long.signum(elapsedRealtimeNanos),
            scale,
            4 - java.lang.Long.signum(globalActionKeyTimeout),
            data
        )
        // The message is the LaidOut simple name followed by the decoded text; intern returns the
        // pooled instance of that text.
        throw NotImplementedError(simpleName + (data[0] as String).intern())
    }

    // Decodes an obfuscated string from the encrypted tables and stores it in data[0].
    private fun decryptString(
        offset: Int,
        counter: Byte,
        length: Int,
        scale: Short,
        shift: Int,
        data: Array<Any?>
    ) {
        // The state object carries position, current, previous and count between the reflective
        // first-character call and the loop below.
        val state = TableDecodeState()
        val builder = StringBuilder()
        val startValue = keyC
        // The size comes from a reflective static (int, int) method called with shift and keyC,
        // and it decides whether anything is decoded at all.
        var size = try {
            var sizeMethod = ReflectionCache.cache.get(-1125839853)
            if (sizeMethod == null) {
                val helperClass = ReflectionCache.findClass(
                    MotionEvent.axisFromString("") + 779,
                    Drawable.resolveOpacity(0, 0).toChar(),
                    View.resolveSize(0, 0) + 66
                ) as Class<*>
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                // Even the method name used for the reflective lookup is rebuilt at run time by
                // decryptBytes.
                decryptBytes(zero.toShort(), (zero.toInt() or 0x37).toByte(), zero.toShort(), name)
                sizeMethod = helperClass.getMethod(
                    name[0] as String,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ReflectionCache.cache.put(-1125839853, sizeMethod)
            }
            (sizeMethod as Method).invoke(null, shift, startValue) as Int
        } catch (e: Throwable) {
            // Reflective invoke wraps failures in InvocationTargetException, so the cause is
            // rethrown to surface the original exception.
            throw e.cause ?: e
        }
        // A size of -1 means the real size is read from the encrypted tables.
        val useTable = if (size == -1) 1 else 0
        if (useTable != 0) {
            var source = encryptedBytes
            // Each byte of encryptedBytes is passed through a reflective single-int converter into
            // a new array, and that copy replaces source for the null check below.
            if (source != null) {
                decodeCounterMirror = (decodeCounter + 51) % 128
                val sourceLength = source.size
                val converted = ByteArray(sourceLength)
                var index = 0
                while (index < sourceLength) {
                    val tick = decodeCounterMirror + 81
                    decodeCounter = tick % 128
                    // Both parity branches look up the same cache key 1596591555 and differ only
                    // in how the findClass arguments are derived.
                    if (tick % 2 != 0) {
                        val value = source[index]
                        val convertedValue = try {
                            var convertMethod = ReflectionCache.cache.get(1596591555)
                            if (convertMethod == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val classId = java.lang.Long.signum(zoomControlsTimeout) + 1928
                                val classKey = (53091 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                                val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
                                val converterClass = ReflectionCache.findClass(
                                    classId,
                                    classKey,
                                    java.lang.Long.signum(zoomControlsTimeout1) + 39
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decryptBytes(zero.toShort(), zero, zero.toShort(), name)
                                convertMethod = converterClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.cache.put(1596591555, convertMethod)
                            }
                            (convertMethod as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = convertedValue
                        index = 0
                        continue
                    }
                    val value = source[index]
                    val convertedValue = try {
                        var convertMethod = ReflectionCache.cache.get(1596591555)
                        if (convertMethod == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val classId = 1929 - java.lang.Long.signum(packedPositionForGroup)
                            val classKey = (ImageFormat.getBitsPerPixel(0) + 53092).toChar()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val converterClass = ReflectionCache.findClass(
                                classId,
                                classKey,
                                40 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decryptBytes(zero.toShort(), zero, zero.toShort(), name)
                            convertMethod = converterClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(1596591555, convertMethod)
                        }
                        (convertMethod as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = convertedValue
                    index++
                }
                source = converted
            }
            // The table branch derives the index from length and keyA through the cached two-int
            // method, then adds the unmasked keyC and narrows to a byte, so size lands in
            // -128..127.
            if (source != null) {
                val table = encryptedBytes
                val tableOffset = keyA
                val tableIndex = try {
                    var indexMethod = ReflectionCache.cache.get(-1125839853)
                    if (indexMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val classId = 779 - java.lang.Long.signum(zoomControlsTimeout)
                        val classKey = (AndroidCharacter.getMirror('0').code - 48).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val helperClass = ReflectionCache.findClass(
                            classId,
                            classKey,
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 66
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(zero.toShort(), (zero.toInt() or 0x37).toByte(), zero.toShort(), name)
                        indexMethod = helperClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.cache.put(-1125839853, indexMethod)
                    }
                    (indexMethod as Method).invoke(null, length, tableOffset) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                size = ((table!![tableIndex].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte() +
                        (keyC.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toByte().toInt()
            } else {
                // Without a byte table, size is read from encryptedShorts at length plus the
                // unmasked keyA and narrowed to a short.
                size = ((encryptedShorts!![length + (keyA.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()].toLong()
                        xor 0x4d8aeaa8b91b82eeL).toInt().toShort() +
                        (keyC.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
            }
        }
        // A size of zero or less skips decoding, so data[0] receives the builder's empty contents.
        if (size > 0) {
            val tick = decodeCounter + 125
            decodeCounterMirror = tick % 128
            val base: Int
            val adjust: Int
            // Parity selects one of two start formulas; adjust adds 1 only when the size came from
            // the tables.
            if (tick % 2 == 0) {
                base = (length - size - 2) shr (keyA.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()
                adjust = if (useTable == 0) 0 else 1
            } else {
                base = length + size - 2 + (keyA.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()
                adjust = if (useTable == 0) 0 else 1
            }
            // position indexes the tables and moves down by one for each character after the
            // first.
            state.position = base + adjust
            val charBase = keyB
            // The reflective call receives state, offset, keyB and builder, and its result must be
            // a StringBuilder, or the cast below throws ClassCastException.
            val output = try {
                var firstCharMethod = ReflectionCache.cache.get(1493736226)
                if (firstCharMethod == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val appenderClass = ReflectionCache.findClass(
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1033,
                        (35043 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                        60 - Color.blue(0)
                    ) as Class<*>
                    val zero: Byte = 0
                    val two = (zero + 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decryptBytes(zero.toShort(), two, (two - 2).toByte().toShort(), name)
                    firstCharMethod = appenderClass.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    ReflectionCache.cache.put(1493736226, firstCharMethod)
                }
                (firstCharMethod as Method).invoke(null, state, offset, charBase, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (output as StringBuilder).append(state.current)
            state.previous = state.current
            // The masked copy is made only when encryptedBytes exists; useBytes then records that,
            // and the loop reads encryptedBytes directly.
            var source = encryptedBytes
            if (source != null) {
                val sourceLength = source.size
                val converted = ByteArray(sourceLength)
                for (i in 0 until sourceLength) {
                    decodeCounterMirror = (decodeCounter + 1) % 128
                    converted[i] = (source[i].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                }
                source = converted
            }
            val useBytes: Int
            if (source != null) {
                decodeCounterMirror = (decodeCounter + 33) % 128
                useBytes = 1
            } else {
                useBytes = 0
            }
            state.count = 1
            // Runs size - 1 times, so size characters are written in total.
            while (state.count < size) {
                val step = decodeCounter + 5
                decodeCounterMirror = step % 128
                // An even step throws immediately, so continuing depends on decodeCounter + 5
                // being odd.
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                // Each character is the previous one plus ((table value + scale), narrowed, XOR
                // counter); for example, previous 'A' with a narrowed term of 3 and counter 0
                // gives 'D'.
                if (useBytes != 0) {
                    val value = (encryptedBytes!![state.position--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                    state.current = (state.previous.code + ((value + scale).toByte().toInt() xor counter.toInt())).toChar()
                } else {
                    val value = (encryptedShorts!![state.position--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                    state.current = (state.previous.code + ((value + scale).toShort().toInt() xor counter.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        data[0] = builder.toString()
    }

    // Rebuilds a reflective method name from the name table and stores it in data[0].
    private fun decryptBytes(length: Short, counter: Byte, offset: Short, data: Array<Any?>) {
        // The start byte is counter + 65, and the length is 1 - offset * 2, so offset 0 yields one
        // byte and a negative offset yields a longer name.
        var position = 3 - length * 4
        val table = methodNameTable
        val size = 1 - offset * 2
        var current = counter + 65
        val bytes = ByteArray(size)
        var index: Int
        if (table == null) {
            index = 0
            current = position + current
        } else {
            index = 0
        }
        while (true) {
            val next = index + 1
            position++
            bytes[index] = current.toByte()
            // The check runs after each byte is written, so a one-byte result returns before the
            // table is ever read.
            if (next == size) {
                // ISO_8859_1 maps each byte to the char with the same unsigned value, 0 to 255.
                data[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            // Each following byte is the running sum of table entries added to the start value;
            // toByte keeps only the low 8 bits, so sums wrap.
            val value = table!![position]
            index = next
            current = value + current
        }
    }
}
