/*
 * Groups network-type string labels as compile-time constants in a companion object, so callers
 * read them without implementing the interface.
 */
package io.unico.sdk.capture

interface CameraConstants {
    companion object {
        const val NETWORK_TYPE_MOBILE = "mobile"
        const val OTHER_NETWORK_TYPE_FIRST = ""
        const val OTHER_NETWORK_TYPE_SECOND = ""
        const val NETWORK_TYPE_WIFI = "wifi"
        const val OTHER_NETWORK_TYPE_THIRD = ""
        const val OTHER_NETWORK_TYPE_FOURTH = ""
        const val NETWORK_TYPE_UNKNOWN = "unknown"
    }
}
