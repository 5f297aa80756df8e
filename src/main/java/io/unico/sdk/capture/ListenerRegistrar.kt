/*
 * Casts the payload to CaptureListener and adds it to the registry. It returns true, or null
 * without registering when the payload is null.
 */
package io.unico.sdk.capture

class ListenerRegistrar(private val registry: ListenerRegistry) :
    ListenerRegistration {
    override operator fun invoke(flow: Any?): Any? =
        register(flow as CaptureListener?)
    private fun register(person: CaptureListener?): Boolean? =
        person?.let {
            registry.register(person)
            true
        }
}
