/*
 * A facade over string and object storage that sends each call to a separate injected reader,
 * writer or resolver, so a write and a later read of the same id go through different
 * collaborators.
 */
package io.unico.sdk.capture

class TypedValueStore(
    private val stringReader: StringValueReader,
    private val stringWriter: StringValueWriter,
    private val stringResolver: StringValueResolver,
    private val storeAccess: ValueStoreAccess,
    private val objectWriter: ObjectValueWriter,
    private val objectReader: ObjectValueReader
) {
    fun putString(id: String, message: String) {
        stringWriter.write(id, message)
    }

    fun getString(id: String) = stringReader.read(id)
    fun resolveString(id: String, code: String) = stringResolver.resolve(id, code)
    fun putObject(method: String, payload: Any) {
        objectWriter.write(method, payload)
    }
    /**
     * T is inferred at the call site, and this method adds no type check of its own.
     */
    fun <T> getObject(method: String): T = objectReader.read(method)
}
