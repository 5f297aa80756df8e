/*
 * Builds a DeviceMetadata from the values a DeviceInfoProvider reports, and fills in the platform
 * and a missing device id with strings from the companion's decode routine. The companion holds
 * mutable state shared by every call: byte data and a seed for method names, a char table, and two
 * pairs of counters kept modulo 128. decode turns a slice of the char table into a string. It
 * first passes the characters through static methods found by reflection and cached in
 * ReflectionCache under fixed keys, then applies optional rotation, reversal and shift steps;
 * decodeName builds the names of those methods. The static initializer fills both tables before
 * its first decode call, and every later decode depends on that order.
 */
package io.unico.sdk.capture

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

class DefaultDeviceMetadataFactory(
    private val deviceInfoProvider: DeviceInfoProvider
) : DeviceMetadataFactory {

    /**
     * Picks one of two paths from the parity of callStep + 41 and stores that sum modulo 128 in
     * callState; for example, callStep 1 gives 42, which is even, so the metadata path runs.
     */
    override fun create(): DeviceMetadata {
        val step = callStep + 41
        callState = step % 128
        if (step % 2 == 0) {
            val info = deviceInfoProvider.deviceInfo()
            val model = info.model
            val brand = info.brand
            val manufacturer = info.manufacturer
            // The build string comes from DeviceInfo.dispatch, called with the info object, two
            // fixed integers of opposite sign and the object's identity hash code, and the result
            // is cast to String.
            val build = DeviceInfo.dispatch(
                arrayOf<Any?>(info), -1480631272, 1480631272,
                System.identityHashCode(info)
            ) as String
            val osVersion = info.sdkVersion
            var deviceId = info.deviceId
            // A null device id from the provider is replaced by a decoded, interned string, and
            // callStep is then advanced from callState.
            if (deviceId == null) {
                val out = arrayOfNulls<Any>(1)
                decode("", intArrayOf(), true, out)
                deviceId = (out[0] as String).intern()
                callStep = (callState + 55) % 128
            }
            val out = arrayOfNulls<Any>(1)
            decode("", intArrayOf(), true, out)
            val platform = (out[0] as String).intern()
            // Arguments are positional; the sixth, ninth and tenth are always null from this
            // method.
            return DeviceMetadata(
                platform,
                deviceId,
                osVersion,
                manufacturer,
                model,
                null,
                build,
                brand,
                null,
                null
            )
        }
        // On the odd path the provider values are read but not used, and a NullPointerException is
        // thrown, so callers get a DeviceMetadata only on the even path.
        val info = deviceInfoProvider.deviceInfo()
        info.model
        info.brand
        info.manufacturer
        DeviceInfo.dispatch(
            arrayOf<Any?>(info), -1480631272, 1480631272,
            System.identityHashCode(info)
        ) as String
        info.sdkVersion
        info.deviceId
        throw NullPointerException()
    }

    companion object {
        /**
         * Byte data that decodeName reads while building reflective method names; initNameData
         * sets it together with nameSeed.
         */
        private var nameData: ByteArray? = null
        private var nameSeed = 0
        /**
         * Source characters that decode maps and slices; it is set by initCharTable.
         */
        private var charTable: CharArray? = null
        /**
         * decodeState and decodeStep are counters kept modulo 128 and updated inside decode.
         */
        private var decodeState = 0
        private var decodeStep = 0
        /**
         * callState and callStep are counters kept modulo 128, shared by create and the static
         * initializer.
         */
        private var callState = 0
        private var callStep = 0

        /**
         * Decoded and interned once, in the static initializer.
         */
        @JvmField
        var defaultValue: String

        /**
         * The name data and char table must be set before the first decode call; the counters
         * start at 0 and 1.
         */
        init {
            initNameData()
            decodeState = 0
            decodeStep = 1
            callState = 0
            callStep = 1
            initCharTable()
            val out = arrayOfNulls<Any>(1)
            decode("", intArrayOf(), true, out)
            defaultValue = (out[0] as String).intern()
            // With callStep at 1 the sum is 116, which is even, so class initialization completes;
            // an odd sum would throw from the initializer and leave the class unusable.
            val step = callStep + 115
            callState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        internal fun initNameData() {
            nameData = byteArrayOf()
            nameSeed = 49
        }

        internal fun initCharTable() {
            charTable = charArrayOf()
        }

        // Decodes an entry of the char table selected by params and writes the string to out[0].
        private fun decode(s: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // bytes stays null when s is null, and that skips the character-combining stage below.
            var bytes: ByteArray? = null
            if (s != null) {
                // An odd decodeStep + 115 converts s and then throws NullPointerException; an even
                // sum keeps the ISO-8859-1 bytes of s.
                val step = decodeStep + 115
                decodeState = step % 128
                if (step % 2 != 0) {
                    s.toByteArray(charset("ISO-8859-1"))
                    throw NullPointerException()
                }
                bytes = s.toByteArray(charset("ISO-8859-1"))
            }
            // position holds the loop index as an object, so it can be passed to the reflective
            // step method below.
            val position = Geolocation()
            // params must have at least four entries: the start offset into the table, the slice
            // length, a character shift and a rotation count, in that order.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = charTable
            // When the table is set, each character is first mapped through a static one-int
            // method found by reflection; the mapped copy stands in for the table in this call
            // only and leaves charTable unchanged.
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val c = source[i]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        // The Method is looked up and built once, then reused from ReflectionCache
                        // under this fixed key on later calls.
                        var method = ReflectionCache.methods[-741071399]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                1847 - (ViewConfiguration.getTouchSlop() shr 8),
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                46 - View.resolveSizeAndState(0, 0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, (zero.toInt() or 0x38).toByte(), zero.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-741071399] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause when there is one, so an exception raised inside the
                        // invoked method surfaces instead of its reflective wrapper.
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                source = mapped
            }
            // Copies length characters starting at offset; if offset + length runs past the table,
            // arraycopy throws an out-of-bounds exception, and if the table is null it throws
            // NullPointerException.
            var result = CharArray(length)
            System.arraycopy(source, offset, result, 0, length)
            // When bytes are present, each character is combined with the previous output
            // character by one of two reflective two-int methods: a byte equal to 1 selects the
            // first, and any other byte selects the second.
            if (bytes != null) {
                decodeState = (decodeStep + 85) % 128
                val decoded = CharArray(length)
                position.index = 0
                var previous = '\u0000'
                // bytes must be at least length long, because it is indexed by the same position
                // as the result.
                while (position.index < length) {
                    if (bytes[position.index].toInt() == 1) {
                        val step = decodeState + 81
                        decodeStep = step % 128
                        // On an even step the value is stored and then 61 / 0 throws
                        // ArithmeticException; only the odd branch lets the loop go on.
                        if (step % 2 == 0) {
                            val index = position.index
                            val current = result[position.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = ReflectionCache.methods[-1630594109]
                                if (method == null) {
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    val type = ReflectionCache.loadClass(
                                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 653,
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                        58 - KeyEvent.normalizeMetaState(0)
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(zero, (zero.toInt() or 0x36).toByte(), zero.toInt(), name)
                                    method = type.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionCache.methods[-1630594109] = method
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                            61 / 0
                        } else {
                            val index = position.index
                            val current = result[position.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = ReflectionCache.methods[-1630594109]
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        ExpandableListView.getPackedPositionGroup(0L) + 654,
                                        View.getDefaultSize(0, 0).toChar(),
                                        58 - ExpandableListView.getPackedPositionType(0L)
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(zero, (zero.toInt() or 0x36).toByte(), zero.toInt(), name)
                                    method = type.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionCache.methods[-1630594109] = method
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                        }
                    } else {
                        val index = position.index
                        val current = result[position.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methods[637854715]
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0) + 1929
                                val second = (Drawable.resolveOpacity(0, 0) + 53091).toChar()
                                val minVolume = AudioTrack.getMinVolume()
                                val type = ReflectionCache.loadClass(
                                    first, second,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 40
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero, zero, zero.toInt(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods[637854715] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    // previous carries each output character into the next step, so the chain
                    // starts from the zero character.
                    previous = decoded[position.index]
                    // The loop has no increment of its own, so it ends only if this reflective
                    // call, given position twice, moves position.index forward.
                    try {
                        val args = arrayOf<Any?>(position, position)
                        var method = ReflectionCache.methods[-1724945334]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.loadClass(
                                1970 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                36 - View.MeasureSpec.getSize(0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, (zero.toInt() or 0x35).toByte(), zero.toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1724945334] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The combined characters replace the sliced ones for the rotation, reversal and
                // shift steps.
                result = decoded
            }
            // Moves the first rotation characters to the end: with length 5 and rotation 2, abcde
            // becomes cdeab; a rotation larger than length makes split negative and arraycopy
            // throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reverses the whole result; for example, cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                position.index = 0
                decodeState = (decodeStep + 55) % 128
                while (position.index < length) {
                    decodeState = (decodeStep + 95) % 128
                    reversed[position.index] = result[length - position.index - 1]
                    position.index++
                }
                result = reversed
            }
            // Subtracts params[2] from each character code; for example, a shift of 1 turns b into
            // a.
            if (shift > 0) {
                position.index = 0
                while (position.index < length) {
                    result[position.index] = (result[position.index].code - params[2]).toChar()
                    position.index++
                    decodeState = (decodeStep + 77) % 128
                }
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from nameData and writes it to out[0].
        private fun decodeName(first: Byte, second: Byte, third: Int, out: Array<Any?>) {
            // index starts at 3 - 4 * first and length is 1 - 3 * third, so third must be 0 or
            // negative for the byte array to be created.
            var index = 3 - first * 4
            val data = nameData
            // Each later byte adds data[index] to the running value, so output byte k is the
            // starting value plus the next k data entries.
            var value = 122 - second
            val length = 1 - third * 3
            val bytes = ByteArray(length)
            var position = 0
            // A null nameData raises the starting value by length; with length above 1, the read
            // at the end of the loop would then throw.
            if (data == null) {
                value += length
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (++position == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = data!![index] + value
            }
        }
    }
}
