/*
 * Holds a fixed label string and enabled flag, with value-based equals and hashCode and a toString
 * that puts two decoded text pieces around those values. Every accessor and override also rewrites
 * the counters stateIndexA and stateIndexB. These counters live in the companion object, so all
 * instances and threads share them. decodeString reads its input back to front, shifts each code
 * by an offset, maps it through a copy of charTable and subtracts a key. The table mapping and the
 * key both come from static methods that are looked up by reflection through ReflectionLoader and
 * cached in its methodCache. The companion's init block fixes which of decodeString's three input
 * sources is used.
 */
package io.unico.sdk.capture

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign

class LabeledFlag(private val labelValue: String, private val enabledValue: Boolean) {

    val label: String
        get() {
            // Each step uses a fixed increment mod 128. Starting from A=0, this sets B to 97 and
            // then sets A to (97+77)%128 = 46.
            stateIndexB = (stateIndexA + 97) % 128
            val value = labelValue
            stateIndexA = (stateIndexB + 77) % 128
            return value
        }

    val enabled: Boolean
        get() {
            // This B value is overwritten two lines later, so only (A+7)%128 reaches the parity
            // test; from A=0 that gives B=7, which is odd, so the stored flag is returned.
            stateIndexB = (stateIndexA + 9) % 128
            val value = enabledValue
            stateIndexB = (stateIndexA + 7) % 128
            if ((stateIndexB % 2) == 0) {
                (null as Any?).hashCode()
                throw NullPointerException()
            }
            return value
        }

    override fun equals(other: Any?): Boolean {
        // With the initial B=1, A becomes 34, which is even, so the comparison continues.
        stateIndexA = (stateIndexB + 33) % 128
        if ((stateIndexA % 2) != 0) {
            throw NullPointerException()
        }
        // Reference identity returns before any field is read.
        if (this === other) {
            return true
        }
        return if (other !is LabeledFlag) {
            stateIndexA = (stateIndexB + 13) % 128
            (stateIndexA % 2) != 0
        } else {
            // The label is compared before the flag, so two instances are equal only when both
            // fields match.
            if (labelValue != other.labelValue) {
                return false
            }

            if (enabledValue != other.enabledValue) {
                val mine = stateIndexB + 47
                stateIndexA = mine % 128
                if ((mine % 2) != 0) {
                    (null as Any?).hashCode()
                    throw NullPointerException()
                }
                return false
            }

            true
        }
    }

    override fun hashCode(): Int {
        val v: Int
        // The parity of B picks one of two formulas. From A=0, B=89 is odd, which gives
        // labelValue.hashCode() * 31 plus 1 when enabled, or plus 0 otherwise.
        stateIndexB = (stateIndexA + 89) % 128
        v = if ((stateIndexB % 2) == 0) {
            (labelValue.hashCode() + 58 + (if (enabledValue) 1 else 0))
        } else {
            (labelValue.hashCode() * 31 + (if (enabledValue) 1 else 0))
        }

        // A second step on the counters decides the return; from A=0, B=79 is odd, so v is
        // returned.
        stateIndexB = (stateIndexA + 79) % 128
        return if ((stateIndexB % 2) == 0) {
            (null as Any?).hashCode()
            throw NullPointerException()
        } else {
            v
        }
    }

