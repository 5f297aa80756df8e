/*
 * On inject, registers with ServiceLocator a factory that builds ClientService from a new
 * ClientServiceConfig.
 */
package io.unico.sdk.capture

class UnicoCheckCamera : DependencyModule {
    override fun inject() {
        ServiceLocator.register(ClientService::class.java.kotlin) {
            ClientService(ClientServiceConfig(""))
        }
    }
}
