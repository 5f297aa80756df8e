/*
 * Serializes the details to JSON with Gson, sends them through the client, and wraps the response,
 * using an empty string when it is null.
 */
package io.unico.sdk.capture

import com.google.gson.Gson

class JsonBodyExecutor(private val client: RequestClient) {

    fun send(details: Any): Any {
        val response = client.execute(JsonRequest(Gson().toJson(details)))
        return RawResponse(response ?: "")
    }

}
