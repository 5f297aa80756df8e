package io.unico.sdk.capture

class SendRequest(private val rects: RequestSender, private val parser: ParameterMapper) {

    suspend operator fun invoke(value: String): Outcome<RequestResponse> {

        val map = parser.toMap(value)
        return rects.send(map)
    }
}
