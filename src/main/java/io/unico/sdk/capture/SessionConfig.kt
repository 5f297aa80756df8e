package io.unico.sdk.capture

/** The configuration of a silhouette session; nothing is called on it yet. */
interface SessionConfig
