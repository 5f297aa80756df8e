package io.unico.sdk.capture

/** Something that stays active for a number of seconds from when it is set (see [ExpirationTimer]). */
interface Expirable {
    fun setExpiration(seconds: Long)

    fun isActive(): Boolean
}
