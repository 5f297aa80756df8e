/*
 * Loads a capture configuration by fetching it from a data source, saving the returned session id
 * in the session store and then mapping the response, while a fetch failure passes its error
 * through unchanged.
 */
package io.unico.sdk.capture

internal class DefaultCaptureConfigRepository(
    private val delegate: CaptureConfigDataSource,
    private val activity: CaptureConfigMapper,
    private val handler: CaptureSessionStore,
) : CaptureConfigRepository {

    override suspend fun load(
        featureType: String,
        metadata: String,
        lang: String,
    ): CaptureResult<CaptureConfig> {
        return when (
            val res = delegate.fetch(
                featureType,
                metadata,
                lang,
            )
        ) {
            is CaptureResult.Success -> {
                // The session id is saved before mapping, so it stays stored even when mapping
                // yields null and a failure is returned.
                handler.setSessionId(res.value().session().id())
                val capture = activity.map(res.value())
                if (capture != null) {
                    CaptureResult.Success(capture)
                } else {
                    // The response could not be mapped: report a default error.
                    CaptureResult.Failure(
                        CaptureError(),
                    )
                }
            }
            is CaptureResult.Failure -> CaptureResult.Failure(
                res.error,
            )
        }
    }
}
