package io.unico.sdk.capture

/** Sends one capture with the key its token is fetched for and its extras (CaptureRequestSender). */
interface RequestSender {
    suspend fun send(requestKey: String, captureData: CaptureData, extras: List<String>): ApiResult<SendResponse>
}

/** The server's answer to a sent capture, which a [CaptureResponseMapper] turns into a [CaptureResponse]. */
class SendResponse

/** Turns the answer to a sent capture into the capture's response (CaptureRepositoryImpl). */
interface CaptureResponseMapper {
    fun map(response: SendResponse): CaptureResponse
}
