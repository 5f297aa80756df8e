package io.unico.sdk.capture

/** Tells whether the cached config is still valid: it expires the given seconds after it is set ([ExpirationTimer]). */
interface ConfigCacheValidator : Expirable {
    fun isValid(): Boolean = isActive()
}
