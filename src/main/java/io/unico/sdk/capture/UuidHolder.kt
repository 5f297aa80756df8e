/*
 * Creates one random UUID string on first read and returns that same string on every later read.
 */
package io.unico.sdk.capture

import java.util.UUID

class UuidHolder {
    private var id: String? = null

    val uuid: String get() {
            if (id == null) {
                id = UUID.randomUUID().toString()
            }
            return id!!
        }
}
