package io.unico.sdk.capture

import android.content.Intent

/**
 * Maps what the liveness screen returned to a capture result: on success the returned intent's media
 * ([LivenessResultReader]), else a failure with the screen's result code.
 */
class CaptureResultMapper(private val result: ActivityResultData) {
    fun map(data: Intent?): CaptureResult<EncodedMedia> =
        if (result.isOk() && data != null) LivenessResultReader(data).readResult()
        else CaptureResult.Failure(result.resultCode())
}
