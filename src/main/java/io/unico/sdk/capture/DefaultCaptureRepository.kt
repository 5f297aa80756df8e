package io.unico.sdk.capture

/** The capture's data: camera, session, config and storage sources (built by FinishingSupplier). */
class DefaultCaptureRepository(
    private val camera: CameraDataSource,
    private val session: SessionDataSource,
    private val config: ConfigDataSource,
    private val storage: StorageDataSource
)
