package io.unico.sdk.capture

/** The silhouette-session interactor over its repository and mapper. */
class DefaultSessionInteractor(val repository: DefaultSessionRepository, val mapper: SessionMapper)
