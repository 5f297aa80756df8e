package io.unico.sdk.capture

/** The cached data of a session-id use case (see AcessoBiosdkSessionIdUseCase2). */
interface CacheData
