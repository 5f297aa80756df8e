package io.unico.liveness.sdk.exceptions

/**
 * The licence is missing, invalid, expired or not for this app.
 */
class LicenseException(message: String?) : OzException(message)
