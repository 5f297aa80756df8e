package io.unico.sdk.capture

import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class CaptureReleaseConfig(
  private val instance: ReleaseInstance,
  private val firstValue: Int?,
  private val secondValue: Int?,
  private val flag: Boolean?
) {

    fun instance(): ReleaseInstance {
        val i = altIndex + 113
        index = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return instance
    }

    fun firstValue(): Int? {
        altIndex = (index + 85) % 128
        val i = altIndex
        val value = firstValue
        val i1 = i + 11
        index = i1 % 128
        if (i1 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    fun secondValue(): Int? {
        val i = index + 37
        var i1 = i % 128
        altIndex = i1
        val value = secondValue
        if (i % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        i1 += 77
        index = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    fun flag(): Boolean? {
        val i = index + 45
        altIndex = i % 128
        val value = flag
        if (i % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    override fun equals(other: Any?): Boolean {
        var current = altIndex
        var i = (current + 73) % 128
        index = i
        if (this === other) {
            i += 121
            altIndex = i % 128
            return true
        }
        if (other !is CaptureReleaseConfig) {
            current += 109
            index = current % 128
            return current % 2 != 0
        }
        if (instance != other.instance) {
            return false
        }
        if (firstValue != other.firstValue) {
            val i1 = index + 77
            altIndex = i1 % 128
            return i1 % 2 == 0
        }
        if (secondValue != other.secondValue) {
            return false
        }
        if (flag != other.flag) {
            val i1 = index + 21
            altIndex = i1 % 128
            if (i1 % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val instanceHash = instance.hashCode()
        val first = firstValue
        var flagHash = 0
        val firstHash = if (first == null) 0 else first.hashCode()
        val second = secondValue
        val secondHash: Int
        if (second == null) {
            index = (altIndex + 51) % 128
            secondHash = 0
        } else {
            secondHash = second.hashCode()
        }
        val flagValue = flag
        if (flagValue == null) {
            altIndex = (index + 111) % 128
        } else {
            flagHash = flagValue.hashCode()
        }
        return ((instanceHash * 31 + firstHash) * 31 + secondHash) * 31 + flagHash
    }

    override fun toString(): String {
        val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
        val label1 = arrayOfNulls<Any>(1)
        decryptString(null, null, resolveSizeAndState + 127, "", label1)
        val text1 = (label1[0] as String).intern()
        val instanceText = instance.toString()
        val threadTime = SystemClock.currentThreadTimeMillis()
        val label2 = arrayOfNulls<Any>(1)
        decryptString(null, null, (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 126, "", label2)
        val text2 = (label2[0] as String).intern()
        val firstText = firstValue.toString()
        val indexOf = TextUtils.indexOf("", '0', 0)
        val label3 = arrayOfNulls<Any>(1)
        decryptString(null, null, indexOf + 128, "", label3)
        val text3 = (label3[0] as String).intern()
        val secondText = secondValue.toString()
        val capsMode = TextUtils.getCapsMode("", 0, 0)
        val label4 = arrayOfNulls<Any>(1)
        decryptString(null, null, 127 - capsMode, "", label4)
        val text = text1 + instanceText + text2 + firstText + text3 + secondText + (label4[0] as String).intern() + flag + ""
        val i = index + 109
        altIndex = i % 128
        if (i % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return text
    }

    companion object {
        private var keyBytes: ByteArray? = byteArrayOf()
        private var keyOffset: Int = 204
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var index: Int = 0
        private var altIndex: Int = 1
        private var charTable: CharArray? = charArrayOf()
        private var seedValue: Int = -765445063
        private var flagReverse: Boolean = true
        private var flagFirst: Boolean = true

        private fun decryptString(
            encKeys: IntArray?,
            key: String?,
            keySize: Int,
            iv: String?,
            result: Array<Any?>
        ) {
            var ivBytes: ByteArray? = null
            if (iv != null) {
                cursorB = (cursorA + 125) % 128
                ivBytes = (iv as java.lang.String).getBytes("")
            }
            val keyChars = key?.toCharArray()
            val state = DecodeState()
            var table = charTable
            if (table != null) {
                val localTable = table
                val decrypted = CharArray(localTable.size)
                for (i in decrypted.indices) {
                    cursorB = (cursorA + 61) % 128
                    val charCode = localTable[i].code
                    val mapped = try {
                        var decryptMethod = ReflectionCache.methods[568246513]
                        if (decryptMethod == null) {
                            val owner = ReflectionCache.resolveClass(
                                2317 - TextUtils.lastIndexOf("", '0', 0),
                                View.combineMeasuredStates(0, 0).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 46
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(1, 0, -1, name)
                            decryptMethod = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[568246513] = decryptMethod
                        }
                        (decryptMethod as Method).invoke(null, charCode) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    decrypted[i] = mapped
                }
                table = decrypted
            }

            val seed = seedValue
            val offset = try {
                var seedMethod = ReflectionCache.methods[-851749484]
                if (seedMethod == null) {
                    val owner = ReflectionCache.resolveClass(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1425,
                        (41065 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                        54 - Gravity.getAbsoluteGravity(0, 0)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, -1, name)
                    seedMethod = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-851749484] = seedMethod
                }
                (seedMethod as Method).invoke(null, seed) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            val localTable2 = table

            if (flagFirst) {
                val bytes = ivBytes!!
                state.length = bytes.size
                val out = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    val i2 = cursorB + 19
                    cursorA = i2 % 128
                    if (i2 % 2 != 0) {
                        out[state.position] = (localTable2!![bytes[state.length shr state.position] * keySize].code % offset).toChar()
                        try {
                            var advanceMethod = ReflectionCache.methods[1434593025]
                            if (advanceMethod == null) {
                                val first = 105 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                advanceMethod = (ReflectionCache.resolveClass(
                                    first,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 35616).toChar(),
                                    37 - (ViewConfiguration.getEdgeSlop() shr 16)
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methods[1434593025] = advanceMethod
                            }
                            (advanceMethod as Method).invoke(null, state, state)
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    } else {
                        out[state.position] = (localTable2!![bytes[state.length - 1 - state.position] + keySize].code - offset).toChar()
                        try {
                            var advanceMethod = ReflectionCache.methods[1434593025]
                            if (advanceMethod == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                advanceMethod = (ReflectionCache.resolveClass(
                                    105 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 35617).toChar(),
                                    85 - AndroidCharacter.getMirror('0').code
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methods[1434593025] = advanceMethod
                            }
                            (advanceMethod as Method).invoke(null, state, state)
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    }
                    cursorA = (cursorB + 33) % 128
                }
                result[0] = String(out)
                return
            }

            if (flagReverse) {
                cursorB = (cursorA + 95) % 128
                val chars = keyChars!!
                state.length = chars.size
                val out = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    out[state.position] = (localTable2!![chars[state.length - 1 - state.position].code - keySize].code - offset).toChar()
                    try {
                        var advanceMethod = ReflectionCache.methods[1434593025]
                        if (advanceMethod == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            advanceMethod = (ReflectionCache.resolveClass(
                                105 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                ((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 35617).toChar(),
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 36
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[1434593025] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                val decoded = String(out)
                val i4 = cursorA + 3
                cursorB = i4 % 128
                if (i4 % 2 == 0) {
                    throw NullPointerException()
                }
                result[0] = decoded
                return
            }

            val encKeysNonNull = encKeys!!
            state.length = encKeysNonNull.size
            val out = CharArray(state.length)
            var next = 0
            while (true) {
                state.position = next
                if (state.position >= state.length) {
                    break
                }
                out[state.position] = (localTable2!![encKeysNonNull[state.length - 1 - state.position] - keySize].code - offset).toChar()
                next = state.position + 1
            }
            result[0] = String(out)
        }

        // Builds a name from the running sums of keyBytes; byte values map one to one onto chars.
        private fun decodeName(keyLen: Short, hdrA: Int, hdrB: Int, result: Array<Any?>) {
            val charset = keyBytes
            var keyIdx = hdrB + 4
            val n = hdrA * 4
            var byteVal = keyLen * 4 + 112
            val buf = ByteArray(n + 1)
            var i = -1
            if (charset == null) byteVal = keyIdx + n
            while (true) {
                keyIdx++
                i++
                buf[i] = byteVal.toByte()
                if (i == n) {
                    result[0] = String(buf, Charsets.ISO_8859_1)
                    return
                }
                byteVal += charset!![keyIdx]
            }
        }
    }
}
