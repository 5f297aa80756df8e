/*
 * When injected, registers a factory that builds a DefaultEventBroadcaster over a fresh empty
 * mutable map as the EventBroadcaster binding.
 */
package io.unico.sdk.capture

object EventBroadcasterModule : DependencyModule {
    override fun inject() {
        DependencyRegistry.register(
            EventBroadcaster::class
        ) { DefaultEventBroadcaster(mutableMapOf()) }
    }
}
