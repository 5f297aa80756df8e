/*
 * Sends a CONFIG request built from the camera implementation's config value through the
 * repository, then uses Gson to parse the response string into the requested class.
 */
package io.unico.sdk.capture

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DorothyActivity(private val repository: Repository) {

    fun <T> fetchAs(impl: UnicoCheckCameraImpl, c: Class<T>): T {

        val requestType = UnicoCheckLoaderloadSdkInjections17.CONFIG
        val s = impl.getConfig().getValue()

        val response = repository.fetch(UnicoCheckLoaderloadSdkInjections16(requestType, s))
        val typeToken = TypeToken.getParameterized(c)

        val gson = Gson()
        return gson.fromJson(response, typeToken.type)
    }
}
