/*
 * Helpers shared across the SDK: a Gson instance for OzAbstractMedia types, file hashing,
 * bracketed-value extraction from text, width/height swapping for Size, bridging a coroutine
 * result to a StatusListener, and a connectivity check. The helpers are independent except that
 * wrapSuspension uses gson to parse HTTP error bodies into ErrorResponse.
 */
package io.unico.liveness.sdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Size
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.unico.liveness.sdk.core.Cancelable
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzAbstractMediaDeserializer
import io.unico.liveness.sdk.core.model.OzAbstractMediaSerializer
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.network.model.ErrorResponse
import io.unico.liveness.sdk.network.toOzCancelable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Type hierarchy adapters also apply to subclasses of OzAbstractMedia, so any media subtype is
 * written by the serializer and read by the deserializer.
 */
val gson: Gson = GsonBuilder()
    .registerTypeHierarchyAdapter(
        OzAbstractMedia::class.java,
        OzAbstractMediaSerializer()
    )
    .registerTypeHierarchyAdapter(
        OzAbstractMedia::class.java,
        OzAbstractMediaDeserializer()
    )
    .create()

/**
 * Returns the digest as uppercase hex, two characters per byte (MD5 gives 16 bytes, so 32
 * characters), or null if the algorithm is unknown or the file cannot be read.
 */
fun File.calculateHash(algorithm: String = "MD5"): String? {
    return runCatching {
        MessageDigest.getInstance(algorithm).also { digest ->
            FileInputStream(this).use { input ->
                val buffer = ByteArray(8192)
                // read returns -1 at end of stream, which ends the sequence; only the bytes
                // actually read are fed to the digest.
                generateSequence { input.read(buffer) }
                    .takeWhile { bytesRead -> bytesRead >= 0 }
                    .forEach { bytesRead -> digest.update(buffer, 0, bytesRead) }
            }
        }.digest().joinToString("") {
            "%02X".format(Locale.ROOT, it)
        }
    }.getOrNull()
}

/**
 * Returns the first bracketed word after key, e.g. key "id" in "user id[abc42]" gives "abc42"; the
 * brackets may hold only letters, digits and underscores, so "id[a-b]" gives null.
 */
fun fetchNamedBracesValue(key: String, value: String): String? =
    Regex("$key\\[(\\w+)\\]").find(value)?.groupValues?.getOrNull(1)

/**
 * Swaps the dimensions, e.g. Size(640, 480) becomes Size(480, 640).
 */
fun Size.reversed() = Size(height, width)

// Runs the suspension in this scope and reports its result, or the mapped error, to the listener on the given context.
fun <T> wrapSuspension(
    scope: CoroutineScope,
    suspension: suspend () -> T,
    listener: StatusListener<T>?,
    context: CoroutineContext = Dispatchers.Default,
    exceptionMapper: Throwable.() -> OzException = { OzException(message, this) },
): Cancelable =
    scope.launch {
        // Both outcomes are delivered on the given context rather than on the launching scope's
        // dispatcher.
        runCatching { suspension() }.onSuccess { value ->
            withContext(context) { listener?.onSuccess(value) }
        }.onFailure { throwable ->
            withContext(context) {
                // With a null listener, success and failure are both dropped silently.
                listener?.let { listener ->
                    listener.onError(
                        when (throwable) {
                            is OzException -> throwable
                            is HttpException -> runCatching {
                                // If reading or parsing the error body throws, getOrElse wraps the
                                // HttpException itself instead.
                                throwable.response()?.errorBody()?.string()?.let {
                                    gson.fromJson(it, ErrorResponse::class.java)
                                }.let { response ->
                                    OzException(
                                        throwable.code(),
                                        "${response?.errorMessage} (${response?.errorMessage}, ${response?.errorCode})"
                                    )
                                }
                            }.getOrElse { OzException(throwable) }
                            else -> throwable.exceptionMapper()
                        }
                    )
                }
            }
        }
    }.toOzCancelable()

@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From API 23, the network counts only if it uses Wi-Fi, cellular, Ethernet or Bluetooth
    // transport.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    } else {
        // Older releases rely on the active network's connected flag.
        cm.activeNetworkInfo?.isConnected == true
    }
}
