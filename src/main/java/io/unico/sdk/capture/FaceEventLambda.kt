/*
 * Builds a FaceEvent by resolving a FaceEventSource from ServiceLocator and wrapping it in
 * FaceEventImpl, or throws NotImplementedError when none is registered. The error text comes from
 * decode, which remaps a character table through a reflected method, derives an integer key the
 * same way, and reads its input in reverse. decodeMethodName supplies the reflected method names,
 * and ReflectionCache holds each looked-up Method under a fixed int key. The stateA to stateD
 * counters are shared by invoke and decode and stay within 0 to 127.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.NotImplementedError

/**
 * Implements Function0, so calling the object yields a FaceEvent through invoke.
 */
internal object FaceEventLambda : Function0<FaceEvent> {

    /**
     * Byte steps that decodeMethodName adds to its running value; set by initNameBytes.
     */
    private var nameBytes: ByteArray? = null
    private var nameSeed: Int = 0
    private var alphabet: CharArray? = null
    private var decodeChars: Boolean = false
    private var decodeBytes: Boolean = false
    /**
     * Passed to a reflected one-int method in decode, and the result is subtracted from every
     * decoded character.
     */
    private var keyBase: Int = 0
    /**
     * stateA to stateD are updated with modulo 128, so each stays between 0 and 127.
     */
    private var stateA: Int = 0
    private var stateB: Int = 0
    private var stateC: Int = 0
    private var stateD: Int = 0

    /**
     * Runs once, on first access to the object, and sets the fields decode reads. With stateD set
     * to 1, stateC becomes (1 + 77) % 128 = 78.
     */
    init {
        initNameBytes()
        this.stateA = 0
        this.stateB = 1
        this.stateC = 0
        this.stateD = 1
        initAlphabet()
        this.stateC = (this.stateD + 77) % 128
    }

    override fun invoke(): FaceEvent {
        // From the initial stateC of 78, next is 81, so stateD becomes 81, the sum is odd, and the
        // event is returned.
        val next = this.stateC + 3
        this.stateD = next % 128
        if (next % 2 == 0) {
            faceEvent()
            throw NullPointerException()
        }
        val faceEvent = faceEvent()
        // Continuing the trace, stateC becomes (81 + 77) % 128 = 30.
        this.stateC = (this.stateD + 77) % 128
        return faceEvent
    }

    fun faceEvent(): FaceEvent {
        val source = ServiceLocator.resolve(FaceEventSource::class)
        if (source != null) {
            return FaceEventImpl(source as FaceEventSource)
        }
        val simpleName = FaceEventSource::class.simpleName
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // keySeed is the sign of the scroll friction plus 126: 127 when positive, 126 when zero
        // and 125 when negative.
        val decoded = decode(
            null,
            null,
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 126,
            ""
        ).intern()
        throw NotImplementedError("$simpleName$decoded")
    }

    // Decodes a string by mapping the reversed input through the character table,
    // using whichever input form the flags select.
    private fun decode(
        codes: IntArray?,
        chars: String?,
        keySeed: Int,
        encoded: String?
    ): String {
        val bytes: ByteArray? = encoded?.toByteArray(charset(""))
        val charArray: CharArray? = chars?.toCharArray()
        val state = DecodeState()
        var table: CharArray? = alphabet

        // Replaces each character of the table with the result of a reflected method. The Method
        // is cached, so the lookup happens only on the first call.
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            var i = 0
            while (i < length) {
                val c = table[i]
                val charValue: Char = try {
                    var method: Any? = ReflectionCache.methods.get(568246513)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            2318 - Color.alpha(0),
                            View.MeasureSpec.getSize(0).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 45
                        ) as Class<*>
                        method = cls.getMethod(decodeMethodName(0, 0, 1), Integer.TYPE)
                        ReflectionCache.methods.put(568246513, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (th: Throwable) {
                    // Rethrows the cause when there is one, so callers see the invoked method's
                    // own exception rather than its reflection wrapper.
                    throw th.cause ?: th
                }
                mapped[i] = charValue
                i++
                this.stateB = (this.stateA + 63) % 128
            }
            table = mapped
        }

        val key = keyBase
        // Derives the integer subtracted from every output character by passing keyBase to a
        // second cached reflected method.
        val intValue: Int = try {
            var method: Any? = ReflectionCache.methods.get(-851749484)
            if (method == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val cls = ReflectionCache.loadClass(
                    1426 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 41065).toChar(),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 54
                ) as Class<*>
                method = cls.getMethod(decodeMethodName(0, 0, 0), Integer.TYPE)
                ReflectionCache.methods.put(-851749484, method)
            }
            (method as Method).invoke(null, key) as Int
        } catch (th: Throwable) {
            throw th.cause ?: th
        }

