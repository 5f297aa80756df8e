package io.unico.sdk.capture

import com.google.gson.Gson
import java.io.IOException
import java.net.URL

/**
 * A JSON request built a step at a time (method, base URL, path, headers - each headers step adds to the
 * ones before -, body); each step gives a new
 * request. [execute] sends it and reads the response body as the given type: a status outside 2xx ends
 * in an [ApiError] with that status, a request that does not complete in [ApiError.RequestFailed].
 */
class HttpRequest private constructor(
    private val httpMethod: HttpMethod,
    private val url: String,
    private val urlPath: String,
    private val requestHeaders: Map<String, String>,
    private val requestBody: Any?
) {
    constructor() : this(HttpMethod.POST, "", "", emptyMap(), null)

    fun method(value: HttpMethod) = HttpRequest(value, url, urlPath, requestHeaders, requestBody)

    fun baseUrl(value: String) = HttpRequest(httpMethod, value, urlPath, requestHeaders, requestBody)

    fun path(value: String) = HttpRequest(httpMethod, url, value, requestHeaders, requestBody)

    fun headers(value: Map<String, String>) = HttpRequest(httpMethod, url, urlPath, requestHeaders + value, requestBody)

    fun body(value: Any) = HttpRequest(httpMethod, url, urlPath, requestHeaders, value)

    fun <T> execute(type: Class<T>): ApiResult<T> {
        val connection = try {
            URL(url.trimEnd('/') + "/" + urlPath.trimStart('/')).openHttpConnection()
        } catch (e: IOException) {
            return ApiResult.Failure(ApiError.RequestFailed)
        }
        try {
            connection.requestMethod = httpMethod.value
            connection.setRequestProperty("Content-Type", "application/json")
            requestHeaders.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            requestBody?.let { body ->
                connection.doOutput = true
                connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
            }
            val status = connection.responseCode
            if (status !in 200..299) return ApiResult.Failure(ApiError(connection.responseMessage ?: "HTTP $status", status))
            val text = connection.inputStream.bufferedReader().use { it.readText() }
            val data = Gson().fromJson(text, type) ?: return ApiResult.Failure(ApiError.InvalidResponse)
            return ApiResult.Success(data)
        } catch (e: IOException) {
            return ApiResult.Failure(ApiError.RequestFailed)
        } finally {
            connection.disconnect()
        }
    }
}
