package io.unico.sdk.capture

/** The camera data that DefaultCaptureRepository reads; FinishingSupplier looks it up in the dependency store. */
interface CameraDataSource

/** The session data that DefaultCaptureRepository reads; FinishingSupplier looks it up in the dependency store. */
interface SessionDataSource

/** The config data that DefaultCaptureRepository reads; FinishingSupplier looks it up in the dependency store. */
interface ConfigDataSource

/** The storage that DefaultCaptureRepository writes to; FinishingSupplier looks it up in the dependency store. */
interface StorageDataSource
