package io.unico.sdk.capture

/** Maps silhouette-session data for [DefaultSessionInteractor]. */
class SessionMapper
