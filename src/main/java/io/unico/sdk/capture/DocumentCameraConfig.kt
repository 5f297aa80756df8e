package io.unico.sdk.capture

/** The document camera's fifteen settings, read from a Bundle by [UnicoCheckCameraImplprepareDocumentCamera3.buildCamera]. */
class DocumentCameraConfig(
    val first: Int, val second: Int, val third: Int, val fourth: Int, val fifth: Int,
    val sixth: Int, val seventh: Int, val eighth: Int, val ninth: Int, val tenth: Int,
    val eleventh: Int, val twelfth: Int, val thirteenth: Int, val fourteenth: Int, val fifteenth: Int
)
