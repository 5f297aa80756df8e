package io.unico.sdk.capture

/**
 * Expõe o valor booleano de [ErrorSource] através de [ValueMapper].
 */
class ErrorCallbackAdapter(
    private val source: ErrorSource
) : ValueMapper {
    override fun map(o: Any?): Any? {
        return resolve(o as Void?)
    }

    private fun resolve(v: Void?): Boolean? = source.evaluate()
}
