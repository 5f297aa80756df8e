/*
 * Declares the contract an upload implementation fulfils: building requests from jobs and configs,
 * encoding payloads and batches, checking responses and signatures, and taking a flusher.
 */
package o;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface UploadHandler {
    @NonNull
    UploadRequest createUploadRequest(@NonNull UploadJob uploadJob,
                                      @NonNull UploadConfig uploadConfig);

    /**
     * Receives the job's response bytes along with the old config and a new config payload, and
     * may report failure by throwing UploadException as well as by returning false.
     */
    boolean verifyPayload(@NonNull UploadJob uploadJob,
                          @NonNull byte[] response,
                          @NonNull UploadConfig oldConfig,
                          @NonNull byte[] newConfigPayload) throws UploadException;

    @NonNull
    UploadRequest prepareRequest(@NonNull UploadConfig uploadConfig);

    boolean canHandle(@NonNull UploadConfig config);

    /**
     * Unlike the other request builders, this one may return null, so callers must check the
     * result.
     */
    @Nullable
    UploadRequest buildResponse(@NonNull UploadConfig config);

    void attachFlusher(DataFlusher flusher);

    @NonNull
    byte[] encodePayload(@NonNull UploadConfig config,
                         @NonNull byte[] dataBytes) throws UploadException;

    @NonNull
    byte[] encodeBatch(@NonNull UploadJob uploadJob,
                       @NonNull UploadConfig uploadConfig,
                       @NonNull byte[] batch) throws UploadException;

    @NonNull
    UploadRequest prepareBatchRequest(@NonNull UploadJob uploadJob,
                                      @NonNull UploadConfig uploadConfig);

    boolean checkSignature(@NonNull byte[] data,
                           @NonNull UploadConfig config,
                           @NonNull byte[] requestBody) throws UploadException;
}
