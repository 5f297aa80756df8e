package io.unico.sdk.capture

/** The silhouette-session repository over its storage, client, configuration and tracker. */
class DefaultSessionRepository(
    val storage: SessionStorage,
    val client: SessionClient,
    val config: SessionConfig,
    val tracker: SessionTracker,
)
