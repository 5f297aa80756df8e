package io.unico.liveness.sdk.network

import android.view.View
import android.view.ViewConfiguration
import io.unico.internal.CipherState
import io.unico.internal.ReflectionCache
import io.unico.liveness.sdk.core.Cancelable
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.customization.OzConfig
import io.unico.liveness.sdk.exceptions.ApiNotInitializedException
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.network.api.ApiFactory
import io.unico.liveness.sdk.network.api.OzForensicsAPI
import io.unico.liveness.sdk.network.model.AddFolderResponse
import io.unico.liveness.sdk.network.model.AnalysesRequest
import io.unico.liveness.sdk.network.model.AnalysesResponse
import io.unico.liveness.sdk.network.model.AuthRequest
import io.unico.liveness.sdk.network.model.EventSessionsRequest
import io.unico.liveness.sdk.network.model.Media
import io.unico.liveness.sdk.network.model.Token
import io.unico.liveness.sdk.system.DeviceInfo
import io.unico.liveness.sdk.utils.gson
import io.unico.liveness.sdk.utils.wrapSuspension
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The Forensics REST service: connection, folders, media uploads, analyses and journal events.
 */
class OzForensicsService internal constructor(
    private val scope: CoroutineScope,
    private val config: OzConfig,
    private val nativeLib: NativeLibWrapper = NativeLibWrapper
) {

    companion object {
        @JvmField
        internal var branchSeed: Int = 0
        @JvmField
        internal var branchState: Int = 1

        private var cipherKey: Long = 0
        private var cipherAlphabet: CharArray? = null
        private var cipherOffset: Int = 0
        private var useCharInput: Boolean = false
        private var useByteInput: Boolean = false

        /**
         * Decodes an encoded string into out[0] through the cipher alphabet, reading indices from
         * the byte, char or position input selected by the static flags.
         */
        @JvmStatic
        private fun decodeString(content: String?, offset: Int, positions: IntArray?, encoded: String?, out: Array<Any?>) {
            try {
                val bytes: ByteArray? = encoded?.toByteArray(Charsets.ISO_8859_1)
                val cipherChars = content?.toCharArray()
                val state = CipherState()
                var alphabet = cipherAlphabet

                // Maps every alphabet character through a reflectively loaded routine.
                if (alphabet != null) {
                    val mapped = CharArray(alphabet.size)
                    for (i in alphabet.indices) {
                        var method = ReflectionCache.methods[-1903672821]
                        if (method == null) {
                            val cls = ReflectionCache.findClass(
                                (5104 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                911 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 36
                            ) as Class<*>
                            method = cls.getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-1903672821] = method
                        }
                        mapped[i] = (method as Method).invoke(null, alphabet[i].code) as Char
                    }
                    alphabet = mapped
                }

                var thresholdMethod = ReflectionCache.methods[821754110]
                if (thresholdMethod == null) {
                    thresholdMethod = (ReflectionCache.findClass(
                        View.combineMeasuredStates(0, 0).toChar(),
                        229 - (android.os.Process.myTid() shr 22),
                        34 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methods[821754110] = thresholdMethod
                }
                val threshold = (thresholdMethod as Method).invoke(null, cipherOffset) as Int

                val length = when {
                    useByteInput -> bytes!!.size
                    useCharInput -> cipherChars!!.size
                    else -> positions!!.size
                }
                state.length = length
                val output = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val source = when {
                        useByteInput -> bytes!![length - 1 - state.index] + offset
                        useCharInput -> cipherChars!![length - 1 - state.index].code - offset
                        else -> positions!![length - 1 - state.index] - offset
                    }
                    output[state.index] = (alphabet!![source].code - threshold).toChar()
                    state.index++
                }
                out[0] = String(output)
            } catch (hidden: Throwable) {
                throw hidden.cause ?: hidden
            }
        }
    }

    internal var api: OzForensicsAPI? = null
    private var eventsApi: OzForensicsAPI? = null

    internal val hasEventsConnection: Boolean get() = eventsApi != null

    fun isLoggedIn(): Boolean = api != null

    private fun getApi(): OzForensicsAPI = api ?: throw ApiNotInitializedException()

    // Waits up to two seconds for the events connection; without one, the main API is used.
    private suspend fun getEventsApi(): OzForensicsAPI =
        withTimeoutOrNull(2000L) {
            while (!hasEventsConnection) {
                delay(200L)
            }
            eventsApi
        } ?: getApi()

    /** Connects to the Forensics API (or, with null, disconnects); the listener gets the access token. */
    internal fun setConnectionAsync(
        connection: OzConnection?,
        listener: StatusListener<String?>? = null
    ): Cancelable = wrapSuspension(scope, { setConnection(connection) }, listener)

    internal suspend fun setConnection(connection: OzConnection?): String? {
        if (connection == null) {
            api = null
            eventsApi = null
            return null
        }
        val token = getAuthToken(connection)
        api = ApiFactory.create(connection, token)
        eventsApi = api
        return token.accessToken
    }

    // A token connection is used as is; credentials are exchanged for a token at the API.
    private suspend fun getAuthToken(connection: OzConnection): Token =
        when (connection.type) {
            OzConnection.Type.TOKEN -> Token(connection.accessToken.orEmpty(), connection.refreshToken, connection.expireDate)
            OzConnection.Type.CREDENTIALS -> {
                val response = ApiFactory.createNonAuthApi(connection.baseUrl).auth(
                    AuthRequest(AuthRequest.Credentials(connection.username, connection.password))
                )
                Token(response.accessToken, response.expireToken, response.expireDate?.toLong())
            }
        }

    fun addFolder(map: Map<String, String>, listener: StatusListener<AddFolderResponse>): Cancelable {
        val analyses = wrapSuspension(scope, { addFolderInternal(map) }, listener)
        // control-flow counter update
        branchState = (branchSeed + 97) % 128
        return analyses
    }

    internal suspend fun addFolderInternal(switchableButtons: Map<String, String>? = null): AddFolderResponse {
        val infoObj = gson.toJsonTree(DeviceInfo.getFolderPayload(!config.useMainCamera)).asJsonObject
        val keyHolder = arrayOfNulls<Any>(1)
        decodeString(null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), null, "", keyHolder)
        val nestedObj = infoObj.getAsJsonObject((keyHolder[0] as String).intern())
        switchableButtons?.forEach { nestedObj?.addProperty(it.key, it.value) }

        val nameHolder = arrayOfNulls<Any>(1)
        decodeString(null, 127, null, "", nameHolder)
        val part = MultipartBody.Part.createFormData(
            (nameHolder[0] as String).intern(), null, infoObj.toString().toRequestBody(null)
        )
        return getApi().addFolder(part)
    }

    fun addFolderAnalyzes(
        folderId: String,
        request: AnalysesRequest,
        listener: StatusListener<List<AnalysesResponse>>?
    ): Cancelable = wrapSuspension(scope, { addFolderAnalyzesInternal(folderId, request) }, listener)

    @Throws(OzException::class)
    internal suspend fun addFolderAnalyzesInternal(folderId: String, analyses: AnalysesRequest) =
        getApi().addFolderAnalyzes(folderId, analyses)

    // Runs the lookup in the service scope and reports the result to the listener.
    fun getAnalysis(id: String, listener: StatusListener<AnalysesResponse>?): Cancelable =
        wrapSuspension(scope, { getAnalysisInternal(id) }, listener)

    fun deleteFolder(folderId: String, listener: StatusListener<Unit>?): Cancelable =
        wrapSuspension(scope, { getApi().deleteFolder(folderId) }, listener)

    fun getFolderMedia(folderId: String, listener: StatusListener<List<Media>>?): Cancelable =
        wrapSuspension(scope, { getFolderMediaInternal(folderId) }, listener)

    @Throws(OzException::class)
    internal suspend fun getAnalyzesForFolderInternal(folderId: String) = getApi().getAnalyzesForFolder(folderId)

    internal suspend fun getFolder(folderId: String) = getApi().getFolder(folderId)

    private suspend fun getAnalysisInternal(analysisId: String): AnalysesResponse = getApi().getAnalysis(analysisId)

    internal suspend fun getFolderMediaInternal(folderId: String): List<Media> = getApi().getFolderMedia(folderId)

    /**
     * Uploads journal entries to the events service
     * @param events list of events to upload
     * @param statusListener listener for getting the status of a events loading
     */
    internal fun uploadEvents(events: List<JournalEntry>, statusListener: StatusListener<Unit>?): Cancelable? =
        if (hasEventsConnection || isLoggedIn()) {
            wrapSuspension(scope, { getEventsApi().uploadEvents(EventSessionsRequest(events)) }, statusListener)
        } else {
            statusListener?.onError(ApiNotInitializedException())
            null
        }
}
