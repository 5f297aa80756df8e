package io.unico.sdk.capture

/** Gives the data of the document being captured (see BottomDocumentWrapper). */
fun interface DocumentDataSource {
    fun getDocumentData(): Any?
}
