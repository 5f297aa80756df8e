/*
 * Defines a sealed base class with one mutable string field, and a singleton subclass whose two
 * constructor strings are built when the class initialises, by a private Decoder object. Decoder's
 * init fills its key fields and tables before firstText and secondText run. Each of those two
 * methods turns platform-call results into arguments for decodeString, which rebuilds a string one
 * character at a time from a table and then interns it. decodeString resolves three helper methods
 * by reflection through setAspectRatio and caches each Method in setAspectRatio.valueOf under a
 * fixed int key, so the class lookup and name building happen only on a cache miss.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

sealed class setLongClickable(
    @JvmField var onUserClosedCameraManually: String,
    sessionName: String
) {

    internal object onSystemChangedTypeCameraTimeoutFaceInference {
        @JvmStatic
        fun onSystemClosedCameraTimeoutSession(): String = setLongClickable.Companion.AcessoBioListener()

        @JvmStatic
        fun onErrorAcessoBio(): String = setLongClickable.Companion.onSystemChangedTypeCameraTimeoutFaceInference()
    }

    companion object {
        @Deprecated("") @JvmField var onSystemClosedCameraTimeoutSession: String? = null
        @Deprecated("") @JvmField var onErrorAcessoBio: String? = null

        /**
         * Reading either lateinit property before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        @Deprecated("")
        private lateinit var insertLogoUnico: String

        @Deprecated("")
        private lateinit var dpToPx: String
    }

    /**
     * The superclass arguments are evaluated while this object initialises, so Decoder's init runs
     * first and both strings exist before the super constructor stores the first one.
     */
    object onErrorAcessoBio : setLongClickable(Decoder.firstText(), Decoder.secondText()) {

        init {
            // This runs after the super constructor, and stepIndex is still 0 here, so
            // nextStepIndex becomes (0 + 125) % 128 = 125.
            Decoder.nextStepIndex = (Decoder.stepIndex + 125) % 128
        }

        // Holds the encoded tables; kept apart so they are loaded before the decoded strings
        // are needed for the super constructor call.
        private object Decoder {
            /**
             * decodeString reassigns cursorA and cursorB, each as the other plus a constant modulo
             * 128, so after the first update both stay in 0..127.
             */
            private var cursorA = 0
            private var cursorB = 1
            var nextStepIndex = 1
            var stepIndex = 0
            /**
             * shortKeyTable supplies characters when logoBytes is null. keyHeight and keyStatus
             * are XORed with the same 64-bit mask before use, while keyWidth is passed unchanged
             * to the third helper.
             */
            private var shortKeyTable: ShortArray? = null
            private var keyHeight: Int = 0
            private var keyWidth: Int = 0
            private var keyStatus: Int = 0
            @Suppress("unused")
            private var keyOffset: Int = 0
            private var keyBytes: ByteArray? = null

            private var logoBytes: ByteArray? = null

            /**
             * initKeys must run before decodeMethodName reads keyBytes, and initTables must run
             * before decodeString reads logoBytes and the key fields. The cursor resets between
             * the two calls restore the starting values declared above.
             */
            init {
                initKeys()
                cursorA = 0
                cursorB = 1
                nextStepIndex = 1
                stepIndex = 0
                initTables()
            }

            /**
             * Each argument is folded down from a platform call: the zoom timeout and the CPU time
             * become their sign (-1, 0 or 1), the tap timeout is shifted right 16 bits, and
             * Color.blue(0) is 0. So for a positive zoom timeout, b is 1 - 1 = 0.
             */
            fun firstText(): String {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val b = (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toByte()
                val blue = Color.blue(0)
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val s = (ViewConfiguration.getTapTimeout() shr 16).toShort()
                val capsMode = TextUtils.getCapsMode("", 0, 0)
                val obj = arrayOfNulls<Any>(1)
                decodeString(
                    b,
                    blue + 1706296902,
                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1705355934,
                    s,
                    capsMode + 1481858449,
                    obj)
                // intern() returns the pooled instance, so equal decoded strings share one object.
                return (obj[0] as String).intern()
            }

            /**
             * For any positive uptime the sign is 1, so b becomes 0. The remaining values are
             * shifted or raw platform results added to, or subtracted from, fixed bases.
             */
            fun secondText(): String {
                val uptimeMillis = SystemClock.uptimeMillis()
                val b = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toByte()
                val scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay()
                val deadChar = KeyEvent.getDeadChar(0, 0)
                val s = View.resolveSize(0, 0).toShort()
                val indexOf = TextUtils.indexOf("", '0', 0, 0)
                val obj = arrayOfNulls<Any>(1)
                decodeString(
                    b,
                    (scrollDefaultDelay shr 16) + 1706296928,
                    -1705355213 - deadChar,
                    s,
                    indexOf + 1481858429,
                    obj)
                return (obj[0] as String).intern()
            }

            // Decodes one encoded string constant into arr[0].
            private fun decodeString(
                b: Byte, offset: Int, lengthKey: Int, charShift: Short, n: Int, arr: Array<Any?>) {
                // longitude carries state between the reflective helper and the character loop:
                // its counter, read position, previous-character and current-character fields are
                // all read and written below.
                val longitude = getLongitude()
                val sb = StringBuilder()
                val status = keyStatus
                // The first helper is called with lengthKey and keyStatus, and its Int result is
                // used as the string length. A result of -1 makes the code read the length from a
                // table instead.
                var length: Int = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = status
                    args[0] = lengthKey
                    // On a cache miss, the class comes from
                    // setAspectRatio.onUserClosedCameraManually and the name from
                    // decodeMethodName, and the Method is then stored under this key so later
                    // calls skip both steps. The table branch below repeats the same key and
                    // lookup.
                    var method = setAspectRatio.valueOf.get(-1125839853)
                    if (method == null) {
                        val classKey = (ViewConfiguration.getEdgeSlop() shr 16) + 778
                        val classChar = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = setAspectRatio.onUserClosedCameraManually(classKey, classChar,
                            66 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)) as Class<*>
                        val zero = 0.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero, zero, zero.toInt(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        setAspectRatio.valueOf.put(-1125839853, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (t: Throwable) {
                    // Reflection wraps the helper's exceptions in InvocationTargetException, so
                    // rethrowing the cause gives the caller the helper's own exception.
                    throw t.cause ?: t
                }
                // flag is 1 only when the length came back as -1, and it is later added to the
                // starting read position.
                val flag = if (length == -1) 1 else 0
                if (flag != 0) {
                    cursorA = (cursorB + 17) % 128
                    // Each byte of logoBytes goes through a second reflective helper into a new
                    // array, and logoBytes itself is left unchanged. Whether this copy is null
                    // decides which branch below computes the length.
                    var bArr = logoBytes
                    if (bArr != null) {
                        val size = bArr.size
                        val bArr2 = ByteArray(size)
                        for (i2 in 0 until size) {
                            val raw = bArr[i2]
                            val value = try {
                                val args = arrayOf<Any?>(raw.toInt())
                                var method = setAspectRatio.valueOf.get(1596591555)
                                if (method == null) {
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val cls = setAspectRatio.onUserClosedCameraManually(
                                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1928,
                                        (53091 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                        View.getDefaultSize(0, 0) + 40) as Class<*>
                                    val zero = 0.toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMethodName(zero, zero, (zero.toInt() or 0x37).toByte().toInt(), name)
                                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    setAspectRatio.valueOf.put(1596591555, method)
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            bArr2[i2] = value
                        }
                        bArr = bArr2
                    }
                    if (bArr != null) {
                        val bArr3 = logoBytes
                        val height = keyHeight
                        val index = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = height
                            args[0] = offset
                            var method = setAspectRatio.valueOf.get(-1125839853)
                            if (method == null) {
                                val cls = setAspectRatio.onUserClosedCameraManually(
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 778,
                                    (-1 - android.os.Process.getGidForName("")).toChar(),
                                    TextUtils.indexOf("", "", 0, 0) + 66) as Class<*>
                                val zero = 0.toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(zero, zero, zero.toInt(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                setAspectRatio.valueOf.put(-1125839853, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        // The length is one logoBytes entry plus keyStatus, both unmasked with the
                        // same XOR mask and narrowed to Byte, so it lies in -128..127.
                        length = ((bArr3!![index].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte() +
                                (keyStatus.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toByte().toInt()
                    } else {
                        // When logoBytes is null, the length comes instead from shortKeyTable, at
                        // offset plus the unmasked keyHeight, and is narrowed to Short.
                        length = ((shortKeyTable!![offset + (keyHeight.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()].toLong()
                                xor 0x4d8aeaa8b91b82eeL).toInt().toShort() +
                                (keyStatus.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
                    }
                }
                // A length of 0 or less skips decoding, so arr[0] becomes an empty string.
                if (length > 0) {
                    cursorB = (cursorA + 57) % 128
                    // The read position starts at the highest table index the loop will read. For
                    // example, if offset plus the unmasked keyHeight is 100, length is 5 and flag
                    // is 0, the position is 103 and the loop reads indices 103, 102, 101 and 100.
                    longitude.onSystemChangedTypeCameraTimeoutFaceInference = offset + length - 2 +
                            (keyHeight.toLong() xor 0x4d8aeaa8b91b82eeL).toInt() + flag
                    val width = keyWidth
                    // The third helper receives the state object, n, keyWidth and the builder, and
                    // its return value is cast to StringBuilder. longitude.onErrorAcessoBio is
                    // then appended and becomes the previous character that seeds the loop.
                    val appended = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = sb
                        args[2] = width
                        args[1] = n
                        args[0] = longitude
                        var method = setAspectRatio.valueOf.get(1493736226)
                        if (method == null) {
                            val classKey = TextUtils.lastIndexOf("", '0', 0, 0) + 1034
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val cls = setAspectRatio.onUserClosedCameraManually(classKey,
                                (35043 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 60) as Class<*>
                            val zero = 0.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero, (zero.toInt() or 0x35).toByte().toInt(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java)
                            setAspectRatio.valueOf.put(1493736226, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    (appended as StringBuilder).append(longitude.onErrorAcessoBio)
                    longitude.onSystemClosedCameraTimeoutSession = longitude.onErrorAcessoBio
                    var array = logoBytes
                    if (array != null) {
                        val size = array.size
                        val decoded = ByteArray(size)
                        for (i in 0 until size) {
                            decoded[i] = (array[i].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                        }
                        array = decoded
                    }
                    // hasTable is true exactly when logoBytes is non-null. In that case the loop
                    // reads bytes from logoBytes, and otherwise it reads shorts from
                    // shortKeyTable.
                    val hasTable = array != null
                    longitude.onUserClosedCameraManually = 1
                    // The counter starts at 1 because one character was already appended, so the
                    // loop adds length - 1 more. Each new character is the previous code plus
                    // ((entry + charShift), narrowed, XOR b); for example, a previous code of 65
                    // and a term of 1 gives 66. The position is post-decremented, so entries are
                    // read from the high index down.
                    while (longitude.onUserClosedCameraManually < length) {
                        cursorB = (cursorA + 123) % 128
                        if (hasTable) {
                            val value = (logoBytes!![longitude.onSystemChangedTypeCameraTimeoutFaceInference--].toLong()
                                    xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                            longitude.onErrorAcessoBio = (longitude.onSystemClosedCameraTimeoutSession.code +
                                    ((value + charShift).toByte().toInt() xor b.toInt())).toChar()
                        } else {
                            val value = (shortKeyTable!![longitude.onSystemChangedTypeCameraTimeoutFaceInference--].toLong()
                                    xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                            longitude.onErrorAcessoBio = (longitude.onSystemClosedCameraTimeoutSession.code +
                                    ((value + charShift).toShort().toInt() xor b.toInt())).toChar()
                        }
                        sb.append(longitude.onErrorAcessoBio)
                        longitude.onSystemClosedCameraTimeoutSession = longitude.onErrorAcessoBio
                        longitude.onUserClosedCameraManually++
                    }
                }
                arr[0] = sb.toString()
            }

            /**
             * keyBytes gets an empty, non-null array, so decodeMethodName takes its non-null
             * branch and keeps its starting value.
             */
            private fun initKeys() {
                keyBytes = ByteArray(0)
                keyOffset = 142
            }

            /**
             * Sets the masked key values and fills logoBytes, which makes hasTable true in
             * decodeString.
             */
            private fun initTables() {
                keyHeight = 592477012
                keyStatus = -591517610
                keyWidth = 515317823
                val bytes = ByteArray(772)
                System.arraycopy("".toByteArray(Charsets.ISO_8859_1), 0, bytes, 0, 772)
                logoBytes = bytes
            }

            // Builds the name of a reflectively looked-up method from keyBytes into out[0].
            private fun decodeMethodName(countSeed: Byte, positionSeed: Byte, valueSeed: Int, out: Array<Any?>) {
                // The output has last + 1 bytes. The first byte is the starting value, and each
                // later byte subtracts the next keyBytes entry from the running value, reading
                // from position 4 onward when positionSeed is 0. Every caller passes a countSeed
                // of 0, so last is 0 and the loop returns after storing one byte.
                var position = 3 - positionSeed * 4
                val table = keyBytes
                val last = countSeed * 3
                var value = 120 - valueSeed
                val bytes = ByteArray(last + 1)
                var index: Int
                if (table == null) {
                    index = 0
                    value = last + -value
                } else {
                    index = 0
                }
                while (true) {
                    bytes[index] = value.toByte()
                    position++
                    if (index == last) {
                        // This String constructor sets each char's high byte to 0 and its low byte
                        // to the array byte, so each byte maps to a char in 0..255.
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    index++
                    value += -table!![position]
                }
            }
        }
    }
}
