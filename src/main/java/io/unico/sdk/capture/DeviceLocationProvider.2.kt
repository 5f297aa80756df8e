/*
 * Builds a LocationInfo from the device's last known location and a reverse-geocoded address.
 * getLocation first gets a provider name through decode and reads the last known fix. It stores
 * the fix's coordinates in latitude and longitude, then calls one getter per address field. Each
 * getter goes through resolveAddress, which queries the Geocoder at those stored coordinates, so
 * up to five lookups run per call. The getters read and rewrite the shared companion counters,
 * whose parity decides whether a getter returns or throws, and any Exception makes getLocation
 * return null.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.CollectionUtils2

class DeviceLocationProvider(
        private val locationManager: LocationManager,
        private val geocoder: Geocoder
) : LocationProvider {

    /**
     * These hold the coordinates of the last fix read by getLocation. resolveAddress reads them,
     * so they must be set before any address getter runs.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * Reflection failures are unwrapped to their cause and rethrown. Geocoder and LocationManager
     * errors such as IOException or SecurityException also reach this catch. Any of them turns the
     * whole result into null rather than a partial LocationInfo.
     */
    override suspend fun getLocation(): LocationInfo? = try {
        val provider = arrayOfNulls<Any>(1)
        // decode writes the provider name into provider[0]. While useByteInput is set, the encoded
        // argument is the input it reads.
        decode(null, null, View.resolveSizeAndState(0, 0, 0) + 127, "", provider)
        val lastLocation = locationManager.getLastKnownLocation((provider[0] as String).intern())
        // These must be assigned before LocationInfo is built, because the getters below read them
        // through resolveAddress. With no last known fix both become 0.0, so geocoding still runs
        // at 0.0, 0.0 while the coordinate fields of the result stay null.
        latitude = lastLocation?.latitude ?: 0.0
        longitude = lastLocation?.longitude ?: 0.0
        // Arguments are evaluated left to right, so subAdminArea runs first and each later getter
        // sees the counters left by the one before.
        LocationInfo(
                lastLocation?.latitude,
                lastLocation?.longitude,
                lastLocation?.altitude,
                lastLocation?.accuracy,
                subAdminArea(),
                resolveAdminArea(arrayOf<Any?>(this), 1948450403, -1948450403, System.identityHashCode(this)) as String?,
                countryName(),
                postalCode(),
                addressLine(),
                "",
                ""
        )
    } catch (e: Exception) {
        null
    }

    /**
     * Asks the Geocoder for at most one result and returns the element CollectionUtils2.first
     * picks, or null when the Geocoder returns null. With a non-null list, an odd branchCounter
     * makes next even and the method throws NullPointerException. On the first getLocation call
     * branchCounter is 0, so next is 31 and the address is returned.
     */
    private fun resolveAddress(): Address? {
        branchToggle = (branchCounter + 3) % 128
        val fromLocation = geocoder.getFromLocation(latitude, longitude, 1)
        var address: Address? = null
        if (fromLocation != null) {
            val next = branchCounter + 31
            branchToggle = next % 128
            val first = CollectionUtils2.first(fromLocation)
            if (next % 2 == 0) {
                first as Address
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            address = first as Address
        }
        return address
    }

    private fun addressLine(): String? {
        val next = branchCounter + 29
        branchToggle = next % 128
        var result: String? = null
        if (next % 2 == 0) {
            resolveAddress()
            throw NullPointerException()
        }
        val address = resolveAddress()
        if (address != null) {
            result = address.getAddressLine(0)
        } else {
            branchToggle = (branchCounter + 91) % 128
        }
        return result
    }

    /**
     * Two parity checks apply here: next uses branchCounter before the lookup, and step uses
     * branchToggle after resolveAddress has rewritten it. On the first call next is 87 (odd),
     * resolveAddress leaves branchToggle at 31, and step is 100 (even), so the sub-admin area is
     * returned.
     */
    private fun subAdminArea(): String? {
        val next = branchCounter + 87
        branchToggle = next % 128
        var result: String? = null
        if (next % 2 == 0) {
            resolveAddress()
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        val address = resolveAddress()
        if (address != null) {
            val step = branchToggle + 69
            branchCounter = step % 128
            if (step % 2 != 0) {
                address.subAdminArea
                throw NullPointerException()
            }
            result = address.subAdminArea
        }
        return result
    }

    /**
     * Returns the country name or null. It throws when branchToggle + 123 is odd, with
     * branchToggle taken after resolveAddress has updated it, that is, whenever that branchToggle
     * is even.
     */
    private fun countryName(): String? {
        val address = resolveAddress()
        var result: String? = null
        if (address != null) {
            val next = branchToggle + 123
            branchCounter = next % 128
            if (next % 2 != 0) {
                address.countryName
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            result = address.countryName
            branchToggle = (branchCounter + 77) % 128
        }
        return result
    }

    /**
     * Returns the postal code or null. It has no parity check of its own, so only resolveAddress
     * can make it throw.
     */
    private fun postalCode(): String? {
        branchToggle = (branchCounter + 115) % 128
        val address = resolveAddress()
        val postalCode: String?
        if (address != null) {
            branchCounter = (branchToggle + 41) % 128
            postalCode = address.postalCode
            branchToggle = (branchCounter + 95) % 128
        } else {
            postalCode = null
        }
        return postalCode
    }

    private fun adminArea(): String? =
            resolveAdminArea(arrayOf<Any?>(this), 1948450403, -1948450403, System.identityHashCode(this)) as String?

    companion object {
        // These are the byte steps read by decodeName. initKeys sets them, and the companion init
        // block calls initKeys when the companion is first initialised.
        private var nameKey: ByteArray? = null
        private var nameShift = 0

        // Counters that steer the branch checks of the decoder and of the address getters.
        private var decodeCounter = 0
        private var decodeToggle = 1
        // These counters live in the companion, so all instances share them. Each update adds a
        // constant and reduces modulo 128, keeping them within 0..127, and only their parity is
        // tested.
        private var branchCounter = 0
        private var branchToggle = 1

        // Lookup table for decode. Each entry is mapped through a reflectively loaded method, and
        // output characters are indexed into the mapped copy.
        private var charTable: CharArray? = charArrayOf()
        // Passed through a second reflective method to get the shift subtracted from every output
        // character.
        private var cipherSeed = -765444957
        // These flags pick decode's input: the bytes of encoded first, then the characters of
        // text, and otherwise the codes array.
        private var useCharInput = true
        private var useByteInput = true

        init {
            initKeys()
        }

        // Returns the admin area of the address resolved for args[0], or null when no address is
        // found. args[0] must be a DeviceLocationProvider, or the cast throws ClassCastException.
        @JvmStatic
        fun resolveAdminArea(args: Array<Any?>, token: Int, tokenCheck: Int, identity: Int): Any? {
            val target = args[0] as DeviceLocationProvider
            branchToggle = (branchCounter + 7) % 128
            val address = target.resolveAddress()
            val adminArea: String?
            if (address != null) {
                adminArea = address.adminArea
                branchToggle = (branchCounter + 79) % 128
            } else {
                adminArea = null
            }
            return adminArea
        }

        // Decodes an obfuscated string into out[0]; the helper methods are looked up by reflection.
        private fun decode(codes: IntArray?, text: String?, offset: Int, encoded: String?, out: Array<Any?>) {
            // Only encoded is converted here. The input actually read is chosen later by the
            // flags, and that input must be non-null or its !! throws.
            var raw: Any? = encoded
            if (encoded != null) {
                val next = decodeCounter + 95
                decodeToggle = next % 128
                if (next % 2 == 0) {
                    encoded.toByteArray(charset("ISO-8859-1"))
                    (null as Any?)!!.hashCode()
                    throw NullPointerException()
                }
                raw = encoded.toByteArray(charset("ISO-8859-1"))
            }
            val bytes = raw as ByteArray?
            val chars = text?.toCharArray()
            val cursor = DecodeCursor()
            // Each table entry is replaced by the Char returned from the method cached under
            // 568246513. The first call resolves that method by reflection and stores it, so later
            // calls skip the lookup.
            var table = charTable
            if (table != null) {
                decodeToggle = (decodeCounter + 89) % 128
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    decodeCounter = (decodeToggle + 27) % 128
                    val c = table[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodCache.methods[568246513]
                        if (method == null) {
                            val classId = 2318 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = MethodCache.loadClass(classId,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                    KeyEvent.keyCodeFromString("") + 45) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), zero.toInt(), zero, name)
                            method = type.getMethod(name[0] as String, Int::class.java)
                            MethodCache.methods[568246513] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (thrown: Throwable) {
                        // This unwraps the InvocationTargetException from Method.invoke so the
                        // caller sees the helper's own exception. A Throwable without a cause is
                        // rethrown as is.
                        throw thrown.cause ?: thrown
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            // shift is computed once per decode call and subtracted from every output character.
            val seed = cipherSeed
            val shift = try {
                val args = arrayOf<Any?>(seed)
                var method = MethodCache.methods[-851749484]
                if (method == null) {
                    val classId = -16775791 - Color.rgb(0, 0, 0)
                    val key = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 41065).toChar()
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val type = MethodCache.loadClass(classId, key,
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 55) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), zero.toInt(), (zero + 1).toByte(), name)
                    method = type.getMethod(name[0] as String, Int::class.java)
                    MethodCache.methods[-851749484] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
            if (useByteInput) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                // Output is built back to front: position 0 uses the last input byte plus offset
                // as its table index. Nothing else in this loop changes cursor.position, so the
                // reflective call, which gets the cursor twice, must advance it for the loop to
                // end.
                while (cursor.position < cursor.length) {
                    decoded[cursor.position] =
                            (table!![bytes[cursor.length - 1 - cursor.position] + offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.methods[1434593025]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = (MethodCache.loadClass((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 105,
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 35618).toChar(),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 37) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                            MethodCache.methods[1434593025] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                }
                out[0] = String(decoded)
                return
            }
            if (useCharInput) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // Same reversed mapping as the byte path, except that offset is subtracted
                    // from the character code instead of added.
                    decodeCounter = (decodeToggle + 125) % 128
                    decoded[cursor.position] =
                            (table!![chars[cursor.length - 1 - cursor.position].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.methods[1434593025]
                        if (method == null) {
                            val classId = (ViewConfiguration.getTouchSlop() shr 8) + 105
                            val key = (35617 - Color.green(0)).toChar()
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            method = (MethodCache.loadClass(classId, key,
                                    37 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                            MethodCache.methods[1434593025] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Fallback when both flags are false. It reads codes, subtracts offset, and advances
            // the cursor itself.
            cursor.length = codes!!.size
            val decoded = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                decoded[cursor.position] =
                        (table!![codes[cursor.length - 1 - cursor.position] - offset].code - shift).toChar()
                cursor.position++
            }
            out[0] = String(decoded)
        }

        // Sets nameKey and nameShift. Because the companion init block calls this, decodeName has
        // nameKey before decode first runs.
        @JvmStatic
        internal fun initKeys() {
            nameKey = byteArrayOf()
            nameShift = 33
        }

        // Builds the name of a reflectively called method from nameKey.
        private fun decodeName(start: Short, count: Int, seed: Byte, out: Array<Any?>) {
            // Produces count * 2 + 1 bytes: the first is value, and each next one adds
            // source[index] to the previous, starting at index 4 - start * 4. With count 0, as
            // both callers pass, the loop stops after one byte and never reads nameKey, so only
            // seed sets the result.
            var index = 4 - start * 4
            val last = count * 2
            val source = nameKey
            val result = ByteArray(last + 1)
            var position: Int
            var value: Int
            if (source == null) {
                position = 0
                value = index + last
                index++
            } else {
                position = 0
                value = 116 - seed * 4
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += source!![index]
                index++
            }
        }
    }
}
