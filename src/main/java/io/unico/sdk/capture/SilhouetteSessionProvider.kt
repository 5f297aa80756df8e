package io.unico.sdk.capture

/** The silhouette session that [SilhouetteSessionModule] registers ([SelfieSessionProvider] builds it). */
class SilhouetteSessionProvider(val interactor: DefaultSessionInteractor)
