/*
 * Declares the forensics service calls as Retrofit suspend functions over folders, media,
 * analyses, authorisation, A/B configuration and events. ApiFactory turns it into an
 * implementation. Its relative paths have no leading slash, so they are appended to the path of
 * the connection's base URL. Responses are decoded into the model types with the shared Gson
 * converter, and a non-2xx status makes a call throw instead of returning.
 */
package io.unico.liveness.sdk.network.api

import io.unico.liveness.sdk.customization.ABFlags
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.network.model.AddFolderResponse
import io.unico.liveness.sdk.network.model.AnalysesRequest
import io.unico.liveness.sdk.network.model.AnalysesResponse
import io.unico.liveness.sdk.network.model.AuthRequest
import io.unico.liveness.sdk.network.model.AuthResponse
import io.unico.liveness.sdk.network.model.EventSessionsRequest
import io.unico.liveness.sdk.network.model.FoldersResponse
import io.unico.liveness.sdk.network.model.Media
import io.unico.liveness.sdk.network.model.RefreshTokenRequest

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

internal interface OzForensicsAPI {

    @GET("api/ab-testings-configs")
    suspend fun getABTestingConfiguration(): ABFlags

    @GET("api/folders/{folder_id}/")
    suspend fun getFolder(@Path("folder_id") folderId: String): FoldersResponse

    /**
     * With no return type, the response body is not decoded; only a successful status matters.
     */
    @DELETE("api/folders/{folder_id}")
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    suspend fun deleteFolder(@Path("folder_id") folderId: String)

    @GET("api/folders/{folder_id}/media/")
    suspend fun getFolderMedia(@Path("folder_id") folderId: String): List<Media>

    @GET("api/folders/{folder_id}/analyses")
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    suspend fun getAnalyzesForFolder(@Path("folder_id") folderId: String): List<AnalysesResponse>

    @POST("api/folders/{folder_id}/analyses")
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    suspend fun addFolderAnalyzes(
        @Path("folder_id") folderId: String,
        @Body analyses: AnalysesRequest
    ): List<AnalysesResponse>

    @GET("api/analyses/{analyse_id}")
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    suspend fun getAnalysis(@Path("analyse_id") analyseId: String): AnalysesResponse

    /**
     * The two parts are sent in parameter order, file first and metadata second, as one multipart
     * body.
     */
    @Multipart
    @POST("api/folders/{folder_id}/media")
    suspend fun uploadMediaToFolderWithSpecificId(
        @Path("folder_id") folderId: String,
        @Part file: MultipartBody.Part,
        @Part metadata: MultipartBody.Part
    ): List<Media>

    /**
     * A folder is created from a metadata part alone; no media part is sent with it.
     */
    @Multipart
    @POST("api/folders")
    suspend fun addFolder(
        @Part metadata: MultipartBody.Part
    ): AddFolderResponse

    @POST("api/authorize/auth")
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    @Throws(OzException::class)
    suspend fun auth(@Body credentials: AuthRequest): AuthResponse

    /**
     * A null token leaves the X-Forensic-Access-Token header off the request, since Retrofit skips
     * null header values.
     */
    @POST("api/authorize/refresh")
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    suspend fun refreshToken(@Header("X-Forensic-Access-Token") token: String?, @Body refreshTokenRequest: RefreshTokenRequest): AuthResponse

    @POST("api/event_sessions")
    suspend fun uploadEvents(@Body payload: EventSessionsRequest)
}
