/*
 * Every call returns a new SimpleService, and invoke just delegates to create.
 */
package io.unico.sdk.capture

internal object SimpleServiceFactory : () -> SimpleService {
    override operator fun invoke(): SimpleService {
        return create()
    }
    fun create(): SimpleService{
        return SimpleService()
    }
}
