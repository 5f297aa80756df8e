/*
 * Builds a LocationInfo from the device's last known location and the first address the Geocoder
 * returns for it, or returns null if any step throws. The location provider name is produced at
 * runtime by the companion's decode routine. That routine masks each character with a
 * four-character prefix and then passes it through two helper methods that are looked up by
 * reflection and cached in ReflectionCache. buildName assembles one helper's method name from
 * nameBytes.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.location.Geocoder
import android.location.LocationManager
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import o.CollectionUtils2
import java.lang.reflect.Method

/**
 * Implements LocationSource using the injected LocationManager for coordinates and the Geocoder
 * for address fields.
 */
internal class DeviceLocationProvider(
    private val locationManager: LocationManager,
    private val geocoder: Geocoder
) : LocationSource {

    override suspend fun fetchLocation(): LocationInfo? {
        return try {
            // The provider name is decoded on every call and then interned.
            val provider = decode("", View.resolveSizeAndState(0, 0, 0)).intern()
            val location = locationManager.getLastKnownLocation(provider)

            // With no known location, geocoding runs at 0.0, 0.0, but the coordinate fields passed
            // to LocationInfo below stay null.
            val latitude = location?.latitude ?: 0.0
            val longitude = location?.longitude ?: 0.0
            // Only one address is requested, and only the first is used.
            val maxResults = 1

            val addresses = geocoder.getFromLocation(
                latitude,
                longitude,
                maxResults
            )

            // A null address list gives a null address, which makes every address-derived field
            // null.
            val address = addresses?.let { CollectionUtils2.firstOrNull(it) }

            val latitudeUser = location?.latitude
            val longitudeUser = location?.longitude
            val altitude = location?.altitude
            // Location accuracy is a Float and is widened to Double for LocationInfo.
            val accuracy = location?.accuracy?.toDouble()
            val state = address?.adminArea
            val city = address?.subAdminArea
            val country = address?.countryName
            val countryOrigin = address?.countryCode
            val addressLine01 = address?.getAddressLine(0)

            LocationInfo(
                address = addressLine01,
                altitude = altitude,
                state = state,
                country = country,
                latitudeUser = latitudeUser,
                longitudeUser = longitudeUser,
                countryOrigin = countryOrigin,
                accuracy = accuracy,
                city = city
            )
        } catch (ex: Exception) {
            // Any Exception from the location lookup, geocoding or decoding yields null instead of
            // propagating.
            null
        }
    }

    companion object {
        private const val DECODE_KEY = 31523233945958545L
        private val nameBytes: ByteArray? = byteArrayOf()

        // Decodes an embedded string; each character is transformed through helpers looked up by reflection.
        private fun decode(encoded: String?, seed: Int): String {
            val chars = encoded?.toCharArray()
            val state = CharDecoderState()
            // The returned array holds a four-character prefix followed by the encoded characters.
            // The prefix entries are never overwritten, because the loop starts at index 4, so
            // they act as a repeating mask.
            val decoded = CharDecoderState.initialize(DECODE_KEY xor 0x9e339bfded3e5b77uL.toLong(), chars, seed)
            state.index = 4
            while (state.index < decoded.size) {
                state.position = state.index - 4
                val target = state.index
                // For example, at index 6 the mask character is decoded[2] and the position passed
                // on is 2.
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = DECODE_KEY
                val charValue: Char
                try {
                    // The reflective lookup only runs when no method is cached under this id.
                    var method = ReflectionCache.methods[1091062713]
                    if (method == null) {
                        val classId = Color.blue(0) + 3162
                        val classTag = (Process.getGidForName("") + 1).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val helperClass = ReflectionCache.loadClass(
                            classId,
                            classTag,
                            38 - java.lang.Long.signum(uptimeMillis)
                        ) as Class<*>
                        val methodName = buildName(0, 0, 0)
                        method = helperClass.getMethod(
                            methodName,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ReflectionCache.methods[1091062713] = method
                    }
                    charValue = (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exceptions, so the cause is rethrown to
                    // surface the helper's own exception.
                    throw e.cause ?: e
                }
                // The decoded character replaces the encoded one in place.
                decoded[target] = charValue
                try {
                    var method = ReflectionCache.methods[27327316]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ReflectionCache.loadClass(
                            3354 - TextUtils.getCapsMode("", 0, 0),
                            (1 - java.lang.Long.signum(globalActionKeyTimeout)).toChar(),
                            54 - View.resolveSizeAndState(0, 0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[27327316] = method
                    }
                    // The second helper updates the decoder state for the next character.
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four-character mask prefix is dropped from the result.
            return String(decoded, 4, decoded.size - 4)
        }

        private fun buildName(first: Int, length: Short, start: Int): String {
            var value = start * 3 + 106
            val source = nameBytes
            // Size is length * 2 + 1, so at least one byte is always written; a length of 0 gives
            // a single byte.
            val size = length * 2 + 1
            var index = first * 4 + 4
            val bytes = ByteArray(size)
            var count = 0
            if (source == null) {
                value = index++ - value
            }
            while (true) {
                // toByte keeps only the low 8 bits of value.
                bytes[count] = value.toByte()
                if (++count == size) {
                    // Every byte maps to the char with the same low 8 bits.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each following byte is the previous value minus the next source byte.
                val delta = -source!![index]
                index++
                value += delta
            }
        }
    }
}
