package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class SessionPagesInfo(private val closedSession: Boolean?, private val pages: List<PageInfo>?) {

    companion object {
        private val keyBytes: ByteArray? = byteArrayOf()
        private val keyBase = 244
        private var counterA = 0
        private var counterB = 1
        private var stateBase = 0
        private var stateNext = 1
        private var table: CharArray? = charArrayOf()
        private var magic = -765444930
        private var useChars = true
        private var useBytes = true

        private fun toMaps(list: List<PageInfo>?): List<Map<String, Any?>> {
            val allPages: MutableList<Map<String, Any?>> = ArrayList()
            if (list != null) {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val step = stateBase + 21
                    stateNext = step % 128
                    if (step % 2 == 0) {
                        allPages.add(iterator.next().toMap())
                        val unused = 71 / 0
                        continue
                    }
                    allPages.add(iterator.next().toMap())
                }
            } else {
                stateNext = (stateBase + 17) % 128
            }
            return allPages.toList()
        }

        // Decodes an obfuscated string into result[0].
        private fun decryptString(codes: IntArray?, characters: String?, offset: Int, text: String?, result: Array<Any?>) {
            var encoded: Any? = text
            val step = counterA + 49
            counterB = step % 128
            if (step % 2 == 0) {
                val unused = 74 / 0
                if (text != null) {
                    encoded = (text as java.lang.String).getBytes("")
                }
            } else if (text != null) {
                encoded = (text as java.lang.String).getBytes("")
            }
            val bytes = encoded as ByteArray?
            val chars: CharArray?
            if (characters != null) {
                counterB = (counterA + 17) % 128
                chars = characters.toCharArray()
            } else {
                chars = null
            }
            val state = Holder()
            var source = table
            if (source != null) {
                val length = source.size
                val converted = CharArray(length)
                counterA = (counterB + 49) % 128
                var index = 0
                while (index < length) {
                    val c = source[index]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.methodCache.get(568246513)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                2318 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                View.getDefaultSize(0, 0) + 45
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(zero, zero.toShort(), (zero + 3).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(568246513, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    converted[index] = charValue
                    index++
                    counterA = (counterB + 63) % 128
                }
                source = converted
            }
            val seed = magic
            val key: Int = try {
                val args = arrayOf<Any?>(seed)
                var method = ReflectionCache.methodCache.get(-851749484)
                if (method == null) {
                    val classId = 1425 - Color.alpha(0)
                    val classKey = (41065 - (Process.myTid() shr 22)).toChar()
                    val length = PointF.length(0.0f, 0.0f)
                    val cls = ReflectionCache.loadClass(
                        classId, classKey,
                        54 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(zero, zero.toShort(), (zero + 2).toByte(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-851749484, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            if (!useBytes) {
                if (useChars) {
                    state.length = chars!!.size
                    val out = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        out[state.index] = (source!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                        // Advances state.index
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methodCache.get(1434593025)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    104 - ExpandableListView.getPackedPositionChild(0L),
                                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 35617).toChar(),
                                    TextUtils.lastIndexOf("", '0') + 38
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(1434593025, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    }
                    result[0] = String(out)
                    return
                }
                state.length = codes!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    out[state.index] = (source!![codes[state.length - 1 - state.index] - offset].code - key).toChar()
                    state.index++
                }
                result[0] = String(out)
                return
            }
            counterA = (counterB + 93) % 128
            state.length = bytes!!.size
            val out = CharArray(state.length)
            state.index = 0
            while (true) {
                if (state.index >= state.length) {
                    result[0] = String(out)
                    return
                }
                out[state.index] = (source!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                // Advances state.index
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(1434593025)
                    if (method == null) {
                        val classId = 105 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ReflectionCache.loadClass(
                            classId,
                            (globalActionKeyTimeout.compareTo(0L) + 35616).toChar(),
                            View.combineMeasuredStates(0, 0) + 37
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1434593025, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
        }

        @JvmStatic
        fun lookupValue(value: Int): Int {
            try {
                val args = arrayOf<Any?>(value)
                var method = ReflectionCache.methodCache.get(-420434226)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val elapsedRealtime1 = SystemClock.elapsedRealtime()
                    val cls = ReflectionCache.loadClass(
                        elapsedRealtime.compareTo(0L) + 2998,
                        (elapsedRealtime1.compareTo(0L) + 59854).toChar(),
                        TextUtils.indexOf("", "", 0) + 45
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(zero, zero.toShort(), zero, name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-420434226, method)
                }
                return (method as Method).invoke(null, *args) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }

        // Builds a reflection member name from keyBytes into result[0].
        private fun decodeBytes(count: Byte, keyIndex: Short, seed: Byte, result: Array<Any?>) {
            val length = count * 2 + 1
            val key = keyBytes
            var position = 3 - keyIndex * 2
            var value = seed * 4 + 104
            val collector = ByteArray(length)
            var index: Int
            if (key == null) {
                value += length
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                collector[index] = value.toByte()
                if (next == length) {
                    result[0] = String(collector, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += key!![position]
                index = next
            }
        }
    }

    fun toMap(): Map<String, Any?> {
        stateNext = (stateBase + 69) % 128
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val first = arrayOfNulls<Any>(1)
        decryptString(null, null, elapsedCpuTime.compareTo(0L) + 126, "", first)
        val pair = (first[0] as String).intern() to closedSession
        val myTid = Process.myTid()
        val second = arrayOfNulls<Any>(1)
        decryptString(null, null, 127 - (myTid shr 22), "", second)
        val map: Map<String, Any?> = mapOf(pair, (second[0] as String).intern() to toMaps(pages))
        stateNext = (stateBase + 67) % 128
        return map
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionPagesInfo) {
            stateBase = (stateNext + 111) % 128
            return false
        }
        if (closedSession != other.closedSession) {
            stateBase = (stateNext + 1) % 128
            return false
        }
        if (pages != other.pages) {
            stateNext = (stateBase + 31) % 128
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        stateNext = (stateBase + 77) % 128
        val closed = closedSession
        val result: Int
        if ((if (closed == null) 85 else 96) != 96) {
            result = 0
        } else {
            result = closed.hashCode()
            stateBase = (stateNext + 21) % 128
        }
        val pageList = pages
        return result * 31 + (pageList?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
        val prefix = arrayOfNulls<Any>(1)
        decryptString(null, null, 126 - bitsPerPixel, "", prefix)
        val head = (prefix[0] as String).intern()
        val closed = closedSession.toString()
        val indexOf = TextUtils.indexOf("", '0')
        val separator = arrayOfNulls<Any>(1)
        decryptString(null, null, 126 - indexOf, "", separator)
        val text = head + closed + (separator[0] as String).intern() + pages + ""
        stateBase = (stateNext + 111) % 128
        return text
    }
}
