package io.unico.sdk.capture

/** Location data for the capture session ([LocationRepositoryImpl]). */
interface LocationRepository
