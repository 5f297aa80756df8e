/*
 * Sends liveness SDK data to remote services through coroutine-backed APIs. Event uploads go ahead
 * only when a connection or login check passes; they run through ServiceUtils.launchCancelable,
 * which reports to an optional StatusListener. Folder creation turns collected device info into
 * JSON, adds caller-supplied button values to one nested object, and posts the result as a single
 * multipart form part. The lateinit fields, including config and coroutineScope, must be set
 * before these methods run.
 */
package io.unico.liveness.sdk.network

import android.content.SharedPreferences
import android.telephony.cdma.CdmaCellLocation
import android.view.ViewConfiguration
import com.google.gson.JsonObject
import io.unico.internal.DeviceInfoProvider
import io.unico.internal.EventsRequest
import io.unico.internal.ForensicsApi
import io.unico.internal.LicenseChecker
import io.unico.internal.OzBaseEvent
import io.unico.internal.ServiceInitializer
import io.unico.internal.ServiceUtils
import io.unico.liveness.sdk.core.Cancelable
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.customization.OzConfig
import io.unico.liveness.sdk.exceptions.ApiNotInitializedException
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody
import okhttp3.RequestBody

class OzForensicsService {
    /**
     * addFolderInternal reads useMainCamera from this, so reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: OzConfig
    private lateinit var deviceInfoProvider: DeviceInfoProvider
    private lateinit var coroutineScope: CoroutineScope

    private var cachedApi: ForensicsApi? = null
    private lateinit var nativeLibWrapper: NativeLibWrapper
    private lateinit var licenseChecker: LicenseChecker

    internal lateinit var initializer: ServiceInitializer

    /**
     * Uploads events to the events service
     * @param events list of events to upload
     * @param statusListener listener for getting the status of a events loading
     */
    internal fun uploadEvents(
        events: List<OzBaseEvent>,
        statusListener: StatusListener<Unit>?
    ): Cancelable? {
        // If neither check passes, no coroutine starts: the listener gets
        // ApiNotInitializedException and the caller gets null instead of a Cancelable.
        return if (hasEventsConnection || isLoggedIn()) {
            ServiceUtils.launchCancelable(
                coroutineScope,
                {
                    val eventsApi = getEventsApi()
                    eventsApi.sendEvents(EventsRequest(events))
                },
                statusListener
            )
         } else {
            statusListener?.onError(ApiNotInitializedException())
            null
         }
    }

    internal suspend fun addFolderInternal(switchableButtons: Map<String, String>? = null): Any? {
        val infoObj: JsonObject? = ServiceUtils.getGson()
            .toJsonTree(DeviceInfoProvider.collect(!config.useMainCamera))
            .asJsonObject

        if (infoObj != null) {
            val keyHolder = arrayOfNulls<Any>(1)
            // The nested object's key comes from decodeString, whose second argument is 127 minus
            // the top byte of the maximum drawing cache size.
            decodeString(null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), null, "", keyHolder)
            val nestedObj = infoObj.getAsJsonObject((keyHolder[0] as String).intern())
            if (nestedObj != null) {
                // Each entry is added as a string property, replacing any existing value for the
                // same key; a null map adds nothing.
                switchableButtons?.forEach {
                    nestedObj.addProperty(it.key, it.value)
                }
            }
        }

        // toString on a nullable receiver returns the text null instead of throwing, so a missing
        // info object is still sent.
        val infoString = infoObj.toString()
        val api = getApi()

        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val nameHolder = arrayOfNulls<Any>(1)
        decodeString(
            null,
            (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 127,
            null,
            "",
            nameHolder
        )
        val partName = (nameHolder[0] as String).intern()

        // With a null media type the JSON string is encoded as UTF-8.
        val infoData = RequestBody.create(null, infoString)
        // The part has no filename, and its body passes through wrapRequestBody before it is
        // attached.
        val part = MultipartBody.Part.createFormData(partName, null, wrapRequestBody(infoData))

        return api.addFolder(part)
    }

    private var preferences: SharedPreferences? = null

}
