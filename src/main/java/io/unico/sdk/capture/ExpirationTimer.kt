/*
 * Stores a deadline some seconds from now; isActive reports whether a whole second remains, so
 * setExpiration must be called first.
 */
package io.unico.sdk.capture

import java.util.Date
import java.util.concurrent.TimeUnit

class ExpirationTimer: Expirable, ConfigCacheValidator {

  private lateinit var expiresAt: Date

  override fun setExpiration(seconds: Long) {
    expiresAt = Date(Date().time + TimeUnit.SECONDS.toMillis(seconds))
  }

  override fun isActive(): Boolean {
    return TimeUnit.MILLISECONDS.toSeconds((expiresAt.time - Date().time))  > 0L
  }

}
