package io.unico.sdk.capture

/** The result of a load; a successful one carries its value. */
open class LoadResult {
    class Success(private val value: Any?) : LoadResult() {
        fun value(): Any? = value
    }
}

typealias LoaderResult = LoadResult

typealias LoadedResult = LoadResult
