package io.unico.sdk.capture

/** The liveness server's answer to a face scan: whether it passed and the blob FaceTec goes on with. */
class FaceScanResponse(private val success: Boolean, private val scanResultBlob: String?) {
    fun isSuccess(): Boolean = success

    fun scanResultBlob(): String? = scanResultBlob
}
