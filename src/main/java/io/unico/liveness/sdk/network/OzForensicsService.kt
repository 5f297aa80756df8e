/*
 * Wraps the Forensics REST client in suspend functions and listener-based calls. A connection,
 * given either as a token or as credentials, becomes a main or an events API client, and folder
 * creation, media upload, analyses, folder lookups and journal-event upload all go through those
 * clients. Each public method hands its suspend counterpart to wrapSuspension with the shared
 * coroutine scope and returns a Cancelable. Connections are encrypted by the native library for
 * storage in SharedPreferences, and the preference keys and multipart field names come from
 * decodeString. setConnection has to succeed before other calls, or getApi throws
 * ApiNotInitializedException.
 */
package io.unico.liveness.sdk.network

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import io.unico.internal.CipherState
import io.unico.internal.ConnectionMode
import io.unico.internal.ReflectionCache
import io.unico.liveness.sdk.core.Cancelable
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.core.model.OzAbstractMedia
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
import io.unico.liveness.sdk.network.model.ErrorResponse
import io.unico.liveness.sdk.network.model.EventSessionsRequest
import io.unico.liveness.sdk.network.model.Media
import io.unico.liveness.sdk.network.model.Token
import io.unico.liveness.sdk.system.DeviceInfo
import io.unico.liveness.sdk.utils.gson
import io.unico.liveness.sdk.utils.wrapSuspension
import com.google.gson.JsonObject
import java.lang.reflect.Method
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

/**
 * The Forensics REST service: connection, folders, media uploads, analyses and journal events.
 */
