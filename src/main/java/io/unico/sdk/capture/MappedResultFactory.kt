/*
 * Builds a MappedResult on demand: each create() call reads the current input from the injected
 * ResultInputSource and returns whatever ResultMapper.map gives for that input.
 */
package io.unico.sdk.capture

internal class MappedResultFactory(private val inputSource: ResultInputSource) : ResultFactory {
    override fun create(): MappedResult? {
        return inputSource.getInput().let {
            ResultMapper.map(it)
        }
    }
}
