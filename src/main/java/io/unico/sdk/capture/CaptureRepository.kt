package io.unico.sdk.capture

/**
 * Loads a capture's server response: [CaptureRepositoryImpl] sends the capture through its [RequestSender]
 * and maps what comes back. The repository that requests through the capture service is [CaptureServiceRepository].
 */
interface CaptureRepository {
    suspend fun load(method: String, data: CaptureData, headers: List<String>): ApiResult<CaptureResponse>
}
