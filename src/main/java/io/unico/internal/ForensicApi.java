/*
 * Declares HTTP endpoints for Retrofit to implement: authorisation and token refresh, folder
 * creation, deletion and lookup, media upload and listing, analysis creation and lookup, event
 * sessions and A/B-test configuration. Each method takes a Kotlin Continuation, the shape a Kotlin
 * suspend function has when seen from Java. Its Object return is either the result type named in
 * the Continuation or a suspension marker.
 */
package io.unico.internal;

import io.unico.liveness.sdk.customization.ABFlags;
import io.unico.liveness.sdk.exceptions.OzException;
import io.unico.liveness.sdk.network.model.AddFolderResponse;
import io.unico.liveness.sdk.network.model.AnalysesRequest;
import io.unico.liveness.sdk.network.model.AnalysesResponse;
import io.unico.liveness.sdk.network.model.AuthRequest;
import io.unico.liveness.sdk.network.model.AuthResponse;
import io.unico.liveness.sdk.network.model.EventSessionsRequest;
import io.unico.liveness.sdk.network.model.FoldersResponse;
import io.unico.liveness.sdk.network.model.Media;
import io.unico.liveness.sdk.network.model.RefreshTokenRequest;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ForensicApi {
    /**
     * Posts credentials as JSON with caching disabled; this is the only method here with a throws
     * clause.
     */
    @POST("api/authorize/auth")
    @Headers({"Content-Type: application/json",
            "Cache-Control: no-cache"})
    Object authorize(@Body AuthRequest authRequest,
                            Continuation<? super AuthResponse> continuation) throws OzException;

    @DELETE("api/folders/{folder_id}")
    @Headers({"Content-Type: application/json",
            "Cache-Control: no-cache"})
    Object deleteFolder(@Path("folder_id") String folderId,
                               Continuation<? super Unit> continuation);

    /**
     * Sends the current access token in the X-Forensic-Access-Token header together with the
     * refresh body, and yields a new AuthResponse.
     */
    @POST("api/authorize/refresh")
    @Headers({"Content-Type: application/json",
            "Cache-Control: no-cache"})
    Object refreshAuth(@Header("X-Forensic-Access-Token") String accessToken,
                              @Body RefreshTokenRequest refreshRequest,
                              Continuation<? super AuthResponse> continuation);

    /**
     * Posts an event session; its Unit result carries no data, only success or failure through the
     * continuation.
     */
    @POST("api/event_sessions")
    Object createEventSession(@Body EventSessionsRequest eventSession,
                                     Continuation<? super Unit> continuation);

    /**
     * Multipart endpoints set no Content-Type header, which leaves Retrofit to build the multipart
     * header with its boundary.
     */
    @POST("api/folders")
    @Multipart
    Object createFolder(@Part MultipartBody.Part part,
                               Continuation<? super AddFolderResponse> continuation);

    /**
     * Uploads audio and video as two separate parts into the folder named in the path, and returns
     * the resulting Media entries.
     */
    @POST("api/folders/{folder_id}/media")
    @Multipart
    Object uploadMedia(@Path("folder_id") String folderId,
                              @Part MultipartBody.Part audio,
                              @Part MultipartBody.Part video,
                              Continuation<? super List<Media>> continuation);

    @POST("api/folders/{folder_id}/analyses")
    @Headers({"Content-Type: application/json",
            "Cache-Control: no-cache"})
    Object createAnalyses(@Path("folder_id") String folderId,
                                 @Body AnalysesRequest analysesRequest,
                                 Continuation<? super List<AnalysesResponse>> continuation);

    /**
     * Issues a GET for one folder and decodes a FoldersResponse; the DELETE request is
     * deleteFolder.
     */
    @GET("api/folders/{folder_id}/")
    Object removeFolder(@Path("folder_id") String folderId,
                               Continuation<? super FoldersResponse> continuation);

    /**
     * Lists every analysis of a folder, while getAnalysis fetches a single one by its own id.
     */
    @GET("api/folders/{folder_id}/analyses")
    @Headers({"Content-Type: application/json",
            "Cache-Control: no-cache"})
    Object listAnalyses(@Path("folder_id") String folderId,
                               Continuation<? super List<AnalysesResponse>> continuation);

    @GET("api/analyses/{analyse_id}")
    @Headers({"Content-Type: application/json",
            "Cache-Control: no-cache"})
    Object getAnalysis(@Path("analyse_id") String analyseId,
                              Continuation<? super AnalysesResponse> continuation);

    @GET("api/folders/{folder_id}/media/")
    Object getMedia(@Path("folder_id") String folderId,
                           Continuation<? super List<Media>> continuation);

    @GET("api/ab-testings-configs")
    Object getAbTestingConfigs(Continuation<? super ABFlags> continuation);
}