        // decodeBytes is checked before decodeChars, and codes is used only when both flags are
        // false. Because initAlphabet sets both flags to true, this byte branch is the one taken.
        if (decodeBytes) {
            state.length = bytes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // Output position i reads input element length - 1 - i, so a 3-element input puts
                // element 2 first. The byte is offset by adding keySeed before the table lookup.
                result[state.index] =
                    (table!![bytes[state.length - 1 - state.index] + keySeed].code - intValue).toChar()
                // Advances state.index
                try {
                    var method: Any? = ReflectionCache.methods.get(1434593025)
                    if (method == null) {
                        val classSeed = 105 - View.combineMeasuredStates(0, 0)
                        val charSeed = (View.resolveSizeAndState(0, 0, 0) + 35617).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (ReflectionCache.loadClass(
                            classSeed,
                            charSeed,
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 37
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            return String(result)
        }

        if (decodeChars) {
            this.stateA = (this.stateB + 95) % 128
            state.length = charArray!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                this.stateA = (this.stateB + 89) % 128
                // Unlike the byte branch, keySeed is subtracted from each character code before
                // the table lookup.
                result[state.index] =
                    (table!![charArray[state.length - 1 - state.index].code - keySeed].code - intValue).toChar()
                // Advances state.index
                try {
                    var method: Any? = ReflectionCache.methods.get(1434593025)
                    if (method == null) {
                        val classSeed = (ViewConfiguration.getJumpTapTimeout() shr 16) + 105
                        val charSeed = (35617 - ExpandableListView.getPackedPositionType(0L)).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ReflectionCache.loadClass(
                            classSeed,
                            charSeed,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 37
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            return String(result)
        }

        // This fallback needs codes to be non-null, or the !! throws NullPointerException.
        state.length = codes!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            this.stateA = (this.stateB + 15) % 128
            result[state.index] =
                (table!![codes[state.length - 1 - state.index] - keySeed].code - intValue).toChar()
            // This branch advances the index itself instead of calling the reflected method.
            state.index++
        }
        val decoded = String(result)
        val next = this.stateA + 53
        this.stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return decoded
    }

    /**
     * Sets both flags to true, which makes decode take its byte branch.
     */
    internal fun initAlphabet() {
        alphabet = charArrayOf()
        keyBase = -765445094
        decodeChars = true
        decodeBytes = true
    }

    internal fun initNameBytes() {
        nameBytes = byteArrayOf()
        nameSeed = 227
    }

    // Builds a reflected method name from running sums over nameBytes.
    private fun decodeMethodName(start: Int, lengthSeed: Byte, valueSeed: Short): String {
        // With arguments (0, 0, 1), value starts at 116, position at 4 and the output length at 1.
        // Arguments (0, 0, 0) give a start value of 112.
        var value = valueSeed * 4 + 112
        val source = nameBytes
        var position = start * 4 + 4
        val doubled = lengthSeed * 2
        // The output length is 1 - 2 * lengthSeed, and last is the index of its final slot. With
        // lengthSeed 0, one byte is written and the method returns before reading nameBytes.
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index: Int
        // When nameBytes is null, the current position is added to value once and position moves
        // on by one.
        if (source == null) {
            var nextPosition = position
            nextPosition++
            index = 0
            value = position + value
            position = nextPosition
        } else {
            index = 0
        }
        while (true) {
            // Each pass writes the running value as a byte, then adds the next nameBytes entry.
            // Each output byte is therefore the start value plus all steps read so far.
            out[index] = value.toByte()
            val nextIndex = index + 1
            if (index == last) {
                // Masking with 0xff maps each byte to a character from 0 to 255, so negative bytes
                // do not become negative codes.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            val step = source!![position]
            position++
            index = nextIndex
            value += step
        }
    }
}
