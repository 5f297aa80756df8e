/*
 * Parses the string into a parameter map, then passes it to MapRequestSource.request.
 */
package io.unico.sdk.capture

class SendRequest(private val rects: MapRequestSource, private val parser: ParameterMapper) {

    suspend operator fun invoke(value: String): CallResult<RequestResponse> {

        val map = parser.toMap(value)
        return rects.request(map)
    }
}
