package io.unico.sdk.capture

/** The parent data of a session-id use case (see AcessoBiosdkSessionIdUseCase2). */
interface ParentData