class OzForensicsService internal constructor(
    private val scope: CoroutineScope,
    private val config: OzConfig,
    private val nativeLib: NativeLibWrapper = NativeLibWrapper
) {

    companion object {
        /**
         * addFolder reads this value and sets branchState to (branchSeed + 97) mod 128, so a seed
         * of 0 gives 97.
         */
        @JvmField
        internal var branchSeed: Int = 0
        @JvmField
        internal var branchState: Int = 1

        private var cipherKey: Long = 0
        /**
         * decodeString indexes this table with every decoded position, after first remapping each
         * entry through a reflectively loaded routine.
         */
        private var cipherAlphabet: CharArray? = null
        private var cipherOffset: Int = 0
        /**
         * When both flags are set, byte input wins over char input; when neither is set, the
         * positions array is read.
         */
        private var useCharInput: Boolean = false
        private var useByteInput: Boolean = false

        /**
         * Decodes an encoded string into out[0] through the cipher alphabet, reading indices from
         * the byte, char or position input selected by the static flags.
         */
        @JvmStatic
        private fun decodeString(content: String?, offset: Int, positions: IntArray?, encoded: String?, out: Array<Any?>) {
            try {
                // ISO-8859-1 maps each char below 256 to exactly one byte, so the byte array has
                // as many elements as the string has characters.
                val bytes: ByteArray? = encoded?.toByteArray(Charsets.ISO_8859_1)
                val cipherChars = content?.toCharArray()
                val state = CipherState()
                var alphabet = cipherAlphabet

                // Maps every alphabet character through a reflectively loaded routine.
                if (alphabet != null) {
                    val mapped = CharArray(alphabet.size)
                    for (i in alphabet.indices) {
                        // The method is cached in ReflectionCache under a fixed int key, so the
                        // class lookup and getMethod run only on the first use.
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
                        // invoke is called with a null receiver, so the routine must be a static
                        // method that takes an int and returns a Char.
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
                // The threshold is computed once from cipherOffset and then subtracted from every
                // output character.
                val threshold = (thresholdMethod as Method).invoke(null, cipherOffset) as Int

                // The output length follows whichever input is selected, and that input must be
                // non-null or the !! throws.
                val length = when {
                    useByteInput -> bytes!!.size
                    useCharInput -> cipherChars!!.size
                    else -> positions!!.size
                }
                state.length = length
                val output = CharArray(length)
                state.index = 0
                // The input is read back to front: with length 3, output[0] comes from element 2
                // and output[2] from element 0.
                while (state.index < length) {
                    val source = when {
                        // The offset is added for bytes but subtracted for chars and positions.
                        // Kotlin bytes are signed, so values above 127 are negative before the
                        // offset is added.
                        useByteInput -> bytes!![length - 1 - state.index] + offset
                        useCharInput -> cipherChars!![length - 1 - state.index].code - offset
                        else -> positions!![length - 1 - state.index] - offset
                    }
                    output[state.index] = (alphabet!![source].code - threshold).toChar()
                    state.index++
                }
                out[0] = String(output)
            } catch (hidden: Throwable) {
                // Reflective calls wrap their errors in InvocationTargetException, so rethrowing
                // the cause when one exists lets callers see the underlying exception.
                throw hidden.cause ?: hidden
            }
        }

        // The pieces .11 and .12 read these two keys through a three-argument decoder that the first commit
        // does not hold; nothing here decodes them.
        @Suppress("UNUSED_PARAMETER")
        private fun decodeText(encoded: String, seed: Int, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("decoder not in this build")
    }

    /**
     * While this is null, saveConnection writes nothing and returns null, and restoreConnection
     * finds no saved connection.
     */
    private var preferences: SharedPreferences? = null

    /**
     * This is the main client, and isLoggedIn and getApi both depend on it being non-null.
     */
    internal var api: OzForensicsAPI? = null
    private var eventsApi: OzForensicsAPI? = null

    internal val hasEventsConnection: Boolean get() = eventsApi != null

    fun isLoggedIn(): Boolean = api != null

    private fun getApi(): OzForensicsAPI = api ?: throw ApiNotInitializedException()

    // Waits up to two seconds for the events connection; without one, the main API is used.
    private suspend fun getEventsApi(): OzForensicsAPI =
        withTimeoutOrNull(2000L) {
            // The loop polls every 200 ms, which is about ten checks within the two seconds. On
            // timeout, withTimeoutOrNull yields null and the elvis falls back to the main client.
            while (!hasEventsConnection) {
                delay(200L)
            }
            eventsApi
        } ?: getApi()

    /** Connects to the Forensics API (or, with null, disconnects); the listener gets the access token. */
    internal fun setConnectionAsync(
        connection: OzConnection?,
        listener: StatusListener<String?>? = null,
        mode: ConnectionMode = ConnectionMode.PRIMARY,
        fromStorage: Boolean = false
    ): Cancelable = wrapSuspension(scope, { setConnection(connection, mode, fromStorage) }, listener)

    // A connection made here is stored for later starts; one restored from storage is not stored again.
    internal suspend fun setConnection(
        connection: OzConnection?,
        mode: ConnectionMode = ConnectionMode.PRIMARY,
        fromStorage: Boolean = false
    ): String? {
        // The save runs before the null check and before authentication. A null connection
        // therefore writes a null value under its key, and a connection is stored even if the
        // token request later fails. Save errors are swallowed by runCatching.
        if (!fromStorage) saveConnection(mode, connection)
        if (connection == null) {
            // Disconnecting one mode leaves the client of the other mode as it is.
            if (mode == ConnectionMode.PRIMARY) api = null else eventsApi = null
            return null
        }
        // For credentials this is a network call. If it throws, the client for this mode keeps its
        // previous value.
        val token = getAuthToken(connection)
        val connected = ApiFactory.create(connection, token)
        if (mode == ConnectionMode.PRIMARY) api = connected else eventsApi = connected
        return token.accessToken
    }

    // Restores a previously saved connection from its encrypted form in the preferences.
    private fun restoreConnection(mode: ConnectionMode): Result<Cancelable?> = runCatching {
        val savedConnection =
            preferences?.getString(
                (if (mode == ConnectionMode.PRIMARY) {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(null, Gravity.getAbsoluteGravity(0, 0) + 127, null, "", decoded)
                    decoded[0]
                } else {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeText("", ViewConfiguration.getLongPressTimeout() shr 16, decoded)
                    decoded[0]
                } as String).intern(),
                null,
            )
        // The stored text is Base64 of the cipher bytes, and the decrypted bytes are themselves
        // Base64 of the JSON, so decoding reverses saveConnection's layers in order.
        if (savedConnection != null) {
            // The returned Cancelable ends up inside the Result. Any error while decoding,
            // decrypting or parsing becomes a failure instead of an exception.
            setConnectionAsync(
                gson.fromJson(
                    String(
                        Base64.decode(nativeLib.decryptConnection(Base64.decode(savedConnection, Base64.DEFAULT)), Base64.DEFAULT),
                        Charsets.UTF_8,
                    ),
                    OzConnection::class.java,
                ),
                mode = mode,
                fromStorage = true,
            )
        } else null
    }

    // Stores the encrypted connection under a key chosen by the connection kind.
    private fun saveConnection(mode: ConnectionMode, connection: OzConnection?) = runCatching {
        // Without preferences, the function stops here and returns null inside a successful
        // Result.
        val edit = preferences?.edit() ?: return@runCatching null
        val cipherText = connection?.let {
            // The layers are: JSON, then UTF-8 bytes, then Base64, then native encryption, then
            // Base64 again, so that the cipher bytes fit in a string preference.
            val base64Text = Base64.encode(gson.toJson(it).toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            String(Base64.encode(nativeLib.encryptConnection(base64Text), Base64.DEFAULT), Charsets.UTF_8)
        }
        val key = if (mode == ConnectionMode.PRIMARY) {
            val result = arrayOfNulls<Any>(1)
            decodeString(null, (android.os.Process.myTid() shr 22) + 127, null, "", result)
            (result[0] as String).intern()
        } else {
            val result = arrayOfNulls<Any>(1)
            decodeText("", View.getDefaultSize(0, 0), result)
            (result[0] as String).intern()
        }
        // apply writes in the background, so the stored value may not be on disk yet when this
        // returns.
        edit.putString(key, cipherText)?.apply()
    }

    // A token connection is used as is; credentials are exchanged for a token at the API.
    private suspend fun getAuthToken(connection: OzConnection): Token =
        when (connection.type) {
            // A missing access token becomes an empty string, while the refresh token and the
            // expiry date are passed on unchanged.
            OzConnection.Type.TOKEN -> Token(connection.accessToken.orEmpty(), connection.refreshToken, connection.expireDate)
            OzConnection.Type.CREDENTIALS -> {
                val response = ApiFactory.createNonAuthApi(connection.baseUrl).auth(
                    AuthRequest(AuthRequest.Credentials(connection.username, connection.password))
                )
                // The response's expireToken fills the Token's second slot, and expireDate is
                // converted to Long, staying null when absent.
                Token(response.accessToken, response.expireToken, response.expireDate?.toLong())
            }
        }

    /**
     * Starts addFolderInternal in the service scope, and the listener receives the created folder.
     */
    fun addFolder(map: Map<String, String>, listener: StatusListener<AddFolderResponse>): Cancelable {
        val analyses = wrapSuspension(scope, { addFolderInternal(map) }, listener)
        // control-flow counter update
        branchState = (branchSeed + 97) % 128
        return analyses
    }

    internal suspend fun addFolderInternal(switchableButtons: Map<String, String>? = null): AddFolderResponse {
        // The device payload is built with the inverse of config.useMainCamera and turned into a
        // mutable JSON tree.
        val infoObj = gson.toJsonTree(DeviceInfo.getFolderPayload(!config.useMainCamera)).asJsonObject
        val keyHolder = arrayOfNulls<Any>(1)
        decodeString(null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), null, "", keyHolder)
        // getAsJsonObject returns null when the key is absent, and the safe call below then skips
        // the extra properties.
        val nestedObj = infoObj.getAsJsonObject((keyHolder[0] as String).intern())
        // The entries go into the nested object, inside the same JSON as the device info, and a
        // key already in the payload is overwritten.
        switchableButtons?.forEach { nestedObj?.addProperty(it.key, it.value) }

        val nameHolder = arrayOfNulls<Any>(1)
        decodeString(null, 127, null, "", nameHolder)
        // The whole JSON is sent as a single form field, with no file name and no media type.
        val part = MultipartBody.Part.createFormData(
            (nameHolder[0] as String).intern(), null, infoObj.toString().toRequestBody(null)
        )
        return getApi().addFolder(part)
    }

    fun uploadMedia(media: OzAbstractMedia, folderId: String, listener: StatusListener<Media?>?): Cancelable =
        wrapSuspension(scope, { uploadMediaInternal(folderId, media, null) }, listener)

    // Uploads the media, retrying on timeouts and on server errors other than 401 and
    // validation code 3; waits the configured timeout after every attempt.
    @Throws(OzException::class)
    internal suspend fun uploadMediaInternal(
        folderId: String,
        media: OzAbstractMedia,
        callback: ((Int, Int) -> Unit)?
    ): Media? {
        var tryCount = 0
        // The file is read once, before the loop, so every retry resends the same bytes, and the
        // whole file is held in memory.
        val mediaBody = media.mediaFile.readBytes()
        val mediaData = generateMediasPayload(listOf(media))
        var uploaded: List<Media>?
        do {
            tryCount++
            uploaded = runCatching {
                // A fresh request body is built for every attempt, and the callback receives the
                // attempt number together with the progress value.
                val requestFile = ProgressRequestBody(mediaBody) { progress -> callback?.invoke(tryCount, progress) }
                val filePart = MultipartBody.Part.createFormData(media.mediaFile.name, media.mediaFile.name, requestFile)
                val decoded = arrayOfNulls<Any>(1)
                decodeString(null, 127 - TextUtils.getTrimmedLength(""), null, "", decoded)
                val dataPart = MultipartBody.Part.createFormData(
                    (decoded[0] as String).intern(), null, mediaData.toString().toRequestBody(null)
                )
                getApi().uploadMediaToFolderWithSpecificId(folderId, filePart, dataPart)
            }.recover { io ->
                if (tryCount >= config.uploadMediaSettings.attemptsCount) throw io
                when (io) {
                    is SocketTimeoutException, is TimeoutException, is UnknownHostException -> Unit
                    is HttpException -> {
                        val serverError = io.response()?.errorBody()?.string()
                            ?.let { runCatching { gson.fromJson(it, ErrorResponse::class.java) }.getOrNull() }
                        // A 400 whose body parses with errorCode 3 is final. If the body cannot be
                        // parsed, serverError is null and the request is retried.
                        if (io.code() == 400 && serverError?.errorCode == 3) throw io
                        // Codes below 300 and 401 are final. Any other code, for example 404, 500
                        // or a 400 with another error code, is retried.
                        if (io.code() < 300 || io.code() == 401) throw io
                    }
                    else -> throw io
                }
                // Null marks a retryable failure, which keeps the loop going.
                null
            }.getOrNull()
            // The delay also runs after a success, so a successful upload still waits
            // attemptsTimeout before returning.
            delay(config.uploadMediaSettings.attemptsTimeout)
        } while (uploaded == null && tryCount < config.uploadMediaSettings.attemptsCount)
        // first() throws NoSuchElementException if the server returns an empty list.
        return uploaded?.first()
    }

    // Tags of one media: its own tag, its additional tags and, for videos, two fixed tags.
    private fun collectTags(media: OzAbstractMedia): List<String> {
        // A null tag is dropped, and the additional tags follow in their own order.
        val tags = listOfNotNull(media.tag?.value) + media.additionalTags
        if (!media.isVideo) return tags
        val first = arrayOfNulls<Any>(1)
        decodeString(null, (ViewConfiguration.getScrollBarSize() shr 8) + 127, null, "", first)
        val second = arrayOfNulls<Any>(1)
        decodeString(null, (ViewConfiguration.getTapTimeout() shr 16) + 127, null, "", second)
        return tags + listOf((first[0] as String).intern(), (second[0] as String).intern())
    }

    // The upload's data part: the folder meta data, and the tags and meta data of each media by file name.
    internal fun generateMediasPayload(medias: List<OzAbstractMedia>): JsonObject {
        // The device payload is copied with its tag and meta maps replaced, and both maps are
        // keyed by file name.
        val payload = DeviceInfo.getFolderPayload(!config.useMainCamera).copy(
            mediaTags = medias.associate { it.mediaFile.name to collectTags(it) },
            mediaMeta = medias.associate { media ->
                // The key of the media's signature (piece .9's signing is not in the build) comes from a blank table.
                val decoded = arrayOfNulls<Any>(1)
                decodeString(null, 127 - View.MeasureSpec.getSize(0), null, "", decoded)
                media.mediaFile.name to media.metaData
            }
        )
        return gson.toJsonTree(payload).asJsonObject
    }

    /**
     * Starts addFolderAnalyzesInternal in the service scope, and the listener receives the list of
     * created analyses.
     */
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

    /**
     * getApi is called inside the lambda, so the connection is checked only when the work runs,
     * not when the call is made.
     */
    fun deleteFolder(folderId: String, listener: StatusListener<Unit>?): Cancelable =
        wrapSuspension(scope, { getApi().deleteFolder(folderId) }, listener)

    fun getFolderMedia(folderId: String, listener: StatusListener<List<Media>>?): Cancelable =
        wrapSuspension(scope, { getFolderMediaInternal(folderId) }, listener)

    /**
     * Returns whatever the API returns for the folder's analyses. getApi throws here if there is
     * no main connection.
     */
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
