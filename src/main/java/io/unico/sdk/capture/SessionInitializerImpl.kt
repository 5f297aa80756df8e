package io.unico.sdk.capture

/** The [SessionInitializer] over the app information, error handler and session store. */
class SessionInitializerImpl(
    private val appInfo: AppInfoRepository,
    private val errorHandler: ErrorHandler,
    private val store: SessionStore
) : SessionInitializer
