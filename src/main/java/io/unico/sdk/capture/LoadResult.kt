package io.unico.sdk.capture

class LoadResult

typealias LoaderResult = LoadResult

typealias LoadedResult = LoadResult
