/*
 * Resolves the AttributeTracker for the repository's lazy holder. invoke delegates to
 * resolveTracker, which asks ServiceLocator for a tracker and otherwise throws
 * NotImplementedError. The error message is the class's simple name followed by a suffix from
 * decrypt. decrypt maps each stored cipher char through two reflectively found static methods,
 * advances a shared CharCipherState with a third, and then narrows each result to a Char.
 * Reflective methods are cached in ReflectionCache.methods, and decodeName supplies their names.
 * All fields belong to the object, so every caller shares them.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Implementing () -> AttributeTracker lets the object be passed straight to lazy(...).
 */
internal object SupportedInstanceFactory : () -> AttributeTracker {
    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    private var cipherSeed = 0L
    private var cipherChars = CharArray(0)
    private var cipherEvenCounter = 0
    private var cipherOddCounter = 0
    private var evenCounter = 0
    private var oddCounter = 0

    /**
     * The name and cipher tables are set before any decrypt or decodeName call can read them.
     */
    init {
        initNameBytes()
        cipherEvenCounter = 0
        cipherOddCounter = 1
        evenCounter = 0
        oddCounter = 1
        initCipherData()
        val branch = evenCounter + 41
        oddCounter = branch % 128
        if (branch % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * 获取 AttributeTracker
     *
     * @return AttributeTracker 接口
     *
     * @see AttributeTracker
     */
    override fun invoke(): AttributeTracker {
        // This method does no caching itself, so each call resolves the tracker again. Reuse comes
        // only from the caller's lazy holder.
        evenCounter = (oddCounter + 91) % 128
        val tracker = resolveTracker()
        evenCounter = (oddCounter + 81) % 128
        return tracker
    }

    /**
     * A registered object of another type fails the cast with ClassCastException, and a missing
     * registration raises NotImplementedError.
     */
    fun resolveTracker(): AttributeTracker {
        evenCounter = (oddCounter + 5) % 128
        val instance = ServiceLocator.resolve(AttributeTracker::class)
        if (instance != null) {
            val tracker = instance as AttributeTracker
            val current = evenCounter
            oddCounter = (current + 31) % 128
            val branch = current + 5
            oddCounter = branch % 128
            if (branch % 2 == 0) {
                throw NullPointerException()
            }
            return tracker
        }
        // The message, and so the decrypt call, is built only on this failure path.
        throw NotImplementedError(
            AttributeTracker::class.simpleName + decrypt(
                (Drawable.resolveOpacity(0, 0) + 17206).toChar(),
                71 - ExpandableListView.getPackedPositionType(0L),
                ((Process.getThreadPriority(0) + 20) shr 6) + 28
            ).intern()
        )
    }

    // Decodes a string from the cipher chars, one character per reflective round.
    private fun decrypt(key: Char, offset: Int, length: Int): String {
        // The first pass turns the length chars starting at cipherChars[offset] into Longs. The
        // second pass narrows each Long to a Char.
        val state = CharCipherState()
        val decoded = LongArray(length)
        state.index = 0
        while (state.index < length) {
            cipherEvenCounter = (cipherOddCounter + 41) % 128
            val position = state.index
            // The mapped value is passed on together with the position, cipherSeed and key.code.
            val encoded = cipherChars[offset + state.index]
            val mapped = try {
                var method: Any? = ReflectionCache.methods[-1954120275]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 413,
                        (1 - Process.getElapsedCpuTime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toChar(),
                        45 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
                    ) as Class<*>
                    method = owner.getMethod(decodeName(-1, 0, 1), Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-1954120275] = method
                }
                (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val index = state.index.toLong()
            val seed = cipherSeed
            val value = try {
                var method: Any? = ReflectionCache.methods[472202916]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        186 - TextUtils.indexOf("", "", 0),
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        KeyEvent.normalizeMetaState(0) + 38
                    ) as Class<*>).getMethod(
                        "",
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[472202916] = method
                }
                (method as Method).invoke(null, mapped, index, seed, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // position was captured before the stepping call below, so the write lands at the
            // index being processed even though state.index changes right after.
            decoded[position] = value
            // state.index moves only through this reflective call, so the loop ends only if the
            // call advances it.
            try {
                var method: Any? = ReflectionCache.methods[-1691766329]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 1425,
                        (TextUtils.lastIndexOf("", '0') + 41066).toChar(),
                        54 - Color.red(0)
                    ) as Class<*>
                    method = owner.getMethod(decodeName(-1, 0, 0), Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1691766329] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            cipherEvenCounter = (cipherOddCounter + 59) % 128
        }
        // toInt().toChar() keeps the low 16 bits. For example, 0x10041L becomes the char 0x0041.
        val chars = CharArray(length)
        state.index = 0
        while (true) {
            if (state.index >= length) {
                return String(chars)
            }
            val branch = cipherEvenCounter + 63
            cipherOddCounter = branch % 128
            if (branch % 2 == 0) {
                chars[state.index] = decoded[state.index].toInt().toChar()
                try {
                    var method: Any? = ReflectionCache.methods[-1691766329]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 1425,
                            (CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 41065).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 54
                        ) as Class<*>
                        method = owner.getMethod(decodeName(-1, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1691766329] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val divisor = 24 / 0
                continue
            }
            // As in the first pass, the loop depends on the reflective call below to step
            // state.index toward length.
            chars[state.index] = decoded[state.index].toInt().toChar()
            try {
                var method: Any? = ReflectionCache.methods[-1691766329]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        1425 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (41065 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                        54 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
                    ) as Class<*>
                    method = owner.getMethod(decodeName(-1, 0, 0), Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1691766329] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /**
     * Sets the stored chars that decrypt reads by offset and the seed passed into every per-char
     * call.
     */
    private fun initCipherData() {
        cipherChars = charArrayOf()
        cipherSeed = -6755242228006311252L
    }

    /**
     * Sets the byte table that decodeName walks.
     */
    private fun initNameBytes() {
        nameBytes = byteArrayOf()
        nameSeed = 124
    }

    // Rebuilds a reflective member name from the delta-encoded name bytes.
    private fun decodeName(indexShift: Short, lengthShift: Byte, valueShift: Int): String {
        // The name is 1 - 3 * lengthShift bytes long, starting from 102 - 3 * valueShift when the
        // table is present. Trace for decodeName(-1, 0, 1): scaled is 0, result has one slot, 102
        // - 3 = 99 is written, position equals last, and the method returns. The (-1, 0, 0) call
        // likewise yields one byte from 102, so neither call reads nameBytes.
        var index = indexShift + 4
        val source = nameBytes
        val scaled = lengthShift * 3
        val result = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position = 0
        var value: Int
        if (source == null) {
            value = index + last
        } else {
            value = 102 - valueShift * 3
        }
        while (true) {
            result[position] = value.toByte()
            if (position == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            index++
            val delta = source!![index]
            position++
            value += delta
        }
    }

}
