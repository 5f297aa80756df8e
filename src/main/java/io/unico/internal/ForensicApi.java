package io.unico.internal;

import io.unico.liveness.sdk.customization.ABFlags;
import io.unico.liveness.sdk.exceptions.OzException;
import io.unico.liveness.sdk.network.model.AddFolderResponse;
import io.unico.liveness.sdk.network.model.AnalysesRequest;
import io.unico.liveness.sdk.network.model.AnalysesResponse;
import io.unico.liveness.sdk.network.model.Media;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import o.ActionEventEffectiveType;
import o.ActionEventError;
import o.ActionEventFrustrationCompanion;
import o.ActionEventLongTaskCompanion;
import o.ActionEventOsCompanion;
import o.ActionEventPlanCompanion;
import o.ActionEventResourceCompanion;
import o.getVersionMajor;
import o.getY;

import okhttp3.MultipartBody;

/**
 * Kotlin suspend-style methods. The typed result is the Continuation's type argument, and the
 * Object return belongs to the coroutine runtime.
 */
public interface ForensicApi {
    /**
     * This is the only method here that declares OzException.
     */
    @getY(DHINXF0HSSLSGNR = "api/authorize/auth")
    @ActionEventOsCompanion(FSLKC40QWRL40YE = {"Content-Type: application/json",
            "Cache-Control: no-cache"})
    Object authorize(@ActionEventError AuthRequest authRequest,
                            Continuation<? super AuthResponse> continuation) throws OzException;

    /**
     * The {folder_id} placeholder pairs with the parameter given the name "folder_id". Rename both
     * together; later methods follow the same pattern.
     */
    @ActionEventEffectiveType(Z4K9SJMC9DD3EH5 = "api/folders/{folder_id}")
    @ActionEventOsCompanion(FSLKC40QWRL40YE = {"Content-Type: application/json",
            "Cache-Control: no-cache"})
    Object deleteFolder(@ActionEventResourceCompanion(DHINXF0HSSLSGNR = "folder_id") String folderId,
                               Continuation<? super Unit> continuation);

    /**
     * The token is passed separately from refreshRequest, under the name X-Forensic-Access-Token.
     */
    @getY(DHINXF0HSSLSGNR = "api/authorize/refresh")
    @ActionEventOsCompanion(FSLKC40QWRL40YE = {"Content-Type: application/json",
            "Cache-Control: no-cache"})
    Object refreshAuth(@getVersionMajor(DHINXF0HSSLSGNR = "X-Forensic-Access-Token") String accessToken,
                              @ActionEventError RefreshRequest refreshRequest,
                              Continuation<? super AuthResponse> continuation);

    @getY(DHINXF0HSSLSGNR = "api/event_sessions")
    Object createEventSession(@ActionEventError EventSessionRequest eventSession,
                                     Continuation<? super Unit> continuation);

    /**
     * There is no fixed JSON Content-Type here: the body is multipart, and a multipart
     * Content-Type has to carry its own boundary.
     */
    @getY(DHINXF0HSSLSGNR = "api/folders")
    @ActionEventLongTaskCompanion
    Object createFolder(@ActionEventPlanCompanion MultipartBody.Part part,
                               Continuation<? super AddFolderResponse> continuation);

    /**
     * Audio and video travel as two separate parts of one request.
     */
    @getY(DHINXF0HSSLSGNR = "api/folders/{folder_id}/media")
    @ActionEventLongTaskCompanion
    Object uploadMedia(@ActionEventResourceCompanion(DHINXF0HSSLSGNR = "folder_id") String folderId,
                              @ActionEventPlanCompanion MultipartBody.Part audio,
                              @ActionEventPlanCompanion MultipartBody.Part video,
                              Continuation<? super List<Media>> continuation);

    @getY(DHINXF0HSSLSGNR = "api/folders/{folder_id}/analyses")
    @ActionEventOsCompanion(FSLKC40QWRL40YE = {"Content-Type: application/json",
            "Cache-Control: no-cache"})
    Object createAnalyses(@ActionEventResourceCompanion(DHINXF0HSSLSGNR = "folder_id") String folderId,
                                 @ActionEventError AnalysesRequest analysesRequest,
                                 Continuation<? super List<AnalysesResponse>> continuation);

    /**
     * This path ends in a slash, which deleteFolder's does not; keep each string exactly as
     * written.
     */
    @ActionEventFrustrationCompanion(NEJ1SK1WXIGI7EY = "api/folders/{folder_id}/")
    Object removeFolder(@ActionEventResourceCompanion(DHINXF0HSSLSGNR = "folder_id") String folderId,
                               Continuation<? super DeleteFolderResponse> continuation);

    @ActionEventFrustrationCompanion(NEJ1SK1WXIGI7EY = "api/folders/{folder_id}/analyses")
    @ActionEventOsCompanion(FSLKC40QWRL40YE = {"Content-Type: application/json",
            "Cache-Control: no-cache"})
    Object listAnalyses(@ActionEventResourceCompanion(DHINXF0HSSLSGNR = "folder_id") String folderId,
                               Continuation<? super List<AnalysesResponse>> continuation);

    /**
     * Takes an analysis id rather than a folder id, under the {analyse_id} placeholder.
     */
    @ActionEventFrustrationCompanion(NEJ1SK1WXIGI7EY = "api/analyses/{analyse_id}")
    @ActionEventOsCompanion(FSLKC40QWRL40YE = {"Content-Type: application/json",
            "Cache-Control: no-cache"})
    Object getAnalysis(@ActionEventResourceCompanion(DHINXF0HSSLSGNR = "analyse_id") String analyseId,
                              Continuation<? super AnalysesResponse> continuation);

    @ActionEventFrustrationCompanion(NEJ1SK1WXIGI7EY = "api/folders/{folder_id}/media/")
    Object getMedia(@ActionEventResourceCompanion(DHINXF0HSSLSGNR = "folder_id") String folderId,
                           Continuation<? super List<Media>> continuation);

    @ActionEventFrustrationCompanion(NEJ1SK1WXIGI7EY = "api/ab-testings-configs")
    Object getAbTestingConfigs(Continuation<? super ABFlags> continuation);
}
