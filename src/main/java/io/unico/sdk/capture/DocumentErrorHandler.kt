/*
 * Turns an error details string into a submitted message. It loads the details through the source
 * and, only on a LoadResult.Success, passes the payload's message to the sink.
 */
package io.unico.sdk.capture

class DocumentErrorHandler(
    private val source: ErrorDetailsSource,
    private val sink: ErrorSink
) : ErrorProcessor {

    override suspend fun process(details: String) {
        val step = callTock + 37
        callTick = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val result = source.load(details)
        if (result is LoadResult.Success) {
            callTock = (callTick + 55) % 128
            sink.submit((result.value() as ErrorPayload).message())
        }
    }

    companion object {
        private var callTick = 0
        private var callTock = 1
    }

}
