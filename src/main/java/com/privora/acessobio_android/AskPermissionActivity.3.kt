package com.privora.acessobio_android

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.LocationUtils1
import support.RNFusedLocationModule
import support.locationToMap
import support.peekAvailableContext

/**
 * Static decoding helpers whose tables and counters live in the companion object, so every
 * instance shares one copy of them.
 */
class AskPermissionActivity : peekAvailableContext() {
    companion object {
        private var byteBufferL: ByteArray? = null
        private var classCounter = 0
        private var charBufferH8: CharArray? = null
        private var counterQ = 0
        private var index12: Int = 0
        private var activityOffset: Int = 0
        private var execFlagB: Boolean = false
        private var counterR: Int = 0
        private var index13: Int = 0
        private var counterS: Int = 0
        private var execFlagA: Boolean = false
        private var encodedShorts: ShortArray? = null

        /**
         * Writes the decoded string into attributeNames[0]. The path depends on the flags:
         * execFlagA reads byteArray, execFlagB reads charArray, and otherwise intArray is used.
         * Each path walks its source from the end to the start.
         */
        private fun decodeCharTable(charArray: CharArray?, byteArray: ByteArray?, intArray: IntArray?, i: Int, attributeNames: Array<Any?>) {
            2 % 2
            val locationUtils = locationToMap()
            var localCharArray = charBufferH8
            // A null charBufferH8 skips this remapping. When present, each char goes through the
            // resolved method into a fresh array, so the static table itself is never overwritten.
            if (localCharArray != null) {
                // index12 and index13 are kept in 0..127 by the % 128 after each step.
                val step = index12 + 101
                index13 = step % 128
                step % 2
                val length = localCharArray.size
                val charArrayMemory = CharArray(length)
                for (k in 0 until length) {
                    val ch = localCharArray[k]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(ch.code)
                        // Reflective lookups are cached by key
                        var method = RNFusedLocationModule.methodCache.get(-539841792)
                        // The lookup and getMethod run only on the first call for this key; later
                        // calls reuse the cached Method.
                        if (method == null) {
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cls = RNFusedLocationModule.resolveClass(49
                                    - (if (convertQuartSecToDecDegrees > 0.0) 1
                                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                                    (TextUtils.indexOf("", "", 0, 0) + 15409).toChar(),
                                    1630 - TextUtils.lastIndexOf("", '0', 0)) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameOut = arrayOfNulls<Any>(1)
                            // The method name is not a literal; resolveMethodName places it in
                            // nameOut[0], which must hold a String or the cast fails.
                            resolveMethodName(b.toInt(), b1, (b1.toInt() or 0x10).toByte(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            RNFusedLocationModule.methodCache.put(-539841792, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (localThrowable: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause surfaces the real exception, or the wrapper itself if it has
                        // none.
                        throw localThrowable.cause ?: localThrowable
                    }
                    charArrayMemory[k] = charValue
                }
                localCharArray = charArrayMemory
            }
            val offset = activityOffset
            val shift: Int
            try {
                val args = arrayOf<Any?>(offset)
                var method = RNFusedLocationModule.methodCache.get(919306040)
                if (method == null) {
                    method = (RNFusedLocationModule.resolveClass(View.combineMeasuredStates(0, 0) + 24,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 28583).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 118) as Class<*>).getMethod("b", Int::class.javaPrimitiveType)
                    RNFusedLocationModule.methodCache.put(919306040, method)
                }
                // The shift returned here is subtracted from every output char in all three paths.
                shift = (method as Method).invoke(null, *args) as Int
            } catch (localThrowable: Throwable) {
                throw localThrowable.cause ?: localThrowable
            }
            if (execFlagA) {
                val step = index12 + 71
                index13 = step % 128
                step % 2
                // byteArray must be non-null when execFlagA is set, or this throws
                // NullPointerException.
                locationUtils.length = byteArray!!.size
                val charArrayMemory = CharArray(locationUtils.length)
                locationUtils.index = 0
                while (locationUtils.index < locationUtils.length) {
                    // With length 3, index 0 reads byteArray[2]. Bytes are signed, so byteArray[j]
                    // + i must stay within 0 until localCharArray.size, or the access throws.
                    charArrayMemory[locationUtils.index] =
                            localCharArray!![byteArray[locationUtils.length - 1 - locationUtils.index] + i] - shift
                    try {
                        // The loop body never increments locationUtils.index itself, so the loop
                        // ends only if this call advances it.
                        val args = arrayOf<Any?>(locationUtils, locationUtils)
                        var method = RNFusedLocationModule.methodCache.get(-283537815)
                        if (method == null) {
                            method = (RNFusedLocationModule.resolveClass(TextUtils.indexOf("", "", 0, 0) + 28,
                                    (ExpandableListView.getPackedPositionChild(0L) + 45681).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 183) as Class<*>)
                                    .getMethod("e", Any::class.java, Any::class.java)
                            RNFusedLocationModule.methodCache.put(-283537815, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (localThrowable: Throwable) {
                        throw localThrowable.cause ?: localThrowable
                    }
                }
                val out = String(charArrayMemory)
                val next = index13 + 97
                index12 = next % 128
                next % 2
                attributeNames[0] = out
                return
            }
            if (execFlagB) {
                // charArray must be non-null on this path. Here i is subtracted from the char code
                // instead of added.
                locationUtils.length = charArray!!.size
                val charArrayMemory = CharArray(locationUtils.length)
                locationUtils.index = 0
                while (locationUtils.index < locationUtils.length) {
                    charArrayMemory[locationUtils.index] =
                            localCharArray!![charArray[locationUtils.length - 1 - locationUtils.index].code - i] - shift
                    try {
                        val args = arrayOf<Any?>(locationUtils, locationUtils)
                        var method = RNFusedLocationModule.methodCache.get(-283537815)
                        if (method == null) {
                            method = (RNFusedLocationModule.resolveClass(28 - Color.red(0),
                                    (45680 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 182) as Class<*>)
                                    .getMethod("e", Any::class.java, Any::class.java)
                            RNFusedLocationModule.methodCache.put(-283537815, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (localThrowable: Throwable) {
                        throw localThrowable.cause ?: localThrowable
                    }
                }
                val out = String(charArrayMemory)
                val next = index13 + 101
                index12 = next % 128
                next % 2
                attributeNames[0] = out
                return
            }
            // Unlike the flag paths, this fallback advances the index itself through position
            // rather than through a reflective call.
            var position = 0
            // With neither flag set, intArray must be non-null.
            locationUtils.length = intArray!!.size
            val charArrayMemory = CharArray(locationUtils.length)
            while (true) {
                locationUtils.index = position
                if (locationUtils.index >= locationUtils.length) {
                    break
                }
                val step = index13 + 73
                index12 = step % 128
                step % 2
                charArrayMemory[locationUtils.index] =
                        localCharArray!![intArray[locationUtils.length - 1 - locationUtils.index] - i] - shift
                position = locationUtils.index + 1
            }
            attributeNames[0] = String(charArrayMemory)
        }

        /**
         * Builds the result in neighboursCellLocation and stores it in attributeNames[0]. The
         * string stays empty when the derived count is zero or negative.
         */
        private fun decodeByteTable(i: Int, i1: Int, i2: Int, b: Byte, s: Short, attributeNames: Array<Any?>) {
            2 % 2
            val samplingrate = LocationUtils1()
            val neighboursCellLocation = StringBuilder()
            val dcsbits = counterS
            var count: Int
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = dcsbits
                args[0] = i
                var method = RNFusedLocationModule.methodCache.get(1503128017)
                if (method == null) {
                    val classIndex = 15 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val minVolume = AudioTrack.getMinVolume()
                    method = (RNFusedLocationModule.resolveClass(classIndex,
                            (14798 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                            85 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>)
                            .getMethod("A", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    RNFusedLocationModule.methodCache.put(1503128017, method)
                }
                // count comes from "A"(i, counterS). A result of -1 marks the length as absent,
                // which switches on the derivation below.
                count = (method as Method).invoke(null, *args) as Int
            } catch (localThrowable: Throwable) {
                throw localThrowable.cause ?: localThrowable
            }
            val computed: Int
            // computed later also adds 1 to the start index, so a derived length starts reading
            // one slot further along.
            if (count == -1) {
                computed = 1
            } else {
                computed = 0
            }
            // No stored length: derive it from the tables
            if (computed != 0) {
                var bytes = byteBufferL
                if (bytes != null) {
                    val length = bytes.size
                    val copy = ByteArray(length)
                    for (k in 0 until length) {
                        val value = bytes[k]
                        val byteValue: Byte
                        try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = RNFusedLocationModule.methodCache.get(-137655449)
                            if (method == null) {
                                val classIndex = (ViewConfiguration.getScrollBarSize() shr 8) + 23
                                val c = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val cls = RNFusedLocationModule.resolveClass(classIndex, c,
                                        2021 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)) as Class<*>
                                val b2: Byte = 0
                                val b3: Byte = b2
                                val nameOut = arrayOfNulls<Any>(1)
                                resolveMethodName(b2.toInt(), b3, b3, nameOut)
                                method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                RNFusedLocationModule.methodCache.put(-137655449, method)
                            }
                            byteValue = (method as Method).invoke(null, *args) as Byte
                        } catch (localThrowable: Throwable) {
                            throw localThrowable.cause ?: localThrowable
                        }
                        copy[k] = byteValue
                    }
                    bytes = copy
                }
                // If byteBufferL is null, the length is read from encodedShorts instead, which
                // must then be non-null.
                if (bytes != null) {
                    val step = index13 + 125
                    index12 = step % 128
                    val value: Int
                    // The parity of step selects the formula, so the index12/index13 counters
                    // influence the decoded length.
                    if (step % 2 != 0) {
                        val table = byteBufferL
                        val offsetKey = counterR
                        val position: Int
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = offsetKey
                            args[0] = i2
                            var method = RNFusedLocationModule.methodCache.get(1503128017)
                            if (method == null) {
                                method = (RNFusedLocationModule.resolveClass((ViewConfiguration.getFadingEdgeLength()
                                        shr 16) + 15,
                                        (14797 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                        TextUtils.indexOf("", "", 0) + 85) as Class<*>)
                                        .getMethod("A", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                RNFusedLocationModule.methodCache.put(1503128017, method)
                            }
                            position = (method as Method).invoke(null, *args) as Int
                        } catch (localThrowable: Throwable) {
                            throw localThrowable.cause ?: localThrowable
                        }
                        value = (table!![position] / 1505717348263290990L).toInt().toByte() %
                                (counterS.toLong() xor 0x14e561f35b60686eL).toInt()
                    } else {
                        val table = byteBufferL
                        val offsetKey = counterR
                        val position: Int
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = offsetKey
                            args[0] = i2
                            var method = RNFusedLocationModule.methodCache.get(1503128017)
                            if (method == null) {
                                method = (RNFusedLocationModule.resolveClass((ViewConfiguration.getPressedStateDuration()
                                        shr 16) + 15, (14797 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                        TextUtils.indexOf("", "", 0) + 85) as Class<*>)
                                        .getMethod("A", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                RNFusedLocationModule.methodCache.put(1503128017, method)
                            }
                            position = (method as Method).invoke(null, *args) as Int
                        } catch (localThrowable: Throwable) {
                            throw localThrowable.cause ?: localThrowable
                        }
                        value = (table!![position].toLong() xor 0x14e561f35b60686eL).toInt().toByte() +
                                (counterS.toLong() xor 0x14e561f35b60686eL).toInt()
                    }
                    // Narrowing through toByte keeps only the low 8 bits, so a derived length from
                    // the byte table lies in -128..127. A negative value yields an empty result.
                    count = value.toByte().toInt()
                } else {
                    count = ((encodedShorts!![i2 + (counterR.toLong() xor 0x14e561f35b60686eL).toInt()].toLong()
                            xor 0x14e561f35b60686eL).toInt().toShort() +
                            (counterS.toLong() xor 0x14e561f35b60686eL).toInt()).toShort().toInt()
                }
            }
            // Nothing is decoded for count <= 0, and attributeNames[0] receives an empty string.
            if (count > 0) {
                var step = index13
                val next = step + 77
                index12 = next % 128
                next % 2
                // The start index counts back from the far end of the entry. With count 5, i2 10
                // and the key term 0, start is 13, or 14 when the length was derived.
                val start = i2 + count - 2 + (counterR.toLong() xor 0x14e561f35b60686eL).toInt()
                val adjust: Int
                if ((computed xor 1) != 0) {
                    adjust = 0
                } else {
                    step += 59
                    index12 = step % 128
                    step % 2
                    adjust = 1
                }
                samplingrate.index = start + adjust
                val qValue = counterQ
                val result: Any?
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = neighboursCellLocation
                    args[2] = qValue
                    args[1] = i1
                    args[0] = samplingrate
                    var method = RNFusedLocationModule.methodCache.get(1803158574)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = RNFusedLocationModule.resolveClass((if (convertQuartSecToDecDegrees > 0.0)
                            1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 52,
                                (Color.rgb(0, 0, 0) + 16777216).toChar(), TextUtils.lastIndexOf("", '0', 0, 0) + 1731) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        val nameOut = arrayOfNulls<Any>(1)
                        resolveMethodName(b1.toInt(), b2, (b2.toInt() or 0x1b).toByte(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java)
                        RNFusedLocationModule.methodCache.put(1803158574, method)
                    }
                    // The call must return a StringBuilder; the first char is appended to that
                    // returned builder and later chars to neighboursCellLocation.
                    result = (method as Method).invoke(null, *args)
                } catch (localThrowable: Throwable) {
                    throw localThrowable.cause ?: localThrowable
                }
                (result as StringBuilder).append(samplingrate.current)
                // Each later char is computed from the previous one, so decoding is a chain. A
                // wrong entry corrupts every char after it.
                samplingrate.previous = samplingrate.current
                // As above, a fresh copy is made so the shared byteBufferL table is never changed
                // in place.
                var bytes = byteBufferL
                if (bytes != null) {
                    val length = bytes.size
                    val copy = ByteArray(length)
                    for (k in 0 until length) {
                        val counterStep = index12 + 29
                        index13 = counterStep % 128
                        counterStep % 2
                        copy[k] = (bytes[k].toLong() xor 0x14e561f35b60686eL).toInt().toByte()
                    }
                    bytes = copy
                }
                val hasBytes = if (bytes != null) 1 else 0
                // counter starts at 1 because the first char was already appended. With count 4,
                // the loop adds 3 more chars.
                samplingrate.counter = 1
                while (samplingrate.counter < count) {
                    if (hasBytes != 0) {
                        val counterStep = index12 + 91
                        index13 = counterStep % 128
                        val code: Int
                        // An even counterStep halves samplingrate.index instead of decrementing
                        // it, so the parity sequence decides which table slots are read.
                        if (counterStep % 2 == 0) {
                            val table = byteBufferL
                            val current = samplingrate.index
                            samplingrate.index = current shr 1
                            val b1 = (table!![current] - 1505717348263290990L).toInt().toByte()
                            code = samplingrate.previous.code % ((b1 * s).toByte().toInt() xor b.toInt())
                        } else {
                            // Reads at the current index and then decrements it, so the table is
                            // consumed backwards from start.
                            val b1 = (byteBufferL!![samplingrate.index--].toLong() xor 0x14e561f35b60686eL).toInt().toByte()
                            code = samplingrate.previous.code + ((b1 + s).toByte().toInt() xor b.toInt())
                        }
                        samplingrate.current = code.toChar()
                    } else {
                        // Without a byte table, chars come from encodedShorts, which must be
                        // non-null, walked backwards in the same way.
                        val s3 = (encodedShorts!![samplingrate.index--].toLong() xor 0x14e561f35b60686eL).toInt().toShort()
                        samplingrate.current = (samplingrate.previous.code + ((s3 + s).toShort().toInt() xor b.toInt())).toChar()
                    }
                    neighboursCellLocation.append(samplingrate.current)
                    samplingrate.previous = samplingrate.current
                    samplingrate.counter++
                    val loopStep = index13 + 25
                    index12 = loopStep % 128
                    loopStep % 2
                }
            }
            // Written even when the loop never ran, so callers always find a String in
            // attributeNames[0].
            attributeNames[0] = neighboursCellLocation.toString()
        }
    }
}
