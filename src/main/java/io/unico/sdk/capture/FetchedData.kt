package io.unico.sdk.capture

/** Data that a ResultSource fetched; ResultConverter turns it into a load result. */
interface FetchedData

/** Turns fetched data into a successful load result that carries it (CameraStateDescriber). */
object ResultConverter {
    fun convert(data: FetchedData): LoadResult = LoadResult.Success(data)
}
