/*
 * Implements QueryHandler by forwarding query, handle and isSupported to fetch, process and
 * supports on the wrapped QueryDelegate, with no logic of its own.
 */
package io.unico.sdk.capture

class QueryHandlerAdapter(
    private val delegate: QueryDelegate
) : QueryHandler {

    override fun query(
        message: String
    ): List<Any> = delegate.fetch(message)

    override fun handle(
        message: String
    ) = delegate.process(message)

    override fun isSupported(
        type: QueryType
    ): Boolean = delegate.supports(type)
}
