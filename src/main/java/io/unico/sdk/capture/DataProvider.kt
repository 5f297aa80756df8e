package io.unico.sdk.capture

/** Provides a piece of data when invoked (see BottomDocumentWrapper). */
fun interface DataProvider {
    operator fun invoke(): Any?
}