    override fun toString(): String {
        // The prefix offset is 127 plus the result of a TextUtils.indexOf call. The separator
        // offset is 127 minus the fading edge length shifted right by 16 bits. Both pieces are
        // interned before concatenation.
        val start = TextUtils.indexOf("", "", 0, 0)
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(null, null, start + 127, "", prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(null, null, 127 - (fadingEdgeLength shr 16), "", separatorOut)
        // The result reads prefix, label, separator, and then the flag as true or false.
        return (
            prefix +
                labelValue +
                (separatorOut[0] as String).intern() +
                enabledValue +
                ""
        ).also {
            // This counter step runs after the string is built, so it adds no text to the result.
            stateIndexA = (stateIndexB + 83) % 128
            if ((stateIndexA % 2) != 0) {
                throw NullPointerException()
            }
        }
    }

    companion object {
        /**
         * dataBytes supplies the first byte used as a seed in decodeString and the step bytes read
         * by buildKeyString; initData sets it together with offsetSeed.
         */
        private var dataBytes: ByteArray? = null
        private var offsetSeed: Int = 0
        private var tokenCounterA: Int = 0
        private var tokenCounterB: Int = 1
        /**
         * The accessors and overrides step stateIndexA and stateIndexB, while decodeString steps
         * tokenCounterA and tokenCounterB.
         */
        private var stateIndexA: Int = 0
        private var stateIndexB: Int = 1
        private var charTable: CharArray = CharArray(0)
        private var keySeed: Int = 0
        private var useCharsKey = false
        private var useSourceBytes = false
        /**
         * initData runs first; then the counters are reset and keySeed and both flags are fixed.
         * Because useSourceBytes is private and set to true here, decodeString always takes the
         * encoded-bytes branch.
         */
        init {
            initData()
            tokenCounterA = 0
            tokenCounterB = 1
            stateIndexA = 0
            stateIndexB = 1
            charTable = CharArray(0)
            keySeed = -765444868
            useCharsKey = true
            useSourceBytes = true
        }
        private fun initData() {
            dataBytes = ByteArray(0)
            offsetSeed = 85
        }

        // Builds a reflective method name from dataBytes into out[0].
        private fun buildKeyString(sizeSeed: Short, shift: Byte, start: Short, out: Array<Any?>) {
            // The buffer length is 1 - 4*sizeSeed and limit is one less than that, so sizeSeed =
            // -1 gives a 5-byte buffer filled at indices 0 through 4.
            val buf = ByteArray(1 - (sizeSeed * 4))
            // The bytes form a running sum. buf[0] is shift*4 + 112, and each later byte adds the
            // next source byte, read upward from index start*2 + 4.
            var acc = shift * 4 + 112
            val src = dataBytes
            var pos = start * 2 + 4
            val limit = 0 - (sizeSeed * 4)
            var i = -1
            if (src == null) {
                pos += 1
                acc += limit
            }
            while (true) {
                i++
                buf[i] = acc.toByte()
                if (i == limit) {
                    // High byte 0 makes each char equal to the unsigned value of its byte, in the
                    // range 0 to 255.
                    out[0] = java.lang.String(buf, 0)
                    return
                }
                acc += src!![pos]
                pos += 1
            }
        }
    }

    // Decodes an obfuscated string into out[0]; the source is chosen by useSourceBytes and useCharsKey.
    private fun decodeString(codes: IntArray?, keyText: String?, offset: Int, encoded: String?, out: Array<Any?>) {
        // InvocationTargetException wraps failures thrown inside the reflective calls, so the
        // catch below exposes the inner exception. Any other throwable is rethrown unchanged.
        try {
            val encBytes: ByteArray? = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
            val keyChars: CharArray?
            if (keyText != null) {
                tokenCounterB = (tokenCounterA + 47) % 128
                keyChars = keyText.toCharArray()
            } else {
                keyChars = null
            }
            // Cursor holds length and index for the loops. In the first two branches the only step
            // applied to c inside the loop is the reflective call that receives c twice.
            val c = Cursor()

            // charTable is remapped entry by entry into a new array, so the companion's table
            // itself is left unchanged.
            var mappedCharTable: CharArray? = charTable
            if (mappedCharTable != null) {
                val m = CharArray(mappedCharTable.size)
                for (i in m.indices) {
                    val ch = mappedCharTable[i]
                    // The Method is looked up once under its integer key in methodCache and then
                    // reused for every later character and every later call.
                    var invoke: Any? = ReflectionLoader.methodCache.get(568246513)
                    if (invoke == null) {
                        val classId = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2318
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val loaded = ReflectionLoader.loadClass(
                            classId,
                            (actionTimeout.sign - 1).toChar(),
                            packedPosition.sign + 46,
                        ) as Class<*>
                        val seed = dataBytes!![0]
                        val name = arrayOfNulls<Any>(1)
                        buildKeyString(seed.toShort(), (seed + 1).toByte(), seed.toShort(), name)
                        invoke = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionLoader.methodCache.put(568246513, invoke)
                    }
                    m[i] = (invoke as Method).invoke(null, ch.code) as Char
                }
                mappedCharTable = m
            }

            val keyId = keySeed
            // The key is obtained the same way, as a cached static int method applied to keySeed.
            var shiftValue: Any? = ReflectionLoader.methodCache.get(-851749484)
            if (shiftValue == null) {
                val classId = 1425 - ExpandableListView.getPackedPositionType(0L)
                val marker = (KeyEvent.getModifierMetaStateMask().toByte() + 41066).toChar()
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val loaded = ReflectionLoader.loadClass(classId, marker, zoomTimeout.sign + 53) as Class<*>
                val seed = dataBytes!![0]
                val name = arrayOfNulls<Any>(1)
                buildKeyString(seed.toShort(), seed, seed.toShort(), name)
                shiftValue = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionLoader.methodCache.put(-851749484, shiftValue)
            }
            val key = (shiftValue as Method).invoke(null, keyId) as Int

            if (useSourceBytes) {
                // The bytes are read last to first, so for length 3, step 0 reads index 2. Each
                // byte plus offset indexes the mapped table, and the key is subtracted from the
                // char found there.
                c.length = encBytes!!.size
                val src = CharArray(c.length)

                c.index = 0
                while (c.index < c.length) {
                    tokenCounterB = (tokenCounterA + 29) % 128
                    val code = (encBytes[c.length - 1 - c.index]) + offset
                    src[c.index] = (mappedCharTable!![code].code - key).toChar()

                    var invoke: Any? = ReflectionLoader.methodCache.get(1434593025)
                    if (invoke == null) {
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        invoke = (ReflectionLoader.loadClass(
                            TextUtils.getOffsetAfter("", 0) + 105,
                            (actionTimeout.sign + 35616).toChar(),
                            36 - TextUtils.lastIndexOf("", '0', 0, 0),
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionLoader.methodCache.put(1434593025, invoke)
                    }
                    (invoke as Method).invoke(null, c, c)
                }
                out[0] = java.lang.String(src).toString()
                return
            } else if (useCharsKey) {
                // The parity of tokenCounterA + 97 sets the start index. Even starts at 1, which
                // leaves src[0] as the zero char; odd starts at 0.
                val branch = tokenCounterA + 97
                tokenCounterB = branch % 128
                val src: CharArray
                if (branch % 2 == 0) {
                    c.length = keyChars!!.size
                    src = CharArray(c.length)
                    c.index = 1
                } else {
                    c.length = keyChars!!.size
                    src = CharArray(c.length)
                    c.index = 0
                }

                while (c.index < c.length) {
                    tokenCounterB = (tokenCounterA + 27) % 128
                    // Unlike the byte branch, this branch subtracts the offset from each char
                    // code.
                    val code = keyChars[c.length - 1 - c.index].code - offset
                    src[c.index] = (mappedCharTable!![code].code - key).toChar()

                    var invoke: Any? = ReflectionLoader.methodCache.get(1434593025)
                    if (invoke == null) {
                        invoke = (ReflectionLoader.loadClass(
                            105 - (ViewConfiguration.getTapTimeout() shr 16),
                            (35616 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            36 - ImageFormat.getBitsPerPixel(0),
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionLoader.methodCache.put(1434593025, invoke)
                    }
                    (invoke as Method).invoke(null, c, c)
                }

                out[0] = java.lang.String(src).toString()
                return
            } else {
                // This branch advances c.index directly instead of through the reflective call.
                c.length = codes!!.size
                val src = CharArray(c.length)
                c.index = 0
                while (c.index < c.length) {
                    val code = codes[c.length - 1 - c.index] - offset

                    src[c.index] = (mappedCharTable!![code].code - key).toChar()
                    c.index++
                    tokenCounterA = (tokenCounterB + 115) % 128
                }

                out[0] = java.lang.String(src).toString()
                return
            }
        } catch (t: Throwable) {
            // Unwrap reflective failures to their original cause.
            throw t.cause ?: t
        }
    }
}
