/*
 * Loads a configuration from a JSON file in the app's assets and turns it into an AcessoBioConfig,
 * reporting problems through the listener given to the constructor. loadConfig rejects an empty
 * path, readJson parses the asset into a JsonElement, Gson binds that to AcessoBioConfigJson, and
 * AcessoBioConfigMapper converts the result.
 */
package io.unico.sdk.capture

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.privora.acessobio_android.onboarding.models.AcessoBioConfig
import com.privora.acessobio_android.onboarding.models.AcessoBioConfigJson

internal class ConfigLoader(private val listener: ConfigErrorListener) {

    fun loadConfig(context: Context, path: String): AcessoBioConfig? {
        // Each failure returns null after one listener call: EMPTY_PATH from hasPath, or
        // READ_FAILED from readJson.
        val jsonObject: JsonElement? = if (hasPath(path)) {
            readJson(context, path)
        } else {
            null
        }
        return jsonObject?.let {
            val config = Gson().fromJson(it, AcessoBioConfigJson::class.java)
            AcessoBioConfigMapper.fromJson(config)
        }
    }

    private fun hasPath(filepath: String): Boolean {
        return when (filepath) {
            "" -> {
                listener.onError(CaptureActionListenerPlugin.EMPTY_PATH)
                false
            }
            else -> true
        }
    }

    private fun readJson(context: Context, filepath: String): JsonElement? {
        return try {
            val inputStream = context.assets.open(filepath)
            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8; any exception, such as a missing asset, goes to the catch.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val json = String(buffer, Charsets.UTF_8)
            Gson().fromJson(json, JsonElement::class.java)
        } catch (e: Exception) {
            listener.onError(CaptureActionListenerPlugin.READ_FAILED)
            null
        }
    }
}
