package io.unico.sdk.capture

/** Where a silhouette session is kept; nothing is called on it yet. */
interface SessionStorage
