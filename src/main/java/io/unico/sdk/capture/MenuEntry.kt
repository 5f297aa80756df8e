/*
 * Holds a menu entry's label, group id, item id, order and title, and gives value equality,
 * hashing and a text form over all five. The companion keeps shared counters that accessors,
 * equals and hashCode update modulo 128 as they run, so those members write static state even
 * while only reading fields. toString builds its text from fragments produced by decode, which
 * reads encodedChars and resolves its helper methods by reflection through ReflectionCache. Each
 * Method is cached under a fixed int key, so lookup happens once per key. decodeName supplies
 * method names for those lookups from nameBytes.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

class MenuEntry(
    private val label: String,
    private val groupId: Int,
    private val itemId: Int,
    private val order: Int,
    private val title: String,
) {
    companion object {
        /**
         * Source bytes for decodeName, set by initNameBytes during companion initialization.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        private var decodeCounter: Int = 0
        private var decodeStep: Int = 0
        /**
         * flowCounter and flowStep are shared by every instance through the companion; each update
         * is (value + constant) % 128 from a value already in 0..127, so both stay in that range.
         */
        private var flowCounter: Int = 0
        private var flowStep: Int = 0
        private var encodedChars: CharArray = charArrayOf()
        private var decodeKey: Long = 0L

        /**
         * Runs once when the companion is first used, so nameBytes and the counters are set before
         * any decode, decodeName or accessor call reads them.
         */
        init {
            initNameBytes()
            decodeCounter = 0
            decodeStep = 1
            flowCounter = 0
            flowStep = 1
            encodedChars = charArrayOf()
            decodeKey = 3413475289153890062L
        }

        @JvmStatic
        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 118
        }

        @JvmStatic
        fun readTitle(args: Array<Any?>, seed: Int, mask: Int, hash: Int): Any? {
            // Only args[0] is read, and it must be a MenuEntry or the cast throws
            // ClassCastException.
            val entry = args[0] as MenuEntry
            val counter = flowCounter
            flowStep = (counter + 93) % 128
            val title = entry.title
            flowStep = (counter + 65) % 128
            return title
        }

        /**
         * Decodes [length] characters of [encodedChars] starting at [offset], using methods
         * resolved by reflection and cached in [ReflectionCache.methods].
         */
        @JvmStatic
        private fun decode(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // The cursor is the loop index for both passes; besides the resets to zero, it is only
            // changed by the reflective call that receives it.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val slot = cursor.position
                val encoded = encodedChars[offset + cursor.position]
                val charValue = try {
                    // The Method is resolved once and reused from the cache for later characters
                    // and later decode calls.
                    var method = ReflectionCache.methods[-1954120275]
                    if (method == null) {
                        val classId = 412 - Color.alpha(0)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = ReflectionCache.loadClass(
                            classId,
                            pointLength.compareTo(0.0f).toChar(),
                            scrollFriction.compareTo(0.0f) + 43
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, one, (-one).toShort(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-1954120275] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the target's own
                    // exception, falling back to the caught one when there is no cause.
                    throw e.cause ?: e
                }
                // The second helper takes the first result together with this position, the shared
                // decodeKey and the key character's code.
                val index = cursor.position.toLong()
                val seed = decodeKey
                val decoded = try {
                    var method = ReflectionCache.methods[472202916]
                    if (method == null) {
                        val classId = (ViewConfiguration.getFadingEdgeLength() shr 16) + 186
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ReflectionCache.loadClass(
                            classId,
                            (1 - uptimeMillis.compareTo(0L)).toChar(),
                            39 - zoomControlsTimeout.compareTo(0L)
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[472202916] = method
                    }
                    (method as Method).invoke(null, charValue, index, seed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The slot was captured before the cursor moves, so each position receives exactly
                // one result.
                values[slot] = decoded
                try {
                    var method = ReflectionCache.methods[-1691766329]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            1425 - Color.alpha(0),
                            (KeyEvent.normalizeMetaState(0) + 41065).toChar(),
                            54 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, zero, (zero - 1).toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1691766329] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCounter = (decodeStep + 99) % 128
            }
            // Second pass: each long is narrowed to Int and then to Char, keeping its low 16 bits;
            // for example 0x10041 becomes 65601 and then the char with code 0x41.
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                decodeStep = (decodeCounter + 29) % 128
                chars[cursor.position] = values[cursor.position].toInt().toChar()
                try {
                    // Uses the same cache key as the first pass, so the method found there is
                    // normally reused and this lookup block is skipped.
                    var method = ReflectionCache.methods[-1691766329]
                    if (method == null) {
                        val classId = 1425 - TextUtils.getTrimmedLength("")
                        val marker = (41065 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = ReflectionCache.loadClass(
                            classId,
                            marker,
                            elapsedRealtimeNanos.compareTo(0L) + 53
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, zero, (zero - 1).toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1691766329] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is handed back through out[0] rather than a return value; callers read
            // and cast that slot.
            out[0] = String(chars)
        }

        /**
         * Decodes a reflective method name from [nameBytes].
         */
        @JvmStatic
        private fun decodeName(lengthSeed: Byte, valueSeed: Byte, offsetSeed: Short, out: Array<Any?>) {
            // position is incremented before each read, so the first byte read from source is at
            // offsetSeed + 5.
            var position = offsetSeed + 4
            val scaledLength = lengthSeed * 3
            val source = nameBytes
            var value = 102 - valueSeed * 3
            // The output length is 1 - 3 * lengthSeed; with lengthSeed 0 the array holds one byte
            // and last is 0, so the loop writes value once and returns without reading source.
            // Longer output needs a negative lengthSeed, after which each step subtracts the next
            // source byte from value.
            val result = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            val written: Int
            if (source == null) {
                value = last + -position
                written = 0
            } else {
                written = 0
            }
            var current = written
            while (true) {
                result[current] = value.toByte()
                if (current == last) {
                    // Each byte is masked with 0xff so it maps to a char code in 0..255 instead of
                    // a negative value.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                val next = source!![position]
                current++
                value += -next
            }
        }
    }

    fun label(): String {
        // Whether the label is returned depends on the parity of flowCounter + 77; with
        // flowCounter 0 the step is 77, odd, so it is returned.
        val step = flowCounter + 77
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return label
    }

    fun groupId(): Int {
        val step = flowCounter + 55
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return groupId
    }

    fun itemId(): Int {
        // flowCounter is written twice from the same flowStep snapshot, so only (flowStep + 51) %
        // 128 remains afterwards.
        val current = flowStep
        flowCounter = (current + 55) % 128
        val value = itemId
        val step = current + 51
        flowCounter = step % 128
        if (step % 2 != 0) {
            val unused = 9 / 0
        }
        return value
    }

    fun order(): Int {
        // Chains the counters: flowStep becomes (flowCounter + 123) % 128 and flowCounter is
        // derived from that new value; starting from flowCounter 0 they end as 123 and 4.
        val step = (flowCounter + 123) % 128
        flowStep = step
        val value = order
        flowCounter = (step + 9) % 128
        return value
    }

    fun title(): String {
        // Goes through the companion's readTitle with this entry as args[0] and casts the result
        // back to String.
        return readTitle(arrayOf(this), 1489685721, -1489685721, System.identityHashCode(this)) as String
    }

    override fun equals(`object`: Any?): Boolean {
        // After the identity check, the five fields are compared in order and the first mismatch
        // returns false, so title is compared only when the other four match.
        if (this === `object`) return true
        if (`object` is MenuEntry) {
            if (label == `object`.label) {
                if (groupId != `object`.groupId) {
                    flowCounter = (flowStep + 17) % 128
                    return false
                }
                if (itemId != `object`.itemId) {
                    flowStep = (flowCounter + 85) % 128
                    return false
                }
                if (order != `object`.order) {
                    flowCounter = (flowStep + 47) % 128
                    return false
                }
                if (title != `object`.title) {
                    flowCounter = (flowStep + 59) % 128
                    return false
                }
                return true
            }
            // Reached only when the labels differ; a non-MenuEntry argument skips this counter
            // update and returns false directly.
            flowStep = (flowCounter + 7) % 128
        }
        return false
    }

    override fun hashCode(): Int {
        flowStep = (flowCounter + 113) % 128
        val labelHash = label.hashCode()
        val titleHash = title.hashCode()
        flowCounter = (flowStep + 43) % 128
        // Combines the same five fields that equals compares, so equal entries hash alike; Int
        // arithmetic wraps on overflow. For example, labelHash 1 with every other part 0 gives
        // 31^4 = 923521.
        return (((labelHash * 31 + groupId) * 31 + itemId) * 31 + order) * 31 + titleHash
    }

    override fun toString(): String {
        // Each key, offset and length passed to decode is computed from platform query results at
        // run time, and each decoded fragment is interned.
        val prefixKey = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val lastIndex = TextUtils.lastIndexOf("", '0', 0, 0)
        val prefixOut = arrayOfNulls<Any>(1)
        decode(prefixKey, 1 - zoomControlsTimeout.compareTo(0L), 35 - lastIndex, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        // Fields are read directly rather than through the accessors, so building the text does
        // not step the shared counters until the end.
        val label = this.label
        val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
        val groupIdKey = (23918 - zoomControlsTimeout1.compareTo(0L)).toChar()
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val normalizeMetaState = KeyEvent.normalizeMetaState(0)
        val groupIdOut = arrayOfNulls<Any>(1)
        decode(groupIdKey, elapsedCpuTime.compareTo(0L) + 35, 18 - normalizeMetaState, groupIdOut)
        val beforeGroupId = (groupIdOut[0] as String).intern()
        val groupId = this.groupId
        val itemIdKey = View.resolveSizeAndState(0, 0, 0).toChar()
        val maxKeyCode = KeyEvent.getMaxKeyCode()
        val zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout()
        val itemIdOut = arrayOfNulls<Any>(1)
        decode(itemIdKey, (maxKeyCode shr 16) + 54, zoomControlsTimeout2.compareTo(0L) + 18, itemIdOut)
        val beforeItemId = (itemIdOut[0] as String).intern()
        val itemId = this.itemId
        val orderKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
        val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
        val maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize()
        val orderOut = arrayOfNulls<Any>(1)
        decode(orderKey, 73 - (keyRepeatDelay shr 16), (maximumDrawingCacheSize shr 24) + 14, orderOut)
        val beforeOrder = (orderOut[0] as String).intern()
        val order = this.order
        val titleKey = (-16777216 - Color.rgb(0, 0, 0)).toChar()
        val myPid = Process.myPid()
        val indexOf = TextUtils.indexOf("", '0', 0)
        val titleOut = arrayOfNulls<Any>(1)
        decode(titleKey, (myPid shr 22) + 87, indexOf + 10, titleOut)
        // Fragments and field values alternate: a decoded fragment precedes each of the five
        // fields, and ")" closes the text.
        val text = prefix + label + beforeGroupId + groupId + beforeItemId + itemId +
            beforeOrder + order + (titleOut[0] as String).intern() + title + ")"
        // The final parity check on flowCounter + 119 decides whether the text is returned; with
        // flowCounter 0 the step is 119, odd, so it is.
        val step = flowCounter + 119
        flowStep = step % 128
        if (step % 2 == 0) {
            val unused = 94 / 0
        }
        return text
    }
}
