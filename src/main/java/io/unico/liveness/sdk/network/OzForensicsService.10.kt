/*
 * Sends liveness media and analysis requests to a forensics backend through the ForensicsApi
 * returned by getForensicsApi. A media upload is a two-part multipart request: a file part that
 * reports progress and a JSON data part built by generateMediasPayload. Uploads repeat in a
 * do-while loop bounded by config.uploadMediaSettings. Analysis requests for an order go out in
 * one call with no retry.
 */
package io.unico.liveness.sdk.network

import android.content.SharedPreferences
import android.text.TextUtils
import io.unico.internal.ErrorResponse
import io.unico.internal.ForensicsApi
import io.unico.internal.GsonProvider
import io.unico.internal.InitState
import io.unico.internal.LicenseResult
import io.unico.internal.LogLevel
import io.unico.internal.ProgressRequestBody
import io.unico.internal.SemiPlanarOptimizer
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.customization.OzConfig
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.network.model.AnalysesRequest
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

class OzForensicsService(
    private val config: OzConfig,
    private val scope: CoroutineScope,
    val initState: InitState,
    private val optimizeSemiPlanar: SemiPlanarOptimizer,
    private val nativeLib: NativeLibWrapper,
    private val licenseResult: LicenseResult,
    private val logLevel: LogLevel
) {

    var folderMeta: ForensicsApi? = null
    private var analysisListener: ForensicsApi? = null

    private var prefs: SharedPreferences? = null

  // Uploads the media, retrying on timeouts and on server errors other than 401 and
  // validation code 3; waits the configured timeout after every attempt.
  @Throws(OzException::class)
  internal suspend fun uploadMediaInternal(
    requestUuid: String,
    media: OzAbstractMedia,
    callback: (Int, Int) -> Unit
  ): String? {
    // Attempts are numbered from 1; the progress lambda reads tryCount, so each progress report
    // carries the number of the attempt it belongs to.
    var tryCount = 0
    // The file bytes and the JSON payload are built once, before the loop, so every attempt
    // resends identical data without rereading the file.
    val mediaBody = media.mediaFile.readBytes()
    val mediaData = generateMediasPayload(listOf(media))
    var uploadedIds: List<String>?
    do {
      tryCount++
      uploadedIds = runCatching {
        val forensicsApi = getForensicsApi()
        val requestFile = wrapRequestBody(
          ProgressRequestBody(mediaBody) { progress -> callback(tryCount, progress) }
        )
        // The media file name serves as both the form field name and the file name.
        val filePart = MultipartBody.Part.createFormData(
          media.mediaFile.name, media.mediaFile.name, requestFile
        )
        // decodeString writes the JSON part's field name into this one-slot array; a non-String
        // result fails the cast and is rethrown by the else branch.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(null, 127 - TextUtils.getTrimmedLength(""), null, "", decoded)
        val json = (decoded[0] as String).intern()
        val mediaJsonBody = wrapRequestBody(RequestBody.create(null, mediaData.toString()))
        val dataPart = MultipartBody.Part.createFormData(json, null, mediaJsonBody)
        forensicsApi.uploadMedia(requestUuid, filePart, dataPart)
      }.recover { io ->
        if (tryCount >= config.uploadMediaSettings.attemptsCount) {
          throw io
        }
        when (io) {
          is SocketTimeoutException,
          is TimeoutException,
          is UnknownHostException -> {
          }
          is HttpException -> {
            val errorJson = io.response()?.errorBody()?.string()
            // A missing error body gives a null serverError, so only the status-code checks apply.
            val serverError = errorJson?.let { GsonProvider.gson().fromJson(it, ErrorResponse::class.java) }
            if (io.code() == 400 && serverError?.errorCode == 3) {
              throw io
            }
            // Other codes retry; for example 500, 403, or a 400 with a different errorCode.
            if (io.code() < 300 || io.code() == 401) {
              throw io
            }
          }
          else -> throw io
        }
        // Null marks this attempt as retryable and keeps the loop running.
        null
      }.getOrNull()
      delay(config.uploadMediaSettings.attemptsTimeout)
    } while (uploadedIds == null && tryCount < config.uploadMediaSettings.attemptsCount)
    // An empty id list makes first() throw NoSuchElementException.
    return uploadedIds?.first()
  }

  /**
   * Exceptions from getForensicsApi or addAnalyses go straight to the caller.
   */
  @Throws(OzException::class)
  internal suspend fun addFolderAnalyzesInternal(
        orderId: String,
        analyses: AnalysesRequest
  ) = getForensicsApi().addAnalyses(orderId, analyses)

}
