package io.unico.sdk.capture

object EventBroadcasterModule : DependencyModule {
    override fun load() {
        DependencyRegistry.register(
            EventBroadcaster::class
        ) { DefaultEventBroadcaster(mutableMapOf()) }
    }
}
