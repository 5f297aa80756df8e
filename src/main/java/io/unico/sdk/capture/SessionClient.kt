package io.unico.sdk.capture

/** The client a silhouette session talks through; nothing is called on it yet. */
interface SessionClient
