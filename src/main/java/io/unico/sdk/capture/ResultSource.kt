package io.unico.sdk.capture

interface ResultSource {
    suspend fun load(): LoaderResult

    /** The raw data that CameraStateDescriber converts into a load result. */
    suspend fun fetch(): FetchedData
}
