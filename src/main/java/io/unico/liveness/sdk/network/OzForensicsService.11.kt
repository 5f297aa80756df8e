/*
 * Fetches folders, analyses and folder media from a forensics API client and restores a saved
 * connection for a given mode. Each fetch method passes the result of getApiClient() straight
 * back. Restoring reads a Base64 string from preferences under a key that depends on the mode. It
 * unwraps that string through the native library and Gson into an OzConnection, then passes it to
 * setConnectionAsync marked as coming from storage.
 */
package io.unico.liveness.sdk.network

import android.content.SharedPreferences
import android.util.Base64
import android.view.Gravity
import android.view.ViewConfiguration
import io.unico.internal.ConnectionMode
import io.unico.internal.ForensicsApiClient
import io.unico.internal.GsonProvider
import io.unico.internal.ServiceConfig
import io.unico.internal.ServiceState
import io.unico.liveness.sdk.core.Cancelable
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.network.model.AnalysesResponse
import io.unico.liveness.sdk.network.model.Media
import kotlinx.coroutines.CoroutineScope

class OzForensicsService {

    internal companion object {
        internal var uploadCounter = 0
        internal var analysisStatusCounter = 0
    }

    @Throws(OzException::class)
    internal suspend fun getAnalyzesForFolderInternal(folderId: String) =
                getApiClient().getAnalyzesForFolder(folderId)

    internal suspend fun getFolder(analysisId: String) =
                getApiClient().getFolder(analysisId)

    private suspend fun getAnalysisInternal(analysisId: String): AnalysesResponse {
                return getApiClient().getAnalysis(analysisId)
    }

    private suspend fun getFolderMediaInternal(folderId: String): List<Media> {
                return getApiClient()
                    .getFolderMedia(folderId)
    }

    /**
     * Reading any of these before it is assigned throws, so nativeLib must be set before a stored
     * value can be restored.
     */
    private lateinit var scope: CoroutineScope
    private lateinit var serviceConfig: ServiceConfig
    internal lateinit var serviceState: ServiceState
    private lateinit var nativeLib: NativeLibWrapper
    /**
     * When this is null, no saved value is found and the Result holds null.
     */
    private var preferences: SharedPreferences? = null

    // Restores a previously saved connection from its encrypted form in the preferences.
    private fun restoreConnection(mode: ConnectionMode): Result<Cancelable?> = runCatching {
        // PRIMARY takes its key from one decoder and every other mode from the other. If the
        // one-slot array's value is null or not a String, the cast throws and runCatching returns
        // a failed Result.
        val savedConnection =
            preferences?.getString(
                (if (mode == ConnectionMode.PRIMARY) {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeKeyedString(null, Gravity.getAbsoluteGravity(0, 0) + 127, null, "", decoded)
                    decoded[0]
                } else {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString("", ViewConfiguration.getLongPressTimeout() shr 16, decoded)
                    decoded[0]
                } as String).intern(),
                null,
            )
        // The value is Base64-decoded, decrypted natively, Base64-decoded again and parsed as
        // UTF-8 JSON. A failure at any step gives a failed Result instead of an exception.
        if (savedConnection != null) {
            setConnectionAsync(
                GsonProvider.getGson().fromJson(
                    String(
                        Base64.decode(
                            nativeLib.decryptConnection(
                                (Base64.decode(
                                    savedConnection,
                                    Base64.DEFAULT,
                                )),
                            ),
                            Base64.DEFAULT,
                        ),
                        Charsets.UTF_8,
                    ),
                    OzConnection::class.java,
                ),
                mode,
                fromStorage = true,
            )
        } else null
    }
}
